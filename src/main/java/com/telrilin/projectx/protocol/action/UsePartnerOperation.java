/*
 * Wraps one required SocialId, partnerId, as a struct with a single field of id 1 and type byte
 * 12. Reading builds a fresh SocialId from iprot and validates afterwards. Writing validates
 * before anything reaches oprot, so a null partnerId makes both a read and a write fail with the
 * exception thrown by a().
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.social.SocialId;

public class UsePartnerOperation extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TUsePartnerOperation");
    private static final org.apache.a.a.c PARTNER_ID_FIELD_DESC = new org.apache.a.a.c("partnerId", (byte) 12, (short) 1);
    /**
     * Private, unlike the fields of the other records here, so it can only be supplied through the
     * constructor or by reading.
     */
    private SocialId partnerId;

    public UsePartnerOperation() {
    }

    /**
     * Passing null is accepted here, but a(), and therefore b, will reject the instance later.
     */
    public UsePartnerOperation(SocialId partnerId) {
        this();
        this.partnerId = partnerId;
    }

    private boolean isSetPartnerId() {
        return this.partnerId != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UsePartnerOperation) {
            return isEqualTo((UsePartnerOperation) that);
        }
        return false;
    }

    public final boolean isEqualTo(UsePartnerOperation other) {
        if (other == null) {
            return false;
        }
        boolean this_present_partnerId = isSetPartnerId();
        boolean that_present_partnerId = other.isSetPartnerId();
        if (this_present_partnerId || that_present_partnerId) {
            if (!this_present_partnerId || !that_present_partnerId) {
                return false;
            }
            // Two present ids are compared with SocialId.matches rather than equals.
            if (!this.partnerId.matches(other.partnerId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With partnerId null the result is 8191 + 524287 = 532478. With it present, this step
        // gives 8191 + 131071 = 139262, and the result is 139262 × 8191 plus the id's hashCode,
        // wrapping on int overflow.
        int result = (1 * 8191) + (isSetPartnerId() ? 131071 : 524287);
        if (isSetPartnerId()) {
            return (result * 8191) + this.partnerId.hashCode();
        }
        return result;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            // A header other than id 1 with type byte 12 has its type byte passed to
            // org.apache.a.a.j.a and sets nothing. A repeated id 1 replaces the earlier SocialId
            // with a newly read one.
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == (byte) 0) {
                break;
            } else if (schemeField.c != (short) 1) {
                org.apache.a.a.j.a(iprot, schemeField.b);
            } else if (schemeField.b == (byte) 12) {
                this.partnerId = new SocialId();
                this.partnerId.a(iprot);
            } else {
                org.apache.a.a.j.a(iprot, schemeField.b);
            }
        }
        iprot.f();
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (this.partnerId != null) {
            oprot.a(PARTNER_ID_FIELD_DESC);
            this.partnerId.b(oprot);
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TUsePartnerOperation(");
        sb.append("partnerId:");
        if (this.partnerId == null) {
            sb.append("null");
        } else {
            sb.append(this.partnerId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // When partnerId is null this throws, and the message ends with toString(), which is then
        // TUsePartnerOperation(partnerId:null).
        if (isSetPartnerId()) {
            a(this.partnerId, "partnerId");
            if (this.partnerId != null) {
                a(this.partnerId, "partnerId");
                return;
            }
            return;
        }
        throw new org.apache.a.a.h("Required field 'partnerId' is unset! Struct:" + toString(), (byte) 0);
    }
}
