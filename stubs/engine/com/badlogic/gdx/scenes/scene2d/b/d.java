package com.badlogic.gdx.scenes.scene2d.b;

/**
 * Engine stand-in (written from this project's callers): a drawable that keeps its insets (b left,
 * c right, d top, e bottom) and minimum size (f width, g_3 height); drawing does nothing.
 */
public class d implements i {
    public float b, c, d, e, f, g_3;

    public d() {
    }

    public d(float minWidth, float minHeight) {
        f = minWidth;
        g_3 = minHeight;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float width, float height) {
    }

    @Override
    public float a() {
        return b;
    }

    @Override
    public float b() {
        return c;
    }

    @Override
    public float c() {
        return d;
    }

    @Override
    public float d() {
        return e;
    }

    @Override
    public float e() {
        return f;
    }

    @Override
    public float f() {
        return g_3;
    }
}
