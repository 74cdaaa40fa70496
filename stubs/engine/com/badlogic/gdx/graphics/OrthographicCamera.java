package com.badlogic.gdx.graphics;

/** Stand-in for the engine's orthographic camera; {@code m} is its zoom. */
public class OrthographicCamera extends Camera {
    public float m = 1;

    @Override
    protected float zoom() {
        return m;
    }
}
