/*
 * Holds the outcome of a social login (a social id, optional merge data and a needSync flag) and
 * reads or writes it through a protocol object. socialId must be non-null, and needSync must be
 * marked in the private isSet array; a() enforces both at the end of a(iprot) and at the start of
 * b(oprot). mergeData counts as present when non-null, while needSync is compared, hashed, printed
 * and written every time.
 */
package com.telrilin.projectx.rpc;

/**
 * Thrift struct {@code TSocialLoginResponse} holding the result of a social login.
 */
public class SocialLoginResponse extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSocialLoginResponse");
    /**
     * Field ids 1 to 3 match the switch cases in a(iprot). The type codes are the ones the reader
     * compares against schemeField.b.
     */
    private static final org.apache.a.a.c SOCIAL_ID_FIELD_DESC = new org.apache.a.a.c("socialId", (byte) 11, (short) 1);
    private static final org.apache.a.a.c MERGE_DATA_FIELD_DESC = new org.apache.a.a.c("mergeData", (byte) 12, (short) 2);
    private static final org.apache.a.a.c NEED_SYNC_FIELD_DESC = new org.apache.a.a.c("needSync", (byte) 2, (short) 3);

    /**
     * Social id
     */
    private String socialId;
    /**
     * Merge data
     */
    public MergeData mergeData;
    /**
     * Whether a sync is needed
     */
    public boolean needSync;

    /**
     * isSet[0] records that needSync arrived with a matching type code. Because it is private and
     * set only in a(iprot), b(oprot) throws on any object whose needSync was never read in.
     */
    private boolean[] isSet = new boolean[1];

    private boolean hasSocialId() {
        return socialId != null;
    }

    public final boolean hasMergeData() {
        return mergeData != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that instanceof SocialLoginResponse) {
            return this.equalsTo((SocialLoginResponse) that);
        }
        return false;
    }

    /**
     * socialId is compared with String.equals and mergeData with equals. Null on one side only is
     * a mismatch, and null on both sides counts as equal.
     */
    public final boolean equalsTo(SocialLoginResponse that) {
        if (that == null) {
            return false;
        }

        boolean this_present_socialId = hasSocialId();
        boolean that_present_socialId = that.hasSocialId();
        if (this_present_socialId || that_present_socialId) {
            if (!(this_present_socialId && that_present_socialId)) {
                return false;
            }
            if (!this.socialId.equals(that.socialId)) {
                return false;
            }
        }

        boolean this_present_mergeData = hasMergeData();
        boolean that_present_mergeData = that.hasMergeData();
        if (this_present_mergeData || that_present_mergeData) {
            if (!(this_present_mergeData && that_present_mergeData)) {
                return false;
            }
            if (!this.mergeData.equals(that.mergeData)) {
                return false;
            }
        }

        // Both flags are fixed at true, so needSync is always compared by value, whatever isSet[0]
        // holds; false against false is equal.
        boolean this_present_needSync = true;
        boolean that_present_needSync = true;
        if (this_present_needSync || that_present_needSync) {
            if (!(this_present_needSync && that_present_needSync)) {
                return false;
            }
            if (this.needSync != that.needSync) {
                return false;
            }
        }

        return true;
    }

    /**
     * needSync contributes only 131071 when true or 524287 when false, while the other two fields
     * add a presence marker plus their hashCode when present; overflow wraps.
     */
    @Override
    public int hashCode() {
        int hash = 8191 + (hasSocialId() ? 131071 : 524287);
        hash = (hasSocialId()) ? hash * 8191 + socialId.hashCode() : hash;
        hash = hash * 8191 + (hasMergeData() ? 131071 : 524287);
        hash = (hasMergeData()) ? hash * 8191 + mergeData.hashCode() : hash;
        hash = hash * 8191 + ((needSync) ? 131071 : 524287);
        return hash;
    }

    /**
     * Reads headers with iprot.g() until type code 0 appears, dispatching on the field id in
     * schemeField.c. A wrong type code or unknown id goes to org.apache.a.a.j.a instead of being
     * stored, and a() then checks the required fields.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == (byte) 0) {
                break;
            }
            switch (schemeField.c) {
                case 1: { // SOCIALID
                    if (schemeField.b == 11) {
                        this.socialId = iprot.q();

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 2: { // MERGEDATA
                    if (schemeField.b == 12) {
                        this.mergeData = new MergeData();
                        this.mergeData.a(iprot);

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 3: { // NEEDSYNC
                    if (schemeField.b == 2) {
                        this.needSync = iprot.k();
                        // Marking isSet[0] here is the only way needSync becomes present for a().
                        isSet[0] = true;

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
        iprot.f();

        a();
    }

    /**
     * Validates first, so socialId is non-null and needSync was read in. mergeData is written only
     * when non-null, and needSync is always written, in id order.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (socialId != null) {
            oprot.a(SOCIAL_ID_FIELD_DESC);
            oprot.a(socialId);
        }
        if (mergeData != null && hasMergeData()) {
            oprot.a(MERGE_DATA_FIELD_DESC);
            this.mergeData.b(oprot);
        }
        oprot.a(NEED_SYNC_FIELD_DESC);
        oprot.a(needSync);
        oprot.c();
        oprot.b();
    }

    /**
     * socialId and needSync are always printed; mergeData appears only when present.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TSocialLoginResponse(");
        sb.append("socialId:");
        if (this.socialId == null) {
            sb.append("null");
        } else {
            sb.append(this.socialId);
        }
        if (hasMergeData()) {
            sb.append(", ");
            sb.append("mergeData:");
            if (this.mergeData == null) {
                sb.append("null");
            } else {
                sb.append(this.mergeData);
            }
        }
        sb.append(", ");
        sb.append("needSync:");
        sb.append(this.needSync);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks socialId before needSync, so that is the field named when both are missing. mergeData
     * is passed to a(Object, String) only when non-null.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!hasSocialId()) {
            throw new org.apache.a.a.h("Required field 'socialId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(socialId, "socialId");
        if (!isSet[0]) {
            throw new org.apache.a.a.h("Required field 'needSync' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Boolean.valueOf(needSync), "needSync");
        if (mergeData != null) {
            a(mergeData, "mergeData");
        }

    }

}
