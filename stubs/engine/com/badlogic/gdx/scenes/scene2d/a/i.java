package com.badlogic.gdx.scenes.scene2d.a;

/**
 * Engine stand-in (written from this project's callers): an action whose value d grows by speed per
 * second from 0 up to the maximum e; subclasses follow it in b(delta). b() starts it over.
 */
public class i extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public float d;
    public final float e;
    public float speed = 1;

    public i(float max) {
        e = max;
    }

    @Override
    public boolean a(float delta) {
        b(delta);
        return d >= e;
    }

    protected void b(float delta) {
        d = Math.min(e, d + delta * speed);
    }

    @Override
    public void b() {
        d = 0;
    }
}
