package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b_2;

/** Engine stand-in (written from this project's callers): runs the action f d times in a row (-1: forever). */
public class t extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public int d;
    private int done;
    public com.badlogic.gdx.scenes.scene2d.a_2 f;

    @Override
    public boolean a(float delta) {
        if (done == d) return true;
        com.badlogic.gdx.utils.af pool = c_3;
        c_3 = null;
        try {
            // libGDX's RepeatAction also ends once finish() has been called; this one has no such
            // flag.
            if (f.a(delta)) {
                if (d > 0) done++;
                if (done == d) return true;
                if (f != null) f.b();
            }
            return false;
        } finally {
            c_3 = pool;
        }
    }

    @Override
    public void b() {
        done = 0;
        if (f != null) f.b();
    }

    @Override
    public void a(b_2 actor) {
        if (f != null) f.a(actor);
        super.a(actor);
    }

    @Override
    public void w_() {
        super.w_();
        f = null;
    }
}
