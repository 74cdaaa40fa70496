/*
 * Holds maxNotifications, a list of PushNotification and a pushNotificationsEnabled flag, with
 * value equality, hashing, printing and conversion through iproto and oprot. setFlags records
 * whether a(iproto) supplied each of the two primitive fields. Only maxNotifications is required,
 * so a() throws until setFlags[0] is set, and only a(iproto) sets it. pushNotificationsEnabled
 * counts in equality, hashing, b(oprot) and toString only when setFlags[1] is true; the list
 * counts only when non-null.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.notification2.PushNotification;
import java.util.ArrayList;
import java.util.Iterator;

public class NotificationConfig extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TNotificationConfig");
    private static final org.apache.a.a.c MAX_NOTIFICATIONS_FIELD_DESC = new org.apache.a.a.c("maxNotifications", (byte) 8, (short) 1);
    private static final org.apache.a.a.c NOTIFICATIONS_FIELD_DESC = new org.apache.a.a.c("notifications", (byte) 15, (short) 2);
    private static final org.apache.a.a.c PUSH_NOTIFICATIONS_ENABLED_FIELD_DESC = new org.apache.a.a.c("pushNotificationsEnabled", (byte) 2, (short) 3);
    /**
     * Private and assigned only in a(iproto), like the other two value fields.
     */
    private int maxNotifications;
    private ArrayList<PushNotification> notifications;
    private boolean pushNotificationsEnabled;
    // setFlags[0]: maxNotifications has been read, setFlags[1]: pushNotificationsEnabled has been read
    private boolean[] setFlags;

    public NotificationConfig() {
        this.setFlags = new boolean[2];
    }

    private boolean isNotificationsSet() {
        return this.notifications != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NotificationConfig) {
            return isEqualTo((NotificationConfig) that);
        }
        return false;
    }

    /**
     * maxNotifications compares by value whatever setFlags[0] holds. pushNotificationsEnabled
     * counts only when flagged: one side flagged and the other not is unequal, and both unflagged
     * is equal whatever the booleans hold.
     */
    public final boolean isEqualTo(NotificationConfig that) {
        if (that == null || this.maxNotifications != that.maxNotifications) {
            return false;
        }
        boolean this_present_notifications = isNotificationsSet();
        boolean that_present_notifications = that.isNotificationsSet();
        if (this_present_notifications || that_present_notifications) {
            if (!this_present_notifications || !that_present_notifications) {
                return false;
            }
            if (!this.notifications.equals(that.notifications)) {
                return false;
            }
        }
        boolean this_present_pushNotificationsEnabled = this.setFlags[1];
        boolean that_present_pushNotificationsEnabled = that.setFlags[1];
        if (this_present_pushNotificationsEnabled || that_present_pushNotificationsEnabled) {
            if (!this_present_pushNotificationsEnabled || !that_present_pushNotificationsEnabled) {
                return false;
            }
            if (this.pushNotificationsEnabled != that.pushNotificationsEnabled) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds maxNotifications directly, then the list marker and hash, then the flag marker and, if
     * flagged, 131071 for true or 524287 for false. For example, 5 with no list and no flag gives
     * ((8191 + 5) * 8191 + 524287) * 8191 + 524287, which wraps in int to 134152196.
     */
    public int hashCode() {
        int hashCode = ((8191 + this.maxNotifications) * 8191) + (isNotificationsSet() ? 131071 : 524287);
        if (isNotificationsSet()) {
            hashCode = (hashCode * 8191) + this.notifications.hashCode();
        }
        hashCode = (hashCode * 8191) + (this.setFlags[1] ? 131071 : 524287);
        if (this.setFlags[1]) {
            hashCode = (hashCode * 8191) + (this.pushNotificationsEnabled ? 131071 : 524287);
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iproto) throws org.apache.a.h {
        iproto.e();
        while (true) {
            org.apache.a.a.c schemeField = iproto.g();
            if (schemeField.b == (byte) 0) {
                break;
            }
            // Counter for the list case, reset for every header.
            int i = 0;
            switch (schemeField.c) {
                case (short) 1:
                    if (schemeField.b != (byte) 8) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        this.maxNotifications = iproto.n();
                        // Set only when c 1 arrives with b 8; a wrong b skips the field, and the
                        // a() call after the loop throws.
                        this.setFlags[0] = true;
                        break;
                    }
                case (short) 2:
                    if (schemeField.b != (byte) 15) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        org.apache.a.a.d list = iproto.i();
                        // Builds exactly list.b notifications in order, each filled by its own
                        // a(iproto).
                        this.notifications = new ArrayList(list.b);
                        while (i < list.b) {
                            PushNotification notification = new PushNotification();
                            notification.a(iproto);
                            this.notifications.add(notification);
                            i++;
                        }
                        break;
                    }
                case (short) 3:
                    if (schemeField.b != (byte) 2) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        this.pushNotificationsEnabled = iproto.k();
                        // Marks the boolean as supplied, so a false value still counts as present
                        // in equality, hashing, output and toString.
                        this.setFlags[1] = true;
                        break;
                    }
                default:
                    org.apache.a.a.j.a(iproto, schemeField.b);
                    break;
            }
        }
        iproto.f();
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // a() runs first, so a config whose maxNotifications never came through a(iproto) is
        // rejected before anything reaches oprot.
        a();
        oprot.a();
        // Sent unconditionally once a() has passed, since that check requires the flag.
        oprot.a(MAX_NOTIFICATIONS_FIELD_DESC);
        oprot.a(this.maxNotifications);
        if (this.notifications != null && isNotificationsSet()) {
            oprot.a(NOTIFICATIONS_FIELD_DESC);
            oprot.a(new org.apache.a.a.d((byte) 12, this.notifications.size()));
            Iterator iterator = this.notifications.iterator();
            while (iterator.hasNext()) {
                ((PushNotification) iterator.next()).b(oprot);
            }
        }
        // Omitted unless flagged, so a field that was never read does not go out as an explicit
        // false.
        if (this.setFlags[1]) {
            oprot.a(PUSH_NOTIFICATIONS_ENABLED_FIELD_DESC);
            oprot.a(this.pushNotificationsEnabled);
        }
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TNotificationConfig(");
        sb.append("maxNotifications:");
        sb.append(this.maxNotifications);
        if (isNotificationsSet()) {
            sb.append(", ");
            sb.append("notifications:");
            if (this.notifications == null) {
                sb.append("null");
            } else {
                sb.append(this.notifications);
            }
        }
        if (this.setFlags[1]) {
            sb.append(", ");
            sb.append("pushNotificationsEnabled:");
            sb.append(this.pushNotificationsEnabled);
        }
        return sb.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (this.setFlags[0]) {
            a(Integer.valueOf(this.maxNotifications), "maxNotifications");
            if (this.notifications != null) {
                a(this.notifications, "notifications");
                return;
            }
            return;
        }
        throw new org.apache.a.a.h("Required field 'maxNotifications' is unset! Struct:" + toString(), (byte) 0);
    }
}
