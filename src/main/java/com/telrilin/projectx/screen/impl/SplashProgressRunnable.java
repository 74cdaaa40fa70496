/*
 * Copies the tracker percent to the progress bar as a fraction, so 40 becomes 0.4, and calls b
 * with whether that fraction is above zero.
 */
package com.telrilin.projectx.screen.impl;

final class SplashProgressRunnable implements Runnable {
    final SplashScreen screen;

    SplashProgressRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        float v = screen.progressTracker.getPercent() / 100.0F;
        screen.progressBar.setProgress(v);
        screen.progressBar.b(v > 0);
    }
}
