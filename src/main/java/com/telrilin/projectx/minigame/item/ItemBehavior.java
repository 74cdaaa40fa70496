/*
 * Base item logic with no-op hooks for a per-frame update and for the start and end of an
 * interaction.
 */
package com.telrilin.projectx.minigame.item;

public class ItemBehavior {
    public void update(MiniGameSceneItem self, float delta) {
    }

    public void interact(MiniGameSceneItem self, MiniGameSceneItem other) {

    }

    public void interactEnd(MiniGameSceneItem self, MiniGameSceneItem other) {

    }
}
