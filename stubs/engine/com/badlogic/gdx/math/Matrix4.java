package com.badlogic.gdx.math;

/** Engine stand-in (written from this project's callers): 4x4 matrix (column-major values in a), identity when made. */
public class Matrix4 {
    public final float[] a = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public Matrix4() {}

    public Matrix4 a(Matrix4 m) { System.arraycopy(m.a, 0, a, 0, 16); return this; }
}
