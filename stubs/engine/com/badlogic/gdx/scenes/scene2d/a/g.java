package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Engine stand-in (written from this project's callers): waits d seconds (e counts the time), then
 * runs the wrapped action f if there is one.
 */
public class g extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public float d, e;
    public com.badlogic.gdx.scenes.scene2d.a_2 f;

    @Override
    public boolean a(float delta) {
        com.badlogic.gdx.utils.af pool = c_3;
        c_3 = null;
        try {
            return b(delta);
        } finally {
            c_3 = pool;
        }
    }

    /** Counts the delay, then hands the rest of the frame time to the wrapped action. */
    protected boolean b(float delta) {
        if (e < d) {
            e += delta;
            if (e < d) return false;
            delta = e - d;
        }
        return f == null || f.a(delta);
    }

    @Override
    public void b() {
        e = 0;
        if (f != null) f.b();
    }

    @Override
    public void a(b_2 actor) {
        if (f != null) f.a(actor);
        super.a(actor);
    }

    @Override
    public void b(b_2 target) {
        if (f != null) f.b(target);
        super.b(target);
    }

    @Override
    public void w_() {
        super.w_();
        d = 0;
        f = null;
    }
}
