package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's distance-field font: a bitmap font with a shader ({@code a_5}) and smoothing range. */
public class c extends BitmapFont {
    public com.badlogic.gdx.graphics.glutils.q a_5;
    public float lower, upper;

    public c(a_2 data, com.badlogic.gdx.utils.a_2<v> regions) {
        super(data, regions, true);
    }

    /** smoothing range */
    public void a(float lower, float upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
