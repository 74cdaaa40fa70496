/*
 * Runs a Runnable once a validation result arrives, first syncing with the server through
 * SyncApi.syncThen after a delay when the result is OK.
 */
package com.telrilin.projectx.api.validation;

import cm.common.util.Callback;

import com.telrilin.projectx.api.notification.NotificationDelay;
import com.telrilin.projectx.protocol.sync.ValidationResult;

public final class DelayedRunCallback implements Callback.ForEachCallback {
    final SyncApi syncApi;
    final long delay;
    final Runnable runnable;

    public DelayedRunCallback(SyncApi api, long delay, Runnable r) {
        this.syncApi = api;
        this.delay = delay;
        runnable = r;
    }

    @Override
    public final void call(Object input) {
        long currentDelay = NotificationDelay.nextDelay(delay);
        boolean success = (ValidationResult) input == ValidationResult.OK;
        // A null or non-OK result, or a zero delay from NotificationDelay.nextDelay, runs the
        // runnable at once with no sync.
        if (success && currentDelay != 0L) {
            syncApi.syncThen(runnable, currentDelay);
        } else runnable.run();
    }
}
