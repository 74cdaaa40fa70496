/*
 * Runnable that calls startLoading on the splash screen when run.
 */
package com.telrilin.projectx.screen.impl;

final class SplashFinishRunnable implements Runnable {
    final SplashScreen screen;

    SplashFinishRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.startLoading();
    }
}
