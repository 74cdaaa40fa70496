package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Shows a glyph by making visible only the segments it names, out of a to g.
 */
public class AnswerLabelsWindow extends BaseComponent<DigitalDisplay.Glyph> {
    @Override
    public final void setup() {
        super.setup();
        hideAnswerImages();
    }

    private void hideAnswerImages() {
        com.badlogic.gdx.scenes.scene2d.r.c(false, new b_2[]{
                (com.badlogic.gdx.scenes.scene2d.ui.i) getNamedActor("a"), (com.badlogic.gdx.scenes.scene2d.ui.i) getNamedActor("b")
                , (com.badlogic.gdx.scenes.scene2d.ui.i) getNamedActor("c"), (com.badlogic.gdx.scenes.scene2d.ui.i) getNamedActor("d")
                , (com.badlogic.gdx.scenes.scene2d.ui.i) getNamedActor("e"), (com.badlogic.gdx.scenes.scene2d.ui.i) getNamedActor("f")
                , (com.badlogic.gdx.scenes.scene2d.ui.i) getNamedActor("g")
        });
    }

    @Override
    public final void setValue(DigitalDisplay.Glyph glyph) {
        super.setValue(glyph);
        hideAnswerImages();
        // Each segment name must match one of the actors a to g.
        for (String segment : glyph.segments) {
            com.badlogic.gdx.scenes.scene2d.r.b(true, getNamedActor(segment));
        }
    }
}
