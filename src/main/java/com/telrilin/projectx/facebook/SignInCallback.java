/*
 * Handles the server's reply to a social login for a network that had no stored account. A null
 * reply reports false to the BooleanListener. A reply with merge data passes that data, the user,
 * the friend list and the listener to AppLoader.loadChapter. Any other reply gives
 * AppLoader.syncAndRun the needSync value and a RetryRunnable, which applies the sign-in as not
 * new. The fields keep the whole request so it can be replayed.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.BooleanListener;
import app.util.Callbacks.Consumer;

import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.rpc.SocialLoginResponse;

import java.util.ArrayList;

final class SignInCallback implements Consumer {
    final SocialListener listener;
    final UserSocialInfo user;
    final ArrayList list;
    final BooleanListener callback;
    final SocialNetwork network;

    SignInCallback(SocialListener listener, UserSocialInfo user, ArrayList list, BooleanListener callback, SocialNetwork network) {
        this.listener = listener;
        this.user = user;
        this.list = list;
        this.callback = callback;
        this.network = network;
    }

    @Override
    public void accept(Object data) {
        SocialLoginResponse response = (SocialLoginResponse) data;

        if (response != null) {
            if (response.hasMergeData()) {
                AppLoader.loadChapter(response.mergeData, user, list, callback);
            } else {
                AppLoader.syncAndRun(response.needSync, new RetryRunnable(this));
            }
        } else {
            SocialService.notifyFailure(callback);
        }
    }
}
