/*
 * Shows a DigitalDisplay.Glyph by name. On setup and again on every new value, false is passed to
 * r.c together with the seven actors o returns for "a" to "g". For each name in glyph.segments,
 * true is then passed to r.b with the actor o returns for that name.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;

public class AnswerLabelsWindow extends BaseComponent<DigitalDisplay.Glyph> {
    @Override
    public final void setup() {
        super.setup();
        hideAnswerImages();
    }

    private void hideAnswerImages() {
        com.badlogic.gdx.scenes.scene2d.r.c(false, new b_2[]{
                (com.badlogic.gdx.scenes.scene2d.ui.i) o("a"), (com.badlogic.gdx.scenes.scene2d.ui.i) o("b")
                , (com.badlogic.gdx.scenes.scene2d.ui.i) o("c"), (com.badlogic.gdx.scenes.scene2d.ui.i) o("d")
                , (com.badlogic.gdx.scenes.scene2d.ui.i) o("e"), (com.badlogic.gdx.scenes.scene2d.ui.i) o("f")
                , (com.badlogic.gdx.scenes.scene2d.ui.i) o("g")
        });
    }

    @Override
    public final void setValue(DigitalDisplay.Glyph glyph) {
        super.setValue(glyph);
        // The reset runs before the loop, so every value starts from the same all-false call.
        // Segment names are then applied in list order, and a duplicate name only repeats the
        // call.
        hideAnswerImages();
        for (String segment : glyph.segments) {
            com.badlogic.gdx.scenes.scene2d.r.b(true, o(segment));
        }
    }
}
