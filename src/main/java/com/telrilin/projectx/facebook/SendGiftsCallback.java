/*
 * Handles the recipients a provider hands back after sending gift requests. For each recipient it
 * sets the matching partner's gift cooldown and builds a GiftRequest. It posts all of them as
 * "send_gifts" together with the gift type and the recipients, then reports VALUE_0. A null
 * recipient collection posts nothing and reports null instead, which GiftBatchStep counts as a
 * failed group.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.Consumer;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.net.action.GiftRequest;
import com.telrilin.projectx.rpc.Tier;

import java.util.ArrayList;

final class SendGiftsCallback implements Consumer {
    final SocialService service;
    final SocialNetwork network;
    final GiftType giftType;
    final String giftSubId;
    final Consumer callback;

    SendGiftsCallback(SocialService service, SocialNetwork network, GiftType giftType, String giftSubId, Consumer callback) {
        this.service = service;
        this.network = network;
        this.giftType = giftType;
        this.giftSubId = giftSubId;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        a_2<String> recipients = (a_2) obj;
        if (recipients != null) {
            ArrayList<GiftRequest> requests = new ArrayList<GiftRequest>(recipients.b);
            for (int i = 0, size = recipients.b; i < size; i++) {
                String id = recipients.a(i);
                // Ids that match no stored partner, or gift types with no config, leave the
                // partners unchanged; see setGiftCooldown.
                service.setGiftCooldown(network, id, giftType);
                requests.add(new GiftRequest(giftType, network, id, giftSubId));
            }

            service.post("send_gifts", requests, giftType, recipients);

            if (callback != null) callback.accept(Tier.VALUE_0);
        } else {
            if (callback != null) callback.accept(null);
        }
    }
}
