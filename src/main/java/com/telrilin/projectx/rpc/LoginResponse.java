/*
 * Response record with two required values (needSync, pingPongState) and three optional ones
 * (mergeData, redeemCode, deleted), read from and written to a protocol object. Reading a() takes
 * headers until b is 0, dispatches on c to ids 1 to 5, then runs validation a(); writing b() runs
 * that validation first, so an object missing a required value can be neither read nor written.
 * The three primitive fields record presence in setFlags because a primitive has no null, while
 * the two object fields use null. The nested MergeData goes through its own a and b, with its own
 * required checks.
 */
package com.telrilin.projectx.rpc;

public class LoginResponse extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TLoginResponse");
    private static final org.apache.a.a.c NEED_SYNC_FIELD_DESC = new org.apache.a.a.c("needSync", (byte) 2, (short) 1);
    private static final org.apache.a.a.c MERGE_DATA_FIELD_DESC = new org.apache.a.a.c("mergeData", (byte) 12, (short) 2);
    private static final org.apache.a.a.c PING_PONG_FIELD_DESC = new org.apache.a.a.c("pingPongState", (byte) 10, (short) 3);
    private static final org.apache.a.a.c REDEEM_CODE_FIELD_DESC = new org.apache.a.a.c("redeemCode", (byte) 11, (short) 4);
    private static final org.apache.a.a.c DELETED_FIELD_DESC = new org.apache.a.a.c("deleted", (byte) 2, (short) 5);

    public LoginResponse() {
        // All three slots start false, so code that assigns needSync or pingPongState directly
        // must also set setFlags[0] and setFlags[1], or validation throws.
        this.setFlags = new boolean[3];
    }
    public boolean needSync;
    public MergeData mergeData;
    public long pingPongState;
    public String redeemCode;
    public boolean deleted;
    // presence flags for needSync, pingPongState and deleted
    public boolean[] setFlags;

    public final boolean hasMergeData() {
        return mergeData != null;
    }

    public final boolean hasRedeemCode() {
        return redeemCode != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LoginResponse) {
            return isEqualTo((LoginResponse) that);
        }
        return false;
    }

    public final boolean isEqualTo(LoginResponse that) {
        if (that == null) {
            return false;
        }
        // needSync and pingPongState are compared by value even when their flags are false, unlike
        // deleted below.
        if (this.needSync != that.needSync) {
            return false;
        }
        boolean this_present_mergeData = hasMergeData();
        boolean that_present_mergeData = that.hasMergeData();
        if (this_present_mergeData || that_present_mergeData) {
            if (!(this_present_mergeData && that_present_mergeData)) {
                return false;
            }
            if (!this.mergeData.isEqualTo(that.mergeData)) {
                return false;
            }
        }
        if (this.pingPongState != that.pingPongState) {
            return false;
        }
        boolean this_present_redeemCode = hasRedeemCode();
        boolean that_present_redeemCode = that.hasRedeemCode();
        if (this_present_redeemCode || that_present_redeemCode) {
            if (!(this_present_redeemCode && that_present_redeemCode)) {
                return false;
            }
            if (!this.redeemCode.equals(that.redeemCode)) {
                return false;
            }
        }
        // deleted counts only through setFlags[2]: if one side has the flag and the other does
        // not, the objects differ even when both deleted values are false.
        boolean this_present_deleted = this.setFlags[2];
        boolean that_present_deleted = that.setFlags[2];
        if (this_present_deleted || that_present_deleted) {
            if (!(this_present_deleted && that_present_deleted)) {
                return false;
            }
            if (this.deleted != that.deleted) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Mirrors isEqualTo: e.g. needSync true starts at 8191 + 131071 = 139262 and false at
        // 532478; each absent optional adds 524287 instead of its value, so presence alone changes
        // the hash.
        int hashCode = 8191 + (this.needSync ? 131071 : 524287);
        hashCode = hashCode * 8191 + (hasMergeData() ? 131071 : 524287);
        if (hasMergeData()) {
            hashCode = hashCode * 8191 + this.mergeData.hashCode();
        }
        hashCode = hashCode * 8191 + org.apache.a.d.a(this.pingPongState);
        hashCode = hashCode * 8191 + (hasRedeemCode() ? 131071 : 524287);
        if (hasRedeemCode()) {
            hashCode = hashCode * 8191 + this.redeemCode.hashCode();
        }
        hashCode = hashCode * 8191 + (this.setFlags[2] ? 131071 : 524287);
        if (this.setFlags[2]) {
            hashCode = hashCode * 8191 + (this.deleted ? 131071 : 524287);
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b == 2) {
                        this.needSync = iprot.k();
                        this.setFlags[0] = true;
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                case 2:
                    // A new MergeData is created and its own a() reads the nested struct, which
                    // validates MergeData's required fields before control returns here.
                    if (field.b == 12) {
                        this.mergeData = new MergeData();
                        this.mergeData.a(iprot);
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                case 3:
                    if (field.b == 10) {
                        this.pingPongState = iprot.o();
                        this.setFlags[1] = true;
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                case 4:
                    if (field.b == 11) {
                        this.redeemCode = iprot.q();
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                case 5:
                    if (field.b == 2) {
                        this.deleted = iprot.k();
                        this.setFlags[2] = true;
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                default:
                    // Unknown ids, and known ids whose b does not match the expected type byte, go
                    // to j.a with that b and leave the fields untouched.
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        // Runs after the whole struct is consumed, so a missing needSync or pingPongState throws
        // only once the input has been read past this struct.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        // needSync and pingPongState are always written; validation at the top guarantees that
        // their flags are set.
        oprot.a(NEED_SYNC_FIELD_DESC);
        oprot.a(this.needSync);
        if (this.mergeData != null && hasMergeData()) {
            oprot.a(MERGE_DATA_FIELD_DESC);
            this.mergeData.b(oprot);
        }
        oprot.a(PING_PONG_FIELD_DESC);
        oprot.a(this.pingPongState);
        if (this.redeemCode != null && hasRedeemCode()) {
            oprot.a(REDEEM_CODE_FIELD_DESC);
            oprot.a(this.redeemCode);
        }
        // deleted is written only when its flag is set, so a deleted value assigned without
        // setting setFlags[2] is dropped.
        if (this.setFlags[2]) {
            oprot.a(DELETED_FIELD_DESC);
            oprot.a(this.deleted);
        }
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TLoginResponse(");
        ret.append("needSync:");
        ret.append(this.needSync);
        // Optional fields appear in the text only when present, each preceded by a comma
        // separator.
        if (hasMergeData()) {
            ret.append(", ");
            ret.append("mergeData:");
            if (this.mergeData == null) {
                ret.append("null");
            } else {
                ret.append(this.mergeData);
            }
        }
        ret.append(", ");
        ret.append("pingPongState:");
        ret.append(this.pingPongState);
        if (hasRedeemCode()) {
            ret.append(", ");
            ret.append("redeemCode:");
            if (this.redeemCode == null) {
                ret.append("null");
            } else {
                ret.append(this.redeemCode);
            }
        }
        if (this.setFlags[2]) {
            ret.append(", ");
            ret.append("deleted:");
            ret.append(this.deleted);
        }
        return ret.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!this.setFlags[0]) {
            // The message embeds toString(), so it shows every field present at the moment of
            // failure.
            throw new org.apache.a.a.h("Required field 'needSync' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Boolean.valueOf(this.needSync), "needSync");
        if (!this.setFlags[1]) {
            throw new org.apache.a.a.h("Required field 'pingPongState' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.pingPongState), "pingPongState");
        // mergeData is checked only when present; redeemCode and deleted are not checked at all.
        if (this.mergeData != null) {
            a(this.mergeData, "mergeData");
        }
    }
}
