/*
 * Runnable that, when run, asks the ChapterApi service to load the start chapter, passing null for
 * both the consumer and the progress tracker.
 */
package com.telrilin.projectx.validation;

import app.util.Callbacks;
import app.core2.GameApp;
import com.telrilin.projectx.cache.ProgressTracker;
import com.telrilin.projectx.chapter.mission.ChapterApi;

public final class ClearRewardRunnable implements Runnable {
    final ValidationApi validationApi;

    public ClearRewardRunnable(ValidationApi validationApi) {
        this.validationApi = validationApi;
    }

    @Override public final void run() {
        GameApp.getService(ChapterApi.class).loadStartChapter((Callbacks.Consumer) null, (ProgressTracker) null);
    }
}
