/*
 * Blur render group that moves its "blick" child by a weight from 0 to 1 and, for each render
 * phase, turns its "blick" and "mask" children on or off.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Weighted;
import app.util.MathUtil;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.hud.BlurRenderGroup;

public final class BlickActor extends BlurRenderGroup<Object> implements Weighted, app.events.Scalable {
    private float weight;

    @Override
    public final void setup() {
        super.setup();
        a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        a(com.badlogic.gdx.scenes.scene2d.d.a((b_2) o("blick")));
    }


    @Override
    public final void setWeight(float weight) {
        this.weight = weight;
        b_2 blick = o("blick");
        // The weight is mapped from 0..1 onto -u_2..(u_2 + u_2 / 2) of the blick actor, so a u_2
        // of 100 gives endpoints -100 and 150, and the result goes to blick.c.
        blick.c(MathUtil.mapRange(weight, 0, 1, -blick.u_2, blick.u_2 + blick.u_2 / 2));
    }

    @Override
    public final float getWeight() {
        return this.weight;
    }

    @Override
    public final void setPhase(int phase) {
        // Blur keeps only blick on, capture keeps only mask on, and draw turns both off; any other
        // phase value changes nothing.
        if (phase == RenderPhase.PHASE_BLUR) {
            a("blick", true); a("mask", false);
        } else if (phase == RenderPhase.PHASE_CAPTURE) {
            a("mask", true); a("blick", false);
        } else if (phase == RenderPhase.PHASE_DRAW) {
            a(false, "mask", "blick");
        }
    }
}
