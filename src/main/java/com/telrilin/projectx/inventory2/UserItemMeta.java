/*
 * Holds one user's state for a single item: a required itemId plus optional lastUse, useCounter
 * and endAt. Like UserInventory it reads and writes itself as tagged protocol fields, and an
 * inventory's metas list is filled by calling a(g) on each new instance. itemId counts as present
 * when non-null, and the three primitive fields count as present through isSet slots that only
 * a(g) sets. equals, hashCode, toString and b(g) all honor those flags, and a() rejects an
 * instance without itemId.
 */
package com.telrilin.projectx.inventory2;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

/**
 * Information about actual state of item by user
 */
public class UserItemMeta extends k implements org.apache.a.c {
    //Item id
    public String itemId;
    /**
     * Public, but presence lives in isSet slot 0. Assigning directly does not set that slot, so
     * b(g) would leave the value out.
     */
    public long lastUse; // Actual time of last use
    public int useCounter; // Counter of last time uses
    public long endAt;

    /**
     * One presence slot each for lastUse, useCounter and endAt, in that order. itemId needs none
     * because null marks it absent.
     */
    private boolean[] isSet = new boolean[3];

    // isset id assignments
    private static final int __LASTUSE_ISSET_ID = 0;
    private static final int __USECOUNTER_ISSET_ID = 1;
    private static final int __ENDAT_ISSET_ID = 2;

