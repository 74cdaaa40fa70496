/*
 * Holds a record of twelve public fields and fills it from, or hands it to, a g object one
 * numbered field at a time. a(g) loops over incoming fields, stores only those whose number and
 * type code match a descriptor below, skips the rest, and ends by calling a(), which demands id,
 * activityId and mode. b(g) runs the same a() check first and then emits each present field in
 * rising field-number order. A reference field counts as present when it is non-null, while
 * tutorial and lockboxBar count as present only when their setFlags entry is raised. equals,
 * hashCode, b(g) and the optional part of toString all use that same notion of presence.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.scoring.ThogDifficultyAdjustmentConfig;
import com.telrilin.projectx.lockboxes.LockboxType;
import java.util.ArrayList;
import java.util.HashMap;
import org.apache.a.a.d;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

/**
 * Fields are public and may be assigned directly, but only a(g) raises setFlags, so a tutorial or
 * lockboxBar value assigned by hand is treated as absent by b(g), equals, hashCode and toString.
 */
public class HogContext extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("THogContext");
    /**
     * In each descriptor, the second argument is the code a(g) demands in field.b and the third is
     * the number it matches in field.c; numbers 5, 11 and 13 to 19 have no descriptor, so a(g)
     * sends them to the default branch.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c MODE_FIELD_DESC = new org.apache.a.a.c("mode", (byte) 8, (short) 3);
    private static final org.apache.a.a.c COLLECTING_ITEMS_FIELD_DESC = new org.apache.a.a.c("collectingItems", (byte) 15, (short) 4);
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte) 13, (short) 6);
    private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte) 11, (short) 7);
    private static final org.apache.a.a.c TUTORIAL_FIELD_DESC = new org.apache.a.a.c("tutorial", (byte) 2, (short) 8);
    private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte) 11, (short) 9);
    private static final org.apache.a.a.c LOCKBOX_BAR_FIELD_DESC = new org.apache.a.a.c("lockboxBar", (byte) 8, (short) 10);
    private static final org.apache.a.a.c LOCKBOX_TIER_FIELD_DESC = new org.apache.a.a.c("lockboxTier", (byte) 8, (short) 12);
    private static final org.apache.a.a.c CHALLENGES_CONFIGURATIONS_FIELD_DESC = new org.apache.a.a.c("challengesConfigurations", (byte) 15, (short) 20);
    private static final org.apache.a.a.c DIFFICULTY_ADJUSTMENT_CONFIG_FIELD_DESC = new org.apache.a.a.c("difficultyAdjustmentConfig", (byte) 12, (short) 21);
    /**
     * Optional; it is filled from field 20 with nested ChallengeConfiguration records, and equals
     * compares it with List.equals, so both element order and element equality count.
     */
    public ArrayList<ChallengeConfiguration> challengesConfigurations;
    public String activityId;
    /**
     * Required by a(); a(g) stores whatever findByValue returns, which is null for any int other
     * than 0 or 1, so such input fails validation.
     */
    public HogMode mode;
    public ArrayList<String> collectingItems;
    /**
     * Keyed by Resource objects built while reading; when two keys are equal under
     * Resource.equals, the later put replaces the earlier one, so the map can end up smaller than
     * the count that was read.
     */
    public HashMap<Resource, Long> cost;
    public String music;
    /**
     * Counts as present only when setFlags[0] is true; a false value with the flag raised is still
     * written and compared.
     */
    public boolean tutorial;
    public String id;
    public String name;
    /**
     * Present only when setFlags[1] is true; with the flag down, a stored 0 and any other number
     * look the same to equals and hashCode.
     */
    public int lockboxBar;
    public LockboxType lockboxTier;
    /**
     * equals compares this field through equalsStruct, while hashCode uses its hashCode; any
     * change to one should keep the two consistent.
     */
    public ThogDifficultyAdjustmentConfig difficultyAdjustmentConfig;
    // presence of primitive fields: [0] tutorial, [1] lockboxBar
    private boolean[] setFlags = new boolean[2];

    /**
     * For reference fields, presence is simply non-null, so assigning null removes a field from
     * equality, hashing and output.
     */
    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetActivityId() {
        return this.activityId != null;
    }

    private boolean isSetMode() {
        return this.mode != null;
    }

    private boolean isSetCollectingItems() {
        return this.collectingItems != null;
    }

    private boolean isSetCost() {
        return this.cost != null;
    }

    private boolean isSetMusic() {
        return this.music != null;
    }

    private boolean isSetName() {
        return this.name != null;
    }

    private boolean isSetLockboxTier() {
        return this.lockboxTier != null;
    }

    private boolean isSetChallengesConfigurations() {
        return this.challengesConfigurations != null;
    }

    public final boolean isSetDifficultyAdjustmentConfig() {
        return this.difficultyAdjustmentConfig != null;
    }

    /**
     * Compares field by field in declaration order and stops at the first difference; a field
     * absent on both sides counts as a match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof HogContext) {
            HogContext that = (HogContext) obj;
            if (that == null) {
                return false;
            }
            boolean this_present_id = isSetId();
            boolean that_present_id = that.isSetId();
            // A field is compared only if either side has it, and one side present while the other
            // is absent makes the objects unequal.
            if (this_present_id || that_present_id) {
                if (!this_present_id || !that_present_id) {
                    return false;
                }
                if (!this.id.equals(that.id)) {
                    return false;
                }
            }

            boolean this_present_activityId = isSetActivityId();
            boolean that_present_activityId = that.isSetActivityId();
            if (this_present_activityId || that_present_activityId) {
                if (!this_present_activityId || !that_present_activityId) {
                    return false;
                }
                if (!this.activityId.equals(that.activityId)) {
                    return false;
                }
            }

            boolean this_present_mode = isSetMode();
            boolean that_present_mode = that.isSetMode();
            if (this_present_mode || that_present_mode) {
                if (!this_present_mode || !that_present_mode) {
                    return false;
                }
                if (!this.mode.equals(that.mode)) {
                    return false;
                }
            }

            boolean this_present_collectingItems = isSetCollectingItems();
            boolean that_present_collectingItems = that.isSetCollectingItems();
            if (this_present_collectingItems || that_present_collectingItems) {
                if (!this_present_collectingItems || !that_present_collectingItems) {
                    return false;
                }
                if (!this.collectingItems.equals(that.collectingItems)) {
                    return false;
                }
            }

            boolean this_present_cost = isSetCost();
            boolean that_present_cost = that.isSetCost();
            if (this_present_cost || that_present_cost) {
                if (!this_present_cost || !that_present_cost) {
                    return false;
                }
                if (!this.cost.equals(that.cost)) {
                    return false;
                }
            }

            boolean this_present_music = isSetMusic();
            boolean that_present_music = that.isSetMusic();
            if (this_present_music || that_present_music) {
                if (!this_present_music || !that_present_music) {
                    return false;
                }
                if (!this.music.equals(that.music)) {
                    return false;
                }
            }

            // Primitive fields have no null, so presence comes from setFlags instead of from the
            // value.
            boolean this_present_tutorial = this.setFlags[0];
            boolean that_present_tutorial = that.setFlags[0];
            if (this_present_tutorial || that_present_tutorial) {
                if (!this_present_tutorial || !that_present_tutorial) {
                    return false;
                }
                if (this.tutorial != that.tutorial) {
                    return false;
                }
            }

            boolean this_present_name = isSetName();
            boolean that_present_name = that.isSetName();
            if (this_present_name || that_present_name) {
                if (!this_present_name || !that_present_name) {
                    return false;
                }
                if (!this.name.equals(that.name)) {
                    return false;
                }
            }

            boolean this_present_lockboxBar = this.setFlags[1];
            boolean that_present_lockboxBar = that.setFlags[1];
            if (this_present_lockboxBar || that_present_lockboxBar) {
                if (!this_present_lockboxBar || !that_present_lockboxBar) {
                    return false;
                }
                if (this.lockboxBar != that.lockboxBar) {
                    return false;
                }
            }

            boolean this_present_lockboxTier = isSetLockboxTier();
            boolean that_present_lockboxTier = that.isSetLockboxTier();
            if (this_present_lockboxTier || that_present_lockboxTier) {
                if (!this_present_lockboxTier || !that_present_lockboxTier) {
                    return false;
                }
                if (!this.lockboxTier.equals(that.lockboxTier)) {
                    return false;
                }
            }

            boolean this_present_challengesConfigurations = isSetChallengesConfigurations();
            boolean that_present_challengesConfigurations = that.isSetChallengesConfigurations();
            if (this_present_challengesConfigurations || that_present_challengesConfigurations) {
                if (!this_present_challengesConfigurations || !that_present_challengesConfigurations) {
                    return false;
                }
                if (!this.challengesConfigurations.equals(that.challengesConfigurations)) {
                    return false;
                }
            }

            boolean this_present_difficultyAdjustmentConfig = isSetDifficultyAdjustmentConfig();
            boolean that_present_difficultyAdjustmentConfig = that.isSetDifficultyAdjustmentConfig();
            if (this_present_difficultyAdjustmentConfig || that_present_difficultyAdjustmentConfig) {
                if (!this_present_difficultyAdjustmentConfig || !that_present_difficultyAdjustmentConfig) {
                    return false;
                }
                // Uses equalsStruct rather than equals for this nested record.
                if (!this.difficultyAdjustmentConfig.equalsStruct(that.difficultyAdjustmentConfig)) {
                    return false;
                }
            }

            // Every check passed; two instances with nothing set reach this line and are equal.
            return true;
        }
        return false;
    }

    /**
     * Each field adds a presence marker, 131071 if present or 524287 if absent, and a present
     * field then adds its own hash, with every step multiplied by 8191 under wrapping int
     * arithmetic. For example, with id set, the first line gives 8191 + 131071 = 139262, and the
     * next gives 139262 * 8191 = 1140695042 plus id.hashCode().
     */
    @Override
    public int hashCode() {
        int hash = 8191 + (isSetId() ? 131071 : 524287);
        hash = isSetId() ? hash * 8191 + this.id.hashCode() : hash;
        hash = hash * 8191 + (isSetActivityId() ? 131071 : 524287);
        hash = isSetActivityId() ? hash * 8191 + this.activityId.hashCode() : hash;
        hash = hash * 8191 + (isSetMode() ? 131071 : 524287);
        // The mode is hashed through its int value instead of its object hash, so the result
        // depends only on 0 or 1.
        hash = isSetMode() ? hash * 8191 + this.mode.value : hash;
        hash = hash * 8191 + (isSetCollectingItems() ? 131071 : 524287);
        hash = isSetCollectingItems() ? hash * 8191 + this.collectingItems.hashCode() : hash;
        hash = hash * 8191 + (isSetCost() ? 131071 : 524287);
        hash = isSetCost() ? hash * 8191 + this.cost.hashCode() : hash;
        hash = hash * 8191 + (isSetMusic() ? 131071 : 524287);
        hash = isSetMusic() ? hash * 8191 + this.music.hashCode() : hash;
        hash = hash * 8191 + (this.setFlags[0] ? 131071 : 524287);
        // A boolean is reduced to one of the same two markers, giving true and false different
        // contributions.
        hash = this.setFlags[0] ? hash * 8191 + (this.tutorial ? 131071 : 524287) : hash;
        hash = hash * 8191 + (isSetName() ? 131071 : 524287);
        hash = isSetName() ? hash * 8191 + this.name.hashCode() : hash;
        hash = hash * 8191 + (this.setFlags[1] ? 131071 : 524287);
        // The raw int is added, so a negative lockboxBar simply lowers the sum.
        hash = this.setFlags[1] ? hash * 8191 + this.lockboxBar : hash;
        hash = hash * 8191 + (isSetLockboxTier() ? 131071 : 524287);
        hash = isSetLockboxTier() ? hash * 8191 + this.lockboxTier.value : hash;
        hash = hash * 8191 + (isSetChallengesConfigurations() ? 131071 : 524287);
        hash = isSetChallengesConfigurations() ? hash * 8191 + this.challengesConfigurations.hashCode() : hash;
        hash = hash * 8191 + (isSetDifficultyAdjustmentConfig() ? 131071 : 524287);
        hash = isSetDifficultyAdjustmentConfig() ? hash * 8191 + this.difficultyAdjustmentConfig.hashCode() : hash;

        return hash;
    }

    /**
     * Fields already on this instance that the input does not mention keep their earlier values,
     * setFlags included, because nothing is reset before the loop.
     */
    @Override
    public final void a(g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            // A field whose code is 0 ends the loop.
            if (field.b == 0) {
                break;
            }
            // Dispatches on the field number; a known number is accepted only when the code
            // matches the one in its descriptor.
            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        // On a code mismatch the field is passed to j.a with its code, and id is
                        // left unchanged.
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.activityId = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 8) {
                        // An int outside 0 and 1 makes findByValue return null, so a() at the end
                        // throws "Required field 'mode' is unset".
                        this.mode = HogMode.findByValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 15) {
                        d _list0 = iprot.i();
                        // The count _list0.b serves both as the initial capacity and as the number
                        // of loop passes; with a count of 0 the list stays empty but non-null, so
                        // it still counts as present.
                        this.collectingItems = new ArrayList(_list0.b);
                        for (int _i1 = 0; _i1 < _list0.b; _i1++) {
                            String _elem2 = iprot.q();
                            this.collectingItems.add(_elem2);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 13) {
                        e _map3 = iprot.h();
                        // Sized at twice the entry count _map3.c; each pass builds a new Resource
                        // key through its own a(iprot) and then takes a long value.
                        this.cost = new HashMap((2 * _map3.c));
                        for (int _i4 = 0; _i4 < _map3.c; _i4++) {
                            Resource _key5 = new Resource();
                            _key5.a(iprot);
                            long _val6 = iprot.o();
                            // Values are boxed as Long; a repeated key overwrites the earlier
                            // entry, so the later one wins.
                            this.cost.put(_key5, new Long(_val6));
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 7:
                    if (field.b == 11) {
                        this.music = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 8:
                    if (field.b == 2) {
                        // Raising the flag here is what makes tutorial count as present
                        // afterwards.
                        this.tutorial = iprot.k();
                        this.setFlags[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 9:
                    if (field.b == 11) {
                        this.name = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 10:
                    if (field.b == 8) {
                        this.lockboxBar = iprot.n();
                        this.setFlags[1] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 12:
                    if (field.b == 8) {
                        // The int is mapped through LockboxType.findByValue, and the result is
                        // stored whatever it is.
                        this.lockboxTier = LockboxType.findByValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 20:
                    if (field.b == 15) {
                        d _list7 = iprot.i();
                        this.challengesConfigurations = new ArrayList(_list7.b);
                        for (int _i8 = 0; _i8 < _list7.b; _i8++) {
                            // Each element is a fresh ChallengeConfiguration that reads itself
                            // from the same iprot, so the nested fields are consumed in sequence.
                            ChallengeConfiguration _elem9 = new ChallengeConfiguration();
                            _elem9.a(iprot);
                            this.challengesConfigurations.add(_elem9);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 21:
                    if (field.b == 12) {
                        this.difficultyAdjustmentConfig = new ThogDifficultyAdjustmentConfig();
                        this.difficultyAdjustmentConfig.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                // Unknown field numbers go to j.a with their code, so newer fields do not stop the
                // loop.
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        // Validation runs only after the whole record has been taken in, so the exception message
        // from toString shows everything that was read.
        a();
    }

    /**
     * Emits only present fields, in the order 1, 2, 3, 4, 6, 7, 8, 9, 10, 12, 20, 21.
     */
    @Override
    public final void b(g oprot) throws org.apache.a.h {
        // Checking first means a record missing id, activityId or mode throws before anything is
        // passed to oprot.
        a();
        oprot.a();
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        if (this.activityId != null) {
            oprot.a(ACTIVITY_ID_FIELD_DESC);
            oprot.a(this.activityId);
        }
        if (this.mode != null) {
            oprot.a(MODE_FIELD_DESC);
            // The mode is sent as its int value, the same value findByValue maps back on reading.
            oprot.a(this.mode.value);
        }
        if (this.collectingItems != null && isSetCollectingItems()) {
            oprot.a(COLLECTING_ITEMS_FIELD_DESC);
            // Built with code 11, the same code the string descriptors use, together with the
            // element count.
            oprot.a(new d((byte) 11, this.collectingItems.size()));
            for (String _iter11 : this.collectingItems) {
                oprot.a(_iter11);
            }
        }
        if (this.cost != null && isSetCost()) {
            oprot.a(COST_FIELD_DESC);
            // Built with code 12 for keys, the same code used for the nested
            // difficultyAdjustmentConfig descriptor, then 10, then the entry count.
            oprot.a(new e((byte) 12, (byte) 10, this.cost.size()));
            // Entries follow HashMap iteration order, so two equal maps may be emitted in
            // different orders.
            for (Resource _iter12 : this.cost.keySet()) {
                _iter12.b(oprot);
                oprot.a(this.cost.get(_iter12));
            }
        }
        if (this.music != null && isSetMusic()) {
            oprot.a(MUSIC_FIELD_DESC);
            oprot.a(this.music);
        }
        // tutorial is emitted only when the flag is raised, even if it holds true.
        if (this.setFlags[0]) {
            oprot.a(TUTORIAL_FIELD_DESC);
            oprot.a(this.tutorial);
        }
        if (this.name != null && isSetName()) {
            oprot.a(NAME_FIELD_DESC);
            oprot.a(this.name);
        }
        if (this.setFlags[1]) {
            oprot.a(LOCKBOX_BAR_FIELD_DESC);
            oprot.a(this.lockboxBar);
        }
        if (this.lockboxTier != null && isSetLockboxTier()) {
            oprot.a(LOCKBOX_TIER_FIELD_DESC);
            oprot.a(this.lockboxTier.value);
        }
        if (this.challengesConfigurations != null && isSetChallengesConfigurations()) {
            oprot.a(CHALLENGES_CONFIGURATIONS_FIELD_DESC);
            // Code 12 marks nested records here as well; each element then writes itself through
            // its b(oprot).
            oprot.a(new d((byte) 12, this.challengesConfigurations.size()));
            for (ChallengeConfiguration challengesConfigurations_iter13 : this.challengesConfigurations) {
                challengesConfigurations_iter13.b(oprot);
            }
        }
        if (this.difficultyAdjustmentConfig != null && isSetDifficultyAdjustmentConfig()) {
            oprot.a(DIFFICULTY_ADJUSTMENT_CONFIG_FIELD_DESC);
            this.difficultyAdjustmentConfig.b(oprot);
        }

        oprot.c();
        oprot.b();
    }

    /**
     * id, activityId and mode always appear, printed as null when missing. Optional fields appear
     * only when present, e.g. "THogContext(id:a, activityId:b, mode:..., tutorial:true)" when
     * tutorial is the only optional field flagged.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("THogContext(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }
        sb.append(", ");
        sb.append("mode:");
        if (this.mode == null) {
            sb.append("null");
        } else {
            sb.append(this.mode);
        }
        // An unset optional field is left out entirely, separator included, rather than printed as
        // null.
        if (isSetCollectingItems()) {
            sb.append(", ");
            sb.append("collectingItems:");
            if (this.collectingItems == null) {
                sb.append("null");
            } else {
                sb.append(this.collectingItems);
            }
        }
        if (isSetCost()) {
            sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
        }
        if (isSetMusic()) {
            sb.append(", ");
            sb.append("music:");
            if (this.music == null) {
                sb.append("null");
            } else {
                sb.append(this.music);
            }
        }
        if (this.setFlags[0]) {
            sb.append(", ");
            sb.append("tutorial:");
            sb.append(this.tutorial);
        }
        if (isSetName()) {
            sb.append(", ");
            sb.append("name:");
            if (this.name == null) {
                sb.append("null");
            } else {
                sb.append(this.name);
            }
        }
        if (this.setFlags[1]) {
            sb.append(", ");
            sb.append("lockboxBar:");
            sb.append(this.lockboxBar);
        }
        if (isSetLockboxTier()) {
            sb.append(", ");
            sb.append("lockboxTier:");
            if (this.lockboxTier == null) {
                sb.append("null");
            } else {
                sb.append(this.lockboxTier);
            }
        }
        if (isSetChallengesConfigurations()) {
            sb.append(", ");
            sb.append("challengesConfigurations:");
            if (this.challengesConfigurations == null) {
                sb.append("null");
            } else {
                sb.append(this.challengesConfigurations);
            }
        }
        if (isSetDifficultyAdjustmentConfig()) {
            sb.append(", ");
            sb.append("difficultyAdjustmentConfig:");
            if (this.difficultyAdjustmentConfig == null) {
                sb.append("null");
            } else {
                sb.append(this.difficultyAdjustmentConfig);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Throws for a missing id, activityId or mode, in that order, so the message names only the
     * first one missing; the four optional reference fields reach the inherited check only when
     * non-null.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        // Each required value goes with its name to the inherited two-argument a, after the null
        // check above.
        a(this.id, "id");
        if (!isSetActivityId()) {
            throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        if (!isSetMode()) {
            throw new org.apache.a.a.h("Required field 'mode' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.mode, "mode");
        // Optional collections and the nested record are checked only when present; the primitives
        // and the three optional strings and lockboxTier are not passed on at all.
        if (this.collectingItems != null) {
            a(this.collectingItems, "collectingItems");
        }
        if (this.cost != null) {
            a(this.cost, "cost");
        }
        if (this.challengesConfigurations != null) {
            a(this.challengesConfigurations, "challengesConfigurations");
        }
        if (this.difficultyAdjustmentConfig != null) {
            a(this.difficultyAdjustmentConfig, "difficultyAdjustmentConfig");
        }
    }
}
