/*
 * Holds one customization entry with six required fields: slot, gender, id, defaultItem, a
 * conditions map and a cost map. a(g) takes headers from iprot and fills the field whose id
 * matches, handing unknown ids and mismatched types to j.a. When the header with b equal to 0
 * arrives, it calls a(), which throws on the first field still missing. b(g) runs the same check
 * before passing anything to oprot, so only complete items go out. equals and hashCode use the
 * same six values and ignore the defaultItem presence flag.
 */
package com.telrilin.projectx.customization2;

import java.util.HashMap;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

import com.telrilin.projectx.model.ResourceType;

public class CustomizationItem extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TCustomizationItem");
    /**
     * Each descriptor pairs a name with the type byte and id that b(g) hands to oprot. a(g)
     * matches literal ids and bytes in its switch instead of these descriptors, so changing one
     * here without the matching case there breaks a round trip.
     */
    private static final org.apache.a.a.c SLOT_FIELD_DESC = new org.apache.a.a.c("slot", (byte) 8, (short) 1);
    private static final org.apache.a.a.c GENDER_FIELD_DESC = new org.apache.a.a.c("gender", (byte) 8, (short) 2);
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 3);
    private static final org.apache.a.a.c DEFAULT_ITEM_FIELD_DESC = new org.apache.a.a.c("defaultItem", (byte) 2, (short) 4);
    private static final org.apache.a.a.c CONDITIONS_FIELD_DESC = new org.apache.a.a.c("conditions", (byte) 13, (short) 5);
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte) 13, (short) 6);
    public Slot slot;
    public Gender gender;
    public String id;
    /**
     * A primitive cannot be null, so presence lives in fieldSet[0]. That array is private and only
     * a(g) sets it, so assigning defaultItem directly leaves the flag false, and a() (and
     * therefore b(g)) still throws for defaultItem.
     */
    public boolean defaultItem;
    public HashMap<ResourceType, Long> conditions;
    public HashMap<ResourceType, Long> cost;
    // set flag for defaultItem
    private boolean[] fieldSet = new boolean[1];

    private boolean isSetSlot() {
        return this.slot != null;
    }

    private boolean isSetGender() {
        return this.gender != null;
    }

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetConditions() {
        return this.conditions != null;
    }

    private boolean isSetCost() {
        return this.cost != null;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (thatObject instanceof CustomizationItem) {
            CustomizationItem that = (CustomizationItem) thatObject;
            if (that == null) {
                return false;
            }
            boolean this_present_slot = isSetSlot();
            boolean that_present_slot = that.isSetSlot();
            // Every reference field follows the same rule. Both null counts as equal, exactly one
            // null makes the items unequal, and otherwise the values' equals decides. Slot and
            // Gender don't override equals, so this compares instances, which works because
            // findByValue always returns the same singletons.
            if (this_present_slot || that_present_slot) {
                if (!this_present_slot || !that_present_slot) {
                    return false;
                }
                if (!this.slot.equals(that.slot)) {
                    return false;
                }
            }
            boolean this_present_gender = isSetGender();
            boolean that_present_gender = that.isSetGender();
            if (this_present_gender || that_present_gender) {
                if (!this_present_gender || !that_present_gender) {
                    return false;
                }
                if (!this.gender.equals(that.gender)) {
                    return false;
                }
            }
            boolean this_present_id = isSetId();
            boolean that_present_id = that.isSetId();
            if (this_present_id || that_present_id) {
                if (!this_present_id || !that_present_id) {
                    return false;
                }
                if (!this.id.equals(that.id)) {
                    return false;
                }
            }
            // defaultItem is compared by value alone, so an item that never read it (false, flag
            // unset) equals one that read false.
            if (this.defaultItem != that.defaultItem) {
                return false;
            }
            boolean this_present_conditions = isSetConditions();
            boolean that_present_conditions = that.isSetConditions();
            if (this_present_conditions || that_present_conditions) {
                if (!this_present_conditions || !that_present_conditions) {
                    return false;
                }
                if (!this.conditions.equals(that.conditions)) {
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
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field adds a marker (131071 if set, 524287 if not) and then, if set, its value,
        // multiplying by 8191 between steps. For example, a slot with value 2 gives 139262, then
        // 139262 * 8191 + 2 = 1140695044 before the next multiply wraps. defaultItem adds only its
        // marker, and the same fields as equals feed in, so equal items hash alike.
        int hash = (isSetSlot() ? 131071 : 524287) + 8191;
        hash = (isSetSlot() ? hash * 8191 + this.slot.value : hash) * 8191 + (isSetGender() ? 131071 : 524287);
        hash = (isSetGender() ? hash * 8191 + this.gender.value : hash) * 8191 + (isSetId() ? 131071 : 524287);
        hash = ((isSetId() ? hash * 8191 + this.id.hashCode() : hash) * 8191 + (this.defaultItem ? 131071 : 524287)) * 8191
                + (isSetConditions() ? 131071 : 524287);
        hash = (isSetConditions() ? hash * 8191 + this.conditions.hashCode() : hash) * 8191 + (isSetCost() ? 131071 : 524287);
        return isSetCost() ? hash * 8191 + this.cost.hashCode() : hash;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            // Checking happens only at this header, so fields may arrive in any order, and input
            // missing any of the six is rejected here.
            if (field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            e conditionsHeader;
            long amount;
            e costHeader;
            // break and continue behave alike in this switch, because nothing follows the switch
            // inside the loop; both move on to the next header. A repeated id overwrites the
            // earlier value.
            switch (field.c) {
                case (short) 1:
                    if (field.b == (byte) 8) {
                        // findByValue returns null outside 0 to 5, which sets slot to null even
                        // over an earlier valid value. An unknown slot number therefore surfaces
                        // as the 'slot' is unset error from a().
                        this.slot = Slot.findByValue(iprot.n());
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 2:
                    if (field.b == (byte) 8) {
                        // As with slot, values other than 0 and 1 give null, and a() later reports
                        // gender as unset.
                        this.gender = Gender.findByValue(iprot.n());
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 3:
                    if (field.b == (byte) 11) {
                        this.id = iprot.q();
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 4:
                    if (field.b == (byte) 2) {
                        this.defaultItem = iprot.k();
                        this.fieldSet[0] = true;
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 5:
                    if (field.b != (byte) 13) {
                        j.a(iprot, field.b);
                        break;
                    }
                    conditionsHeader = iprot.h();
                    // Capacity is twice the entry count, so 3 entries allocate 6. Entries with
                    // equal ResourceType keys overwrite one another, so the map can end up smaller
                    // than the header count.
                    this.conditions = new HashMap(conditionsHeader.c * 2);
                    for (int index = 0; index < conditionsHeader.c; index++) {
                        ResourceType resource = ResourceType.fromValue(iprot.n());
                        amount = iprot.o();
                        this.conditions.put(resource, Long.valueOf(amount));
                    }
                    break;
                case (short) 6:
                    if (field.b != (byte) 13) {
                        j.a(iprot, field.b);
                        break;
                    }
                    costHeader = iprot.h();
                    this.cost = new HashMap(costHeader.c * 2);
                    for (int index = 0; index < costHeader.c; index++) {
                        ResourceType resource = ResourceType.fromValue(iprot.n());
                        amount = iprot.o();
                        this.cost.put(resource, Long.valueOf(amount));
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    continue;
            }
        }
    }

    @Override
    public final void b(g oprot) throws h {
        // An incomplete item throws before anything is passed to oprot for it, though an enclosing
        // ConfigCustomizationItems may already have emitted earlier items.
        a();
        oprot.a();
        if (this.slot != null) {
            oprot.a(SLOT_FIELD_DESC);
            oprot.a(this.slot.value);
        }
        if (this.gender != null) {
            oprot.a(GENDER_FIELD_DESC);
            oprot.a(this.gender.value);
        }
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        // No presence test is needed, because a() has already required the flag.
        oprot.a(DEFAULT_ITEM_FIELD_DESC);
        oprot.a(this.defaultItem);
        if (this.conditions != null) {
            oprot.a(CONDITIONS_FIELD_DESC);
            oprot.a(new e((byte) 8, (byte) 10, this.conditions.size()));
            // Entries go out in keySet order. A null key fails at resource.value and a null amount
            // fails at longValue, both with NullPointerException.
            for (ResourceType resource : this.conditions.keySet()) {
                oprot.a(resource.value);
                oprot.a(((Long) this.conditions.get(resource)).longValue());
            }
        }
        if (this.cost != null) {
            oprot.a(COST_FIELD_DESC);
            oprot.a(new e((byte) 8, (byte) 10, this.cost.size()));
            for (ResourceType resource : this.cost.keySet()) {
                oprot.a(resource.value);
                oprot.a(((Long) this.cost.get(resource)).longValue());
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TCustomizationItem(");
        sb.append("slot:");
        if (this.slot == null) {
            sb.append("null");
        } else {
            // Slot and Gender don't override toString, so these entries print Object's default
            // class-name-and-hash form rather than the number.
            sb.append(this.slot);
        }
        sb.append(", ");
        sb.append("gender:");
        if (this.gender == null) {
            sb.append("null");
        } else {
            sb.append(this.gender);
        }
        sb.append(", ");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("defaultItem:");
        sb.append(this.defaultItem);
        sb.append(", ");
        sb.append("conditions:");
        if (this.conditions == null) {
            sb.append("null");
        } else {
            sb.append(this.conditions);
        }
        sb.append(", ");
        sb.append("cost:");
        if (this.cost == null) {
            sb.append("null");
        } else {
            sb.append(this.cost);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checks run in field order and stop at the first missing field, with toString() embedded
        // in the message. For example, an item with only id set reports slot.
        if (!isSetSlot()) {
            throw new org.apache.a.a.h("Required field 'slot' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.slot, "slot");
        if (!isSetGender()) {
            throw new org.apache.a.a.h("Required field 'gender' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.gender, "gender");
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!this.fieldSet[0]) {
            throw new org.apache.a.a.h("Required field 'defaultItem' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.defaultItem, "defaultItem");
        if (!isSetConditions()) {
            throw new org.apache.a.a.h("Required field 'conditions' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.conditions, "conditions");
        if (!isSetCost()) {
            throw new org.apache.a.a.h("Required field 'cost' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.cost, "cost");
        if (this.conditions != null) {
            a(this.conditions, "conditions");
        }
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
