/*
 * Tracks one pointer from touch down to release and flags a drag once it moves more than 14 units
 * from the down point on either axis. Other pointers are refused or ignored until release. Touch
 * down also keeps the event's b and c values, and release clears the drag flag.
 */
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;

public class h extends l {
    private int g_3;
    private float a_6 = 14;
    private float b_3 = -1;
    private float c_3 = -1;
    private float d = -1;
    private float e = -1;
    private int f_3 = -1;
    private boolean h;
    private float i_3;
    private float j;

    @Override
    public boolean a (k event, float x, float y, int pointer, int button) {
        if (this.f_3 != -1) return false;
        // g_3 starts at 0, so pointer 0 is refused for any button but 0.
        if (pointer == 0 && g_3 != -1 && button != g_3) return false;
        this.f_3 = pointer;
        b_3 = x;
        c_3 = y;
        d = event.b;
        e = event.c;
        return true;
    }

    @Override
    public void a (k event, float x, float y, int pointer) {
        if (pointer != this.f_3) return;
        if (!h && (Math.abs(b_3 - x) > a_6 || Math.abs(c_3 - y) > a_6)) {
            h = true;
            i_3 = x;
            j = y;
        }
        if (h) {
            i_3 -= x;
            j -= y;
            i_3 = x;
            j = y;
        }
    }

    @Override
    public void b (k event, float x, float y, int pointer, int button) {
        if (pointer == this.f_3) {
            h = false;
            this.f_3 = -1;
        }
    }
}
