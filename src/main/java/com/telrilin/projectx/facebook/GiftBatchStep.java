/*
 * Sends grouped gift requests one group per call, and each accept does two things. It first
 * reports the outcome of the group held in current. It then either sends the next group through
 * that network's provider, with a SendGiftsCallback that calls this same step back, or ends the
 * batch. Ending the batch releases every recipient collection, clears the map and reports (null,
 * true). The chain only moves on when a provider's callback arrives.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.Consumer;
import app.collect2.ArrayMap;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.inventory.SocialGiftRequest;
import com.telrilin.projectx.rpc.Tier;

import java.util.Iterator;
import java.util.Map;

final class GiftBatchStep implements Consumer {
    final GiftBatchCallback batch;
    final Iterator iterator;
    final ArrayMap recipientsMap;
    /**
     * Null until the first group is sent, which keeps the first call from reporting a result for a
     * group that was never sent.
     */
    SocialGiftRequest current;

    GiftBatchStep(GiftBatchCallback batch, Iterator iterator, ArrayMap recipientsMap) {
        this.batch = batch;
        this.iterator = iterator;
        this.recipientsMap = recipientsMap;
    }

    @Override
    public void accept(Object obj) {
        Tier tier = (Tier) obj;

        if (current != null && batch.callback != null) {
            // A group counts as sent only on VALUE_0. SendGiftsCallback passes null when the
            // provider hands back no recipients.
            batch.callback.accept(current, tier == Tier.VALUE_0);
        }

        if (iterator.hasNext()) {
            Map.Entry<SocialGiftRequest, a_2<String>> entry = (Map.Entry<SocialGiftRequest, a_2<String>>) iterator.next();
            current = entry.getKey();
            current.authType.provider.sendRequests(current.giftType, entry.getValue(), new SendGiftsCallback(batch.service, current.authType, current.giftType, current.giftSubId, this));
        } else {
            // release the pooled recipient arrays
            for (int i = 0, size = recipientsMap.size; i < size; i++) {
                // Reads the map's backing values array up to size. The collections are released
                // before clear, while they are still reachable through the map.
                Object value = recipientsMap.values[i];
                a_2<String> recipients = (a_2<String>) value;
                recipients.d();
                h.a(recipients);
            }
            recipientsMap.clear();

            if (batch.callback != null) batch.callback.accept(null, true);
        }
    }
}
