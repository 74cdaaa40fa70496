/*
 * Screen with a title label set to placeholder text and a subtitle label anchored beneath it; on
 * each onEnter the subtitle text comes from the stash entry "context_text".
 */
package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.accessors.FontType;

public class ContextDialog extends BaseScreen {
	com.badlogic.gdx.scenes.scene2d.ui.j titleLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder.addLabel(this,
			FontType.roboto_condensed_xxl_border, "PLACE HOLDER").align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).done();
    /**
     * Field initializers run in textual order, so titleLabel is built first and alignTo can anchor
     * to it, shifted by -20 on y.
     */
    com.badlogic.gdx.scenes.scene2d.ui.j subtitleLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder.addEmptyLabel(this,
            FontType.roboto_condensed_xxl_border)
            .alignTo(titleLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_BOTTOM, 0, -20)
            .done();

    public ContextDialog() {
        ready = true;
    }

    @Override
    public final void onEnter() {
        super.onEnter();

        com.badlogic.gdx.scenes.scene2d.r.b(0, titleLabel);
        titleLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1.5f, null));

        String info = (String) stash.get("context_text");
        // A missing or null entry becomes an empty string, so the subtitle call never receives
        // null.
        subtitleLabel.a(info == null ? "" : String.valueOf(info));
        subtitleLabel.u();
    }

}
