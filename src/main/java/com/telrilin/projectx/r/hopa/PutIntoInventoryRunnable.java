/*
 * Holds a scene and an item. When run, it passes the item to scene.hopaModel.putIntoInventory, so
 * the controller call happens only then.
 */
package com.telrilin.projectx.r.hopa;

import com.telrilin.projectx.graph.node.NodeData;

public final class PutIntoInventoryRunnable implements Runnable {
    final HopaScene scene;
    final NodeData item;

    public PutIntoInventoryRunnable(HopaScene scene, NodeData item) {
        this.scene = scene;
        this.item = item;
    }

    @Override
    public final void run() {
        scene.hopaModel.putIntoInventory(item);
    }
}
