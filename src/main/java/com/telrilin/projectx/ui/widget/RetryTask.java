/*
 * Retries a failed mail image load. run reads the view's model when it executes, not when
 * scheduled, and reports to the view's shared callback.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.mail.MailMessage;

final class RetryTask extends com.badlogic.gdx.utils.au.a_2 {
    final ImageLoadCallback callback;

    RetryTask(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((MailMessage) callback.view.model).loadImage(callback.view.loadCallback);
    }
}
