/*
 * Turns every failed, errored or cancelled Facebook request into a null result for the caller.
 * Each of the three failure handlers calls finish(), which posts null to the wrapped consumer
 * through the network pools' postCallback and GameApp.postSync. Subclasses supply only onSuccess,
 * since the failure handlers are final.
 */
package com.telrilin.projectx.facebook;

import app.core.AppInfo;
import app.core2.GameApp;
import app.util.Callbacks.Consumer;

import com.telrilin.gdxfacebook.api.FacebookCallback;
import com.telrilin.gdxfacebook.api.FacebookError;
import com.telrilin.gdxfacebook.api.FacebookResult;
import com.telrilin.projectx.network.NetworkApi;

/** Wrapper that posts a null result to the wrapped consumer when a request fails, errors or is cancelled. */
public class FacebookApiCallback<T extends FacebookResult> extends FacebookCallback<T> {

    /**
     * Held as Object; finish notifies it only when it is a Consumer, and any other value,
     * including null, is silently ignored.
     */
    private Object callback;

    public FacebookApiCallback(Object callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(FacebookError exception) {
        if (AppInfo.initialized) {
            new StringBuilder("FacebookApi: onError: ").append(exception.getErrorMessage());
        }
        finish();
    }

    @Override
    public final void onFail(Throwable exception) {
        if (AppInfo.initialized) {
            new StringBuilder("FacebookApi: onFail: ").append(exception.getMessage());
        }
        finish();
    }

    @Override
    public final void onCancel() {
        finish();
    }

    /**
     * Public so callers can end the flow with a null result without issuing a request, for example
     * after a failed login.
     */
    public final void finish() {
        if (callback instanceof Consumer) {
            NetworkApi networkApi = GameApp.getService(NetworkApi.class);
            GameApp.postSync(networkApi.pools.postCallback(((Consumer) callback), null));
        }
    }
}
