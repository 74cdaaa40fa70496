/*
 * Holds a five-field record and moves it to and from a field-tagged protocol stream: the required
 * Strings id and activityId, an optional map from Resource to Long named cost, and the optional
 * Strings music and usingItem. Reading loops over tagged fields until a type byte of 0 and decodes
 * each known tag whose type byte matches its descriptor, then validates. Writing validates first
 * and emits only non-null fields, in tag order. A field is set exactly when it is non-null, and
 * equals, hashCode, toString and validation all rely on that.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class RestoreImageContext extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TRestoreImageContext");
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
    /**
     * cost is the only non-String field. Tag 3 carries type byte 13, both here and in the reader's
     * check, while every other descriptor uses 11.
     */
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte) 13, (short) 3);
    private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte) 11, (short) 4);
    private static final org.apache.a.a.c USING_ITEM_FIELD_DESC = new org.apache.a.a.c("usingItem", (byte) 11, (short) 5);
    public String activityId;
    /**
     * Null means unset. An empty map counts as set, so it is written, compared and validated like
     * a filled one.
     */
    public HashMap<Resource, Long> cost;
    public String id;
    public String music;
    public String usingItem;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetActivityId() {
        return this.activityId != null;
    }

    private boolean isSetCost() {
        return this.cost != null;
    }

    private boolean isSetMusic() {
        return this.music != null;
    }

    private boolean isSetUsingItem() {
        return this.usingItem != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof RestoreImageContext) {
            RestoreImageContext that = (RestoreImageContext) obj;
            if (that == null) {
                return false;
            }
            boolean this_present_id = isSetId();
            boolean that_present_id = that.isSetId();
            // A field mismatches when exactly one side is null, or when both are non-null and
            // unequal; two nulls match. Example: music "x" against null fails at the music check.
            if ((this_present_id || that_present_id) && (!this_present_id || !that_present_id || !this.id.equals(that.id))) {
                return false;
            }
            boolean this_present_activityId = isSetActivityId();
            boolean that_present_activityId = that.isSetActivityId();
            if ((this_present_activityId || that_present_activityId) && (!this_present_activityId || !that_present_activityId || !this.activityId.equals(that.activityId))) {
                return false;
            }
            boolean this_present_cost = isSetCost();
            boolean that_present_cost = that.isSetCost();
            // The map comparison uses HashMap.equals, so entry order does not matter, but each
            // Resource key must match by its own equals and hashCode.
            if ((this_present_cost || that_present_cost) && (!this_present_cost || !that_present_cost || !this.cost.equals(that.cost))) {
                return false;
            }
            boolean this_present_music = isSetMusic();
            boolean that_present_music = that.isSetMusic();
            if ((this_present_music || that_present_music) && (!this_present_music || !that_present_music || !this.music.equals(that.music))) {
                return false;
            }
            boolean this_present_usingItem = isSetUsingItem();
            boolean that_present_usingItem = that.isSetUsingItem();
            boolean stub = (this_present_usingItem || that_present_usingItem) && (!this_present_usingItem || !that_present_usingItem || !this.usingItem.equals(that.usingItem));
            return !stub;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1. For each field it multiplies by 8191 and adds 131071 if the field
        // is set or 524287 if unset; when the field is set it multiplies by 8191 again and adds
        // the value's hash. Int overflow wraps. With id null, the first step gives 8191+524287 =
        // 532478.
        int hashCode = isSetId() ? 131071 : 524287;
        int hashCode2 = hashCode + 8191;
        if (isSetId()) {
            hashCode2 = (hashCode2 * 8191) + this.id.hashCode();
        }
        int hashCode3 = hashCode2 * 8191;
        int hashCode4 = isSetActivityId() ? 131071 : 524287;
        int hashCode5 = hashCode3 + hashCode4;
        if (isSetActivityId()) {
            hashCode5 = (hashCode5 * 8191) + this.activityId.hashCode();
        }
        int hashCode6 = hashCode5 * 8191;
        int hashCode7 = isSetCost() ? 131071 : 524287;
        int hashCode8 = hashCode6 + hashCode7;
        // HashMap.hashCode sums its entries' hashes, so cost's contribution does not depend on
        // iteration order and stays consistent with the map equality used in equals.
        if (isSetCost()) {
            hashCode8 = (hashCode8 * 8191) + this.cost.hashCode();
        }
        int hashCode9 = hashCode8 * 8191;
        int hashCode10 = isSetMusic() ? 131071 : 524287;
        int hashCode11 = hashCode9 + hashCode10;
        if (isSetMusic()) {
            hashCode11 = (hashCode11 * 8191) + this.music.hashCode();
        }
        int hashCode12 = hashCode11 * 8191;
        int hashCode13 = isSetUsingItem() ? 131071 : 524287;
        int hashCode14 = hashCode12 + hashCode13;
        if (isSetUsingItem()) {
            return (hashCode14 * 8191) + this.usingItem.hashCode();
        }
        return hashCode14;
    }

    // Reads the struct's fields from the protocol, then validates them
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        // Nothing is cleared before the loop, so fields absent from the input keep their old
        // values. Unknown tags, and known tags with the wrong type byte, go to org.apache.a.a.j.a
        // and are otherwise ignored.
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.id = iprot.q();
                        break;
                    }
                case 2:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.activityId = iprot.q();
                        break;
                    }
                case 3:
                    if (schemeField.b != 13) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        // The header's c is used as the entry count. The HashMap is sized at twice
                        // that, so filling it to count entries stays under the default load
                        // factor. A count of 0 still leaves cost set, to an empty map.
                        org.apache.a.a.e map = iprot.h();
                        this.cost = new HashMap<>(map.c * 2);
                        for (int i = 0; i < map.c; i++) {
                            // Each entry is a Resource that decodes itself from the same stream,
                            // followed by a long; these two reads must stay in this order to match
                            // the writer. Keys equal by Resource.equals collapse, and the later
                            // value wins.
                            Resource key = new Resource();
                            key.a(iprot);
                            long value = iprot.o();
                            this.cost.put(key, new Long(value));
                        }
                        break;
                    }
                case 4:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.music = iprot.q();
                        break;
                    }
                case 5:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.usingItem = iprot.q();
                        break;
                    }
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
        iprot.f();
        // Validation waits until the whole struct has been consumed, so a missing id or activityId
        // throws only after reading.
        a();
    }

    // Validates the struct, then writes its set fields to the protocol
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // An instance without id or activityId throws here, before anything is written.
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
        if (this.cost != null && isSetCost()) {
            oprot.a(COST_FIELD_DESC);
            // The header carries the bytes 12 and 10 and the entry count. Each key then writes
            // itself before its value, and entries follow HashMap iteration order, not the order
            // they were read in.
            oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.cost.size()));
            for (Resource key : this.cost.keySet()) {
                key.b(oprot);
                oprot.a(this.cost.get(key));
            }
        }
        if (this.music != null && isSetMusic()) {
            oprot.a(MUSIC_FIELD_DESC);
            oprot.a(this.music);
        }
        if (this.usingItem != null && isSetUsingItem()) {
            oprot.a(USING_ITEM_FIELD_DESC);
            oprot.a(this.usingItem);
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // id and activityId always print, as "null" when unset, while cost, music and usingItem
        // print only when set. The map prints through HashMap.toString, for example
        // TRestoreImageContext(id:a, activityId:b, cost:{}).
        StringBuffer sb = new StringBuffer("TRestoreImageContext(");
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
        if (isSetUsingItem()) {
            sb.append(", ");
            sb.append("usingItem:");
            if (this.usingItem == null) {
                sb.append("null");
            } else {
                sb.append(this.usingItem);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    // Checks that the required fields are set
    @Override
    public final void a() throws org.apache.a.a.h {
        // id is checked before activityId, so with both unset the message names id and embeds the
        // toString() output.
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetActivityId()) {
            throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        // cost is optional, so it goes to the inherited two-argument a only when non-null, while
        // the required Strings always reach it after their presence checks.
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
