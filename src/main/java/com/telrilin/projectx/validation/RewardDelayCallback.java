/*
 * Receives a Tier result and converts the stored delay to notification flags. Only a VALUE_0 tier
 * with non-zero flags requests those profile sections through syncProfile, which runs the runnable
 * later. A null tier, any other tier or zero flags runs it at once.
 */
package com.telrilin.projectx.validation;

import app.util.Callbacks;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.rpc.Tier;

public final class RewardDelayCallback implements Callbacks.Consumer<Tier> {
    final ValidationApi validationApi;
    final long delay;
    final Runnable runnable;

    public RewardDelayCallback(ValidationApi validationApi, long delay, Runnable runnable) {
        this.validationApi = validationApi;
        this.delay = delay;
        this.runnable = runnable;
    }

    @Override public final void accept(Tier tier) {
        long flags = NotificationController.toNotificationFlags(delay);
        if (tier == Tier.VALUE_0 && flags != 0L) {
            validationApi.syncProfile(runnable, flags);
        } else {
            runnable.run();
        }
    }
}
