/*
 * Deferred call that passes a progress value, fixed when the object is built, to the screen's
 * chapterApi.updateProgress.
 */
package com.telrilin.projectx.screen.impl;

final class MissionProgressRunnable implements Runnable {
    final MissionScreen screen;
    final float progress;

    MissionProgressRunnable(MissionScreen screen, float progress) {
        this.screen = screen;
        this.progress = progress;
    }

    @Override
    public final void run() {
        screen.chapterApi.updateProgress(progress);
    }
}
