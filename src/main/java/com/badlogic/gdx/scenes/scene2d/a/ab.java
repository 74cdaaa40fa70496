/*
 * Counts a label's number from e to j over the action's duration. The factory stores the range and
 * text, b() restarts the shown value at e, and each b(percent) update maps the progress onto the
 * range. The update writes the number, passed through d when one is set, into the target, which is
 * cast to ui.j.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import app.util.Callbacks;
import app.util.MathUtil;

public class ab extends aj {
    private long e;
    private long i;
    private long j;

    /**
     * Optional formatter. When it is set, the label receives d.apply(i) instead of the raw number.
     */
    public Callbacks.LongFunction<String> d;
    private String k;
    private Callbacks.Consumer<ab> m;
    private boolean l = true;

    @Override
    public final void w_() {
        super.w_();
        // Clears the range, current value, text, formatter and callback, but leaves l unchanged.
        e = j = 0;
        k = null;
        i = 0;
        m = null;
        d = null;
    }

    @Override
    public final void b() {
        super.b();
        // Each start shows e, whatever value an earlier run left in i.
        i = e;
    }

    @Override
    protected final void b(float percent) {
        com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) b_3;
        // mapRange maps percent from 0..1 onto e..j, and the int cast drops the fraction. For
        // example, a mapped 49.9 shows 49.
        i = (int) MathUtil.mapRange(percent, 0, 1, e, j);
        if (l) {
            // save location of the label
            float x = label.u_2;
            float y = label.v_2;
            a(label);
            label.c(x, y);
        } else {
            a(label);
        }
    }

    @Override
    protected final void f() {
        super.f();
        if (m != null) m.accept(this);
    }

    private void a(com.badlogic.gdx.scenes.scene2d.ui.j label) {
        // do set the value of the label
        label.a(new Object[]{d == null ? i : d.apply(i)});
        if (k != null) label.b_.a(k);
    }

    public static ab a(long start, long end, float duration) {
        // Passing null text means a(label) skips the k step.
        return a(start, end, duration, null);
    }

    public static ab a(long start, long end, float duration, String text) {
        ab action = b.a(ab.class);
        action.f = duration;
        action.e = start;
        action.j = end;
        action.k = text;
        return action;
    }
}
