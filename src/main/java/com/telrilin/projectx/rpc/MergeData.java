/*
 * Record of four required values, one string and three longs, read from and written to a protocol
 * object: a() reads headers until b is 0, dispatches on c to ids 1 to 4 and then validates, while
 * b() validates first and then writes all four. otherAppId tracks presence by null and the three
 * longs by setFlags slots 0 to 2, so validation fails unless all four were read from the input or
 * explicitly marked.
 */
package com.telrilin.projectx.rpc;

public class MergeData extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TMergeData");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("otherAppId", (byte) 11, (short) 1);
    private static final org.apache.a.a.c LEVEL_POINTS_FIELD_DESC = new org.apache.a.a.c("otherLevelPoints", (byte) 10, (short) 2);
    private static final org.apache.a.a.c TOTAL_CHAPTER_STARS_FIELD_DESC = new org.apache.a.a.c("otherTotalChapterStars", (byte) 10, (short) 3);
    private static final org.apache.a.a.c CASES_RESOLVED_FIELD_DESC = new org.apache.a.a.c("otherCasesResolved", (byte) 10, (short) 4);

    public MergeData() {
        // All three slots start false, so a MergeData built in code must set each flag beside its
        // long value before b() will write it.
        this.setFlags = new boolean[3];
    }
    public String otherAppId;
    public long otherLevelPoints;
    public long otherTotalChapterStars;
    public long otherCasesResolved;
    // presence flags for otherLevelPoints, otherTotalChapterStars and otherCasesResolved
    public boolean[] setFlags;

    private boolean hasOtherAppId() {
        return otherAppId != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MergeData) {
            return isEqualTo((MergeData) that);
        }
        return false;
    }

    public final boolean isEqualTo(MergeData that) {
        if (that == null) {
            return false;
        }
        // otherAppId must be present on both sides or absent on both; the three longs are then
        // compared by value without regard to their flags.
        boolean this_present_otherAppId = hasOtherAppId();
        boolean that_present_otherAppId = that.hasOtherAppId();
        if (this_present_otherAppId || that_present_otherAppId) {
            if (!(this_present_otherAppId && that_present_otherAppId)) {
                return false;
            }
            if (!this.otherAppId.equals(that.otherAppId)) {
                return false;
            }
        }
        if (this.otherLevelPoints != that.otherLevelPoints) {
            return false;
        }
        if (this.otherTotalChapterStars != that.otherTotalChapterStars) {
            return false;
        }
        if (this.otherCasesResolved != that.otherCasesResolved) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // An absent otherAppId starts the hash at 532478 (8191 + 524287) and a present one at
        // 139262 plus its string hash; the three longs are then folded in through d.a, each step
        // multiplying by 8191.
        int hashCode = 8191 + (hasOtherAppId() ? 131071 : 524287);
        if (hasOtherAppId()) {
            hashCode = hashCode * 8191 + this.otherAppId.hashCode();
        }
        hashCode = hashCode * 8191 + org.apache.a.d.a(this.otherLevelPoints);
        hashCode = hashCode * 8191 + org.apache.a.d.a(this.otherTotalChapterStars);
        hashCode = hashCode * 8191 + org.apache.a.d.a(this.otherCasesResolved);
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
                    // Each id stores its value only when b matches the descriptor's type byte, 11
                    // for id 1 and 10 for ids 2 to 4; otherwise the header's b goes to j.a and the
                    // field stays unset.
                    if (field.b == 11) {
                        this.otherAppId = iprot.q();
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                case 2:
                    if (field.b == 10) {
                        this.otherLevelPoints = iprot.o();
                        // Setting the flag together with the value is what lets validation at the
                        // end pass; a value of 0 read from the input still counts as present.
                        this.setFlags[0] = true;
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                case 3:
                    if (field.b == 10) {
                        this.otherTotalChapterStars = iprot.o();
                        this.setFlags[1] = true;
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                case 4:
                    if (field.b == 10) {
                        this.otherCasesResolved = iprot.o();
                        this.setFlags[2] = true;
                        break;
                    }
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                default:
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        // Validation runs after the closing call, so an input missing any of the four ids throws
        // here with the partly filled object in the message.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        // Validation above throws on a null otherAppId, so this check always passes when reached
        // and all four fields are always written.
        if (this.otherAppId != null) {
            oprot.a(APP_ID_FIELD_DESC);
            oprot.a(this.otherAppId);
        }
        oprot.a(LEVEL_POINTS_FIELD_DESC);
        oprot.a(this.otherLevelPoints);
        oprot.a(TOTAL_CHAPTER_STARS_FIELD_DESC);
        oprot.a(this.otherTotalChapterStars);
        oprot.a(CASES_RESOLVED_FIELD_DESC);
        oprot.a(this.otherCasesResolved);
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TMergeData(");
        ret.append("otherAppId:");
        if (this.otherAppId == null) {
            ret.append("null");
        } else {
            ret.append(this.otherAppId);
        }
        ret.append(", ");
        ret.append("otherLevelPoints:");
        ret.append(this.otherLevelPoints);
        ret.append(", ");
        ret.append("otherTotalChapterStars:");
        ret.append(this.otherTotalChapterStars);
        ret.append(", ");
        ret.append("otherCasesResolved:");
        ret.append(this.otherCasesResolved);
        return ret.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checked in id order 1 to 4, so when several fields are missing only the first missing
        // one is named in the exception.
        if (!hasOtherAppId()) {
            throw new org.apache.a.a.h("Required field 'otherAppId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.otherAppId, "otherAppId");
        if (!this.setFlags[0]) {
            throw new org.apache.a.a.h("Required field 'otherLevelPoints' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.otherLevelPoints), "otherLevelPoints");
        if (!this.setFlags[1]) {
            throw new org.apache.a.a.h("Required field 'otherTotalChapterStars' is unset! Struct:" + toString(),
                    (byte) 0);
        }
        a(Long.valueOf(this.otherTotalChapterStars), "otherTotalChapterStars");
        if (!this.setFlags[2]) {
            throw new org.apache.a.a.h("Required field 'otherCasesResolved' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.otherCasesResolved), "otherCasesResolved");
    }
}
