/*
 * Wraps a single required string, itemId, under the struct name TAddItemOperation and converts it
 * to and from a g protocol object. The string travels as field 1 with type byte 11; protocol.q()
 * reads it and the String overload of protocol.a writes it. a(g) and b(g) both call a(), which
 * throws h when itemId is null, so a default-constructed instance cannot be written until itemId
 * has been read in.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.k;

public class AddItemOperation extends k implements c {
    private static final l STRUCT_DESC = new l("TAddItemOperation");
    private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte) 11, (short) 1);
    private String itemId;

    public AddItemOperation() {
    }

    /**
     * A null argument leaves itemId unset, and b(g) then throws h.
     */
    public AddItemOperation(String itemId) {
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
        if (obj instanceof AddItemOperation) {
            return isEqualTo((AddItemOperation) obj);
        }
        return false;
    }

    public final boolean isEqualTo(AddItemOperation addItemOperation) {
        if (addItemOperation == null) {
            return false;
        }
        boolean isSetItemId = isSetItemId();
        boolean isSetItemId2 = addItemOperation.isSetItemId();
        // Both null is equal and exactly one null is unequal; otherwise String.equals compares the
        // ids.
        return !(isSetItemId || isSetItemId2) || (isSetItemId && isSetItemId2 && this.itemId.equals(addItemOperation.itemId));
    }

    @Override
    public int hashCode() {
        // 139262 when itemId is set and 532478 when it is null.
        int result = (isSetItemId() ? 131071 : 524287) + 8191;
        // A set id yields 139262 * 8191 = 1140695042 plus the string's hashCode, wrapping in int
        // arithmetic.
        return isSetItemId() ? (result * 8191) + this.itemId.hashCode() : result;
    }

    @Override
    public final void a(g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            // Type byte 0 closes the struct and runs a(), so input without field 1 fails here with
            // h.
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // Only type byte 11 is read as the id; any other byte for id 1 goes to j.a.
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
        // Checked first, so no partial struct is written for a null itemId.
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
        StringBuffer stringBuffer = new StringBuffer("TAddItemOperation(");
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
        // The thrown message includes toString(), which prints itemId:null.
        throw new h("Required field 'itemId' is unset! Struct:" + toString(), (byte) 0);
    }
}
