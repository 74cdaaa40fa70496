package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's polygon overlay: a plain image filled inside a polygon (null: nothing). */
public class aa extends h implements ab {
    public float[] vertices;

    @Override
    public void a(float[] vertices) {
        this.vertices = vertices;
    }
}
