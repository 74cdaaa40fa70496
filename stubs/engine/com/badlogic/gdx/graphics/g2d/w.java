package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's tiled patch: a nine-patch whose middle is repeated instead of stretched. */
public class w extends f {
    public w(v region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }

    public w(v region) {
        super(region);
    }
}
