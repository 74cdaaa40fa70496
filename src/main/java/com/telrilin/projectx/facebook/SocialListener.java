/*
 * Brings sign-in and sign-out requests from the social providers into the SocialService it wraps;
 * initProviders gives this listener to every provider. sendMessage first copies the user's first
 * and last names into the customization defaults. A network with no stored account then goes
 * through a server social login, while a known one queues the sign-in on the sync queue. connect
 * runs the sign-out steps inline on the render thread and queues a SignOutRunnable with the same
 * steps otherwise.
 */
package com.telrilin.projectx.facebook;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.util.Callbacks.BooleanListener;

import com.telrilin.projectx.customization.CustomizationService;

import java.util.ArrayList;

final class SocialListener implements SocialService2 {
    final SocialService service;

    SocialListener(SocialService service) {
        this.service = service;
    }

    @Override
    public void sendMessage(SocialNetwork network, UserSocialInfo user, ArrayList<UserSocialInfo> friends, BooleanListener callback) {
        CustomizationService customization = GameApp.getService(CustomizationService.class);
        customization.setDefaultFirstName(user.getFirstName());
        customization.setDefaultLastName(user.getLastName());

        // A new account goes through socialLogin, whose SignInCallback may merge server data
        // before the sign-in is applied.
        if (!service.hasAccount(network)) {
            service.requests.socialLogin(network, new SignInCallback(this, user, friends, callback, network));
            return;
        }
        GameApp.postSync(new SignInRunnable(this, network, user, friends, callback));
    }

    @Override
    public void initialize(BooleanListener callback) {
        // Always reports false to its listener; a null listener is ignored.
        SocialService.notifyFailure(callback);
    }

    @Override
    public void connect(SocialNetwork network) {
        // These are the same steps as SignOutRunnable. They run inline only on the render thread;
        // any other thread queues them instead.
        if (PlatformUtils.isRenderThread()) {
            final SocialService service = this.service;

            if (SocialService.getUserAccounts(service.storage).b(network.ordinal()) != null) {
                service.storage.markDirty();
                service.storage.removeAndMark(SocialService.SocialKey.PARTNERS);
                service.partnersUpdated = false;
                service.post("social_sign_out", network);
            }
        } else {
            GameApp.postSync(new SignOutRunnable(this, network));
        }
    }
}
