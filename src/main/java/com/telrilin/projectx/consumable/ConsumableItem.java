/*
 * Describes one consumable entry with 17 numbered fields and moves it through the g reader and
 * writer. a(g) consumes field entries until the terminator, fills the matching fields, and then
 * calls a() to require id, name and type. b(g) calls a() first and writes the present fields in id
 * order. Object fields count as present when non-null, and the four primitives count as present
 * when their entry in setFlags is true. equals, hashCode, b(g) and toString all apply this same
 * presence test field by field. ConsumableConfig reads its list by calling a(g) on each element
 * and writes it by calling b(g).
 */
package com.telrilin.projectx.consumable;

import java.util.HashMap;

import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.lockboxes.LockboxType;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.d;
import org.apache.a.h;
import org.apache.a.k;

public class ConsumableItem extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TConsumableItem");
    /**
     * Ids 1..17 mirror the case labels in a(g), and each code here is the one that case checks
     * before reading. b(g) writes these same descriptors in id order.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte) 11, (short) 2);
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 3);
    private static final org.apache.a.a.c GOODS_FIELD_DESC = new org.apache.a.a.c("goods", (byte) 13, (short) 4);
    private static final org.apache.a.a.c BOOSTER_ID_FIELD_DESC = new org.apache.a.a.c("boosterId", (byte) 11, (short) 5);
    private static final org.apache.a.a.c GATE_CHAPTER_FIELD_DESC = new org.apache.a.a.c("gateChapter", (byte) 11, (short) 6);
    private static final org.apache.a.a.c TIMER_MISSION_ID_FIELD_DESC = new org.apache.a.a.c("timerMissionId", (byte) 11, (short) 7);
    private static final org.apache.a.a.c ON_PROFILE_INIT_FIELD_DESC = new org.apache.a.a.c("onProfileInit", (byte) 10, (short) 8);
    private static final org.apache.a.a.c DURABILITY_FIELD_DESC = new org.apache.a.a.c("durability", (byte) 8, (short) 9);
    private static final org.apache.a.a.c USE_PERIOD_FIELD_DESC = new org.apache.a.a.c("usePeriod", (byte) 10, (short) 10);
    private static final org.apache.a.a.c ITEMS_TO_ADD_FIELD_DESC = new org.apache.a.a.c("itemsToAdd", (byte) 13, (short) 11);
    private static final org.apache.a.a.c TIER_FIELD_DESC = new org.apache.a.a.c("tier", (byte) 8, (short) 12);
    private static final org.apache.a.a.c TITLE_LOC_KEY_FIELD_DESC = new org.apache.a.a.c("titleLocKey", (byte) 11, (short) 13);
    private static final org.apache.a.a.c DESCRIPTION_LOC_KEY_FIELD_DESC = new org.apache.a.a.c("descriptionLocKey", (byte) 11, (short) 14);
    private static final org.apache.a.a.c ICON_ID_FIELD_DESC = new org.apache.a.a.c("iconId", (byte) 11, (short) 15);
    private static final org.apache.a.a.c UNLIMITED_FIELD_DESC = new org.apache.a.a.c("unlimited", (byte) 2, (short) 16);
    /**
     * The written name is customiationItemId, and toString prints the same label, while the Java
     * field is customItemId; anything matching on the written name must use the descriptor's
     * spelling.
     */
    private static final org.apache.a.a.c CUSTOM_ITEM_ID_FIELD_DESC = new org.apache.a.a.c("customiationItemId", (byte) 11, (short) 17);

    /**
     * Object fields use null to mean unset. The isSet helpers, equals, hashCode, b(g) and toString
     * all treat a null field as absent.
     */
    public String id;
    public String name;
    public ItemType type;
    public HashMap<Resource, Long> goods;
    public String boosterId;
    /**
     * Private, with no setter or getter in this class, so within it these fields are filled only
     * by a(g).
     */
    private String gateChapter;
    private String timerMissionId;
    /**
     * A primitive can't be null, so presence for onProfileInit, durability, usePeriod and
     * unlimited lives in setFlags[0..3]. Only a(g) sets those entries, and nothing here clears
     * them. Assigning one of these public fields directly leaves its flag false, so the value is
     * left out of equals, hashCode, b(g) and toString.
     */
    public long onProfileInit;
    public int durability;
    public long usePeriod;
    public HashMap<String, Long> itemsToAdd;
    public LockboxType tier;
    public String titleLocKey;
    public String descriptionLocKey;
    public String iconId;
    public boolean unlimited;
    private String customItemId;

    // set flags of the primitive fields: onProfileInit, durability, usePeriod, unlimited
    private boolean[] setFlags = new boolean[4];

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetName() {
        return this.name != null;
    }

    private boolean isSetType() {
        return this.type != null;
    }

    private boolean isSetGoods() {
        return this.goods != null;
    }

    /**
     * Public, unlike most presence checks in this class, so other classes can test boosterId; the
     * same null test decides whether b(g) writes it.
     */
    public final boolean isSetBoosterId() {
        return this.boosterId != null;
    }

    private boolean isSetGateChapter() {
        return this.gateChapter != null;
    }

    private boolean isSetTimerMissionId() {
        return this.timerMissionId != null;
    }

    /**
     * Returns 0 both for a missing map and for an empty one, so the count alone can't tell those
     * two cases apart.
     */
    public final int getItemsToAddCount() {
        return (this.itemsToAdd == null) ? 0 : this.itemsToAdd.size();
    }

    private boolean isSetItemsToAdd() {
        return this.itemsToAdd != null;
    }

    private boolean isSetTier() {
        return this.tier != null;
    }

    private boolean isSetTitleLocKey() {
        return this.titleLocKey != null;
    }

    private boolean isSetDescriptionLocKey() {
        return this.descriptionLocKey != null;
    }

    public final boolean isSetIconId() {
        return this.iconId != null;
    }

    private boolean isSetCustomItemId() {
        return this.customItemId != null;
    }

    /**
     * Each of the 17 fields follows one rule, checked in id order. Absent on both sides passes,
     * present on only one side fails, and present on both compares the values. The first mismatch
     * returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof ConsumableItem) {
            ConsumableItem that = (ConsumableItem) obj;
            if (that == null)
                return false;

            boolean this_present_id = isSetId();
            boolean that_present_id = that.isSetId();
            if (this_present_id || that_present_id) {
                if (!(this_present_id && that_present_id))
                    return false;
                if (!this.id.equals(that.id))
                    return false;
            }

            boolean this_present_name = isSetName();
            boolean that_present_name = that.isSetName();
            if (this_present_name || that_present_name) {
                if (!(this_present_name && that_present_name))
                    return false;
                if (!this.name.equals(that.name))
                    return false;
            }

            boolean this_present_type = isSetType();
            boolean that_present_type = that.isSetType();
            if (this_present_type || that_present_type) {
                if (!(this_present_type && that_present_type))
                    return false;
                // ItemType defines no equals, so this is an identity check. It still matches
                // values read from a stream because fromValue hands out shared constants: two
                // items read with type 4 both hold the VALUE_4 instance.
                if (!this.type.equals(that.type))
                    return false;
            }

            boolean this_present_goods = isSetGoods();
            boolean that_present_goods = that.isSetGoods();
            if (this_present_goods || that_present_goods) {
                if (!(this_present_goods && that_present_goods))
                    return false;
                // HashMap.equals compares entries by key and value, so the result depends on
                // Resource's own equals and hashCode for the keys.
                if (!this.goods.equals(that.goods))
                    return false;
            }

            boolean this_present_boosterId = isSetBoosterId();
            boolean that_present_boosterId = that.isSetBoosterId();
            if (this_present_boosterId || that_present_boosterId) {
                if (!(this_present_boosterId && that_present_boosterId))
                    return false;
                if (!this.boosterId.equals(that.boosterId))
                    return false;
            }

            boolean this_present_gateChapter = isSetGateChapter();
            boolean that_present_gateChapter = that.isSetGateChapter();
            if (this_present_gateChapter || that_present_gateChapter) {
                if (!(this_present_gateChapter && that_present_gateChapter))
                    return false;
                if (!this.gateChapter.equals(that.gateChapter))
                    return false;
            }

            boolean this_present_timerMissionId = isSetTimerMissionId();
            boolean that_present_timerMissionId = that.isSetTimerMissionId();
            if (this_present_timerMissionId || that_present_timerMissionId) {
                if (!(this_present_timerMissionId && that_present_timerMissionId))
                    return false;
                if (!this.timerMissionId.equals(that.timerMissionId))
                    return false;
            }

            boolean this_present_onProfileInit = this.setFlags[0];
            boolean that_present_onProfileInit = that.setFlags[0];
            if (this_present_onProfileInit || that_present_onProfileInit) {
                if (!(this_present_onProfileInit && that_present_onProfileInit))
                    return false;
                if (this.onProfileInit != that.onProfileInit)
                    return false;
            }

            // Presence here comes from the flags, not the value. An item read with durability 0
            // (flag true) differs from one whose durability was never read (flag false), even
            // though both fields hold 0.
            boolean this_present_durability = this.setFlags[1];
            boolean that_present_durability = that.setFlags[1];
            if (this_present_durability || that_present_durability) {
                if (!(this_present_durability && that_present_durability))
                    return false;
                if (this.durability != that.durability)
                    return false;
            }

            boolean this_present_usePeriod = this.setFlags[2];
            boolean that_present_usePeriod = that.setFlags[2];
            if (this_present_usePeriod || that_present_usePeriod) {
                if (!(this_present_usePeriod && that_present_usePeriod))
                    return false;
                if (this.usePeriod != that.usePeriod)
                    return false;
            }

            boolean this_present_itemsToAdd = isSetItemsToAdd();
            boolean that_present_itemsToAdd = that.isSetItemsToAdd();
            if (this_present_itemsToAdd || that_present_itemsToAdd) {
                if (!(this_present_itemsToAdd && that_present_itemsToAdd))
                    return false;
                if (!this.itemsToAdd.equals(that.itemsToAdd))
                    return false;
            }

            boolean this_present_tier = isSetTier();
            boolean that_present_tier = that.isSetTier();
            if (this_present_tier || that_present_tier) {
                if (!(this_present_tier && that_present_tier))
                    return false;
                if (!this.tier.equals(that.tier))
                    return false;
            }

            boolean this_present_titleLocKey = isSetTitleLocKey();
            boolean that_present_titleLocKey = that.isSetTitleLocKey();
            if (this_present_titleLocKey || that_present_titleLocKey) {
                if (!(this_present_titleLocKey && that_present_titleLocKey))
                    return false;
                if (!this.titleLocKey.equals(that.titleLocKey))
                    return false;
            }

            boolean this_present_descriptionLocKey = isSetDescriptionLocKey();
            boolean that_present_descriptionLocKey = that.isSetDescriptionLocKey();
            if (this_present_descriptionLocKey || that_present_descriptionLocKey) {
                if (!(this_present_descriptionLocKey && that_present_descriptionLocKey))
                    return false;
                if (!this.descriptionLocKey.equals(that.descriptionLocKey))
                    return false;
            }

            boolean this_present_iconId = isSetIconId();
            boolean that_present_iconId = that.isSetIconId();
            if (this_present_iconId || that_present_iconId) {
                if (!(this_present_iconId && that_present_iconId))
                    return false;
                if (!this.iconId.equals(that.iconId))
                    return false;
            }

            // A boolean left at false with its flag clear is absent and so differs from an item
            // that was read with unlimited false.
            boolean this_present_unlimited = this.setFlags[3];
            boolean that_present_unlimited = that.setFlags[3];
            if (this_present_unlimited || that_present_unlimited) {
                if (!(this_present_unlimited && that_present_unlimited))
                    return false;
                if (this.unlimited != that.unlimited)
                    return false;
            }

            boolean this_present_customItemId = isSetCustomItemId();
            boolean that_present_customItemId = that.isSetCustomItemId();
            if (this_present_customItemId || that_present_customItemId) {
                if (!(this_present_customItemId && that_present_customItemId))
                    return false;
                if (!this.customItemId.equals(that.customItemId))
                    return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in id order, the running value is multiplied by 8191 and then 131071
        // (present) or 524287 (absent) is added. If the field is present, the value is multiplied
        // again and the field's own hash is added. With id absent the first step gives 8191 +
        // 524287 = 532478, and the next multiply already passes int range, so results wrap.
        int hashCode = 8191 + (isSetId() ? 131071 : 524287);
        if (isSetId())
            hashCode = hashCode * 8191 + this.id.hashCode();
        hashCode = hashCode * 8191 + (isSetName() ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + this.name.hashCode();
        hashCode = hashCode * 8191 + (isSetType() ? 131071 : 524287);
        // Uses the int value instead of hashCode. Equal types are the same ItemType instance and
        // so carry one value, which keeps hashCode consistent with equals.
        if (isSetType())
            hashCode = hashCode * 8191 + this.type.value;
        hashCode = hashCode * 8191 + (isSetGoods() ? 131071 : 524287);
        if (isSetGoods())
            hashCode = hashCode * 8191 + this.goods.hashCode();
        hashCode = hashCode * 8191 + (isSetBoosterId() ? 131071 : 524287);
        if (isSetBoosterId())
            hashCode = hashCode * 8191 + this.boosterId.hashCode();
        hashCode = hashCode * 8191 + (isSetGateChapter() ? 131071 : 524287);
        if (isSetGateChapter())
            hashCode = hashCode * 8191 + this.gateChapter.hashCode();
        hashCode = hashCode * 8191 + (isSetTimerMissionId() ? 131071 : 524287);
        if (isSetTimerMissionId())
            hashCode = hashCode * 8191 + this.timerMissionId.hashCode();
        hashCode = hashCode * 8191 + (this.setFlags[0] ? 131071 : 524287);
        if (this.setFlags[0])
            hashCode = hashCode * 8191 + d.a((long) this.onProfileInit);
        hashCode = hashCode * 8191 + (this.setFlags[1] ? 131071 : 524287);
        // The raw int is mixed in, so durability 5 adds exactly 5 after the multiply.
        if (this.setFlags[1])
            hashCode = hashCode * 8191 + this.durability;
        hashCode = hashCode * 8191 + (this.setFlags[2] ? 131071 : 524287);
        if (this.setFlags[2])
            hashCode = hashCode * 8191 + d.a((long) this.usePeriod);
        hashCode = hashCode * 8191 + (isSetItemsToAdd() ? 131071 : 524287);
        if (isSetItemsToAdd())
            hashCode = hashCode * 8191 + this.itemsToAdd.hashCode();
        hashCode = hashCode * 8191 + (isSetTier() ? 131071 : 524287);
        if (isSetTier())
            hashCode = hashCode * 8191 + this.tier.value;
        hashCode = hashCode * 8191 + (isSetTitleLocKey() ? 131071 : 524287);
        if (isSetTitleLocKey())
            hashCode = hashCode * 8191 + this.titleLocKey.hashCode();
        hashCode = hashCode * 8191 + (isSetDescriptionLocKey() ? 131071 : 524287);
        if (isSetDescriptionLocKey())
            hashCode = hashCode * 8191 + this.descriptionLocKey.hashCode();
        hashCode = hashCode * 8191 + (isSetIconId() ? 131071 : 524287);
        if (isSetIconId())
            hashCode = hashCode * 8191 + this.iconId.hashCode();
        hashCode = hashCode * 8191 + (this.setFlags[3] ? 131071 : 524287);
        // true adds 131071 and false adds 524287, the same pair of constants used for presence.
        if (this.setFlags[3])
            hashCode = hashCode * 8191 + (this.unlimited ? 131071 : 524287);
        hashCode = hashCode * 8191 + (isSetCustomItemId() ? 131071 : 524287);
        if (isSetCustomItemId())
            hashCode = hashCode * 8191 + this.customItemId.hashCode();
        return hashCode;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            // field type 0 marks the end of the struct
            if (schemeField.b == 0) {
                break;
            }
            // If a field id repeats in the stream, the later occurrence overwrites the earlier
            // one; for maps, a fresh HashMap replaces the previous map entirely.
            switch (schemeField.c) {
                case 1: // ID
                    // Every case has the same shape: the value is read only when the entry's code
                    // matches its descriptor. Otherwise the entry goes to j.a, like an unknown id,
                    // and the field keeps whatever it held before.
                    if (schemeField.b == 11) {
                        this.id = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 2: // NAME
                    if (schemeField.b == 11) {
                        this.name = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 3: // TYPE
                    if (schemeField.b == 8) {
                        // fromValue returns null for any value outside 0..14. For example, a type
                        // of 20 leaves type null, and the a() call after the loop then throws
                        // Required field 'type' is unset.
                        this.type = ItemType.fromValue(iprot.n());
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 4: // GOODS
                    if (schemeField.b == 13) {
                        e map = iprot.h();
                        // The capacity is twice the entry count, and the loop reads map.c pairs.
                        // Each key is a new Resource filled by its own a(iprot), followed by a
                        // long value. If two keys are equal under Resource's equals, HashMap.put
                        // keeps the later value and the map ends smaller than the count.
                        this.goods = new HashMap<Resource, Long>(2 * map.c);
                        for (int i = 0; i < map.c; ++i) {
                            Resource key;
                            key = new Resource();
                            key.a(iprot);
                            long value = iprot.o();
                            this.goods.put(key, new Long(value));
                        }
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 5: // BOOSTER_ID
                    if (schemeField.b == 11) {
                        this.boosterId = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 6: // GATE_CHAPTER
                    if (schemeField.b == 11) {
                        this.gateChapter = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 7: // TIMER_MISSION_ID
                    if (schemeField.b == 11) {
                        this.timerMissionId = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 8: // ON_PROFILE_INIT
                    if (schemeField.b == 10) {
                        // The flag is set only after a matching read, so an entry with the wrong
                        // code leaves both the value and its presence as they were.
                        this.onProfileInit = iprot.o();
                        this.setFlags[0] = true;
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 9: // DURABILITY
                    if (schemeField.b == 8) {
                        this.durability = iprot.n();
                        this.setFlags[1] = true;
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 10: // USE_PERIOD
                    if (schemeField.b == 10) {
                        this.usePeriod = iprot.o();
                        this.setFlags[2] = true;
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 11: // ITEMS_TO_ADD
                    if (schemeField.b == 13) {
                        e map = iprot.h();
                        // Keys are strings read in stream order, and a repeated key keeps the last
                        // value. For example, pairs a=1 then a=5 give a map of size 1 holding 5.
                        this.itemsToAdd = new HashMap<String, Long>(2 * map.c);
                        for (int i = 0; i < map.c; ++i) {
                            String key;
                            key = iprot.q();
                            long value = iprot.o();
                            this.itemsToAdd.put(key, new Long(value));
                        }
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 12: // TIER
                    if (schemeField.b == 8) {
                        // tier comes from LockboxType.findByValue. If that yields null, tier stays
                        // unset, and a() has no check for tier, so the read still succeeds.
                        this.tier = LockboxType.findByValue(iprot.n());
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 13: // TITLE_LOC_KEY
                    if (schemeField.b == 11) {
                        this.titleLocKey = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 14: // DESCRIPTION_LOC_KEY
                    if (schemeField.b == 11) {
                        this.descriptionLocKey = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 15: // ICON_ID
                    if (schemeField.b == 11) {
                        this.iconId = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 16: // UNLIMITED
                    if (schemeField.b == 2) {
                        this.unlimited = iprot.k();
                        this.setFlags[3] = true;
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 17: // CUSTOM_ITEM_ID
                    if (schemeField.b == 11) {
                        this.customItemId = iprot.q();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                default:
                    j.a(iprot, schemeField.b);
            }
        }
        iprot.f();

        // Runs after iprot.f(), so the whole struct has already been consumed from iprot before a
        // missing id, name or type throws.
        a();
    }

    @Override
    public final void b(g oprot) throws h {
        // Checks the required fields before any call on oprot. Inside ConsumableConfig.b, this
        // means a failing element throws after the list header and all earlier elements have
        // already been written.
        a();

        oprot.a();
        // Fields go out in id order 1..17. Null objects and primitives with a clear flag are
        // skipped, so the output holds exactly the fields that count as present.
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        if (this.name != null) {
            oprot.a(NAME_FIELD_DESC);
            oprot.a(this.name);
        }
        if (this.type != null) {
            oprot.a(TYPE_FIELD_DESC);
            oprot.a(this.type.value);
        }
        if (this.goods != null && isSetGoods()) {
            oprot.a(GOODS_FIELD_DESC);
            // The map header carries key code 12, value code 10 and the entry count; 10 is the
            // code the long descriptors use. Each key struct is followed by its value. HashMap
            // iteration order is unspecified, so two equal maps may be written with their entries
            // in different orders.
            oprot.a(new e((byte) ((byte) 12), (byte) ((byte) 10), this.goods.size()));
            for (Resource key : this.goods.keySet()) {
                key.b(oprot);
                oprot.a(this.goods.get(key));
            }
        }
        if (this.boosterId != null && isSetBoosterId()) {
            oprot.a(BOOSTER_ID_FIELD_DESC);
            oprot.a(this.boosterId);
        }
        if (this.gateChapter != null && isSetGateChapter()) {
            oprot.a(GATE_CHAPTER_FIELD_DESC);
            oprot.a(this.gateChapter);
        }
        if (this.timerMissionId != null && isSetTimerMissionId()) {
            oprot.a(TIMER_MISSION_ID_FIELD_DESC);
            oprot.a(this.timerMissionId);
        }
        // Primitives go out only when a(g) has set their flag. A value assigned directly is not
        // written, and a reader of this output would see the field as absent.
        if (this.setFlags[0]) {
            oprot.a(ON_PROFILE_INIT_FIELD_DESC);
            oprot.a(this.onProfileInit);
        }
        if (this.setFlags[1]) {
            oprot.a(DURABILITY_FIELD_DESC);
            oprot.a(this.durability);
        }
        if (this.setFlags[2]) {
            oprot.a(USE_PERIOD_FIELD_DESC);
            oprot.a(this.usePeriod);
        }
        if (this.itemsToAdd != null && isSetItemsToAdd()) {
            oprot.a(ITEMS_TO_ADD_FIELD_DESC);
            // Key code 11 matches the string descriptors and value code 10 the long ones, the same
            // pair that case 11 in a(g) reads back.
            oprot.a(new e((byte) ((byte) 11), (byte) ((byte) 10), this.itemsToAdd.size()));
            for (String key : this.itemsToAdd.keySet()) {
                oprot.a(key);
                oprot.a(this.itemsToAdd.get(key));
            }
        }
        if (this.tier != null && isSetTier()) {
            oprot.a(TIER_FIELD_DESC);
            oprot.a(this.tier.value);
        }
        if (this.titleLocKey != null && isSetTitleLocKey()) {
            oprot.a(TITLE_LOC_KEY_FIELD_DESC);
            oprot.a(this.titleLocKey);
        }
        if (this.descriptionLocKey != null && isSetDescriptionLocKey()) {
            oprot.a(DESCRIPTION_LOC_KEY_FIELD_DESC);
            oprot.a(this.descriptionLocKey);
        }
        if (this.iconId != null && isSetIconId()) {
            oprot.a(ICON_ID_FIELD_DESC);
            oprot.a(this.iconId);
        }
        if (this.setFlags[3]) {
            oprot.a(UNLIMITED_FIELD_DESC);
            oprot.a(this.unlimited);
        }
        if (this.customItemId != null && isSetCustomItemId()) {
            oprot.a(CUSTOM_ITEM_ID_FIELD_DESC);
            oprot.a(this.customItemId);
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // id, name and type are always printed, with null shown as null, and every other field
        // appears only when present. An item with only id x and name y gives TConsumableItem(id:x,
        // name:y, type:null).
        StringBuffer sb = new StringBuffer("TConsumableItem(");

        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        // Optional sections begin with their own comma separator, so absent fields leave no empty
        // slots in the text.
        if (isSetGoods()) {
            sb.append(", ");
            sb.append("goods:");
            if (this.goods == null) {
                sb.append("null");
            } else {
                sb.append(this.goods);
            }
        }
        if (isSetBoosterId()) {
            sb.append(", ");
            sb.append("boosterId:");
            if (this.boosterId == null) {
                sb.append("null");
            } else {
                sb.append(this.boosterId);
            }
        }
        if (isSetGateChapter()) {
            sb.append(", ");
            sb.append("gateChapter:");
            if (this.gateChapter == null) {
                sb.append("null");
            } else {
                sb.append(this.gateChapter);
            }
        }
        if (isSetTimerMissionId()) {
            sb.append(", ");
            sb.append("timerMissionId:");
            if (this.timerMissionId == null) {
                sb.append("null");
            } else {
                sb.append(this.timerMissionId);
            }
        }
        // A primitive prints only when its flag is set, so a directly assigned value never shows
        // here.
        if (this.setFlags[0]) {
            sb.append(", ");
            sb.append("onProfileInit:");
            sb.append(this.onProfileInit);
        }
        if (this.setFlags[1]) {
            sb.append(", ");
            sb.append("durability:");
            sb.append(this.durability);
        }
        if (this.setFlags[2]) {
            sb.append(", ");
            sb.append("usePeriod:");
            sb.append(this.usePeriod);
        }
        if (isSetItemsToAdd()) {
            sb.append(", ");
            sb.append("itemsToAdd:");
            if (this.itemsToAdd == null) {
                sb.append("null");
            } else {
                sb.append(this.itemsToAdd);
            }
        }
        if (isSetTier()) {
            sb.append(", ");
            sb.append("tier:");
            if (this.tier == null) {
                sb.append("null");
            } else {
                sb.append(this.tier);
            }
        }
        if (isSetTitleLocKey()) {
            sb.append(", ");
            sb.append("titleLocKey:");
            if (this.titleLocKey == null) {
                sb.append("null");
            } else {
                sb.append(this.titleLocKey);
            }
        }
        if (isSetDescriptionLocKey()) {
            sb.append(", ");
            sb.append("descriptionLocKey:");
            if (this.descriptionLocKey == null) {
                sb.append("null");
            } else {
                sb.append(this.descriptionLocKey);
            }
        }
        if (isSetIconId()) {
            sb.append(", ");
            sb.append("iconId:");
            if (this.iconId == null) {
                sb.append("null");
            } else {
                sb.append(this.iconId);
            }
        }
        if (this.setFlags[3]) {
            sb.append(", ");
            sb.append("unlimited:");
            sb.append(this.unlimited);
        }
        if (isSetCustomItemId()) {
            sb.append(", ");
            // Uses the descriptor spelling customiationItemId, not the field name.
            sb.append("customiationItemId:");
            if (this.customItemId == null) {
                sb.append("null");
            } else {
                sb.append(this.customItemId);
            }
        }
        return sb.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // check for required fields
        if (!isSetId()) {
            // The required checks run in the order id, name, type, and the first missing one
            // throws. With id set and name null, the name message is thrown and type is never
            // checked. Each message embeds toString(), so it lists the fields that are present.
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.id, "id");

        // Reached only once id has passed its check.
        if (!isSetName()) {
            throw new org.apache.a.a.h("Required field 'name' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.name, "name");

        if (!isSetType()) {
            throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.type, "type");

        // goods and itemsToAdd are optional. They are passed on only when non-null, so a null map
        // does not fail validation here.
        if (this.goods != null) {
            a(this.goods, "goods");
        }

        if (this.itemsToAdd != null) {
            a(this.itemsToAdd, "itemsToAdd");
        }

    }
}
