package com.telrilin.projectx.graph;

import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.ui.widget.PolygonActor;

public abstract class HopaItemActor extends PolygonActor<NodeData> {
    /**
     * Repeats forever: a 5 second pause, then two 1.1x pulses of 0.3 seconds up and 0.3 seconds
     * down.
     */
    protected com.badlogic.gdx.scenes.scene2d.a_2 pulseAction = b.a(-1,
            b.b(b.b(5.0F),
            b.d(1.1F, 1.1F, 0.3F, null),
            b.d(1.0F, 1.0F, 0.3F, null),
            b.d(1.1F, 1.1F, 0.3F, null),
            b.d(1.0F, 1.0F, 0.3F, null)));

    @Override
    public void refresh() {
        super.refresh();
        // Shown only when opened or the start item, and never without data; with no data it is
        // treated as not locked.
        r.b(model != null && (model.opened || model.isStart()), this);
        r.a(model != null && model.locked, this);
    }
}
