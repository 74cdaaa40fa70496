/*
 * Replays the sign-in held by its SignInCallback, using the same network, user, friend list and
 * listener, with newSignIn false and no gift-message flag.
 */
package com.telrilin.projectx.facebook;

final class RetryRunnable implements Runnable{
    final SignInCallback owner;

    RetryRunnable(SignInCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.service.applySignIn(owner.network, owner.user, owner.list, owner.callback, false, null);
    }
}
