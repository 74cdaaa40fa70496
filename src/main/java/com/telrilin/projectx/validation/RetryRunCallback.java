/*
 * Ignores its argument and repeats ValidationApi.syncProfile with the runnable and flags held by
 * the ProfileSyncCallback it was built with.
 */
package com.telrilin.projectx.validation;

import app.util.Callbacks;

final class RetryRunCallback implements Callbacks.Consumer {
    final ProfileSyncCallback profileSyncCallback;

    RetryRunCallback(ProfileSyncCallback profileSyncCallback) {
        this.profileSyncCallback = profileSyncCallback;
    }

    @Override
    public final void accept(Object o) {
        profileSyncCallback.validationApi.syncProfile(profileSyncCallback.runnable, profileSyncCallback.flags);
    }
}
