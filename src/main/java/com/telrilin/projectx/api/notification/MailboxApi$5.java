/*
 * Result callback for accepting a batch of gifts. With a non-null key, every gift in the list
 * whose group and id both match the key has its mail item found, and that item gets the Boolean
 * result through applyAccepted. With a null key, the result is forwarded to the optional
 * BoolCallback instead.
 */
package com.telrilin.projectx.api.notification;

import cm.common.util.Callback;
import cm.common.util.helpers.StringUtils;

import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.GiftKey;

import java.util.List;

final class MailboxApi$5 implements Callback.ResultCallback {
    final MailboxApi api;
    final List gifts;
    final List mailItems;
    final Callback.BoolCallback callback;

    MailboxApi$5(MailboxApi api, List gifts, List mailItems, Callback.BoolCallback callback) {
        this.api = api;
        this.gifts = gifts;
        this.mailItems = mailItems;
        this.callback = callback;
    }

    @Override
    public void onResult(Object key, Object aBoolean) {
        GiftKey giftKey = (GiftKey) key;
        Boolean response = (Boolean) aBoolean;
        if (giftKey != null) {
            // The loop does not stop at the first match, so duplicate gifts with the same group
            // and id are all updated.
            for (int i = 0, size = this.gifts.size(); i < size; i++) {
                Gift gift = (Gift) this.gifts.get(i);
                if (gift.giftGroups == giftKey.giftGroup && StringUtils.isEqual(gift.giftId, giftKey.giftId)) {
                    MailItem mailItem = MailboxApi.findMailItem(gift, this.mailItems);
                    MailboxApi.applyAccepted(this.api, response, mailItem);
                }
            }
            // A keyed result returns here, so the BoolCallback only ever sees results that arrive
            // without a key.
            return;
        }
        // The callback may be null, in which case a null-key result is simply dropped.
        if (this.callback != null) {
            this.callback.onResult(response);
        }
    }
}
