package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's plain panel: an image of a drawable (blank when none) tinted by its colour. */
public class h extends i {
    public h() {
    }

    public h(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
        super(drawable);
    }
}
