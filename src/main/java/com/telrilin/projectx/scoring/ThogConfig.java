/*
 * Holds one record made of nested scoring, rewards and difficulty settings, a long restoreHintTime
 * and an Integer-to-Long comboPoints map, and moves it to and from a g stream. a(g) reads tagged
 * fields until an end marker and dispatches each one on its id and code byte. Nested objects are
 * built through their own a(g), and the whole record is then validated with a(). b(g) validates
 * first, then writes the fields in id order and hands each nested object to its own b(g). A null
 * reference field counts as unset for equality, hashing and validation.
 */
package com.telrilin.projectx.scoring;

import java.util.HashMap;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class ThogConfig extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("THOGConfig");
    /**
     * Each descriptor pairs a field name with a code byte and a field id. a(g) stores a value only
     * when both the incoming id and the code match these, and b(g) writes the descriptor ahead of
     * the value.
     */
    private static final org.apache.a.a.c SCORING_CONFIG_FIELD_DESC = new org.apache.a.a.c("scoringConfig", (byte) 12, (short) 1);
    private static final org.apache.a.a.c REWARDS_CONFIG_FIELD_DESC = new org.apache.a.a.c("rewardsConfig", (byte) 12, (short) 2);
    private static final org.apache.a.a.c RESTORE_HINT_TIME_FIELD_DESC = new org.apache.a.a.c("restoreHintTime", (byte) 10, (short) 3);
    private static final org.apache.a.a.c COMBO_POINTS_FIELD_DESC = new org.apache.a.a.c("comboPoints", (byte) 13, (short) 4);
    private static final org.apache.a.a.c DIFFICULTY_ADJUSTMENT_CONFIG_FIELD_DESC = new org.apache.a.a.c("difficultyAdjustmentConfig", (byte) 12, (short) 5);
    // Marks whether restoreHintTime has been assigned.
    private boolean[] setFlags = new boolean[1];
    public ScoringConfig scoringConfig;
    public ThogRewardsConfig rewardsConfig;
    /**
     * This field is primitive, so it cannot be null. Its presence is tracked in setFlags[0]
     * instead, and b(g) writes it even when it was never assigned.
     */
    private long restoreHintTime;
    /**
     * A null map counts as unset in equalsStruct, hashCode and a(), while an empty map counts as
     * set.
     */
    private HashMap<Integer, Long> comboPoints;
    public ThogDifficultyAdjustmentConfig difficultyAdjustmentConfig;

    private boolean isScoringConfigSet() {
        return scoringConfig != null;
    }

    private boolean isRewardsConfigSet() {
        return rewardsConfig != null;
    }

    private boolean isComboPointsSet() {
        return comboPoints != null;
    }

    private boolean isDifficultyAdjustmentConfigSet() {
        return difficultyAdjustmentConfig != null;
    }

    @Override
    public boolean equals(Object o1) {
        if (o1 == null) {
            return false;
        }
        if (o1 instanceof ThogConfig) {
            return equalsStruct((ThogConfig) o1);
        }
        return false;
    }

    /**
     * Compares the fields in id order and stops at the first difference. Two nulls match, but a
     * null and a non-null do not. scoringConfig is compared through equalsConfig and comboPoints
     * through Map.equals. setFlags is ignored, so an unassigned restoreHintTime equals an assigned
     * 0.
     */
    public final boolean equalsStruct(ThogConfig other) {
        if (other == null) {
            return false;
        }
        boolean isSet = isScoringConfigSet();
        boolean otherisSet = other.isScoringConfigSet();
        if (isSet || otherisSet) {
            if (!isSet || !otherisSet) {
                return false;
            }
            if (!this.scoringConfig.equalsConfig(other.scoringConfig)) {
                return false;
            }
        }
        isSet = isRewardsConfigSet();
        otherisSet = other.isRewardsConfigSet();
        if (isSet || otherisSet) {
            if (!isSet || !otherisSet) {
                return false;
            }
            if (!this.rewardsConfig.equalsStruct(other.rewardsConfig)) {
                return false;
            }
        }
        if (this.restoreHintTime != other.restoreHintTime) {
            return false;
        }
        isSet = isComboPointsSet();
        otherisSet = other.isComboPointsSet();
        if (isSet || otherisSet) {
            if (!isSet || !otherisSet) {
                return false;
            }
            if (!this.comboPoints.equals(other.comboPoints)) {
                return false;
            }
        }
        isSet = isDifficultyAdjustmentConfigSet();
        otherisSet = other.isDifficultyAdjustmentConfigSet();
        if (isSet || otherisSet) {
            if (!isSet || !otherisSet) {
                return false;
            }
            if (!this.difficultyAdjustmentConfig.equalsStruct(other.difficultyAdjustmentConfig)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 8191. For each field it multiplies by 8191 and adds 131071 if the field is set
        // or 524287 if it is null, then, when set, it multiplies again and adds the value's hash.
        // Int overflow simply wraps. For example, a null scoringConfig gives 8191 + 524287 =
        // 532478 before the rewardsConfig step.
        int hash = 8191 + (isScoringConfigSet() ? 131071 : 524287);
        if (isScoringConfigSet()) {
            hash = (hash * 8191) + this.scoringConfig.hashCode();
        }
        hash = (hash * 8191) + (isRewardsConfigSet() ? 131071 : 524287);
        if (isRewardsConfigSet()) {
            hash = (hash * 8191) + this.rewardsConfig.hashCode();
        }
        hash = (hash * 8191) + org.apache.a.d.a(this.restoreHintTime);
        hash = (hash * 8191) + (isComboPointsSet() ? 131071 : 524287);
        if (isComboPointsSet()) {
            hash = (hash * 8191) + this.comboPoints.hashCode();
        }
        hash = (hash * 8191) + (isDifficultyAdjustmentConfigSet() ? 131071 : 524287);
        if (isDifficultyAdjustmentConfigSet()) {
            return (hash * 8191) + this.difficultyAdjustmentConfig.hashCode();
        }
        return hash;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == (byte) 0) {
                iprot.f();
                // Validation runs only after the end marker, so a stream missing a required field
                // throws here after the fields that were present have been stored.
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // When an id is known but its code does not match, the value goes to j.a and
                    // the field keeps its old value, so a() may later report the field as unset.
                    if (field.b != (byte) 12) {
                        j.a(iprot, field.b);
                        break;
                    }
                    // A new object is created on every occurrence, so a repeated id replaces the
                    // earlier value rather than merging with it.
                    this.scoringConfig = new ScoringConfig();
                    this.scoringConfig.a(iprot);
                    break;
                case (short) 2:
                    if (field.b != (byte) 12) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.rewardsConfig = new ThogRewardsConfig();
                    this.rewardsConfig.a(iprot);
                    break;
                case (short) 3:
                    if (field.b != (byte) 10) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.restoreHintTime = iprot.o();
                    // This is the only line in the class that sets setFlags[0]. An instance whose
                    // restoreHintTime was never read here therefore fails a(), and b(g) throws for
                    // it.
                    this.setFlags[0] = true;
                    break;
                case (short) 4:
                    if (field.b != (byte) 13) {
                        j.a(iprot, field.b);
                        break;
                    }
                    e mapHeader = iprot.h();
                    // Capacity is twice the entry count, so 6 entries give 12, which HashMap
                    // rounds up to 16 and which holds all 6 without a resize. A negative count
                    // makes the HashMap constructor throw IllegalArgumentException.
                    this.comboPoints = new HashMap<>(mapHeader.c * 2);
                    for (int i = 0; i < mapHeader.c; i++) {
                        // Each entry pairs an iprot.n() key with an iprot.o() value, read in that
                        // order. A repeated key keeps the later value.
                        this.comboPoints.put(new Integer(iprot.n()), new Long(iprot.o()));
                    }
                    break;
                case (short) 5:
                    if (field.b != (byte) 12) {
                        j.a(iprot, field.b);
                        break;
                    }
                    this.difficultyAdjustmentConfig = new ThogDifficultyAdjustmentConfig();
                    this.difficultyAdjustmentConfig.a(iprot);
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
        // Because validation comes first, a missing required field throws before this call writes
        // anything.
        a();
        oprot.a();
        if (this.scoringConfig != null) {
            oprot.a(SCORING_CONFIG_FIELD_DESC);
            this.scoringConfig.b(oprot);
        }
        if (this.rewardsConfig != null) {
            oprot.a(REWARDS_CONFIG_FIELD_DESC);
            this.rewardsConfig.b(oprot);
        }
        oprot.a(RESTORE_HINT_TIME_FIELD_DESC);
        oprot.a(this.restoreHintTime);
        if (this.comboPoints != null) {
            oprot.a(COMBO_POINTS_FIELD_DESC);
            // Codes 8 and 10 are the codes the descriptors use for int and long fields. HashMap
            // iteration order is unspecified, so two equal maps can be written with their entries
            // in different orders.
            oprot.a(new e((byte) 8, (byte) 10, this.comboPoints.size()));
            for (Integer key : this.comboPoints.keySet()) {
                oprot.a(key.intValue());
                oprot.a(((Long) this.comboPoints.get(key)).longValue());
            }
        }
        if (this.difficultyAdjustmentConfig != null && isDifficultyAdjustmentConfigSet()) {
            oprot.a(DIFFICULTY_ADJUSTMENT_CONFIG_FIELD_DESC);
            this.difficultyAdjustmentConfig.b(oprot);
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("THOGConfig(");
        ret.append("scoringConfig:");
        if (this.scoringConfig == null) {
            ret.append("null");
        } else {
            ret.append(this.scoringConfig);
        }
        ret.append(", ");
        ret.append("rewardsConfig:");
        if (this.rewardsConfig == null) {
            ret.append("null");
        } else {
            ret.append(this.rewardsConfig);
        }
        ret.append(", ");
        ret.append("restoreHintTime:");
        ret.append(this.restoreHintTime);
        ret.append(", ");
        ret.append("comboPoints:");
        if (this.comboPoints == null) {
            ret.append("null");
        } else {
            ret.append(this.comboPoints);
        }
        // When difficultyAdjustmentConfig is null it is left out of the text entirely, whereas the
        // other reference fields print as null.
        if (isDifficultyAdjustmentConfigSet()) {
            ret.append(", ");
            ret.append("difficultyAdjustmentConfig:");
            if (this.difficultyAdjustmentConfig == null) {
                ret.append("null");
            } else {
                ret.append(this.difficultyAdjustmentConfig);
            }
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checks scoringConfig, rewardsConfig, restoreHintTime and comboPoints in that order and
        // throws for the first one missing, putting toString() in the message. Once all four pass,
        // each present reference field goes to the inherited a(Object, String).
        // difficultyAdjustmentConfig may be null.
        if (isScoringConfigSet()) {
            a(this.scoringConfig, "scoringConfig");
            if (isRewardsConfigSet()) {
                a(this.rewardsConfig, "rewardsConfig");
                if (this.setFlags[0]) {
                    a(Long.valueOf(this.restoreHintTime), "restoreHintTime");
                    if (isComboPointsSet()) {
                        a(this.comboPoints, "comboPoints");
                        if (this.scoringConfig != null) {
                            a(this.scoringConfig, "scoringConfig");
                        }
                        if (this.rewardsConfig != null) {
                            a(this.rewardsConfig, "rewardsConfig");
                        }
                        if (this.comboPoints != null) {
                            a(this.comboPoints, "comboPoints");
                        }
                        if (this.difficultyAdjustmentConfig != null) {
                            a(this.difficultyAdjustmentConfig, "difficultyAdjustmentConfig");
                            return;
                        }
                        return;
                    }
                    throw new org.apache.a.a.h("Required field 'comboPoints' is unset! Struct:" + toString(), (byte) 0);
                }
                throw new org.apache.a.a.h("Required field 'restoreHintTime' is unset! Struct:" + toString(), (byte) 0);
            }
            throw new org.apache.a.a.h("Required field 'rewardsConfig' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new org.apache.a.a.h("Required field 'scoringConfig' is unset! Struct:" + toString(), (byte) 0);
    }
}
