/*
 * Captures a scene, an item and a target node at construction. When run, it forwards the two nodes
 * to that scene's hopaModel.onItemDroppedOnPoi, so the controller call waits until run is invoked.
 */
package com.telrilin.projectx.r.hopa;

import com.telrilin.projectx.graph.node.NodeData;

public final class ItemDropRunnable implements Runnable {
    final HopaScene scene;
    final NodeData item;
    final NodeData target;

    public ItemDropRunnable(HopaScene scene, NodeData item, NodeData target) {
        this.scene = scene;
        this.item = item;
        this.target = target;
    }

    @Override
    public final void run() {
        scene.hopaModel.onItemDroppedOnPoi(item, target);
    }
}
