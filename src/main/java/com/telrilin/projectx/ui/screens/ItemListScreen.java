/*
 * Screen keyed by the NodeGraph it is given through accept. Each call stores the graph, resets the
 * cache, allocates a fresh index array, and adds a y built over the list with the skin from
 * StyleProvider.
 */
package com.telrilin.projectx.ui.screens;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.functional.KeyedConsumer;
import app.ui.style.StyleProvider;

import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.y;
import com.telrilin.projectx.graph.NodeGraph;

import java.util.HashMap;

public class ItemListScreen extends BaseView implements KeyedConsumer {
    private static final float SMALL_WIDTH = r.a(100);
    private static final float SMALL_HEIGHT = r.b(100);
    private static final float LARGE_WIDTH = r.c(300);
    private static final float LARGE_HEIGHT = r.d(250);

    private e list = ActorBuilder.add(this, new e()).size(8000, 1536).build();

    private NodeGraph data;
    private int[] slotIndexes;
    private HashMap<String, Object> cache = new HashMap<String, Object>();

    @Override
    public final void accept(Object data1) {
        // Anything other than a NodeGraph throws ClassCastException here; a null is accepted.
        this.data = (NodeGraph) data1;
        k();
        list.F();
        cache.clear();

        // A new array on every call, so indexes from an earlier graph never carry over; all 255
        // slots start at 0.
        slotIndexes = new int[255];
        ActorBuilder.add(this, new y(list, GameApp.getService(StyleProvider.class).getSkin())).fill().build();
    }

    @Override
    public final Object getKey() {
        return data;
    }
}
