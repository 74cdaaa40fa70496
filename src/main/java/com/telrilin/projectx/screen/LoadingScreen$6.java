/*
 * Runnable that calls fillAll on the screen's stepTracker and sets pendingState to END, for the
 * animation listener to act on.
 */
package com.telrilin.projectx.screen;

public final class LoadingScreen$6 implements Runnable {
    final LoadingScreen screen;

    public LoadingScreen$6(LoadingScreen loadingScreen) {
        super();
        screen = loadingScreen;
    }

    @Override
    public final void run() {
        screen.stepTracker.fillAll();
        screen.pendingState = LoadingScreen.State.END;
    }
}
