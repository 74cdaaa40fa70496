package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's batch shader program built from vertex and fragment sources. */
public class d extends com.badlogic.gdx.graphics.glutils.q {
    public d(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
