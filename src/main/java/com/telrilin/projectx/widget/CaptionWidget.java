/*
 * Labelled frame that resizes around whatever text it is given. setText measures the label, grows
 * the frame by fixed padding, sizes the widget to the frame and re-centres the label on it.
 */
package com.telrilin.projectx.widget;

import app.events.ActorBuilder;
import app.events.Keyed;
import app.events.TextHolder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b.t;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.accessors.FontType;

public class CaptionWidget extends com.badlogic.gdx.scenes.scene2d.e implements Keyed, TextHolder {
    public i frame = ActorBuilder.add(this, "base-generic>frame-gray-9").size(250, 70).center().done();
    public j label = ActorBuilder.add(this, FontType.roboto_condensed_m_border)
            .align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).done();

    {
        c(t.a);
    }

    @Override
    public final void setText(CharSequence text) {
        label.c(text);
        // size the frame around the label with a margin, the widget to the frame, and centre the label on it
        r.a(frame, label);
        frame.d(0, 0, frame.u_2 + r.c(40.0F), frame.v_2 + r.d(90.0F));
        c(frame.u_2, frame.v_2);
        r.b(label, frame.u_2 / 2, frame.v_2 / 2);
    }

    @Override
    public final void a(Color color) {
        // The frame takes the same colour as the widget itself.
        super.a(color);
        frame.a(color);
    }

    @Override
    public final CharSequence getKey2() {
        return label.b_;
    }
}
