/*
 * Holds a resource configuration record, made of a list of per-resource parameter records, two
 * required longs, an optional cash multiplier and an optional reward map keyed by resource type.
 * It is read and written through the g objects passed to a and b. Reading matches field.c against
 * the ids and field.b against the type bytes in the static descriptors, fills values and presence
 * flags, then runs the check a(). Writing runs a() first, emits required fields always and emits
 * optional ones only when present. equals, hashCode and toString apply the same presence tests to
 * the optional fields.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.model.ResourceType;
import java.util.ArrayList;
import java.util.HashMap;
import org.apache.a.c;
import org.apache.a.d;
import org.apache.a.k;
import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class ResourceConfig extends k implements c {
    private static final l STRUCT_DESC = new l("TResourceConfig");
    /**
     * Each descriptor pairs a field name with a type byte and an id, and the read switch matches
     * the same ids (1, 2, 3, 5, 6) and type bytes; no field uses id 4, so an incoming id 4 lands
     * in the default branch.
     */
    private static final org.apache.a.a.c FIELD_RESOURCE_PARAMETERS = new org.apache.a.a.c("resourceParameters", (byte) 15, (short) 1);
    private static final org.apache.a.a.c FIELD_ONE_LEVEL_PERCENTS_VALUE = new org.apache.a.a.c("oneLevelPercentsValue", (byte) 10, (short) 2);
    private static final org.apache.a.a.c FIELD_ONE_STAR_PERCENTS_VALUE = new org.apache.a.a.c("oneStarPercentsValue", (byte) 10, (short) 3);
    private static final org.apache.a.a.c FIELD_CASH_SCORING_MULTIPLIER = new org.apache.a.a.c("cashScoringMultiplier", (byte) 4, (short) 5);
    private static final org.apache.a.a.c FIELD_LEVELUP_REWARDS = new org.apache.a.a.c("levelupRewards", (byte) 13, (short) 6);
    /**
     * Required: a() rejects the record when this list is null, and its presence is judged by null
     * rather than by a flag.
     */
    public ArrayList<ResourceParameters> resourceParameters;
    /**
     * Required like oneStarPercentsValue; presence is tracked by presenceFlags[0] and [1], which
     * only the read method sets, so a record filled by assigning these public fields directly
     * fails a() when b() is called.
     */
    public long oneLevelPercentsValue;
    public long oneStarPercentsValue;
    /**
     * Optional; counts as present only while presenceFlags[2] is set, so a value assigned with the
     * flag clear is not written, printed, hashed or compared.
     */
    public double cashScoringMultiplier;
    /**
     * Optional; null means absent, and when present each entry is written as the key's value field
     * followed by the int value.
     */
    public HashMap<ResourceType, Integer> levelupRewards;
    /**
     * Set flags for oneLevelPercentsValue, oneStarPercentsValue and cashScoringMultiplier.
     */
    private boolean[] presenceFlags = new boolean[3];

    /**
     * Returns true if field resourceParameters is set (has been asigned a value) and false otherwise
     */
    private boolean hasResourceParameters() {
        return this.resourceParameters != null;
    }

    /**
     * Returns true if field levelupRewards is set (has been asigned a value) and false otherwise
     */
    private boolean hasLevelupRewards() {
        return this.levelupRewards != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        // Uses instanceof, so an instance of a subclass can compare equal to a ResourceConfig.
        if (that instanceof ResourceConfig) return this.deepEquals((ResourceConfig) that);
        return false;
    }

    /**
     * Returns false at the first mismatch; for reference and optional fields a difference in
     * presence alone is enough, and values are compared only when both sides have them.
     */
    public final boolean deepEquals(ResourceConfig that) {
        if (that == null) return false;
        boolean this_present_resourceParameters = this.hasResourceParameters();
        boolean that_present_resourceParameters = that.hasResourceParameters();
        if (this_present_resourceParameters || that_present_resourceParameters) {
            if (!(this_present_resourceParameters && that_present_resourceParameters))
                return false;
            if (!this.resourceParameters.equals(that.resourceParameters))
                return false;
        }

        // The required longs are compared without looking at their flags, so an unset field
        // holding 0 equals a set field holding 0.
        if (this.oneLevelPercentsValue != that.oneLevelPercentsValue)
            return false;

        if (this.oneStarPercentsValue != that.oneStarPercentsValue)
            return false;

        boolean this_present_cashScoringMultiplier = this.presenceFlags[2];
        boolean that_present_cashScoringMultiplier = that.presenceFlags[2];
        if (this_present_cashScoringMultiplier || that_present_cashScoringMultiplier) {
            if (!(this_present_cashScoringMultiplier && that_present_cashScoringMultiplier))
                return false;
            // Uses != on doubles, so a NaN multiplier never equals itself while 0.0 and -0.0
            // compare equal.
            if (this.cashScoringMultiplier != that.cashScoringMultiplier)
                return false;
        }

        boolean this_present_levelupRewards = this.hasLevelupRewards();
        boolean that_present_levelupRewards = that.hasLevelupRewards();
        if (this_present_levelupRewards || that_present_levelupRewards) {
            if (!(this_present_levelupRewards && that_present_levelupRewards))
                return false;
            if (!this.levelupRewards.equals(that.levelupRewards))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 8191 and adds a term; an optional field adds 131071 when present
        // or 524287 when absent, then its value. Example: with resourceParameters null the first
        // step gives 1*8191+524287 = 532478, with it set 1*8191+131071 = 139262, after which the
        // list hash is added on the next multiply.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((hasResourceParameters()) ? 131071 : 524287);
        if (hasResourceParameters())
            hashCode = hashCode * 8191 + this.resourceParameters.hashCode();

        hashCode = hashCode * 8191 + d.a(this.oneLevelPercentsValue);

        hashCode = hashCode * 8191 + d.a(this.oneStarPercentsValue);

        hashCode = hashCode * 8191 + ((this.presenceFlags[2]) ? 131071 : 524287);
        if (this.presenceFlags[2])
            hashCode = hashCode * 8191 + d.a(this.cashScoringMultiplier);

        hashCode = hashCode * 8191 + ((hasLevelupRewards()) ? 131071 : 524287);
        if (hasLevelupRewards())
            hashCode = hashCode * 8191 + this.levelupRewards.hashCode();

        return hashCode;
    }

    @Override
    public final void a(g iprot) throws org.apache.a.h {
        org.apache.a.a.e rewardsMap;
        org.apache.a.a.d parametersList;
        iprot.e();
        // Loops until a field arrives with b equal to 0; a value is stored only when both id and
        // type byte match, and any unlisted id or mismatched type byte is passed with field.b to
        // j.a instead.
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b == 15) {
                        parametersList = iprot.i();
                        // Sized from parametersList.b and filled with that many records, each
                        // reading itself from the same iprot, so nested records are consumed in
                        // sequence.
                        resourceParameters = new ArrayList<ResourceParameters>(parametersList.b);
                        for (int i = 0; i < parametersList.b; ++i) {
                            ResourceParameters parameters;
                            parameters = new ResourceParameters();
                            parameters.a(iprot);
                            resourceParameters.add(parameters);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 10) {
                        this.oneLevelPercentsValue = iprot.o();
                        this.presenceFlags[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10) {
                        this.oneStarPercentsValue = iprot.o();
                        this.presenceFlags[1] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 4) {
                        this.cashScoringMultiplier = iprot.p();
                        this.presenceFlags[2] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 13) {
                        rewardsMap = iprot.h();
                        // Capacity is twice the entry count, which keeps the map under the default
                        // 0.75 load factor: 4 entries give capacity 8 and a resize threshold of 6,
                        // so filling never rehashes.
                        levelupRewards = new HashMap<ResourceType, Integer>(2 * rewardsMap.c);
                        for (int i = 0; i < rewardsMap.c; ++i) {
                            ResourceType type;
                            int reward;
                            // Each entry is read as a key int converted by ResourceType.fromValue,
                            // then a value int; a repeated key overwrites the earlier value
                            // through put.
                            type = ResourceType.fromValue(iprot.n());
                            reward = iprot.n();
                            levelupRewards.put(type, reward);
                        }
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
        // Validation runs after the whole struct has been consumed, so a missing required field
        // throws h once the input is already past this record.
        this.a();
    }

    @Override
    public final void b(g oprot) throws h, org.apache.a.b.c {
        // The check runs before anything is output, so an incomplete record throws h without
        // writing any part of itself.
        this.a();

        oprot.a();
        if (this.resourceParameters != null) {
            oprot.a(FIELD_RESOURCE_PARAMETERS);
            // The list is announced with element byte 12 and its size, then each
            // ResourceParameters writes itself, which also runs that record's own check.
            oprot.a(new org.apache.a.a.d((byte) 12, this.resourceParameters.size()));
            for (ResourceParameters parameters : this.resourceParameters) {
                parameters.b(oprot);
            }
        }
        // Both required longs are written without a presence test because a() has just confirmed
        // their flags.
        oprot.a(FIELD_ONE_LEVEL_PERCENTS_VALUE);
        oprot.a(this.oneLevelPercentsValue);
        oprot.a(FIELD_ONE_STAR_PERCENTS_VALUE);
        oprot.a(this.oneStarPercentsValue);
        if (this.presenceFlags[2]) {
            oprot.a(FIELD_CASH_SCORING_MULTIPLIER);
            oprot.a(this.cashScoringMultiplier);
        }
        if (this.levelupRewards != null && hasLevelupRewards()) {
            oprot.a(FIELD_LEVELUP_REWARDS);
            // Keys and values are both declared with byte 8; entries follow HashMap iteration
            // order, which is not fixed, and reading rebuilds the map by key.
            oprot.a(new org.apache.a.a.e((byte) 8, (byte) 8, this.levelupRewards.size()));
            for (ResourceType type : this.levelupRewards.keySet()) {
                oprot.a(type.value);
                oprot.a(this.levelupRewards.get(type));
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // Prints resourceParameters as null when unset, because a() builds its error messages from
        // this text while required fields may still be missing.
        StringBuffer sb = new StringBuffer("TResourceConfig(");

        sb.append("resourceParameters:");
        if (this.resourceParameters == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceParameters);
        }
        sb.append(", ");

        sb.append("oneLevelPercentsValue:");
        sb.append(this.oneLevelPercentsValue);
        sb.append(", ");

        sb.append("oneStarPercentsValue:");
        sb.append(this.oneStarPercentsValue);

        // Optional fields appear only when present, each adding its own leading ", " so no
        // separator is ever left before the closing parenthesis.
        if (this.presenceFlags[2]) {
            sb.append(", ");

            sb.append("cashScoringMultiplier:");
            sb.append(this.cashScoringMultiplier);
        }

        if (hasLevelupRewards()) {
            sb.append(", ");

            sb.append("levelupRewards:");
            if (this.levelupRewards == null) {
                sb.append("null");
            } else {
                sb.append(this.levelupRewards);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws h {
        // Tests resourceParameters, oneLevelPercentsValue and oneStarPercentsValue in that order,
        // throwing h with the field name and the current toString text at the first one unset; the
        // optional fields are not tested for presence.
        if (!hasResourceParameters()) {
            throw new h("Required field 'resourceParameters' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        // After each presence test the inherited two-argument a is called with the value and its
        // field name.
        a(resourceParameters, "resourceParameters");

        if (!this.presenceFlags[0]) {
            throw new h("Required field 'oneLevelPercentsValue' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(this.oneLevelPercentsValue, "oneLevelPercentsValue");

        if (!this.presenceFlags[1]) {
            throw new h("Required field 'oneStarPercentsValue' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(this.oneStarPercentsValue, "oneStarPercentsValue");

        if (this.resourceParameters != null) {
            a(resourceParameters, "resourceParameters");
        }
        if (this.levelupRewards != null) {
            a(levelupRewards, "levelupRewards");
        }
    }
}
