/*
 * setWeight hands the value to k and getWeight returns j. The draw call reaches the superclass
 * only while v_2 is positive.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.events.Weighted;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.af;

public class HeightGatedBar extends af implements Weighted, Scalable {
    @Override
    public final void setWeight(float weigh) {
        k(weigh);
    }

    @Override
    public final void a(a_2 batch, float parentAlpha) {
        if (v_2 > 0) super.a(batch, parentAlpha);
    }

    @Override
    public final float getWeight() {
        return j;
    }
}
