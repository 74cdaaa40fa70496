/*
 * Per-response callback bound to one mail item and one loading handle. Each response is cast to
 * MailResponse and applied to the item through MailboxApi.applyMailResponse. The loading handle is
 * closed only after that, so the loading state lasts until the item is updated.
 */
package com.telrilin.projectx.api.notification;

import cm.common.util.Callback;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.protocol.mail.MailResponse;

public final class MailboxApi$3 implements Callback.ForEachCallback {
    final MailboxApi api;
    final MailItem mailItem;
    final a_2 loading;

    public MailboxApi$3(MailboxApi api, MailItem mailItem, a_2 loading) {
        this.api = api;
        this.mailItem = mailItem;
        this.loading = loading;
    }

    @Override
    public void onResponse(Object iterator) {
        MailResponse response = (MailResponse) iterator;
        MailboxApi.applyMailResponse(this.api, this.mailItem, response);
        MailboxApi.closeLoading(this.loading);
    }
}
