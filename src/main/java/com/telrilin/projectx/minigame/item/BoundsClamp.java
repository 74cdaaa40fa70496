/*
 * Pushes an item's body back inside the game's main area on each update and leaves its velocity
 * unchanged; the one shared instance keeps no per-item state.
 */
package com.telrilin.projectx.minigame.item;

import app.core2.GameApp;
import com.telrilin.projectx.geometry.Rect;
import com.telrilin.projectx.minigame.MoleculeGame;

public final class BoundsClamp extends ItemBehavior {
    public static final BoundsClamp INSTANCE = new BoundsClamp();

    @Override
    public final void update(MiniGameSceneItem item, float delta) {
        super.update(item, delta);
        Rect pos = item.body;
        Rect world = GameApp.getService(MoleculeGame.class).mainArea;

        // Order matters here: the bottom and left checks run last, so a body larger than the area
        // ends up flush with the area's lower-left corner.
        if (pos.getTop() > world.getTop()) {
            pos.setY(world.getTop() - pos.height);
        }
        if (pos.position.y < world.position.y) {
            pos.setY(world.position.y);
        }
        if (pos.getRight() > world.getRight()) {
            pos.setX(world.getRight() - pos.width);
        }
        if (pos.position.x < world.position.x) {
            pos.setX(world.position.x);
        }
    }
}
