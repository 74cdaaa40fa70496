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
        start = b_3 instanceof Weighted ? ((Weighted) b_3).getWeight() : 0;
    }

    @Override
    protected void b(float percent) {
        ((Scalable) b_3).setWeight(start + (d - start) * percent);
    }
}
