package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's actor container (screens add their actors through it). */
public interface b {
    void a(com.badlogic.gdx.scenes.scene2d.b_2 actor);
}
