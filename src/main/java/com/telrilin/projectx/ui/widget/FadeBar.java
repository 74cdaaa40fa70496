/*
 * setWeight(w) stores 1 - w, clamped to 0..1, in a_6, and getWeight returns that stored value, so
 * 0.25 reads back as 0.75. Drawing is skipped unless v_2 is positive.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.events.Weighted;
import app.util.MathUtil;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.af;

public class FadeBar extends af implements Weighted, Scalable {
    @Override
    public final void a(a_2 batch, float parentAlpha) {
       if (v_2 > 0) super.a(batch, parentAlpha);
    }

    @Override
    public final void setWeight(float weigh) {
        weigh = 1 - weigh;//reverse
        a_6 = MathUtil.clamp(weigh, 0, 1);
        J.a(weigh * F, D * G);
    }

    @Override
    public final float getWeight() {
        return a_6;
    }

}
