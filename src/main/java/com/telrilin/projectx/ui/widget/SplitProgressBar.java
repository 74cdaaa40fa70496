/*
 * Drives two fill images from a signed weight. setup measures the travel as the larger fill's u_2
 * minus a fixed inset and records the left fill's start. setWeight keeps only one fill enabled and
 * sizes it by the weight's magnitude. setText shows the title in upper case.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.events.TextHolder;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;

/** Two-sided fill bar: a negative weight fills the left part, a positive weight the right part. */
public final class SplitProgressBar extends BaseComponent<Object> implements Scalable, TextHolder {
    i fillLeft, fillRight;
    j titleLabel;
    float travel = -1f, inset = r.c(50.0F), startX;

    @Override
    public final void setup() {
        super.setup();
        titleLabel = (j) o("title");
        fillLeft = (i) o("fill_left");
        fillRight = (i) o("fill_right");
        travel = Math.max(fillLeft.u_2, fillRight.u_2) - inset;
        startX = fillLeft.s_2;
    }

    @Override
    public final void setWeight(float weight) {
        // With travel 300 and weight -0.5, travelPixels is 150; the left fill gets inset + 150
        // from e and startX + 150 from c.
        float travelPixels = travel * Math.abs(weight);
        // A weight of exactly 0 counts as right and gives fillRight only the inset.
        boolean toLeft = weight < 0f;

        fillLeft.b(toLeft);
        fillRight.b(!toLeft);

        if (toLeft) {
            fillLeft.e(inset + travelPixels);
            fillLeft.c(startX + travel - travelPixels);
        } else {
            fillRight.e(inset + travelPixels);
        }
    }

    @Override
    public final void setText(CharSequence text) {
        // toUpperCase without an argument uses the default locale.
        titleLabel.a(text.toString().toUpperCase());
    }

}
