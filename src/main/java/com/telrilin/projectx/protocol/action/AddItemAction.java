/*
 * Carries two required values, configVersion and configOsType, under the struct name
 * TAddItemAction and converts them to and from a g protocol object. configVersion is a primitive
 * int, so __isset_bit_vector[0] records whether it was set, while configOsType counts as set when
 * it is non-null. a(g) ends with the validator a() and b(g) begins with it, and a() throws h
 * unless both values are set. On the wire the values use ids 20 and 21, both with type byte 8.
 * configOsType is sent as its int value and turned back into a Phase with Phase.fromValue.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;
import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.k;

public class AddItemAction extends k implements c {
    private static final l STRUCT_DESC = new l("TAddItemAction");
    private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);
    private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 21);
    /**
     * Index 0 records whether configVersion has been assigned, because an int of 0 cannot
     * otherwise be told apart from an unset one.
     */
    private boolean[] __isset_bit_vector = new boolean[1];
    private int configVersion;
    private Phase configOsType;

    /**
     * Leaves both values unset, so a() throws until a(g) has read them in.
     */
    public AddItemAction() {
    }

    public AddItemAction(int configVersion, Phase configOsType) {
        this();
        this.configVersion = configVersion;
        // Setting the bit here lets an instance built with this constructor pass validation;
        // configOsType must still be non-null.
        this.__isset_bit_vector[0] = true;
        this.configOsType = configOsType;
    }

    private boolean isSetConfigOsType() {
        return this.configOsType != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AddItemAction) {
            return isEqualTo((AddItemAction) obj);
        }
        return false;
    }

    public final boolean isEqualTo(AddItemAction addItemAction) {
        // configVersion is compared as a plain int without checking its set bit.
        if (addItemAction == null || this.configVersion != addItemAction.configVersion) {
            return false;
        }
        boolean isSetConfigOsType = isSetConfigOsType();
        boolean isSetConfigOsType2 = addItemAction.isSetConfigOsType();
        // True when both configOsType values are null and false when exactly one is; otherwise
        // Phase.equals decides.
        return !(isSetConfigOsType || isSetConfigOsType2) || (isSetConfigOsType && isSetConfigOsType2 && this.configOsType.equals(addItemAction.configOsType));
    }

    @Override
    public int hashCode() {
        // For configVersion 1 this is (1 + 8191) * 8191 = 67100672, plus 131071 when configOsType
        // is set (67231743) or 524287 when it is null (67624959).
        int result = ((this.configVersion + 8191) * 8191) + (isSetConfigOsType() ? 131071 : 524287);
        // With configOsType set, the sum is multiplied by 8191 and the enum's int value is added;
        // for inputs like the one above, the product exceeds the int range and wraps.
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
                // Id 20 is read as an int only when its type byte is 8; any other byte goes to j.a
                // and leaves the set bit unchanged.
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
                        // If Phase.fromValue yields null for the read int, configOsType stays
                        // unset and the a() call that ends reading throws h.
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
        // Validation comes first, so both values are known to be set before the struct header is
        // written.
        a();
        protocol.a();
        protocol.a(CONFIG_VERSION_FIELD_DESC);
        protocol.a(this.configVersion);
        if (this.configOsType != null) {
            protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
            // Sent as the enum's int value, the same value that hashCode mixes in and that
            // Phase.fromValue reads back.
            protocol.a(this.configOsType.value);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TAddItemAction(");
        stringBuffer.append("configVersion:");
        stringBuffer.append(this.configVersion);
        stringBuffer.append(", ");
        stringBuffer.append("configOsType:");
        if (this.configOsType == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.configOsType);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws h {
        if (!this.__isset_bit_vector[0]) {
            throw new h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        // Reached only once the set bit is true; the boxed value and its name go to the
        // two-argument a.
        a(Integer.valueOf(this.configVersion), "configVersion");
        if (isSetConfigOsType()) {
            a(this.configOsType, "configOsType");
            return;
        }
        // Reached when configOsType is null, even though configVersion passed its check.
        throw new h("Required field 'configOsType' is unset! Struct:" + toString(), (byte) 0);
    }
}
