/*
 * Boolean callback that ignores its flag and hands its bound item to the controller's resolveItem,
 * which also restarts the hint timer.
 */
package com.telrilin.projectx.graph;

import app.util.Callbacks;
import com.telrilin.projectx.graph.node.NodeData;

/** resolves the item when the callback fires */
public final class HopaController$3 implements Callbacks.BooleanListener {
    final NodeData item;
    final HopaController controller;

    public HopaController$3(HopaController controller, NodeData item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void accept(boolean resolved) {
        controller.resolveItem(item);
    }
}
