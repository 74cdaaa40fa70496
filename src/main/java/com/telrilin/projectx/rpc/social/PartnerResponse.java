/*
 * Holds a list of partners, a server time and an optional fake friend, and reads and writes them
 * field by field through an org.apache.a.a.g protocol object. Reading in a(protocol) fills the
 * fields by numeric id and ends by calling the no-argument a() check. Writing in b(protocol) runs
 * that same check first, so both directions insist that partners is non-null and that the
 * server-time flag is set. equals, matches and hashCode treat a null reference field as unset, so
 * two instances with both lists null still compare equal.
 */
package com.telrilin.projectx.rpc.social;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

public class PartnerResponse extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TPartnerResponse");
    /**
     * The field ids 1, 2 and 3 and the type bytes 15, 10 and 12 in these descriptors are the same
     * numbers the reader's switch tests, so a change here must be mirrored there.
     */
    private static final org.apache.a.a.c PARTNERS_FIELD_DESC = new org.apache.a.a.c("partners", (byte) 15, (short) 1);
    private static final org.apache.a.a.c CURRENT_SERVER_TIME_FIELD_DESC = new org.apache.a.a.c("currentServerTime", (byte) 10, (short) 2);
    private static final org.apache.a.a.c FAKE_FRIEND_FIELD_DESC = new org.apache.a.a.c("fakeFriend", (byte) 12, (short) 3);
    public ArrayList<Partner> partners;
    public long currentServerTime;
    private Partner fakeFriend;
    /**
     * Only slot 0 is used; it records whether currentServerTime has been read, because a primitive
     * long has no null to mark it unset.
     */
    private boolean[] issetFlags = new boolean[1];

    private boolean isPartnersSet() {
        return this.partners != null;
    }

    private boolean isFakeFriendSet() {
        return this.fakeFriend != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PartnerResponse) {
            return matches((PartnerResponse) obj);
        }
        return false;
    }

    /**
     * Compares field by field: a reference field unset on both sides counts as a match, and one
     * set on only one side counts as a mismatch; partners is compared with ArrayList.equals, so
     * element order matters.
     */
    public final boolean matches(PartnerResponse partnerResponse) {
        if (partnerResponse == null) {
            return false;
        }
        boolean thisSet = isPartnersSet();
        boolean thatSet = partnerResponse.isPartnersSet();
        if (thisSet || thatSet) {
            if (!thisSet || !thatSet) {
                return false;
            }
            if (!this.partners.equals(partnerResponse.partners)) {
                return false;
            }
        }
        if (this.currentServerTime != partnerResponse.currentServerTime) {
            return false;
        }
        thisSet = isFakeFriendSet();
        thatSet = partnerResponse.isFakeFriendSet();
        if (thisSet || thatSet) {
            if (!thisSet || !thatSet) {
                return false;
            }
            if (!this.fakeFriend.equals(partnerResponse.fakeFriend)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 131071;
        // Seeds with 131071 when partners is set and 524287 when not, plus 8191, giving 139262 for
        // a set list; each later step multiplies by 8191 and adds, and int overflow wraps
        // silently.
        int i2 = (isPartnersSet() ? 131071 : 524287) + 8191;
        if (isPartnersSet()) {
            i2 = (i2 * 8191) + this.partners.hashCode();
        }
        int combined = (i2 * 8191) + org.apache.a.d.a(this.currentServerTime);
        // The fake-friend seed follows the same set or unset choice and is added to the running
        // value times 8191, so an unset fakeFriend still changes the hash.
        if (!isFakeFriendSet()) {
            i = 524287;
        }
        i += combined * 8191;
        if (isFakeFriendSet()) {
            return (i * 8191) + this.fakeFriend.hashCode();
        }
        return i;
    }

    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            // A type byte of 0 ends the loop; every other field is dispatched on its id in
            // field.c.
            if (field.b == (byte) 0) {
                break;
            }
            Partner partner;
            switch (field.c) {
                case (short) 1:
                    // A field whose id matches but whose type byte differs is passed to j.a with
                    // that type byte, and the struct's own field is left as it was.
                    if (field.b != (byte) 15) {
                        j.a(protocol, field.b);
                        break;
                    }
                    int i;
                    org.apache.a.a.d list = protocol.i();
                    // The list is sized from the element count in list.b and then filled by
                    // reading that many Partner structs in order, so a repeated field 1 replaces
                    // the whole list.
                    this.partners = new ArrayList<>(list.b);
                    for (i = 0; i < list.b; i++) {
                        partner = new Partner();
                        partner.a(protocol);
                        this.partners.add(partner);
                    }
                    break;
                case (short) 2:
                    if (field.b != (byte) 10) {
                        j.a(protocol, field.b);
                        break;
                    }
                    this.currentServerTime = protocol.o();
                    // Marks the time as present; the check in a() relies on this flag rather than
                    // on the value, so a time of 0 still counts as set.
                    this.issetFlags[0] = true;
                    break;
                case (short) 3:
                    if (field.b != (byte) 12) {
                        j.a(protocol, field.b);
                        break;
                    }
                    this.fakeFriend = new Partner();
                    this.fakeFriend.a(protocol);
                    break;
                default:
                    j.a(protocol, field.b);
                    break;
            }
        }
        protocol.f();
        // Validates after reading, so a message lacking partners or currentServerTime throws here,
        // even though the fields already read stay assigned.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        // Because the check runs before any output, an invalid response throws without writing a
        // partial struct.
        a();
        protocol.a();
        if (this.partners != null) {
            protocol.a(PARTNERS_FIELD_DESC);
            // The list header carries element type byte 12 and the list size, and each Partner
            // then writes itself in list order.
            protocol.a(new org.apache.a.a.d((byte) 12, this.partners.size()));
            Iterator<Partner> it = this.partners.iterator();
            while (it.hasNext()) {
                it.next().b(protocol);
            }
        }
        protocol.a(CURRENT_SERVER_TIME_FIELD_DESC);
        protocol.a(this.currentServerTime);
        // fakeFriend is optional: when it is null, field 3 is left out of the output entirely.
        if (this.fakeFriend != null && isFakeFriendSet()) {
            protocol.a(FAKE_FRIEND_FIELD_DESC);
            this.fakeFriend.b(protocol);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TPartnerResponse(");
        stringBuffer.append("partners:");
        if (this.partners == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.partners);
        }
        stringBuffer.append(", ");
        stringBuffer.append("currentServerTime:");
        stringBuffer.append(this.currentServerTime);
        // fakeFriend appears in the text only when it is set, while partners always appears and is
        // printed as null when absent.
        if (isFakeFriendSet()) {
            stringBuffer.append(", ");
            stringBuffer.append("fakeFriend:");
            if (this.fakeFriend == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.fakeFriend);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checks partners first and the time flag second, so a struct missing both reports only
        // partners; the message embeds the toString output.
        if (isPartnersSet()) {
            a(this.partners, "partners");
            if (this.issetFlags[0]) {
                a(Long.valueOf(this.currentServerTime), "currentServerTime");
                if (this.partners != null) {
                    a(this.partners, "partners");
                }
                if (this.fakeFriend != null) {
                    a(this.fakeFriend, "fakeFriend");
                    return;
                }
                return;
            }
            throw new org.apache.a.a.h("Required field 'currentServerTime' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new org.apache.a.a.h("Required field 'partners' is unset! Struct:" + toString(), (byte) 0);
    }
}
