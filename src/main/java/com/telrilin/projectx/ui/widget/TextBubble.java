/*
 * Bubble whose width follows its label. setup finds the text and bg children and records the
 * label's starting u_2 as a minimum, plus the difference between the bubble's u_2 and that width.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;

import app.events.Keyed;
import app.events.TextHolder;

public final class TextBubble extends BaseComponent<Object> implements Keyed, TextHolder {
    private j label;
    private b_2 background;
    private float labelWidth;
    private float baseOffset;

    @Override
    public void setup() {
        super.setup();
        label = (j) f("text");
        background = f("bg");
        labelWidth = label.u_2;
        baseOffset = u_2 - labelWidth;
    }

    @Override
    public CharSequence getKey2() {
        return label.b_;
    }

    @Override
    public void setText(CharSequence text) {
        label.c(text);
        // A label whose u_2 is below the recorded width is given that width. The background and
        // the bubble then receive the label's u_2 plus baseOffset, for example 100 + 40 = 140.
        if (label.u_2 < labelWidth) label.e(labelWidth);
        float w = label.u_2 + baseOffset;
        background.e(w);
        e(w);
    }

    /** Places the bubble with its centre at x. */
    public void setCenteredX(float x) {
        c(x - u_2 / 2);
    }
}
