package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's nine-patch whose borders are drawn outside the patch's own rectangle. */
public class g extends f {
    public g(v region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }

    public g(v region) {
        super(region);
    }
}
