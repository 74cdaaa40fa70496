/*
 * Turns each incoming Firebase message into a notification under the NOTIFICATIONS_NEWS setting
 * key. A data payload with a "body" entry is used first. Otherwise the message's notification part
 * is used, and when that part is absent nothing is shown. Both paths fall back to a fixed title
 * when the title is empty, and both pass this class's name under "notifyClass".
 */
package com.telrilin.projectx.firebase;

import app.common.TextUtils2;

import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.notification.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c;

import java.util.Map;

public class FirebaseMessagingServiceImpl extends FirebaseMessagingService {

    @Override
    public final void a(c message) {
        new StringBuilder("Message data payload: ").append(message.a().toString());
        new StringBuilder("Message notification: ").append(message.b());

        NotificationHelper helper = new NotificationHelper(getApplicationContext());
        Map<String, String> dataPayload = message.a();
        boolean hasData = !dataPayload.isEmpty();
        // Data without a "body" entry falls through to the notification part rather than producing
        // an empty notification.
        if (hasData && dataPayload.containsKey("body")) {
            String body = dataPayload.get("body");
            String title = dataPayload.get("title");
            if (TextUtils2.isEmpty((CharSequence) title)) {
                title = "The X-Files: Deep State";
            }
            // key/value pairs: the notifying class first, then the whole data payload
            String[] fields = new String[dataPayload.size() * 2 + 2];
            int i = 0;
            fields[i] = "notifyClass";
            fields[i + 1] = getClass().getName();
            i++;
            for (String key : dataPayload.keySet()) {
                fields[++i] = key;
                fields[++i] = dataPayload.get(key);
            }
            helper.showNotification(GameSettings.SettingKey.NOTIFICATIONS_NEWS.toString(), title, body, fields);
        } else {
            c.a_2 notification = message.b();
            if (notification != null) {
                String body = notification.b;
                String title = notification.a;
                if (TextUtils2.isEmpty((CharSequence) title)) {
                    title = "The X-Files: Deep State";
                }
                helper.showNotification(GameSettings.SettingKey.NOTIFICATIONS_NEWS.toString(), title, body, "notifyClass", getClass().getName());
            }
        }
    }
}
