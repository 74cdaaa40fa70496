package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's nine-patch: a region with left, right, top and bottom borders that stay unscaled. */
public class f {
    public final com.badlogic.gdx.graphics.l a;
    public final v region;
    public final int left, right, top, bottom;

    public f(v region, int left, int right, int top, int bottom) {
        this.a = region.z;
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public f(v region) {
        this(region, 0, 0, 0, 0);
    }

    public float totalWidth() {
        return Math.max(region.E, left + right);
    }

    public float totalHeight() {
        return Math.max(region.F, top + bottom);
    }
}
