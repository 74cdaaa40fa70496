/*
 * Sign-in for a network that already has a stored account. SocialListener.sendMessage posts it
 * through GameApp.postSync. Its run applies the sign-in with newSignIn true and no gift-message
 * flag, without a server login first.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.BooleanListener;

import java.util.ArrayList;

final class SignInRunnable implements Runnable{
    final SocialListener listener;
    final SocialNetwork network;
    final UserSocialInfo user;
    final ArrayList list;
    final BooleanListener callback;

    SignInRunnable(SocialListener listener, SocialNetwork network, UserSocialInfo user, ArrayList list, BooleanListener callback) {
        this.listener = listener;
        this.network = network;
        this.user = user;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void run() {
        listener.service.applySignIn(network, user, list, callback, true, null);
    }
}
