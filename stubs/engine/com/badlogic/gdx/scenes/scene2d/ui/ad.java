package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's component base: a model-bound widget that can be made active. */
public class ad<T> extends v<T> {
    public boolean active;

    /** active (selected) state */
    public void a(boolean active) {
        this.active = active;
    }
}
