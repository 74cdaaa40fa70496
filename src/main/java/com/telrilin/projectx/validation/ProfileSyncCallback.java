/*
 * Receives the profile data requested by ValidationApi.syncProfile. While validation tasks are
 * pending, it marks the task returned by pendingTasks.a(0) as retrying when the data has isSet[0].
 * It then starts a validation task whose RetryRunCallback requests the profile again. With no
 * pending tasks it applies the data and runs the stored runnable.
 */
package com.telrilin.projectx.validation;

import app.util.Callbacks;
import com.telrilin.projectx.rpc.ProfileData;

final class ProfileSyncCallback implements Callbacks.Consumer<ProfileData> {
    final ValidationApi validationApi;
    final Runnable runnable;
    final long flags;

    ProfileSyncCallback(ValidationApi validationApi, Runnable runnable, long flags) {
        this.validationApi = validationApi;
        this.runnable = runnable;
        this.flags = flags;
    }

    @Override public final void accept(ProfileData data) {
        boolean retry = validationApi.pendingTasks.b > 0;
        if (retry) {
            // pending tasks are validated first, then the profile is requested again
            validationApi.pendingTasks.a(0).retrying = data != null && data.isSet[0];
            validationApi.startValidationTask(new RetryRunCallback(this));
        } else {
            // Null data applies nothing, but the runnable still runs.
            if (data != null) {
                validationApi.applyProfile(data);
            }
            runnable.run();
        }
    }
}
