/*
 * Widget that, given an outline, builds a list of its slot shapes and calls a() on each of them
 * every frame. A single-slot outline adds its shape through addIfMissing, and a multi-slot outline
 * adds its itemsBySlot values through addIfNotNull. The list is then copied into the actors array
 * that is passed to r.a. Received strings are forwarded to a(k_3.e, key).
 */
package com.telrilin.projectx.minigame.item;

import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import app.collections.ArrayUtils;
import app.functional.ContainerUtils;
import app.functional.Receiver;

import java.util.ArrayList;

public class ItemGroupWidget extends v implements Receiver {
    private g[] actors;
    private ArrayList<k> updatables;

    @Override
    public final void a(Object value) {
        Outline item = (Outline) value;
        // The list is rebuilt for every new value, so shapes from an earlier outline stop getting
        // a() calls.
        updatables = new ArrayList<>();
        super.a(item);

        // The two checks are independent, and the value is cast to Outline first, so a value of
        // any other type throws ClassCastException.
        if (item instanceof SingleSlotState) {
            SingleSlotState outline = (SingleSlotState) item;
            ArrayUtils.addIfMissing(updatables, outline.shape);
        }
        if (item instanceof MultiSlotState) {
            MultiSlotState outline = (MultiSlotState) item;
            ArrayUtils.addIfNotNull(updatables, outline.itemsBySlot.values);
        }

        actors = ContainerUtils.newUpdatedArray(g.class, updatables);
        r.a((com.badlogic.gdx.scenes.scene2d.ui.b) this, (b_2[]) actors);
    }

    @Override
    public final void receive(Object value) {
        String key = (String) value;
        a(k_3.e, key);
    }

    @Override
    public final void a(float f) {
        super.a(f);

        // A value must have been set before the first frame, because updatables is created only in
        // a(Object).
        for (k shape : updatables) {
            shape.a();
        }
    }
}
