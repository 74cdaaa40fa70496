package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's table layout group; only its debug setting is kept. */
public class Table extends com.badlogic.gdx.scenes.scene2d.e {
    public enum Debug { a, b, c, d, e }

    public Debug debug = Debug.a;

    public void a(Debug debug) {
        this.debug = debug;
    }
}
