/*
 * Behavior that bounces an item off the main area's edges by negating the velocity component for
 * any edge the body has crossed; the body's position itself is not corrected.
 */
package com.telrilin.projectx.minigame.item;

import com.telrilin.projectx.geometry.Rect;
import com.telrilin.projectx.minigame.MoleculeGame;

public final class ItemMotion$3 extends ItemBehavior {
    final ItemMotion    motion;
    final MoleculeGame  game;

    public ItemMotion$3(ItemMotion itemmotion, MoleculeGame ms) {
        super();
        motion = itemmotion;
        game = ms;
    }

    @Override
    public final void update(MiniGameSceneItem obj, float delta) {
        super.update(obj, delta);
        Rect pos = obj.body;
        Rect world = game.mainArea;

        // The right and left checks are separate, so a body wider than the area crosses both
        // edges, x is flipped twice, and it ends unchanged.
        if (pos.getRight() > world.getRight()) {
            obj.velocity.x *= -1;
        }
        if (pos.position.x < world.position.x) {
            obj.velocity.x *= -1;
        }
        if (pos.getTop() > world.getTop()) {
            obj.velocity.y *= -1;
        }
        if (pos.position.y < world.position.y) {
            obj.velocity.y *= -1;
        }
    }
}