    private static final l STRUCT_DESC = new l("TUserItemMeta");
    /**
     * Each descriptor's short equals a case label in a(g) and its byte equals the code that case
     * accepts. Ids 2 and 4 both use code 10 and are told apart only by id.
     */
    private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte) 11, (short) 1);
    private static final org.apache.a.a.c LAST_USE_FIELD_DESC = new org.apache.a.a.c("lastUse", (byte) 10, (short) 2);
    private static final org.apache.a.a.c USE_COUNTER_FIELD_DESC = new org.apache.a.a.c("useCounter", (byte) 8, (short) 3);
    private static final org.apache.a.a.c END_AT_FIELD_DESC = new org.apache.a.a.c("endAt", (byte) 10, (short) 4);

    // isset getters

    private boolean hasItemId() {
        // The only field a() requires, so any instance that completes a(g) or b(g) has a non-null
        // itemId.
        return this.itemId != null;
    }

    // object equals

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserItemMeta) {
            UserItemMeta other = (UserItemMeta) that;
            if (other == null)
                return false;

            // Same rule as UserInventory.equalsStruct: a field absent on both sides matches,
            // absent on one side fails, and values are compared only when both sides are present.
            boolean this_present_itemId = this.hasItemId();
            boolean that_present_itemId = other.hasItemId();
            if (this_present_itemId || that_present_itemId) {
                if (!(this_present_itemId && that_present_itemId))
                    return false;
                if (!this.itemId.equals(other.itemId))
                    return false;
            }

            boolean this_present_lastUse = this.isSet[__LASTUSE_ISSET_ID];
            boolean that_present_lastUse = other.isSet[__LASTUSE_ISSET_ID];
            if (this_present_lastUse || that_present_lastUse) {
                if (!(this_present_lastUse && that_present_lastUse))
                    return false;
                if (this.lastUse != other.lastUse)
                    return false;
            }

            boolean this_present_useCounter = this.isSet[__USECOUNTER_ISSET_ID];
            boolean that_present_useCounter = other.isSet[__USECOUNTER_ISSET_ID];
            if (this_present_useCounter || that_present_useCounter) {
                if (!(this_present_useCounter && that_present_useCounter))
                    return false;
                if (this.useCounter != other.useCounter)
                    return false;
            }

            boolean this_present_endAt = this.isSet[__ENDAT_ISSET_ID];
            boolean that_present_endAt = other.isSet[__ENDAT_ISSET_ID];
            if (this_present_endAt || that_present_endAt) {
                if (!(this_present_endAt && that_present_endAt))
                    return false;
                if (this.endAt != other.endAt)
                    return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Presence constants come first, then the value when present. With itemId set, the first
        // step gives 1*8191+131071 = 139262 before itemId.hashCode() is mixed in. useCounter is
        // added as its raw int.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((hasItemId()) ? 131071 : 524287);
        if (hasItemId())
            hashCode = hashCode * 8191 + itemId.hashCode();

        hashCode = hashCode * 8191 + ((isSet[__LASTUSE_ISSET_ID]) ? 131071 : 524287);
        if (isSet[__LASTUSE_ISSET_ID])
            hashCode = hashCode * 8191 + org.apache.a.d.a(lastUse);

        hashCode = hashCode * 8191 + ((isSet[__USECOUNTER_ISSET_ID]) ? 131071 : 524287);
        if (isSet[__USECOUNTER_ISSET_ID])
            hashCode = hashCode * 8191 + useCounter;

        hashCode = hashCode * 8191 + ((isSet[__ENDAT_ISSET_ID]) ? 131071 : 524287);
        if (isSet[__ENDAT_ISSET_ID])
            hashCode = hashCode * 8191 + org.apache.a.d.a(endAt);

        return hashCode;
    }

    // read and write methods
    @Override
    public final void a(g iprot) throws h {
        org.apache.a.a.c __field;
        iprot.e();
        while (true) {
            __field = iprot.g();
            // The loop stops at a field with code 0, and every other field is dispatched on its
            // id.
            if (__field.b == 0) {
                break;
            }
            // A known id with an unexpected code is handed to j.a, as is any unknown id, and
            // nothing is stored for it.
            switch (__field.c) {
                case 1:
                    if (__field.b == 11) {
                        itemId = iprot.q();
                    } else {
                        j.a(iprot, __field.b);
                    }
                    break;
                case 2:
                    if (__field.b == 10) {
                        lastUse = iprot.o();
                        // The flag is set together with the value, which is what makes b(g),
                        // equals, hashCode and toString include lastUse.
                        isSet[__LASTUSE_ISSET_ID] = true;
                    } else {
                        j.a(iprot, __field.b);
                    }
                    break;
                case 3:
                    if (__field.b == 8) {
                        useCounter = iprot.n();
                        isSet[__USECOUNTER_ISSET_ID] = true;
                    } else {
                        j.a(iprot, __field.b);
                    }
                    break;
                case 4:
                    if (__field.b == 10) {
                        endAt = iprot.o();
                        isSet[__ENDAT_ISSET_ID] = true;
                    } else {
                        j.a(iprot, __field.b);
                    }
                    break;
                default:
                    j.a(iprot, __field.b);
                    break;
            }
        }
        // The required-field check runs only after the whole struct is consumed, so input without
        // field 1 is rejected here.
        iprot.f();


        // validate required fields
        a();
    }

    @Override
    public final void b(g oprot) throws h {
        // Checks itemId first, so the null test that follows always passes once a() returns
        // normally.
        a();
        oprot.a();
        if (itemId != null) {
            oprot.a(ITEM_ID_FIELD_DESC);
            oprot.a(itemId);
        }
        // Each optional field is written only when its isSet slot is true, in id order 2, 3, 4.
        if (isSet[__LASTUSE_ISSET_ID]) {
            oprot.a(LAST_USE_FIELD_DESC);
            oprot.a(lastUse);
        }

        if (isSet[__USECOUNTER_ISSET_ID]) {
            oprot.a(USE_COUNTER_FIELD_DESC);
            oprot.a(useCounter);
        }

        if (isSet[__ENDAT_ISSET_ID]) {
            oprot.a(END_AT_FIELD_DESC);
            oprot.a(endAt);
        }

        oprot.c();
        oprot.b();
    }

    // others methods

    @Override
    public String toString() {
        // itemId is always printed, with null shown as "null", and each flagged field follows
        // after ", ". An instance with itemId x and only useCounter 3 set prints
        // "TUserItemMeta(itemId:x, useCounter:3)".
        StringBuffer ret = new StringBuffer("TUserItemMeta("); //$NON-NLS-1$

        ret.append("itemId:"); //$NON-NLS-1$
        if (itemId == null) {
            ret.append("null"); //$NON-NLS-1$
        } else {
            ret.append(itemId);
        }
        boolean first = false;

        if (isSet[__LASTUSE_ISSET_ID]) {
            if (!first) ret.append(", "); //$NON-NLS-1$
            ret.append("lastUse:"); //$NON-NLS-1$
            ret.append(lastUse);
            first = false;
        }

        if (isSet[__USECOUNTER_ISSET_ID]) {
            if (!first) ret.append(", "); //$NON-NLS-1$
            ret.append("useCounter:"); //$NON-NLS-1$
            ret.append(useCounter);
            first = false;
        }

        if (isSet[__ENDAT_ISSET_ID]) {
            if (!first) ret.append(", "); //$NON-NLS-1$
            ret.append("endAt:"); //$NON-NLS-1$
            ret.append(endAt);
            first = false;
        }

        ret.append(")"); //$NON-NLS-1$
        return ret.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Throws with code 0 and the current toString when itemId is null. toString tolerates
        // null, so building the message cannot fail first.
        if (!hasItemId()) {
            throw new org.apache.a.a.h("Required field 'itemId' is unset! Struct:" + this.toString(), (byte) 0); //$NON-NLS-1$
        }
        a(itemId, "itemId"); //$NON-NLS-1$
    }

}
