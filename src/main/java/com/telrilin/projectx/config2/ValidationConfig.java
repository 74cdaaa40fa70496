/*
 * Carries six required numeric limits, two optional numeric lists and two optional longs, and
 * converts them to and from a field-tagged stream keyed by ids 1 to 10. The reader a stores each
 * incoming field whose id and type byte match, records the eight scalar fields in setFields, and
 * then calls the no-argument a. That call throws unless all six required scalars were read. The
 * writer b runs the same check first, then always emits the required scalars and emits optional
 * fields only when present. equals, hashCode and toString follow the same presence rules.
 */
package com.telrilin.projectx.config2;

import java.util.ArrayList;

/**
 * The validation configuration used inside the game
 */
public class ValidationConfig extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSValidationConfig");
    /**
     * Type byte 8 marks an int field and 10 a long field; a accepts each id only together with the
     * type byte given in its descriptor.
     */
    private static final org.apache.a.a.c MAX_WARNINGS_FIELD_DESC = new org.apache.a.a.c("maxWarnings", (byte) 8, (short) 1);
    private static final org.apache.a.a.c MAX_HIDDEN_MARKS_FIELD_DESC = new org.apache.a.a.c("maxHiddenMarks", (byte) 8, (short) 2);
    private static final org.apache.a.a.c WARNING_TT_L_FIELD_DESC = new org.apache.a.a.c("warningTTL", (byte) 10, (short) 3);
    private static final org.apache.a.a.c HIDDEN_MARK_TT_L_FIELD_DESC = new org.apache.a.a.c("hiddenMarkTTL", (byte) 10, (short) 4);
    private static final org.apache.a.a.c HACK_ENERGY_WARNING_VALUE_FIELD_DESC = new org.apache.a.a.c("hackEnergyWarningValue", (byte) 10, (short) 5);
    private static final org.apache.a.a.c HACK_EXPERIENCE_WARNING_VALUE_FIELD_DESC = new org.apache.a.a.c("hackExperienceWarningValue", (byte) 10, (short) 6);
    /**
     * Type byte 15 marks a list; the element type is given separately in the list header that b
     * writes, 4 for the doubles and 8 for the ints.
     */
    private static final org.apache.a.a.c ACTIVITY_STAR_POINT_RANGES_FIELD_DESC = new org.apache.a.a.c("activityStarPointRanges", (byte) 15, (short) 7);
    private static final org.apache.a.a.c ACTIVITY_REAL_POINT_RANGES_FIELD_DESC = new org.apache.a.a.c("activityRealPointRanges", (byte) 15, (short) 8);
    private static final org.apache.a.a.c CHEAT_FLAGS_FIELD_DESC = new org.apache.a.a.c("cheatFlags", (byte) 10, (short) 9);
    private static final org.apache.a.a.c MAX_CHALLENGE_HOG_STARS_FIELD_DESC =
            new org.apache.a.a.c("maxChallengeHogStars",
                    (byte) 10,
                    (short) 10);
    private int maxWarnings;
    private int maxHiddenMarks;
    private long warningTTL;
    private long hiddenMarkTTL;
    private long hackEnergyWarningValue;
    private long hackExperienceWarningValue;
    private ArrayList<Double> activityStarPointRanges;
    private ArrayList<Integer> activityRealPointRanges;
    private long cheatFlags;
    private long maxChallengeHogStars;
    /**
     * Indices 0 to 5 follow maxWarnings through hackExperienceWarningValue in declaration order,
     * index 6 is cheatFlags and index 7 is maxChallengeHogStars; the two lists have no slot
     * because null marks them absent.
     */
    private boolean[] setFields = new boolean[8];

    private boolean hasActivityStarPointRanges() { return activityStarPointRanges != null; }

    private boolean hasActivityRealPointRanges() { return activityRealPointRanges != null; }

    public ValidationConfig() {
    }
    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        if (that instanceof ValidationConfig) return isEqualTo((ValidationConfig) that);
        return false;
    }

    // ////////////////////////////////// Equals comparisons

    public final boolean isEqualTo(ValidationConfig that) {
        if (that == null) return false;

        // The six required scalars are compared directly, without checking their flags.
        if (maxWarnings != that.maxWarnings) return false;

        if (maxHiddenMarks != that.maxHiddenMarks) return false;

        if (warningTTL != that.warningTTL) return false;

        if (hiddenMarkTTL != that.hiddenMarkTTL) return false;

        if (hackEnergyWarningValue != that.hackEnergyWarningValue) return false;

        if (hackExperienceWarningValue != that.hackExperienceWarningValue) return false;

        // check for equality of 'activityStarPointRanges'
        boolean this_present_activityStarPointRanges = hasActivityStarPointRanges();
        boolean that_present_activityStarPointRanges = that.hasActivityStarPointRanges();
        if (this_present_activityStarPointRanges || that_present_activityStarPointRanges) {
            if (!(this_present_activityStarPointRanges && that_present_activityStarPointRanges)) return false;
            // When both lists are present, ArrayList.equals compares the elements with
            // Double.equals, so NaN matches NaN and 0.0 does not match -0.0.
            if (!activityStarPointRanges.equals(that.activityStarPointRanges)) return false;
        }

        // check for equality of 'activityRealPointRanges'
        boolean this_present_activityRealPointRanges = hasActivityRealPointRanges();
        boolean that_present_activityRealPointRanges = that.hasActivityRealPointRanges();
        if (this_present_activityRealPointRanges || that_present_activityRealPointRanges) {
            if (!(this_present_activityRealPointRanges && that_present_activityRealPointRanges)) return false;
            if (!activityRealPointRanges.equals(that.activityRealPointRanges)) return false;
        }

        // check for equality of 'cheatFlags'
        boolean this_present_cheatFlags = this.setFields[6];
        boolean that_present_cheatFlags = that.setFields[6];
        if (this_present_cheatFlags || that_present_cheatFlags) {
            if (!(this_present_cheatFlags && that_present_cheatFlags)) return false;
            if (cheatFlags != that.cheatFlags) return false;
        }

        // check for equality of 'maxChallengeHogStars'
        boolean this_present_maxChallengeHogStars = this.setFields[7];
        boolean that_present_maxChallengeHogStars = that.setFields[7];
        if (this_present_maxChallengeHogStars || that_present_maxChallengeHogStars) {
            if (!(this_present_maxChallengeHogStars && that_present_maxChallengeHogStars)) return false;
            if (maxChallengeHogStars != that.maxChallengeHogStars) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // Ints are added as they are and longs go through org.apache.a.d.a; each step multiplies
        // the running total by 8191 in int arithmetic, so overflow wraps around.
        hashCode = hashCode * 8191 + maxWarnings;

        hashCode = hashCode * 8191 + maxHiddenMarks;

        hashCode = hashCode * 8191 + (org.apache.a.d.a(warningTTL));

        hashCode = hashCode * 8191 + (org.apache.a.d.a(hiddenMarkTTL));

        hashCode = hashCode * 8191 + (org.apache.a.d.a(hackEnergyWarningValue));

        hashCode = hashCode * 8191 + (org.apache.a.d.a(hackExperienceWarningValue));

        // Present and absent optional fields add different constants, 131071 or 524287, and a
        // present field then adds its own hash; this follows the presence tests in isEqualTo, so
        // equal instances hash alike.
        hashCode = hashCode * 8191 + ((hasActivityStarPointRanges()) ? 131071 : 524287);
        if (hasActivityStarPointRanges()) hashCode = hashCode * 8191 + activityStarPointRanges.hashCode();

        hashCode = hashCode * 8191 + ((hasActivityRealPointRanges()) ? 131071 : 524287);
        if (hasActivityRealPointRanges()) hashCode = hashCode * 8191 + activityRealPointRanges.hashCode();

        hashCode = hashCode * 8191 + ((setFields[6]) ? 131071 : 524287);
        if (setFields[6]) hashCode = hashCode * 8191 + (org.apache.a.d.a(cheatFlags));

        hashCode = hashCode * 8191 + ((setFields[7]) ? 131071 : 524287);
        if (setFields[7]) hashCode = hashCode * 8191 + (org.apache.a.d.a(maxChallengeHogStars));

        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        org.apache.a.a.g iprot2 = (org.apache.a.a.g) iprot;
        iprot2.e();
        while (true) {
            org.apache.a.a.c field = iprot2.g();
            // A zero type byte ends the loop. A field whose id matches but whose type byte differs
            // goes to org.apache.a.a.j.a like an unknown id, and that field stays unread and
            // unflagged.
            if (field.b == 0) break;
            switch (field.c) {
                case 1:
                    if (field.b == 8) {
                        maxWarnings = iprot2.n();
                        setFields[0] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 8) {
                        maxHiddenMarks = iprot2.n();
                        setFields[1] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10) {
                        warningTTL = iprot2.o();
                        setFields[2] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 10) {
                        hiddenMarkTTL = iprot2.o();
                        setFields[3] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 10) {
                        hackEnergyWarningValue = iprot2.o();
                        setFields[4] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 10) {
                        hackExperienceWarningValue = iprot2.o();
                        setFields[5] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 7:
                    if (field.b == 15) {
                        org.apache.a.a.d _list0 = iprot2.i();
                        // The list is replaced rather than appended to, sized by the announced
                        // count; doubles come from iprot2.p(), while the int list in case 8 uses
                        // iprot2.n().
                        activityStarPointRanges = new ArrayList<Double>(_list0.b);
                        for (int _i1 = 0; _i1 < _list0.b; ++_i1) {
                            Double _elem2;
                            _elem2 = iprot2.p();
                            activityStarPointRanges.add(_elem2);
                        }
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 8:
                    if (field.b == 15) {
                        org.apache.a.a.d _list3 = iprot2.i();
                        activityRealPointRanges = new ArrayList<Integer>(_list3.b);
                        for (int _i4 = 0; _i4 < _list3.b; ++_i4) {
                            Integer _elem5;
                            _elem5 = iprot2.n();
                            activityRealPointRanges.add(_elem5);
                        }
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 9:
                    if (field.b == 10) {
                        cheatFlags = iprot2.o();
                        setFields[6] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 10:
                    if (field.b == 10) {
                        maxChallengeHogStars = iprot2.o();
                        setFields[7] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                default:
                    org.apache.a.a.j.a(iprot2, field.b);
            }
        }
        // A message missing one of the first six fields is still read to its end and only then
        // fails in a(); fields absent from the stream keep this instance's earlier values.
        iprot2.f();

        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
        // Validation comes first, so an incomplete instance throws before anything is written.
        a();

        org.apache.a.a.g oprot2 = (org.apache.a.a.g) oprot;
        oprot2.a();
        // The six required scalars are written in id order on every call.
        oprot2.a(MAX_WARNINGS_FIELD_DESC);
        oprot2.a(maxWarnings);
        oprot2.a(MAX_HIDDEN_MARKS_FIELD_DESC);
        oprot2.a(maxHiddenMarks);
        oprot2.a(WARNING_TT_L_FIELD_DESC);
        oprot2.a(warningTTL);
        oprot2.a(HIDDEN_MARK_TT_L_FIELD_DESC);
        oprot2.a(hiddenMarkTTL);
        oprot2.a(HACK_ENERGY_WARNING_VALUE_FIELD_DESC);
        oprot2.a(hackEnergyWarningValue);
        oprot2.a(HACK_EXPERIENCE_WARNING_VALUE_FIELD_DESC);
        oprot2.a(hackExperienceWarningValue);
        if (activityStarPointRanges != null) {
            if (hasActivityStarPointRanges()) {
                oprot2.a(ACTIVITY_STAR_POINT_RANGES_FIELD_DESC);
                {
                    // The list header carries element type byte 4 and the count, followed by each
                    // Double in list order; the int list below uses element type 8.
                    oprot2.a(new org.apache.a.a.d((byte) 4, activityStarPointRanges.size()));
                    for (Double _iter6 : activityStarPointRanges) {
                        oprot2.a(_iter6);
                    }
                }
            }
        }
        if (activityRealPointRanges != null) {
            if (hasActivityRealPointRanges()) {
                oprot2.a(ACTIVITY_REAL_POINT_RANGES_FIELD_DESC);
                {
                    oprot2.a(new org.apache.a.a.d((byte) 8, activityRealPointRanges.size()));
                    for (Integer _iter7 : activityRealPointRanges) {
                        oprot2.a(_iter7);
                    }
                }
            }
        }
        // cheatFlags and maxChallengeHogStars are written only when their flags are set, so a
        // value stored while its flag is false is never sent.
        if (setFields[6]) {
            oprot2.a(CHEAT_FLAGS_FIELD_DESC);
            oprot2.a(cheatFlags);
        }
        if (setFields[7]) {
            oprot2.a(MAX_CHALLENGE_HOG_STARS_FIELD_DESC);
            oprot2.a(maxChallengeHogStars);
        }
        oprot2.c();
        oprot2.b();
    }

    @Override
    public String toString() {
        // The six required scalars always appear and each optional field only when present; for
        // example, with no lists and only cheatFlags 2 set, the text ends in ", cheatFlags:2)".
        StringBuffer sb = new StringBuffer("TSValidationConfig");
        sb.append("(");
        sb.append("maxWarnings:");
        sb.append(maxWarnings);
        sb.append(", ");
        sb.append("maxHiddenMarks:");
        sb.append(maxHiddenMarks);
        sb.append(", ");
        sb.append("warningTTL:");
        sb.append(warningTTL);
        sb.append(", ");
        sb.append("hiddenMarkTTL:");
        sb.append(hiddenMarkTTL);
        sb.append(", ");
        sb.append("hackEnergyWarningValue:");
        sb.append(hackEnergyWarningValue);
        sb.append(", ");
        sb.append("hackExperienceWarningValue:");
        sb.append(hackExperienceWarningValue);
        if (hasActivityStarPointRanges()) {
            sb.append(", ");
            sb.append("activityStarPointRanges:");
            if (activityStarPointRanges == null) {
                sb.append("null");
            } else {
                sb.append(activityStarPointRanges);
            }
        }
        if (hasActivityRealPointRanges()) {
            sb.append(", ");
            sb.append("activityRealPointRanges:");
            if (activityRealPointRanges == null) {
                sb.append("null");
            } else {
                sb.append(activityRealPointRanges);
            }
        }
        if (setFields[6]) {
            sb.append(", ");
            sb.append("cheatFlags:");
            sb.append(cheatFlags);
        }
        if (setFields[7]) {
            sb.append(", ");
            sb.append("maxChallengeHogStars:");
            sb.append(maxChallengeHogStars);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the six required flags in id order and throws org.apache.a.a.h with byte 0 at the
     * first one missing, with the current toString in the message; each passing value then goes
     * with its name to the inherited two-argument a.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        // check for required fields
        if (!setFields[0])
            throw new org.apache.a.a.h("Required field 'maxWarnings' is unset! Struct:" + toString(), (byte) 0);
        a(Integer.valueOf(maxWarnings), "maxWarnings");

        if (!setFields[1])
            throw new org.apache.a.a.h("Required field 'maxHiddenMarks' is unset! Struct:" + toString(), (byte) 0);
        a(Integer.valueOf(maxHiddenMarks), "maxHiddenMarks");

        if (!setFields[2])
            throw new org.apache.a.a.h("Required field 'warningTTL' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(warningTTL), "warningTTL");

        if (!setFields[3])
            throw new org.apache.a.a.h("Required field 'hiddenMarkTTL' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(hiddenMarkTTL), "hiddenMarkTTL");

        if (!setFields[4])
            throw new org.apache.a.a.h("Required field 'hackEnergyWarningValue' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(hackEnergyWarningValue),
                "hackEnergyWarningValue");

        if (!setFields[5])
            throw new org.apache.a.a.h("Required field 'hackExperienceWarningValue' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(hackExperienceWarningValue), "hackExperienceWarningValue");

        // A null list is not an error here; only non-null lists are passed on, and the two
        // optional longs are not checked at all.
        if (activityStarPointRanges != null) {
            a(activityStarPointRanges, "activityStarPointRanges");
        }
        if (activityRealPointRanges != null) {
            a(activityRealPointRanges, "activityRealPointRanges");
        }
    }

}
