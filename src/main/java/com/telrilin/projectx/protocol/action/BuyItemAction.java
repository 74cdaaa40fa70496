/*
 * Carries a required configVersion and an optional configOsType under the struct name
 * TBuyItemAction and converts them to and from a g protocol object. The validator a() checks only
 * the configVersion bit in __isset_bit_vector[0], so an instance whose configOsType is null still
 * reads and writes without error. configOsType is a public field, and setting or clearing it
 * directly decides whether b(g) writes field 21 and whether toString lists it. Ids 20 and 21 both
 * use type byte 8, and configOsType travels as its int value, which Phase.fromValue turns back
 * into a Phase.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;
import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.k;

public class BuyItemAction extends k implements c {
    private static final l STRUCT_DESC = new l("TBuyItemAction");
    private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);
    private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 21);
    /**
     * Optional: null means unset, and b(g), toString, equals and hashCode each test it for null
     * before using it.
     */
    public Phase configOsType;
    private boolean[] __isset_bit_vector = new boolean[1];
    private int configVersion;

    public BuyItemAction() {
    }

    /**
     * Sets only configVersion and its bit; configOsType stays null until it is assigned through
     * the public field or read by a(g).
     */
    public BuyItemAction(int configVersion) {
        this();
        this.configVersion = configVersion;
        this.__isset_bit_vector[0] = true;
    }

    private boolean isSetConfigOsType() {
        return this.configOsType != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof BuyItemAction) {
            return isEqualTo((BuyItemAction) obj);
        }
        return false;
    }

    public final boolean isEqualTo(BuyItemAction buyItemAction) {
        // configVersion is compared as a plain int whatever its set bit says.
        if (buyItemAction == null || this.configVersion != buyItemAction.configVersion) {
            return false;
        }
        boolean isSetConfigOsType = isSetConfigOsType();
        boolean isSetConfigOsType2 = buyItemAction.isSetConfigOsType();
        // Null on both sides counts as equal and null on one side as different; otherwise
        // Phase.equals decides.
        return !(isSetConfigOsType || isSetConfigOsType2) || (isSetConfigOsType && isSetConfigOsType2 && this.configOsType.equals(buyItemAction.configOsType));
    }

    @Override
    public int hashCode() {
        // For configVersion 0 this is 8191 * 8191 = 67092481, plus 131071 if configOsType is set
        // or 524287 if it is not.
        int result = ((this.configVersion + 8191) * 8191) + (isSetConfigOsType() ? 131071 : 524287);
        // A set configOsType multiplies the sum by 8191 and adds its int value, and int overflow
        // wraps.
        return isSetConfigOsType() ? (result * 8191) + this.configOsType.value : result;
    }

    @Override
    public final void a(g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                // Id 20 with type byte 8 sets configVersion and its bit; a mismatched type byte
                // goes to j.a instead.
                case (short) 20:
                    if (field.b != (byte) 8) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.configVersion = protocol.n();
                        this.__isset_bit_vector[0] = true;
                        break;
                    }
                case (short) 21:
                    if (field.b != (byte) 8) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // A null result from Phase.fromValue leaves configOsType unset without
                        // failing, because a() does not require it.
                        this.configOsType = Phase.fromValue(protocol.n());
                        break;
                    }
                default:
                    j.a(protocol, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g protocol) throws h, org.apache.a.b.c {
        // Throws h before any output when the configVersion bit is clear.
        a();
        protocol.a();
        protocol.a(CONFIG_VERSION_FIELD_DESC);
        protocol.a(this.configVersion);
        // The condition reduces to configOsType being non-null, so an unset value is left out of
        // the output and is not written as a placeholder.
        if (!(this.configOsType == null || !isSetConfigOsType())) {
            protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
            protocol.a(this.configOsType.value);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TBuyItemAction(");
        stringBuffer.append("configVersion:");
        stringBuffer.append(this.configVersion);
        // The configOsType part, including its separator, is appended only when the field is
        // non-null.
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

    @Override
    public final void a() throws h {
        // Only the configVersion bit is checked; configOsType is not validated here.
        if (this.__isset_bit_vector[0]) {
            a(Integer.valueOf(this.configVersion), "configVersion");
            return;
        }
        throw new h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
    }
}
