package com.badlogic.gdx.graphics.g2d;

/** Stand-in for a named shader uniform with up to four float values, applied to a program before drawing. */
public class p {
    public final String a;
    public final float[] b;

    public p(String name, float... values) {
        a = name;
        b = values;
    }

    public void a(float v1) {
        b[0] = v1;
    }

    public void a(float v1, float v2) {
        b[0] = v1;
        b[1] = v2;
    }

    public void a(float v1, float v2, float v3) {
        b[0] = v1;
        b[1] = v2;
        b[2] = v3;
    }

    public void a(float v1, float v2, float v3, float v4) {
        b[0] = v1;
        b[1] = v2;
        b[2] = v3;
        b[3] = v4;
    }

    /** apply to a program */
    public void a(com.badlogic.gdx.graphics.glutils.q program) {
        if (b.length == 1) program.a(a, b[0]);
        else program.a(a, b, 0, b.length);
    }
}
