package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's polygon-shaped actor: takes its outline as x,y pairs. */
public interface ab {
    void a(float[] vertices);
}
