/*
 * Lays out one or two LanguageItem rows against a hidden 850 by 136 label. With two items, the
 * left one is aligned to the label's center-left and the right one to its center-right, offset by
 * r.c(50.0F) and its negative. A single item is centered on the label.
 */
package com.telrilin.projectx.ui.widget;

import app.events.ActorBuilder;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.u;

public final class VersusRow extends u {
    private h label = (h) ActorBuilder.add(this, new h()).color(-16777184).visible(false).size(850, 136).layout().done();

    @Override
    public final void b(Object left, Object right) {
        // Both arguments are cast, so anything other than a LanguageItem or null throws
        // ClassCastException.
        layoutPair((LanguageItem) left, (LanguageItem) right);
    }

    public final void layoutPair(LanguageItem left, LanguageItem right) {
        super.b((Object) left, (Object) right);
        r.a((com.badlogic.gdx.scenes.scene2d.ui.b) this, new b_2[]{left, right});
        if (right != null) {
            f.a(left, label, f.a_2.CENTER_LEFT, r.c(50.0F), 0.0F);
            f.a(right, label, f.a_2.CENTER_RIGHT, -r.c(50.0F), 0.0F);
        } else {
            f.a(left, label, f.a_2.CENTER);
        }
    }

}
