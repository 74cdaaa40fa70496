/*
 * A no-op base: every method is empty or returns false, and only a subclass ever sets ready to
 * true.
 */
package com.telrilin.projectx.chapter;

import app.core2.NoopLifecycle;

import java.util.Locale;

/**
 * Reads the dialogue text aloud. This base has no speech engine (isAvailable is false, nothing is
 * spoken); the platform's subclass (ads/TextToSpeechSpeaker) speaks and sets ready once its engine
 * is up.
 */
public class TextToSpeechApi extends NoopLifecycle {
    protected boolean ready;

    public boolean getReady() {
        return ready;
    }

    public boolean isAvailable() {
        return false;
    }

    /** (Re)starts the engine for the locale; not ready until it has started. */
    public void initLocale(Locale locale) {
        // Cleared first so that getReady reports false while the engine for the new locale starts,
        // even if it was ready for the previous locale.
        ready = false;
    }

    /** Speaks the text (a dialogue line). */
    public void speak(String text) {
    }

    /** Stops what is being spoken. */
    public void stopSpeaking() {
    }

    /** Opens the platform's speech settings. */
    public void openSettings() {
    }
}
