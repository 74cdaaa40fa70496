/*
 * Result callback for accepting the gift of one mail item. When the returned gift key is non-null,
 * the Boolean result and the item go to MailboxApi.applyAccepted. A null key is ignored and the
 * result is dropped.
 */
package com.telrilin.projectx.api.notification;

import cm.common.util.Callback;

import com.telrilin.projectx.api.inventory.GiftKey;

public final class MailboxApi$4 implements Callback.ResultCallback {
    final MailboxApi api;
    final MailItem mailItem;

    public MailboxApi$4(MailboxApi api, MailItem mailItem) {
        this.api = api;
        this.mailItem = mailItem;
    }

    @Override
    public void onResult(Object key, Object response) {
        GiftKey giftKey = (GiftKey) key;
        Boolean aBoolean = (Boolean) response;
        if (giftKey != null) {
            MailboxApi.applyAccepted(this.api, aBoolean, this.mailItem);
        }
    }
}
