package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's shape drawer that draws through a sprite batch. */
public class q extends com.badlogic.gdx.graphics.glutils.r {
    public com.badlogic.gdx.graphics.g2d.a_2 batch;

    /** begin on a batch */
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        this.batch = batch;
        drawing = true;
    }

    /** flush */
    public void a() {
    }
}
