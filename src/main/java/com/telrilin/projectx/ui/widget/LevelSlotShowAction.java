/*
 * Reveals a LevelSlot when run: full progress, then the given state, then refresh, which may
 * replace that state from the model, and finally a new action chain on goldGlow.
 */
package com.telrilin.projectx.ui.widget;

public final class LevelSlotShowAction implements Runnable {
    final LevelSlot levelSlot;
    final LevelSlot.SlotState state;

    public LevelSlotShowAction(LevelSlot levelSlot, LevelSlot.SlotState state) {
        this.levelSlot = levelSlot;
        this.state = state;
    }

    @Override
    public void run() {
        levelSlot.setProgress(1f);
        levelSlot.setState(state);
        levelSlot.refresh();

        levelSlot.e(0f, 1.1f);
        levelSlot.goldGlow.b(true);
        levelSlot.goldGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(0.6f, com.badlogic.gdx.math.e.w), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
    }
}
