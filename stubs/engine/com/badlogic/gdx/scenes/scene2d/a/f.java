package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.graphics.Color;

/** Engine stand-in (written from this project's callers): blends the target's colour to d. */
public class f extends aj {
    public final Color d = new Color();
    private float r, g, b, a;

    @Override
    protected void e() {
        Color color = b_3.B;
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
    }

    @Override
    protected void b(float percent) {
        b_3.B.set(r + (d.r - r) * percent, g + (d.g - g) * percent, b + (d.b - b) * percent, a + (d.a - a) * percent);
    }
}
