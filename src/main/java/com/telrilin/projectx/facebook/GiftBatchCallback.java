/*
 * Runs once gift validation reports its outcome. On VALUE_0 it groups the pending GiftRecord list
 * by gift type, auth type and sub id, with one recipient collection per group. It then starts a
 * GiftBatchStep over those groups, which sends them one after another. Any other outcome reports
 * (null, false) to the BiConsumer when one was given.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.BiConsumer;
import app.util.Callbacks.Consumer;
import app.collect2.ArrayMap;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.SocialGiftRequest;
import com.telrilin.projectx.rpc.Tier;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class GiftBatchCallback implements Consumer {
    final SocialService service;
    final List gifts;
    final BiConsumer callback;

    GiftBatchCallback(SocialService service, List gifts, BiConsumer callback) {
        this.service = service;
        this.gifts = gifts;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        final Tier error = (Tier) obj;
        if (error == Tier.VALUE_0) {
            ArrayMap<SocialGiftRequest, a_2<String>> recipientsMap = new ArrayMap<SocialGiftRequest, a_2<String>>(null, null, false, 2);
            // One scratch request serves as the lookup key for every record, so no object is
            // allocated per record. A group that is new gets a fresh copy as its key, because the
            // scratch is overwritten on the next pass.
            SocialGiftRequest klassRequest = new SocialGiftRequest();

            for (int i = 0, size = gifts.size(); i < size; i++) {
                GiftRecord record = (GiftRecord) gifts.get(i);

                klassRequest.giftType = record.giftType;
                klassRequest.authType = record.authType;
                klassRequest.giftSubId = record.subId;

                a_2<String> recipients = recipientsMap.get(klassRequest);

                if (recipients == null) {
                    // Recipient collections come from h.b and are handed back through h.a by
                    // GiftBatchStep once the batch ends.
                    recipientsMap.put(new SocialGiftRequest(klassRequest.giftType, klassRequest.authType, klassRequest.giftSubId), recipients = h.b(a_2.class));
                }

                recipients.a(record.socialId, false);
                new StringBuilder("dublicate recepients for giftType: ").append(record.giftType);
                recipients.a(record.socialId);
            }

            Iterator<Map.Entry<SocialGiftRequest, a_2<String>>> iterator = recipientsMap.entrySet().iterator();

            // The first call carries VALUE_0 while the step's current is still null, so nothing is
            // reported before the first group is sent. For example, records (fb, gift1), (fb,
            // gift1) and (fb, gift2) make two groups. Once each provider answers, the BiConsumer
            // gets one call per group and then a final (null, true).
            Consumer step = new GiftBatchStep(this, iterator, recipientsMap);
            step.accept(error);
        } else {
            if(callback != null) {
                callback.accept(null, false);
            }
        }
    }
}
