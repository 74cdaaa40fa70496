/*
 * Wraps one required string, itemId, under the struct name TBuyItemOperation and converts it to
 * and from a g protocol object. The id is field 1 with type byte 11; it is read with protocol.q()
 * and written with the String form of protocol.a. Reading ends with a() and writing begins with
 * it, so a null itemId throws h whichever way the data moves.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.k;

public class BuyItemOperation extends k implements c {
    private static final l STRUCT_DESC = new l("TBuyItemOperation");
    private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte) 11, (short) 1);
    private String itemId;

    public BuyItemOperation() {
    }

    /**
     * Passing null leaves itemId unset, and the next b(g) then throws h.
     */
    public BuyItemOperation(String itemId) {
        this();
        this.itemId = itemId;
    }

    private boolean isSetItemId() {
        return this.itemId != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof BuyItemOperation) {
            return isEqualTo((BuyItemOperation) obj);
        }
        return false;
    }

    public final boolean isEqualTo(BuyItemOperation buyItemOperation) {
        if (buyItemOperation == null) {
            return false;
        }
        boolean isSetItemId = isSetItemId();
        boolean isSetItemId2 = buyItemOperation.isSetItemId();
        // Equal when both ids are null, unequal when exactly one is; otherwise String.equals
        // compares them.
        return !(isSetItemId || isSetItemId2) || (isSetItemId && isSetItemId2 && this.itemId.equals(buyItemOperation.itemId));
    }

    @Override
    public int hashCode() {
        // 139262 when itemId is set and 532478 when it is null.
        int result = (isSetItemId() ? 131071 : 524287) + 8191;
        // A set id gives 139262 * 8191 = 1140695042 plus the string's hashCode, with int wrapping.
        return isSetItemId() ? (result * 8191) + this.itemId.hashCode() : result;
    }

    @Override
    public final void a(g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            // Type byte 0 closes the struct and runs a(), so input that never supplied field 1
            // fails here.
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // Id 1 is read as a string only with type byte 11; any other byte is handed to
                    // j.a.
                    if (field.b != (byte) 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.itemId = protocol.q();
                        break;
                    }
                default:
                    j.a(protocol, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g protocol) throws org.apache.a.h {
        // Checked first so that nothing is written for a null itemId.
        a();
        protocol.a();
        if (this.itemId != null) {
            protocol.a(ITEM_ID_FIELD_DESC);
            protocol.a(this.itemId);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TBuyItemOperation(");
        stringBuffer.append("itemId:");
        if (this.itemId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.itemId);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws h {
        if (isSetItemId()) {
            a(this.itemId, "itemId");
            return;
        }
        // The message includes toString(), which prints itemId:null for this case.
        throw new h("Required field 'itemId' is unset! Struct:" + toString(), (byte) 0);
    }
}
