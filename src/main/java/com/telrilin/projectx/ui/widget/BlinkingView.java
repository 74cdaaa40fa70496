/*
 * Runs a repeating blink on the view's "blink" image. setup looks up the image once, and onReset
 * restarts the sequence on it.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.a.b;

public final class BlinkingView extends BaseComponent<Object> {

    com.badlogic.gdx.scenes.scene2d.ui.i blinkImage;

    public BlinkingView() {
        resetOnModel = true;
    }

    @Override
    public final void setup() {
        super.setup();
        blinkImage = (com.badlogic.gdx.scenes.scene2d.ui.i) o("blink");
        blinkImage.b(false);
    }

    @Override
    protected final void onReset() {
        super.onReset();
        // onReset needs setup to have filled blinkImage first; a reset before setup would find the
        // field null.
        startBlink();
    }

    /** Shows and hides the blink image every 0.3 s, over and over. */
    private void startBlink() {
        blinkImage.i();
        blinkImage.a(b.a(-1, b.c(b.a(true), b.b(0.3f), b.a(false), b.b(0.3f))));
    }
}
