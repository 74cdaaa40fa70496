package com.badlogic.gdx.scenes.scene2d.a;

/**
 * Base for actions that progress over a duration, optionally through an interpolation.
 */
public abstract class aj extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public float g_3;
    public float f;
    protected com.badlogic.gdx.math.e h;
    private boolean d;
    private boolean e;
    private boolean i;

    public aj() {
    }

    public aj(float duration) {
        this.f = duration;
    }

    @Override
    public boolean a(float delta) {
        // Once finished it keeps returning true without calling b again.
        if (i) return true;
        // the pool is detached while acting and restored afterwards
        com.badlogic.gdx.utils.af pool = this.c_3;
        this.c_3 = null;
        try {
            if (!e) {
                e();
                e = true;
            }
            g_3 += delta;
            // Finishes when the elapsed time reaches f. A zero duration finishes on the first
            // update.
            i = g_3 >= f;
            float percent;
            // The final step uses exactly 1 and skips interpolation, so the end value is always
            // reached.
            if (i)
                percent = 1;
            else {
                // For example, 0.5 s of 2 s gives 0.25 before interpolation.
                percent = g_3 / f;
                if (h != null) percent = h.a(percent);
            }
            // When d is set, progress runs from 1 down to 0.
            b(d ? 1 - percent : percent);
            if (i) f();
            return i;
        } finally {
            this.c_3 = pool;
        }
    }

    /**
     * Called the first time {@link #a(float)} is called.
     */
    protected void e() {
    }

    /**
     * Called the last time {@link #a(float)} is called.
     */
    protected void f() {
    }

    /**
     * Called on each {@link #a(float)} until the action is done.
     *
     * @param percent The percentage of completion for this action, growing from 0 to 1 over the duration. If {@link #d} is
     *                set, this will grow from 1 to 0.
     */
    protected abstract void b(float percent);

    /**
     * Skips to the end of the transition.
     */
    public final void g() {
        // The next update then finishes with percent 1 and calls f().
        g_3 = f;
    }

    @Override
    public void b() {
        // A restart makes e() run again on the next update.
        g_3 = 0;
        e = false;
        i = false;
    }

    @Override
    public void w_() {
        super.w_();
        d = false;
        h = null;
    }
}
