package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's glow image: an image others follow (their size, scale, drawable). */
public class r extends i {
    public r() {
    }

    public r(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
        super(drawable);
    }
}
