/*
 * Holds a required nested Partner and a required long of leaderboard points, reading and writing
 * both through a protocol object g. The partner is built and handled by its own a(g) and b(g), so
 * every Partner rule applies inside an NPC too: required profile, avatar, counters and gift list.
 * The private leaderboardPointsIsSet flag stands in for presence of the primitive long. a() checks
 * the partner for null and checks the flag on both the read and write paths.
 */
package com.telrilin.projectx.rpc.social;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

public class NPC extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TNPC");
    private static final org.apache.a.a.c PARTNER_FIELD_DESC = new org.apache.a.a.c("partner", (byte) 12, (short) 1);
    private static final org.apache.a.a.c LEADERBOARD_POINTS_FIELD_DESC = new org.apache.a.a.c("leaderboardPoints", (byte) 10, (short) 2);

    public Partner partner;
    public long leaderboardPoints;
    /**
     * Set only by the read loop on field 2 with type code 10; assigning leaderboardPoints directly
     * leaves it false.
     */
    private boolean[] leaderboardPointsIsSet = new boolean[1];


    private boolean hasPartner() {
        return partner != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NPC) {
            NPC that1 = (NPC) that;
            if (that1 == null) {
                return false;
            }
            boolean this_present_partner = hasPartner();
            boolean that_present_partner = that1.hasPartner();
            if (this_present_partner || that_present_partner) {
                if (!(this_present_partner && that_present_partner)) {
                    return false;
                }
                // Uses Partner.sameAs, which compares every Partner field, including the nested
                // FriendProfile and the gift list.
                if (!this.partner.sameAs(that1.partner)) {
                    return false;
                }
            }
            boolean this_present_leaderboardPoints = true;
            boolean that_present_leaderboardPoints = true;
            if (this_present_leaderboardPoints || that_present_leaderboardPoints) {
                if (!(this_present_leaderboardPoints && that_present_leaderboardPoints)) {
                    return false;
                }
                if (this.leaderboardPoints != that1.leaderboardPoints) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int code = 8191 + ((hasPartner()) ? 131071 : 524287);
        code = (hasPartner()) ? code * 8191 + partner.hashCode() : code;
        // The long goes through org.apache.a.d.a before mixing, while partner.hashCode is
        // Partner's own field-by-field hash.
        code = code * 8191 + org.apache.a.d.a(leaderboardPoints);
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
                case 1:  //PARTNER
                    if (field.b == (byte) 12) {
                        // A new Partner is created for each occurrence, so a repeated field 1
                        // replaces the earlier partner. The Partner's own read ends with its a()
                        // check, so a nested partner missing any required field aborts this read.
                        partner = new Partner();
                        partner.a(iprot);
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:  //LEADERBOARD_POINTS
                    if (field.b == (byte) 10) {
                        leaderboardPoints = iprot.o();
                        leaderboardPointsIsSet[0] = true;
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
    public final void b(g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (partner != null) {
            oprot.a(PARTNER_FIELD_DESC);
            // The partner runs its own a() check before writing its fields.
            partner.b(oprot);
        }
        oprot.a(LEADERBOARD_POINTS_FIELD_DESC);
        oprot.a(leaderboardPoints);
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TNPC(");
        sb.append("partner:");
        if (this.partner == null) {
            sb.append("null");
        } else {
            sb.append(this.partner);
        }
        sb.append(", ");
        sb.append("leaderboardPoints:");
        sb.append(this.leaderboardPoints);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!hasPartner()) {
            throw new org.apache.a.a.h("Required field 'partner' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.partner, "partner");

        // Checked after the partner, so with both missing the message names partner.
        if (!leaderboardPointsIsSet[0]) {
            throw new org.apache.a.a.h("Required field 'leaderboardPoints' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.leaderboardPoints), "leaderboardPoints");

        if (partner != null) {
            a(partner, "partner");
        }
    }
}
