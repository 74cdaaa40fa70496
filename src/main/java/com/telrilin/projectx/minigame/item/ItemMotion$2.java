/*
 * Behavior that moves the item's body by velocity times delta on each update; for example,
 * velocity (1, 1) with delta 0.5 shifts the body by (0.5, 0.5).
 */
package com.telrilin.projectx.minigame.item;

public final class ItemMotion$2 extends ItemBehavior  {
    final ItemMotion    motion;

    public ItemMotion$2(ItemMotion itemmotion) {
        super();
        motion = itemmotion;
    }

    @Override
    public final void update(MiniGameSceneItem obj, float delta) {
        super.update(obj, delta);

        obj.body.position.add(obj.velocity.x * delta, obj.velocity.y * delta);
    }
}
