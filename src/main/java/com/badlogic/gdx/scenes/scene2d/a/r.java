package com.badlogic.gdx.scenes.scene2d.a;

import app.events.Scalable;
import app.events.Weighted;

/** Animates the target's weight (its progress) from its current value to d. */
public class r extends aj {
    public float d;
    private float start;

    public static r a(float value, float duration) {
        return a(value, duration, null);
    }

    public static r a(float value, float duration, com.badlogic.gdx.math.e interpolation) {
        r action = b.a(r.class);
        action.d = value;
        action.f = duration;
        action.h = interpolation;
        return action;
    }

    @Override
    protected void e() {
        start = b_3 instanceof Weighted ? ((Weighted) b_3).getWeight() : b_3 instanceof com.badlogic.gdx.scenes.scene2d.ui.ae ? ((com.badlogic.gdx.scenes.scene2d.ui.ae) b_3).progress : 0;
    }

    @Override
    protected void b(float percent) {
        // the engine's round progress image (the booster info's timer) takes the weight as its fraction
        if (b_3 instanceof com.badlogic.gdx.scenes.scene2d.ui.ae) ((com.badlogic.gdx.scenes.scene2d.ui.ae) b_3).b(start + (d - start) * percent);
        else ((Scalable) b_3).setWeight(start + (d - start) * percent);
    }
}
