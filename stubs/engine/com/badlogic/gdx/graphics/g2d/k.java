package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's polygon region (a region with its triangulated outline), made by its loader. */
public class k {
    public v a;
    public float[] b = new float[0];
    public short[] c = new short[0];
}
