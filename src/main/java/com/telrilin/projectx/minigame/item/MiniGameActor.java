package com.telrilin.projectx.minigame.item;

import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.functional.KeyedConsumer;
import com.telrilin.projectx.geometry.Layout;
import com.telrilin.projectx.minigame.MoleculeGame;

/**
 * The base view for a scene item; it keeps the game's actor list in step with whether it is on a
 * stage.
 */
public class MiniGameActor extends v<MiniGameSceneItem> implements Layout, KeyedConsumer<MiniGameSceneItem> {
    protected MoleculeGame game;

    public MiniGameActor() {
        game = GameApp.getService(MoleculeGame.class);
    }

    @Override
    public void a(MiniGameSceneItem value) {
        super.a(value);
    }

    /**
     * Registers the actor with the game when it gets a stage and unregisters it when it loses one.
     */
    @Override
    protected final void a(j stage) {
        j prev = l_2;
        // Only a change between being on a stage and being off it counts, so moving from one stage
        // to another leaves the list alone.
        if (prev != null && stage == null) {
            // The actor leaves the list before the stage reference is cleared by the superclass
            // call.
            game.items.c(this, false);
        }
        if (prev == null && stage != null) {
            game.items.a(this);
        }
        super.a(stage);
    }

    @Override
    public final void setPosition(float x, float y) {
        a(x, y);
    }

    @Override
    public final void setHeight(float height) {
        // the refresh writes the item's angle here: the actor turns, its size stays its body's
        i(height);
    }

    @Override
    public final void accept(MiniGameSceneItem value) {
        a(value);
    }

    @Override
    public final MiniGameSceneItem getKey() {
        return d_4;
    }

    @Override
    public final Object getValue() {
        return (MiniGameSceneItem) d_4;
    }
}
