package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b_2;

/** Engine stand-in (written from this project's callers): runs the actions in d side by side until all are done. */
public class q extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.a_2> d = new com.badlogic.gdx.utils.a_2<>(true, 4, com.badlogic.gdx.scenes.scene2d.a_2.class);
    private boolean done;

    @Override
    public boolean a(float delta) {
        if (done) return true;
        done = true;
        com.badlogic.gdx.utils.af pool = c_3;
        c_3 = null;
        try {
            // The size is read again on each pass, so an action added during the loop acts this
            // same frame; libGDX's ParallelAction reads the size once before the loop.
            for (int n = 0; n < d.b && a_5 != null; n++) {
                com.badlogic.gdx.scenes.scene2d.a_2 action = d.a(n);
                if (action.a_5 != null && !action.a(delta)) done = false;
            }
            return a_5 == null || done;
        } finally {
            c_3 = pool;
        }
    }

    /** Adds an action. */
    public void a(com.badlogic.gdx.scenes.scene2d.a_2 action) {
        d.a(action);
        if (a_5 != null) action.a(a_5);
    }

    @Override
    public void b() {
        done = false;
        for (int n = 0; n < d.b; n++) d.a(n).b();
    }

    @Override
    public void a(b_2 actor) {
        for (int n = 0; n < d.b; n++) d.a(n).a(actor);
        super.a(actor);
    }

    @Override
    public void w_() {
        super.w_();
        d.d();
    }
}
