/*
 * Builds a centred "SCREEN" label in the roboto condensed border font and is ready as soon as it
 * is constructed; each registerNotices call restarts the label's animation.
 */
package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import com.telrilin.projectx.screens.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.accessors.FontType;

/**Simple screen that fades in a "SCREEN" label.*/
public class TitleScreen extends BaseScreen {
    j titleLabel = (j)ActorBuilder.of(this, FontType.roboto_condensed_xxl_border, "SCREEN")
            .align(f.a_2.CENTER)
            .build();
    
    public TitleScreen() {
        ready = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        // Set to 0 before the 1.5-second action is queued, so every registration replays the fade
        // from the start.
        r.b(0.0f, titleLabel);
        titleLabel.a(b.d(1.0f, 1.5f, null));
    }
}
