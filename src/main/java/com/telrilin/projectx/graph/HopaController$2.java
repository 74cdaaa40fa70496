/*
 * Boolean callback bound to one item: whatever flag it gets, it shows the item's comment when the
 * item has a description or is the start item. Otherwise it advances the chain with CLICKED.
 */
package com.telrilin.projectx.graph;

import app.util.Callbacks;
import app.common.TextUtils2;
import com.telrilin.projectx.graph.node.NodeData;

/** click handler for hopa items */
public final class HopaController$2 implements Callbacks.BooleanListener {
    final NodeData item;
    final HopaController controller;

    public HopaController$2(HopaController controller, NodeData item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void accept(boolean resolved) {
        boolean readable = !TextUtils2.isEmpty((CharSequence) item.description) || item.isStart();
        if (readable) {
            controller.scene.showComment(item);
        } else {
            boolean solved = controller.advanceChain(item, HopaController.HopaAction.CLICKED);
            // If the click did not process the node and the item is a close-up, the linked node
            // becomes the pending close-up. That node is opened, refreshed, made the graph root
            // and advanced with NONE. While pendingItem is set, advanceChain leaves the root alone
            // and schedules finishCloseup once no start node remains.
            if (!solved && item.isCloseUp()) {
                controller.pendingItem = item.linkedNode;
                controller.pendingNode = controller.nodeChain.getNodeById(item.nodeId);
                item.linkedNode.opened = true;
                HopaController.access$1800(controller, controller.pendingItem);
                controller.nodeChain.root = controller.nodeChain.getNodeById(controller.pendingItem.nodeId);
                controller.advanceChain(controller.pendingItem, HopaController.HopaAction.NONE);
            }
        }
    }
}
