/*
 * Detects taps for one pointer at a time. Touch down records the pointer, button and position. A
 * drag keeps the press alive only while the point hits the actor or stays in a 14-unit square
 * around the down point. A release inside calls the tap callback a(k, x, y), counts quick repeat
 * taps in t_2 and resets the press. A separate flag tracks hover by pointer -1 for e().
 */
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;

public class f extends l {
    /**
     * Time in seconds for which {@link #d()} keeps reporting a tap after touch down.
     */
    public static float p_3 = 0.1f;
    private float a_6 = 14;
    private float b_3 = -1;
    private float c_3 = -1;
    /**
     * Largest gap in nanoseconds, 0.4 s, between taps that still raises t_2.
     */
    private long h_3 = 400000000L;
    private long i_3;
    int q_2 = -1;
    private int d_3 = -1;
    public boolean s_2;
    private long g_3;
    private boolean f_3;
    private boolean e_3;
    /**
     * Required button for pointer 0, with -1 meaning any. It starts at 0, so pointer 0 accepts
     * only button 0 until this is changed.
     */
    public int r_2;
    protected int t_2;

    public f() {

    }

    @Override
    public boolean a(k event, float x, float y, int pointer, int button) {
        if (s_2) return false;

        if (pointer == 0 && r_2 != -1 && button != r_2) {
            return false;
        }

        s_2 = true;
        this.q_2 = pointer;
        this.d_3 = button;
        b_3 = x;
        c_3 = y;

        // Deadline in milliseconds for d(); with p_3 = 0.1 it is 100 ms after the press.
        g_3 = System.currentTimeMillis() + (long) (p_3 * 1000);
        return true;
    }

    @Override
    public void a(k event, float x, float y, int pointer) {
        if (pointer != this.q_2 || f_3) return;

        s_2 = a(event.f, x, y);

        if (s_2 && pointer == 0 && r_2 != -1 && !Gdx.input.a(r_2)) {
            s_2 = false; // the required button is no longer held
        }

        if (!s_2) {
            // Moved outside of tap square, erase pending tap.
            b_3 = -1;
            c_3 = -1;
        }
    }

    @Override
    public void b(k event, float x, float y, int pointer, int button) {
        if (pointer != this.q_2) return;
        if (!f_3) {
            boolean inside = a(event.f, x, y);

            if (inside && pointer == 0 && r_2 != -1 && button != r_2) {
                inside = false;
            }

            if (inside) {
                long time = System.nanoTime();
                // Taps 0.3 s apart give t_2 = 1 then 2; a tap 0.5 s later starts again at 1.
                if (time - i_3 > h_3) t_2 = 0;
                t_2++;
                i_3 = time;
                a(event, x, y);
            }
        }
        // Runs whether or not the release counted, so the next touch down is accepted again.
        s_2 = false;
        this.q_2 = -1;
        this.d_3 = -1;
        f_3 = false;
    }

    @Override
    public final void a(k event, float x, float y, int pointer, b_2 fromActor) {
        // Only pointer -1 changes the hover flag.
        if (pointer != -1) return;
        if (!f_3) e_3 = true;
    }

    @Override
    public final void a(k event, int pointer, b_2 toActor) {
        if (pointer != -1) return;
        if (!f_3) e_3 = false;
    }

    /**
     * With a down point at (10, 10), (23, 5) is inside because 13 and 5 are below 14, but (25, 10)
     * is not. With no down point recorded, only the hit test can succeed.
     */
    private boolean a(b_2 actor, float x, float y) {
        b_2 hit = actor.a(x, y, true);
        if (hit != null && hit.b(actor)) return true;
        return (b_3 != -1 || c_3 != -1) && Math.abs(x - b_3) < a_6 && Math.abs(y - c_3) < a_6;
    }

    /**
     * Returns true while pressed, or for {@link #p_3} seconds after the last touch down.
     */
    public final boolean d() {
        if (s_2)
            return true;
        else if (g_3 > 0l)
            if (g_3 > System.currentTimeMillis())
                return true;
            else
                g_3 = 0l;

        return false;
    }

    public final boolean e() {
        return e_3 || s_2;
    }

    /**
     * Called when a tap occurred.
     * @param x touch x
     * @param y touch y
     */
    public void a (k event, float x, float y) {
    }
}
