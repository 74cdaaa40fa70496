/*
 * Keeps the dragged actor at a fixed offset from the pointer. The five-argument a stores the gap
 * between the event's b and c and the actor's s_2 and t_2. The four-argument a then moves the
 * actor to the event values minus that gap, on both axes or only one as d selects.
 */
package com.badlogic.gdx.scenes.a;

import com.badlogic.gdx.scenes.scene2d.b.h;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;

public class a_2 extends h {
    // shared instance; it keeps a single drag offset
    public static final a_2 c_4 = new a_2();

    protected float a_7;
    protected float b_4;
    private a_3 d = a_3.a;

    @Override
    public boolean a(k event, float x, float y, int pointer, int button) {
        b_2 actor = event.f;
        // Example: event.b 120 and s_2 100 give a_7 20, so a later event.b of 150 places the actor
        // at 130.
        a_7 = event.b - actor.s_2;
        b_4 = event.c - actor.t_2;
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void a(k event, float x, float y, int pointer) {
        b_2 actor = event.f;
        float offsetX = this.a_7;
        float offsetY = this.b_4;
        // When m() is false the actor is not moved, but the stored offsets are kept for later
        // drags.
        if (actor.m()) {
            switch (d) {
                case a:
                    actor.a(event.b - offsetX, event.c - offsetY);
                    break;
                case b:
                    actor.c(event.b - offsetX);
                    break;
                case c:
                    actor.d(event.c - offsetY);
                    break;
            }
        }
    }

    public enum a_3 {
        a, b, c
    }
}
