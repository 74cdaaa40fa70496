/*
 * Marks loading as finished for the given LoadingScreen, the same way its own load task does: it
 * completes every progress step and sets loadState to END, which the screen's animation listener
 * acts on.
 */
package com.telrilin.projectx.screen.impl;

public final class LoadingScreenEndRunnable implements Runnable {

    final LoadingScreen screen;

    public LoadingScreenEndRunnable(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.progressTracker.completeAll();
        screen.loadState = LoadingScreen.AnimationState.END;
    }

}
