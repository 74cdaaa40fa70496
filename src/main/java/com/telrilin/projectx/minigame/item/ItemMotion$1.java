/*
 * Behavior that, on each update, rotates the item's velocity by a random angle with probability
 * 0.004, so about once every 250 updates on average.
 */
package com.telrilin.projectx.minigame.item;

import app.util.MathUtil;

public final class ItemMotion$1 extends ItemBehavior {
    final ItemMotion    motion;

    public ItemMotion$1(ItemMotion itemmotion) {
        super();
        motion = itemmotion;
    }

    @Override
    public final void update(MiniGameSceneItem obj, float delta) {
        super.update(obj, delta);

        // randomize angle
        if (MathUtil.randomFloat(0.0f, 1.0f) <= 0.004f) {
            ItemMotion.rotateRandomly(obj);
        }
    }

}
