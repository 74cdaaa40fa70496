/*
 * Signs out of a network when the user-accounts lookup b returns non-null for the network's
 * ordinal. It marks storage dirty, calls removeAndMark on PARTNERS, clears partnersUpdated and
 * posts "social_sign_out". SocialListener.connect queues it when called off the render thread.
 */
package com.telrilin.projectx.facebook;

final class SignOutRunnable implements Runnable{
    final SocialListener listener;
    final SocialNetwork network;

    SignOutRunnable(SocialListener listener, SocialNetwork network) {
        this.listener = listener;
        this.network = network;
    }

    @Override
    public void run() {
        final SocialService service = listener.service;
        if (SocialService.getUserAccounts(service.storage).b(network.ordinal()) != null) {
            service.storage.markDirty();
            service.storage.removeAndMark(SocialService.SocialKey.PARTNERS);
            service.partnersUpdated = false;
            service.post("social_sign_out", network);
        }
    }
}
