/*
 * Chooses what to do after a Tier result. Any non-null result asks the network API for partners
 * and completes through a PartnersLoadedCallback. A null result skips that request and gives the
 * consumer the stored partners at once, as a read-only list.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.Consumer;

import com.telrilin.projectx.rpc.Tier;

import java.util.Collections;

public final class PartnersLoader implements Consumer {
    final SocialService service;
    final Consumer callback;

    public PartnersLoader(SocialService service, Consumer callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        Tier result = (Tier) obj;
        if (result != null) {
            service.requests.loadPartners(new PartnersLoadedCallback(this));
        } else if (callback != null) {
            callback.accept(Collections.unmodifiableList(service.getPartners()));
        }
    }
}
