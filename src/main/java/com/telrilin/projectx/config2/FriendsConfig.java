/*
 * Holds a coolDown long and a list of NPC dummy partners, with value equality, hashing, printing
 * and conversion through iproto and oprot. coolDown is a primitive, so setFlags[0] records whether
 * it was supplied, and only a(iproto) sets that flag. a() throws unless the flag is set and
 * dummyPartners is non-null. A FriendsConfig made with the public constructor and filled through
 * the public fields therefore still fails b(oprot) until it has gone through a(iproto).
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.rpc.social.NPC;
import java.util.ArrayList;
import java.util.Iterator;

public class FriendsConfig extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TFriendsConfig");
    private static final org.apache.a.a.c COOL_DOWN_FIELD_DESC = new org.apache.a.a.c("coolDown", (byte) 10, (short) 1);
    private static final org.apache.a.a.c DUMMY_PARTNERS_FIELD_DESC = new org.apache.a.a.c("dummyPartners", (byte) 15, (short) 2);
    public ArrayList<NPC> dummyPartners;
    public long coolDown;
    // setFlags[0]: coolDown has been read
    private boolean[] setFlags;

    /**
     * One flag per primitive field, all starting false.
     */
    public FriendsConfig() {
        this.setFlags = new boolean[1];
    }

    private boolean isDummyPartnersSet() {
        return this.dummyPartners != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FriendsConfig) {
            return isEqualTo((FriendsConfig) that);
        }
        return false;
    }

    /**
     * coolDown compares by value even when its flag is false. dummyPartners match when both are
     * null or when ArrayList.equals agrees; one null and one set is unequal.
     */
    public final boolean isEqualTo(FriendsConfig that) {
        if (that == null || this.coolDown != that.coolDown) {
            return false;
        }
        boolean this_present_dummyPartners = isDummyPartnersSet();
        boolean that_present_dummyPartners = that.isDummyPartnersSet();
        if (this_present_dummyPartners || that_present_dummyPartners) {
            if (this_present_dummyPartners && that_present_dummyPartners) {
                return this.dummyPartners.equals(that.dummyPartners);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // coolDown enters through org.apache.a.d.a ahead of the partners' presence marker;
        // setFlags is left out of the hash, as it is left out of isEqualTo.
        int hashCode = ((8191 + org.apache.a.d.a(this.coolDown)) * 8191) + (isDummyPartnersSet() ? 131071 : 524287);
        if (isDummyPartnersSet()) {
            return (hashCode * 8191) + this.dummyPartners.hashCode();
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
                    if (schemeField.b != (byte) 10) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        this.coolDown = iproto.o();
                        // Set only when c 1 arrives with b 10. A c 1 header with any other b is
                        // skipped and leaves the flag false, so the a() call after the loop
                        // throws.
                        this.setFlags[0] = true;
                        break;
                    }
                case (short) 2:
                    if (schemeField.b != (byte) 15) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        org.apache.a.a.d list = iproto.i();
                        // Builds exactly list.b NPCs, each filled in order from the same iproto.
                        this.dummyPartners = new ArrayList(list.b);
                        while (i < list.b) {
                            NPC partner = new NPC();
                            partner.a(iproto);
                            this.dummyPartners.add(partner);
                            i++;
                        }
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
        a();
        oprot.a();
        // Written unconditionally, since a() has already required coolDown's flag.
        oprot.a(COOL_DOWN_FIELD_DESC);
        oprot.a(this.coolDown);
        if (this.dummyPartners != null) {
            oprot.a(DUMMY_PARTNERS_FIELD_DESC);
            oprot.a(new org.apache.a.a.d((byte) 12, this.dummyPartners.size()));
            Iterator iterator = this.dummyPartners.iterator();
            while (iterator.hasNext()) {
                ((NPC) iterator.next()).b(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TFriendsConfig(");
        sb.append("coolDown:");
        sb.append(this.coolDown);
        sb.append(", ");
        sb.append("dummyPartners:");
        if (this.dummyPartners == null) {
            sb.append("null");
        } else {
            sb.append(this.dummyPartners);
        }
        return sb.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (this.setFlags[0]) {
            a(Long.valueOf(this.coolDown), "coolDown");
            if (isDummyPartnersSet()) {
                a(this.dummyPartners, "dummyPartners");
                if (this.dummyPartners != null) {
                    a(this.dummyPartners, "dummyPartners");
                    return;
                }
                return;
            }
            throw new org.apache.a.a.h("Required field 'dummyPartners' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new org.apache.a.a.h("Required field 'coolDown' is unset! Struct:" + toString(), (byte) 0);
    }
}
