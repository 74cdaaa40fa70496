package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b_2;

/** Changes the actor's size by a specified amount. */
public class ae extends s {
    float d;
    float e;

    @Override
    protected final void c(float percent) {
        b_2 actor = this.b_3;
        // Each call adds d and e scaled by percent to the current position. No start position is
        // stored.
        float x = d * percent;
        float y = e * percent;
        // The update call is skipped when both offsets are zero.
        if (x != 0 || y != 0) {
            actor.c(actor.u_2 + x, actor.v_2 + y);
        }
    }
}
