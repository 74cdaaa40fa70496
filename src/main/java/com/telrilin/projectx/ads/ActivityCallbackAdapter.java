/*
 * Bridges the downloader's initial-state report to the launcher's download client: the given
 * progress and error callback is stored on that client first, then the client runs, so it can
 * report through that callback.
 */
package com.telrilin.projectx.ads;

import app.util.Callbacks;

import com.telrilin.projectx.AndroidLauncher;
import com.telrilin.projectx.chapter.ExpansionDownloader;

public final class ActivityCallbackAdapter extends ExpansionDownloader {
    private final AndroidLauncher launcher;

    public ActivityCallbackAdapter(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void reportInitialState(Callbacks.BiConsumer<Float, ErrorCode> callback) {
        launcher.downloadClient.callback = callback;
        launcher.downloadClient.run();
    }
}
