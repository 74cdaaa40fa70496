/*
 * Carries a notification record with a required configVersion and an optional configOsType.
 * Reading fills them by id, and writing emits id 20 then id 21. The a() check runs after reading
 * and before writing, so an unset configVersion throws org.apache.a.a.h. configOsType counts as
 * present only when non-null.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class NotificationAction extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TNotificationAction");
    private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);
    private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 21);
    // Presence flag: configVersion
    private boolean[] issetFlags = new boolean[1];
    /**
     * Its presence is issetFlags[0], set by the constructor or a read and never cleared.
     */
    private int configVersion;
    public Phase configOsType;

    /**
     * configVersion starts unset, so b() throws until a read fills it.
     */
    public NotificationAction() {
    }

    public NotificationAction(int configVersion) {
        this();
        this.configVersion = configVersion;
        this.issetFlags[0] = true;
    }

    private boolean isSetConfigOsType() {
        return this.configOsType != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NotificationAction) {
            return isEqualTo((NotificationAction) that);
        }
        return false;
    }

    /**
     * configVersion is compared by value regardless of its flag; configOsType matches only when
     * absent on both sides, or present on both and equal.
     */
    public final boolean isEqualTo(NotificationAction other) {
        if (other == null || this.configVersion != other.configVersion) {
            return false;
        }
        boolean thisHasOsType = isSetConfigOsType();
        boolean otherHasOsType = other.isSetConfigOsType();
        if (thisHasOsType || otherHasOsType) {
            if (!(thisHasOsType && otherHasOsType)) {
                return false;
            }
            if (!this.configOsType.equals(other.configOsType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With configVersion 1 and no configOsType the result is (1 + 8191) * 8191 + 524287 =
        // 67624959. A present configOsType instead swaps in 131071, then multiplies by 8191 and
        // adds its int value, wrapping on overflow.
        int hash = ((this.configVersion + 8191) * 8191) + (isSetConfigOsType() ? 131071 : 524287);
        return isSetConfigOsType() ? (hash * 8191) + this.configOsType.value : hash;
    }

    /**
     * Reads headers until type byte 0, then calls a(). Unknown ids or mismatched type bytes go to
     * org.apache.a.a.j.a, and a repeated id keeps the last value.
     */
    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 20:
                    if (field.b != (byte) 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.configVersion = protocol.n();
                    this.issetFlags[0] = true;
                    break;
                case (short) 21:
                    if (field.b != (byte) 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.configOsType = Phase.fromValue(protocol.n());
                    break;
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
            }
        }
    }

    /**
     * Validates first, then writes configVersion, and configOsType as its int value only when
     * non-null.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.a.h, org.apache.a.b.c {
        a();
        protocol.a();
        protocol.a(CONFIG_VERSION_FIELD_DESC);
        protocol.a(this.configVersion);
        if (this.configOsType != null && isSetConfigOsType()) {
            protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
            protocol.a(this.configOsType.value);
        }
        protocol.c();
        protocol.b();
    }

    /**
     * configVersion always prints, even when unset (0 on a fresh object), because a() embeds this
     * text in its error message.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TNotificationAction(");
        stringBuffer.append("configVersion:");
        stringBuffer.append(this.configVersion);
        if (isSetConfigOsType()) {
            stringBuffer.append(", ");
            stringBuffer.append("configOsType:");
            if (this.configOsType == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.configOsType);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * Throws at once if configVersion was never set; no other field is checked.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!this.issetFlags[0]) {
            throw new org.apache.a.a.h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.configVersion), "configVersion");
    }
}
