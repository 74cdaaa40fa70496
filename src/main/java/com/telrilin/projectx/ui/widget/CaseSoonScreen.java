/*
 * Shows a chapter that is not available yet: a preview image inside imageHolder, two black side
 * panels, and the localized chapter title. setup must run before refresh, because refresh starts
 * the preview load and its listener writes into caseSoonImage, which only setup creates. Each
 * delivered drawable is set on that image together with the holder's size values. blackBackground
 * is built hidden at construction and is given e(Integer.MAX_VALUE) in setup.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;
import app.core2.GameApp;
import app.events.ActorBuilder;
import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.localization.L10n;

public final class CaseSoonScreen extends BaseComponent<ChapterDataConfig> {
    private com.badlogic.gdx.scenes.scene2d.ui.i caseSoonImage;
    public com.badlogic.gdx.scenes.scene2d.ui.h blackBackground = (com.badlogic.gdx.scenes.scene2d.ui.h) ActorBuilder.of(this, new com.badlogic.gdx.scenes.scene2d.ui.h()).color(Color.BLACK).visible(false).build();
    private Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> imageListener = new Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i>() {
        @Override
        public void accept(com.badlogic.gdx.scenes.scene2d.b.i data) {
            final com.badlogic.gdx.scenes.scene2d.b.i image = (com.badlogic.gdx.scenes.scene2d.b.i) data;
            caseSoonImage.a(image);
            // The holder is looked up again on every delivery and its u_2 and v_2 are passed to
            // the image, whatever the drawable's own size.
            final com.badlogic.gdx.scenes.scene2d.e holder = (com.badlogic.gdx.scenes.scene2d.e) o("imageHolder");
            caseSoonImage.c(holder.u_2, holder.v_2);
        }
    };

    @Override
    public void setup() {
        super.setup();
        final com.badlogic.gdx.scenes.scene2d.e holder = (com.badlogic.gdx.scenes.scene2d.e) o("imageHolder");

        // setup left right black backgrounds
        caseSoonImage = (com.badlogic.gdx.scenes.scene2d.ui.i) ActorBuilder.of(holder, "base-main>case_soon")
                .position(holder, 0, 0)
                .build();
        caseSoonImage.a(com.badlogic.gdx.utils.ak.fill);
        // Each side panel's width is 45% of the difference between holder.u_2 and the image's h_3,
        // e.g. 1000 and 600 give 180; the height passed to padding is this screen's v_2.
        float width = (holder.u_2 - caseSoonImage.h_3) * .45f;
        float height = this.v_2;
        ActorBuilder.of(this, new com.badlogic.gdx.scenes.scene2d.ui.h())
                .below(holder)
                .color(Color.BLACK)
                .padding(width, height)
                .position(holder.s_2 - width, 0)
                .build();
        ActorBuilder.of(this, new com.badlogic.gdx.scenes.scene2d.ui.h())
                .below(holder)
                .color(Color.BLACK)
                .padding(width, height)
                .position(holder.p(), 0)
                .build();
        com.badlogic.gdx.scenes.scene2d.r.a(blackBackground, this);
        blackBackground.e(Integer.MAX_VALUE);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Nothing is loaded or set while n() is false; the title text is model.locKeyName
        // localized under "base".
        if (n()) {
            // THUMBNAIL
            GameApp.getService(ChapterApi.class).loadPreviewImage(model.chapterId, true, imageListener);

            // CASE NAME
            final com.badlogic.gdx.scenes.scene2d.ui.j name = (com.badlogic.gdx.scenes.scene2d.ui.j) o("title");
            name.d(true);
            name.a(L10n.get("base", model.locKeyName));
        }

        final float scaleY = app.screen.ScreenLayout.heightRatio;
    }
}
