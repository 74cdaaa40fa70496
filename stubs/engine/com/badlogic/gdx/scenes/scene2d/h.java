package com.badlogic.gdx.scenes.scene2d;

/**
 * Engine stand-in (written from this project's callers): the event fired through the actor tree.
 * d stage, e target, f the actor whose listener is running, g capture phase, h bubbles,
 * i handled, j stopped, k cancelled. Pooled: w_() resets it.
 */
public class h implements com.badlogic.gdx.utils.af.a_2 {
    public p d;
    public b_2 e, f;
    public boolean g, h = true, i, j, k;

    /** Marks the event handled. */
    public void a() {
        i = true;
    }

    /** Stops the event from reaching further listeners. */
    public void b() {
        j = true;
    }

    /** Cancels the event; a cancelled event is also stopped and handled. */
    public void c() {
        k = true;
        j = true;
        i = true;
    }

    @Override
    public void w_() {
        d = null;
        e = null;
        f = null;
        g = false;
        h = true;
        i = false;
        j = false;
        k = false;
    }
}
