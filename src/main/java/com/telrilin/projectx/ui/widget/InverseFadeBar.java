/*
 * setWeight(w) stores 1 - w, clamped to 0..1, in D, and getWeight returns 1 - D. So 0.3 reads back
 * as 0.3, while 1.5 reads back as 1.0. Drawing is skipped unless u_2 is positive.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.events.Weighted;
import app.util.MathUtil;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.af;

public class InverseFadeBar extends af implements Weighted, Scalable {
    @Override
    public final void a(a_2 batch, float parentAlpha) {
        if (u_2 > 0) super.a(batch, parentAlpha);
    }

    @Override
    public final void setWeight(float weigh) {
        weigh = 1 - weigh;//reverse
        D = MathUtil.clamp(weigh, 0, 1);
        J.a(a_6 * F, weigh * G);
    }

    @Override
    public final float getWeight() {
        return 1 - D;
    }
}
