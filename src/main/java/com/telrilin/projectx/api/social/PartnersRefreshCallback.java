/*
 * Runs after a MailResponse and gives the caller a read-only view of the stored partner list. A
 * null response skips the network and reports the current list at once. Any other response first
 * asks the gateway to refresh partners and feeds a non-null FriendsResponse through
 * SocialApi.partnersCallback, which rebuilds the stored list in place. The caller's callback is
 * optional and fires in both paths.
 */
package com.telrilin.projectx.api.social;

import cm.common.util.Callback;

import com.telrilin.projectx.model.player.PartnerEntry;
import com.telrilin.projectx.protocol.base.MailResponse;
import com.telrilin.projectx.protocol.social.FriendsResponse;

import java.util.Collections;
import java.util.List;

public final class PartnersRefreshCallback implements Callback.ForEachCallback<MailResponse> {
    final SocialApi api;
    final Callback.ForEachCallback<List<PartnerEntry>> callback;

    public PartnersRefreshCallback(SocialApi api, Callback.ForEachCallback<List<PartnerEntry>> callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void call(MailResponse mailResponse) {
        if (mailResponse == null) {
            if (callback != null) callback.call(Collections.unmodifiableList(api.getPartners()));
        } else {
            // refresh partner list
            api.gateway.refreshPartners(new Callback.ForEachCallback() {
                @Override
                public void call(Object o) {
                    // The gateway callback is raw, so the reply is cast, and it is assumed to be a
                    // FriendsResponse or null.
                    FriendsResponse response = (FriendsResponse) o;

                    if (response != null) {
                        api.partnersCallback.call(response);
                    }
                    if (callback != null) callback.call(Collections.unmodifiableList(api.getPartners()));
                }
            });
        }
    }
}
