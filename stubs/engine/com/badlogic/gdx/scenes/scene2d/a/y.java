package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): runs the runnable d once and is done. */
public class y extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public Runnable d;
    private boolean ran;

    @Override
    public boolean a(float delta) {
        if (!ran) {
            ran = true;
            com.badlogic.gdx.utils.af pool = c_3;
            c_3 = null;
            try {
                d.run();
            } finally {
                c_3 = pool;
            }
        }
        return true;
    }

    /** Runs the runnable now, outside any actor. */
    public void e() {
        // libGDX's RunnableAction.run() sets the pool aside around this call; this one does not.
        d.run();
    }

    @Override
    public void b() {
        ran = false;
    }

    @Override
    public void w_() {
        super.w_();
        d = null;
    }
}
