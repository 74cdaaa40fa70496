/*
 * Holds twelve required numeric settings with field ids 1 to 12: two ints and ten doubles. a(g)
 * reads fields until an end marker, stores each value whose id and code match, and records it in
 * setFlags at index id minus one, then calls a() to require that all twelve were seen. b(g) runs
 * the same check and then writes every field in id order. equalsStruct and hashCode look only at
 * the twelve values, never at the flags.
 */
package com.telrilin.projectx.scoring;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class ThogDifficultyAdjustmentConfig extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("THOGDifficultyAdjustmentConfig");
    /**
     * The code byte is 8 for the two int fields and 4 for the ten double fields. a(g) accepts an
     * incoming field only when its code equals the one declared here, and b(g) writes these
     * descriptors unchanged.
     */
    private static final org.apache.a.a.c FAILS_COUNT_FIELD_DESC = new org.apache.a.a.c("failsCount", (byte) 8, (short) 1);
    private static final org.apache.a.a.c ITEM_EFFECT_INTERVAL_REDUCTION_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("itemEffectIntervalReductionPercentage", (byte) 4, (short) 2);
    private static final org.apache.a.a.c ITEM_EFFECT_INTERVAL_MAX_REDUCTION_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("itemEffectIntervalMaxReductionPercentage", (byte) 4, (short) 3);
    private static final org.apache.a.a.c ITEM_DIFFICULTY_SUBTRACTION_FIELD_DESC = new org.apache.a.a.c("itemDifficultySubtraction", (byte) 8, (short) 4);
    private static final org.apache.a.a.c TIME_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("timeDecelerationPercentage", (byte) 4, (short) 5);
    private static final org.apache.a.a.c TIME_MAX_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("timeMaxDecelerationPercentage", (byte) 4, (short) 6);
    private static final org.apache.a.a.c ITEM_PICK_POINTS_ENLARGEMENT_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("itemPickPointsEnlargementPercentage", (byte) 4, (short) 7);
    private static final org.apache.a.a.c ITEM_PICK_POINTS_MAX_ENLARGEMENT_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("itemPickPointsMaxEnlargementPercentage", (byte) 4, (short) 8);
    private static final org.apache.a.a.c COMBO_DECREASE_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("comboDecreaseDecelerationPercentage", (byte) 4, (short) 9);
    private static final org.apache.a.a.c COMBO_DECREASE_MAX_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("comboDecreaseMaxDecelerationPercentage", (byte) 4, (short) 10);
    private static final org.apache.a.a.c FLASHLIGHT_SIZE_INCREASE_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("flashlightSizeIncreasePercentage", (byte) 4, (short) 11);
    private static final org.apache.a.a.c FLASHLIGHT_SIZE_MAX_INCREASE_PERCENTAGE_FIELD_DESC = new org.apache.a.a.c("flashlightSizeMaxIncreasePercentage", (byte) 4, (short) 12);
    // One flag per required field, in field id order.
    private boolean[] setFlags = new boolean[12];
    /**
     * All twelve fields are public and can be assigned directly, but setFlags is private and only
     * a(g) sets it. An instance filled by assignment alone therefore fails a(), and b(g) throws
     * for it.
     */
    public int failsCount;
    /**
     * No range check exists anywhere in the class, so negative, NaN or infinite values are stored,
     * compared and written exactly as given.
     */
    public double itemEffectIntervalReductionPercentage;
    public double itemEffectIntervalMaxReductionPercentage;
    public int itemDifficultySubtraction;
    public double timeDecelerationPercentage;
    public double timeMaxDecelerationPercentage;
    public double itemPickPointsEnlargementPercentage;
    public double itemPickPointsMaxEnlargementPercentage;
    public double comboDecreaseDecelerationPercentage;
    public double comboDecreaseMaxDecelerationPercentage;
    public double flashlightSizeIncreasePercentage;
    public double flashlightSizeMaxIncreasePercentage;

    @Override
    public boolean equals(Object o1) {
        if (o1 == null) {
            return false;
        }
        if (o1 instanceof ThogDifficultyAdjustmentConfig) {
            return equalsStruct((ThogDifficultyAdjustmentConfig) o1);
        }
        return false;
    }

    /**
     * Returns false at the first differing field. Doubles are compared with !=, so a NaN field
     * makes the struct unequal even to itself, while 0.0 and -0.0 count as equal. Flags are
     * ignored, so a field that was never read equals one set to 0.
     */
    public final boolean equalsStruct(ThogDifficultyAdjustmentConfig other) {
        if (other == null || this.failsCount != other.failsCount || this.itemEffectIntervalReductionPercentage != other.itemEffectIntervalReductionPercentage || this.itemEffectIntervalMaxReductionPercentage != other.itemEffectIntervalMaxReductionPercentage || this.itemDifficultySubtraction != other.itemDifficultySubtraction || this.timeDecelerationPercentage != other.timeDecelerationPercentage || this.timeMaxDecelerationPercentage != other.timeMaxDecelerationPercentage || this.itemPickPointsEnlargementPercentage != other.itemPickPointsEnlargementPercentage || this.itemPickPointsMaxEnlargementPercentage != other.itemPickPointsMaxEnlargementPercentage || this.comboDecreaseDecelerationPercentage != other.comboDecreaseDecelerationPercentage || this.comboDecreaseMaxDecelerationPercentage != other.comboDecreaseMaxDecelerationPercentage || this.flashlightSizeIncreasePercentage != other.flashlightSizeIncreasePercentage || this.flashlightSizeMaxIncreasePercentage != other.flashlightSizeMaxIncreasePercentage) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in id order: add a value, multiply by 8191, repeat. Ints are added
        // directly and doubles go through org.apache.a.d.a, and int overflow wraps. For example,
        // failsCount 3 gives 8191 + 3 = 8194, which is multiplied by 8191 before the next term is
        // added.
        return ((((((((((((((((((((((8191 + this.failsCount) * 8191) + org.apache.a.d.a(this.itemEffectIntervalReductionPercentage)) * 8191) + org.apache.a.d.a(this.itemEffectIntervalMaxReductionPercentage)) * 8191) + this.itemDifficultySubtraction) * 8191) + org.apache.a.d.a(this.timeDecelerationPercentage)) * 8191) + org.apache.a.d.a(this.timeMaxDecelerationPercentage)) * 8191) + org.apache.a.d.a(this.itemPickPointsEnlargementPercentage)) * 8191) + org.apache.a.d.a(this.itemPickPointsMaxEnlargementPercentage)) * 8191) + org.apache.a.d.a(this.comboDecreaseDecelerationPercentage)) * 8191) + org.apache.a.d.a(this.comboDecreaseMaxDecelerationPercentage)) * 8191) + org.apache.a.d.a(this.flashlightSizeIncreasePercentage)) * 8191) + org.apache.a.d.a(this.flashlightSizeMaxIncreasePercentage);
    }

    @Override
    public final void a(g iprot) throws h {
        // Loops over incoming fields until one with code 0 arrives. Ids outside 1 to 12 go to j.a,
        // leave every field untouched, and the loop moves on to the next header.
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == (byte) 0) {
                iprot.f();
                // Flags are checked only after the end marker. The exception names the first
                // missing or mistyped field in id order, not the first one that went wrong in the
                // stream.
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // On a code mismatch the value is not stored and its flag stays false. Unless
                    // a later occurrence of the same id matches, a() reports this field as unset.
                    if (field.b != (byte) 8) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.failsCount = iprot.n();
                    // The flag index is always the field id minus one, so id 1 maps to index 0.
                    // a() checks these same indices, so a new field needs a matching case here, a
                    // larger setFlags array and a check in a().
                    this.setFlags[0] = true;
                    break;
                case (short) 2:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    // A repeated id overwrites the earlier value, and its flag is set again.
                    this.itemEffectIntervalReductionPercentage = iprot.p();
                    this.setFlags[1] = true;
                    break;
                case (short) 3:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.itemEffectIntervalMaxReductionPercentage = iprot.p();
                    this.setFlags[2] = true;
                    break;
                case (short) 4:
                    if (field.b != (byte) 8) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.itemDifficultySubtraction = iprot.n();
                    this.setFlags[3] = true;
                    break;
                case (short) 5:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.timeDecelerationPercentage = iprot.p();
                    this.setFlags[4] = true;
                    break;
                case (short) 6:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.timeMaxDecelerationPercentage = iprot.p();
                    this.setFlags[5] = true;
                    break;
                case (short) 7:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.itemPickPointsEnlargementPercentage = iprot.p();
                    this.setFlags[6] = true;
                    break;
                case (short) 8:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.itemPickPointsMaxEnlargementPercentage = iprot.p();
                    this.setFlags[7] = true;
                    break;
                case (short) 9:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.comboDecreaseDecelerationPercentage = iprot.p();
                    this.setFlags[8] = true;
                    break;
                case (short) 10:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.comboDecreaseMaxDecelerationPercentage = iprot.p();
                    this.setFlags[9] = true;
                    break;
                case (short) 11:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.flashlightSizeIncreasePercentage = iprot.p();
                    this.setFlags[10] = true;
                    break;
                case (short) 12:
                    if (field.b != (byte) 4) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.flashlightSizeMaxIncreasePercentage = iprot.p();
                    this.setFlags[11] = true;
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
        // Validation runs first, so if any flag is false the call throws before anything is
        // written to oprot.
        a();
        oprot.a();
        // All fields are primitive, so there are no null checks. Each value follows its
        // descriptor, in the same id order that a() and the read switch use.
        oprot.a(FAILS_COUNT_FIELD_DESC);
        oprot.a(this.failsCount);
        oprot.a(ITEM_EFFECT_INTERVAL_REDUCTION_PERCENTAGE_FIELD_DESC);
        oprot.a(this.itemEffectIntervalReductionPercentage);
        oprot.a(ITEM_EFFECT_INTERVAL_MAX_REDUCTION_PERCENTAGE_FIELD_DESC);
        oprot.a(this.itemEffectIntervalMaxReductionPercentage);
        oprot.a(ITEM_DIFFICULTY_SUBTRACTION_FIELD_DESC);
        oprot.a(this.itemDifficultySubtraction);
        oprot.a(TIME_DECELERATION_PERCENTAGE_FIELD_DESC);
        oprot.a(this.timeDecelerationPercentage);
        oprot.a(TIME_MAX_DECELERATION_PERCENTAGE_FIELD_DESC);
        oprot.a(this.timeMaxDecelerationPercentage);
        oprot.a(ITEM_PICK_POINTS_ENLARGEMENT_PERCENTAGE_FIELD_DESC);
        oprot.a(this.itemPickPointsEnlargementPercentage);
        oprot.a(ITEM_PICK_POINTS_MAX_ENLARGEMENT_PERCENTAGE_FIELD_DESC);
        oprot.a(this.itemPickPointsMaxEnlargementPercentage);
        oprot.a(COMBO_DECREASE_DECELERATION_PERCENTAGE_FIELD_DESC);
        oprot.a(this.comboDecreaseDecelerationPercentage);
        oprot.a(COMBO_DECREASE_MAX_DECELERATION_PERCENTAGE_FIELD_DESC);
        oprot.a(this.comboDecreaseMaxDecelerationPercentage);
        oprot.a(FLASHLIGHT_SIZE_INCREASE_PERCENTAGE_FIELD_DESC);
        oprot.a(this.flashlightSizeIncreasePercentage);
        oprot.a(FLASHLIGHT_SIZE_MAX_INCREASE_PERCENTAGE_FIELD_DESC);
        oprot.a(this.flashlightSizeMaxIncreasePercentage);
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // Prints every field, including any whose flag is unset. The text inside a validation
        // error therefore shows defaults such as 0 and 0.0 for fields that were never read.
        return new StringBuffer("THOGDifficultyAdjustmentConfig(").append("failsCount:").append(this.failsCount).append(", ").append("itemEffectIntervalReductionPercentage:").append(this.itemEffectIntervalReductionPercentage).append(", ").append("itemEffectIntervalMaxReductionPercentage:").append(this.itemEffectIntervalMaxReductionPercentage).append(", ").append("itemDifficultySubtraction:").append(this.itemDifficultySubtraction).append(", ").append("timeDecelerationPercentage:").append(this.timeDecelerationPercentage).append(", ").append("timeMaxDecelerationPercentage:").append(this.timeMaxDecelerationPercentage).append(", ").append("itemPickPointsEnlargementPercentage:").append(this.itemPickPointsEnlargementPercentage).append(", ").append("itemPickPointsMaxEnlargementPercentage:").append(this.itemPickPointsMaxEnlargementPercentage).append(", ").append("comboDecreaseDecelerationPercentage:").append(this.comboDecreaseDecelerationPercentage).append(", ").append("comboDecreaseMaxDecelerationPercentage:").append(this.comboDecreaseMaxDecelerationPercentage).append(", ").append("flashlightSizeIncreasePercentage:").append(this.flashlightSizeIncreasePercentage).append(", ").append("flashlightSizeMaxIncreasePercentage:").append(this.flashlightSizeMaxIncreasePercentage).append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checks flags strictly in id order and throws for the first one that is false. For
        // example, if ids 2 and 7 were never read, the message names only
        // itemEffectIntervalReductionPercentage. Each value that passes is boxed and handed to the
        // inherited a(Object, String).
        if (!this.setFlags[0]) {
            throw new org.apache.a.a.h("Required field 'failsCount' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.failsCount), "failsCount");
        if (!this.setFlags[1]) {
            throw new org.apache.a.a.h("Required field 'itemEffectIntervalReductionPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.itemEffectIntervalReductionPercentage), "itemEffectIntervalReductionPercentage");
        if (!this.setFlags[2]) {
            throw new org.apache.a.a.h("Required field 'itemEffectIntervalMaxReductionPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.itemEffectIntervalMaxReductionPercentage), "itemEffectIntervalMaxReductionPercentage");
        if (!this.setFlags[3]) {
            throw new org.apache.a.a.h("Required field 'itemDifficultySubtraction' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.itemDifficultySubtraction), "itemDifficultySubtraction");
        if (!this.setFlags[4]) {
            throw new org.apache.a.a.h("Required field 'timeDecelerationPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.timeDecelerationPercentage), "timeDecelerationPercentage");
        if (!this.setFlags[5]) {
            throw new org.apache.a.a.h("Required field 'timeMaxDecelerationPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.timeMaxDecelerationPercentage), "timeMaxDecelerationPercentage");
        if (!this.setFlags[6]) {
            throw new org.apache.a.a.h("Required field 'itemPickPointsEnlargementPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.itemPickPointsEnlargementPercentage), "itemPickPointsEnlargementPercentage");
        if (!this.setFlags[7]) {
            throw new org.apache.a.a.h("Required field 'itemPickPointsMaxEnlargementPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.itemPickPointsMaxEnlargementPercentage), "itemPickPointsMaxEnlargementPercentage");
        if (!this.setFlags[8]) {
            throw new org.apache.a.a.h("Required field 'comboDecreaseDecelerationPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.comboDecreaseDecelerationPercentage), "comboDecreaseDecelerationPercentage");
        if (!this.setFlags[9]) {
            throw new org.apache.a.a.h("Required field 'comboDecreaseMaxDecelerationPercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.comboDecreaseMaxDecelerationPercentage), "comboDecreaseMaxDecelerationPercentage");
        if (!this.setFlags[10]) {
            throw new org.apache.a.a.h("Required field 'flashlightSizeIncreasePercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.flashlightSizeIncreasePercentage), "flashlightSizeIncreasePercentage");
        // This is the last check; getting past it means all twelve flags are true.
        if (!this.setFlags[11]) {
            throw new org.apache.a.a.h("Required field 'flashlightSizeMaxIncreasePercentage' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Double.valueOf(this.flashlightSizeMaxIncreasePercentage), "flashlightSizeMaxIncreasePercentage");
    }
}
