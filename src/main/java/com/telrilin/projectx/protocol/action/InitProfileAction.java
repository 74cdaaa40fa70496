/*
 * Carries a profile-initialisation record: a required configVersion plus an optional configOsType
 * and redeemCode. Reading fills them by id, writing emits them in id order, and the a() check runs
 * after reading and before writing, so a missing configVersion throws org.apache.a.a.h. The
 * optional fields are present when non-null; equals, hashCode and toString use that same rule.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class InitProfileAction extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TInitProfileAction");
    private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);
    private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 21);
    /**
     * On read, id 30 is accepted only with type byte 11, and ids 20 and 21 only with 8.
     */
    private static final org.apache.a.a.c REDEEM_CODE_FIELD_DESC = new org.apache.a.a.c("redeemCode", (byte) 11, (short) 30);
    // Presence flag: configVersion
    private boolean[] issetFlags = new boolean[1];
    /**
     * Its presence lives in issetFlags[0], which is set by the constructor or a read and never
     * cleared.
     */
    private int configVersion;
    public Phase configOsType;
    public String redeemCode;

    /**
     * configVersion starts unset, so b() throws until a read supplies it.
     */
    public InitProfileAction() {
    }

    public InitProfileAction(int configVersion) {
        this();
        this.configVersion = configVersion;
        this.issetFlags[0] = true;
    }

    private boolean isSetConfigOsType() {
        return this.configOsType != null;
    }

    private boolean isSetRedeemCode() {
        return this.redeemCode != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof InitProfileAction) {
            return isEqualTo((InitProfileAction) that);
        }
        return false;
    }

    /**
     * configVersion is compared by value regardless of its flag. Each optional field matches only
     * when absent on both sides, or present on both and equal.
     */
    public final boolean isEqualTo(InitProfileAction other) {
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
        boolean thisHasRedeemCode = isSetRedeemCode();
        boolean otherHasRedeemCode = other.isSetRedeemCode();
        if (thisHasRedeemCode || otherHasRedeemCode) {
            if (!(thisHasRedeemCode && otherHasRedeemCode)) {
                return false;
            }
            if (!this.redeemCode.equals(other.redeemCode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example with configVersion 3 and no optional fields: (3 + 8191) * 8191 + 524287 =
        // 67641341. The next step multiplies by 8191 and adds 524287 for the absent redeemCode,
        // and that overflow wraps within int.
        int hash = ((this.configVersion + 8191) * 8191) + (isSetConfigOsType() ? 131071 : 524287);
        hash = (isSetConfigOsType() ? hash * 8191 + this.configOsType.value : hash) * 8191 + (isSetRedeemCode() ? 131071 : 524287);
        return isSetRedeemCode() ? hash * 8191 + this.redeemCode.hashCode() : hash;
    }

    /**
     * Loops over field headers until type byte 0, then calls a(), so a stream without
     * configVersion throws. Unknown ids or mismatched type bytes go to org.apache.a.a.j.a, and a
     * repeated id keeps the last value.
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
                case (short) 30:
                    if (field.b != (byte) 11) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.redeemCode = protocol.q();
                    break;
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
            }
        }
    }

    /**
     * Throws before writing anything if configVersion is unset. Otherwise it writes id 20, then 21
     * (as the Phase's int value) and 30 only when they are non-null.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        a();
        protocol.a();
        protocol.a(CONFIG_VERSION_FIELD_DESC);
        protocol.a(this.configVersion);
        if (this.configOsType != null && isSetConfigOsType()) {
            protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
            protocol.a(this.configOsType.value);
        }
        if (this.redeemCode != null && isSetRedeemCode()) {
            protocol.a(REDEEM_CODE_FIELD_DESC);
            protocol.a(this.redeemCode);
        }
        protocol.c();
        protocol.b();
    }

    /**
     * An absent optional field is omitted along with its ", " separator: configVersion 3 alone
     * prints TInitProfileAction(configVersion:3).
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TInitProfileAction(");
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
        if (isSetRedeemCode()) {
            stringBuffer.append(", ");
            stringBuffer.append("redeemCode:");
            if (this.redeemCode == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.redeemCode);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * The only required field is configVersion, so this is the only check; the message includes
     * toString().
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!this.issetFlags[0]) {
            throw new org.apache.a.a.h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.configVersion), "configVersion");
    }
}
