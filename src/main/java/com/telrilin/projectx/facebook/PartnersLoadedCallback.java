/*
 * Finishes a partner load started by PartnersLoader. A non-null PartnerResponse goes to the
 * service's partnersLoaded handler. The loader's consumer, if any, then gets a read-only view of
 * the stored partners either way, so a null response yields the partners that were stored before.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.Consumer;

import com.telrilin.projectx.rpc.social.PartnerResponse;

import java.util.Collections;

final class PartnersLoadedCallback implements Consumer {
    final PartnersLoader loader;

    PartnersLoadedCallback(PartnersLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Object obj) {
        PartnerResponse response = (PartnerResponse) obj;
        if (response != null) {
            loader.service.partnersLoaded.accept(response);
        }

        if (loader.callback != null) {
            loader.callback.accept(Collections.unmodifiableList(loader.service.getPartners()));
        }
    }
}
