package com.badlogic.gdx.scenes.scene2d.b;

/** Engine stand-in (written from this project's callers): a drawable that keeps its insets and minimum size; drawing does nothing. */
public class d implements i {
    public float a, b, c, d, e, f;

    public d() {
    }

    public d(float minWidth, float minHeight) {
        e = minWidth;
        f = minHeight;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float width, float height) {
    }

    @Override
    public float a() {
        return a;
    }

    @Override
    public float b() {
        return b;
    }

    @Override
    public float c() {
        return c;
    }

    @Override
    public float d() {
        return d;
    }

    @Override
    public float e() {
        return e;
    }

    @Override
    public float f() {
        return f;
    }
}
