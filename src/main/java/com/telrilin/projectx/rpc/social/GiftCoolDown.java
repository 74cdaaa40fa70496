/*
 * Pairs a required ItemType with a required long cooldown and reads or writes both through a
 * protocol object g. Since a long cannot be null, the private coolDownIsSet flag records whether
 * the long has been read. a() checks the enum for null and checks that flag, before any write and
 * after every read. equals and hashCode look only at the long's value, never at the flag.
 */
package com.telrilin.projectx.rpc.social;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

import com.telrilin.projectx.rpc.ItemType;

public class GiftCoolDown extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TGiftCoolDown");
    private static final org.apache.a.a.c GIFT_TYPE_FIELD_DESC = new org.apache.a.a.c("giftType", (byte) 8, (short) 1);
    private static final org.apache.a.a.c COOL_DOWN_FIELD_DESC = new org.apache.a.a.c("coolDown", (byte) 10, (short) 2);

    public ItemType giftType;
    public long coolDown;
    /**
     * One slot, set to true only when the read loop meets field 2 with type code 10. Assigning
     * coolDown directly does not set it, so such an object fails a() when written.
     */
    private boolean[] coolDownIsSet = new boolean[1];


    private boolean hasGiftType() {
        return giftType != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GiftCoolDown) {
            GiftCoolDown that1 = (GiftCoolDown) that;
            if (that1 == null) {
                return false;
            }
            boolean this_present_giftType = hasGiftType();
            boolean that_present_giftType = that1.hasGiftType();
            if (this_present_giftType || that_present_giftType) {
                if (!(this_present_giftType && that_present_giftType)) {
                    return false;
                }
                if (!this.giftType.equals(that1.giftType)) {
                    return false;
                }
            }
            // The long is always compared, so two objects with coolDown 0 are equal even if only
            // one of them read that value.
            boolean this_present_coolDown = true;
            boolean that_present_coolDown = true;
            if (this_present_coolDown || that_present_coolDown) {
                if (!(this_present_coolDown && that_present_coolDown)) {
                    return false;
                }
                if (this.coolDown != that1.coolDown) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int code = 8191 + ((hasGiftType()) ? 131071 : 524287);
        // The enum contributes its numeric value rather than its own hashCode, so the result
        // depends only on that number.
        code = (hasGiftType()) ? code * 8191 + giftType.value : code;
        code = code * 8191 + org.apache.a.d.a(coolDown);
        return code;
    }

    @Override
    public final void a(g iprot) throws org.apache.a.h {
        iprot.e();
        for (;;) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == (byte) 0) {
                break;
            }
            switch (field.c) {
                case 1:  //GIFT_TYPE
                    if (field.b == (byte) 8) {
                        // A field 1 whose header has any other type code is passed to j.a instead
                        // and leaves giftType null, which a() then rejects.
                        giftType = ItemType.fromValue(iprot.n());
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:  //COOL_DOWN
                    if (field.b == (byte) 10) {
                        coolDown = iprot.o();
                        // If field 2 appears more than once, the later value wins and the flag
                        // stays true.
                        coolDownIsSet[0] = true;
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        a();
    }

    @Override
    public final void b(g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
        // Validation runs before any call on oprot, so a missing field never leaves a partly
        // written struct.
        a();
        oprot.a();
        if (giftType != null) {
            oprot.a(GIFT_TYPE_FIELD_DESC);
            oprot.a(giftType.value);
        }
        // Written unconditionally, unlike giftType, because a primitive has no null state to test.
        oprot.a(COOL_DOWN_FIELD_DESC);
        oprot.a(coolDown);
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TGiftCoolDown(");
        sb.append("giftType:");
        if (this.giftType == null) {
            sb.append("null");
        } else {
            sb.append(this.giftType);
        }
        sb.append(", ");
        sb.append("coolDown:");
        sb.append(this.coolDown);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!hasGiftType()) {
            throw new org.apache.a.a.h("Required field 'giftType' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.giftType, "giftType");

        // Checked after giftType, so for an object missing both the exception message names
        // giftType.
        if (!coolDownIsSet[0]) {
            throw new org.apache.a.a.h("Required field 'coolDown' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.coolDown), "coolDown");

    }
}
