package com.badlogic.gdx.math;

/** Engine stand-in (written from this project's callers): rectangle; c, d = x, y and e, f = width, height; a, b are shared scratch rectangles. */
public class n {
    public static final n a = new n(), b = new n();
    public float c, d, e, f;

    public n() {}
    public n(float x, float y, float width, float height) { a(x, y, width, height); }

    public n a(float x, float y, float width, float height) { c = x; d = y; e = width; f = height; return this; }
    public n a(float width, float height) { e = width; f = height; return this; }

    /** Whether the two rectangles overlap. */
    public boolean a(n r) { return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d; }

    public String toString() { return "[" + c + "," + d + "," + e + "," + f + "]"; }
}
