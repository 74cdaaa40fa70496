/*
 * Holds a record with two required strings, id and activityId, and three optional fields: a cost
 * map from Resource to Long, a music string and a ContextType. a(iprot) fills fields by their
 * numeric id until it reads a header whose b is 0, then validates. b(oprot) validates first and
 * then emits only the non-null fields, in id order. Null means unset throughout, and equals,
 * hashCode and toString all follow that rule.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class OpenScreenContext extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TOpenScreenContext");
    /**
     * Each descriptor pairs a name with the byte that a(iprot) checks against schemeField.b and
     * the short that it switches on in schemeField.c; for example, cost is 13 and 3, which matches
     * case 3.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte) 13, (short) 3);
    private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte) 11, (short) 4);
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 5);
    /**
     * Null means unset for every public field; id and activityId must be non-null before b(oprot)
     * runs, and after a(iprot) reads, or a() throws.
     */
    public String activityId;
    /**
     * Lookups and this record's equals depend on Resource's equals and hashCode.
     */
    public HashMap<Resource, Long> cost;
    public String id;
    public String music;
    public ContextType type;

    /**
     * Leaves every field null, so a() throws until id and activityId are assigned.
     */
    public OpenScreenContext() {
    }

    /**
     * Sets both required fields; cost, music and type stay null and are left out when written.
     */
    public OpenScreenContext(String id, String activityId) {
        this();
        this.id = id;
        this.activityId = activityId;
    }

    // Reads fields until the stop field, then checks the required ones.
    @Override // org.apache.a.c
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            // A header whose b is 0 ends the loop: f() runs and then a() validates, so a stream
            // missing id or activityId throws only after all of its fields have been consumed.
            if (schemeField.b == 0) {
                iprot.f();
                a();
                return;
            }
            // Dispatch is on the field number in c; a known number whose b differs from its
            // descriptor's byte goes to the same j.a call as an unknown number, so that field
            // stays unchanged.
            switch (schemeField.c) {
                case 1:
                    if (schemeField.b == 11) {
                        this.id = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 2:
                    if (schemeField.b == 11) {
                        this.activityId = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 3:
                    if (schemeField.b == 13) {
                        org.apache.a.a.e map = iprot.h();
                        // Presized to twice the entry count, so 3 entries gives an initial
                        // capacity of 6; a repeated key replaces the earlier value, so the map can
                        // end up smaller than map.c.
                        this.cost = new HashMap<>(2 * map.c);
                        for (int i = 0; i < map.c; i++) {
                            Resource key = new Resource();
                            // Each key is read by Resource's own a(iprot) before its long value,
                            // the same order in which b(oprot) writes them.
                            key.a(iprot);
                            long value = iprot.o();
                            this.cost.put(key, new Long(value));
                        }
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 4:
                    if (schemeField.b == 11) {
                        this.music = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 5:
                    if (schemeField.b == 8) {
                        // Any integer other than 0 or 1 leaves type null, which then hides it from
                        // equals, hashCode, toString and writing.
                        this.type = ContextType.findByValue(iprot.n());
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
    }

    @Override // org.apache.a.c
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Validation comes first, so an object without id or activityId throws before anything
        // reaches oprot.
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
        if (this.cost != null && hasCost()) {
            oprot.a(COST_FIELD_DESC);
            // The header carries the count from size(); entries follow in HashMap key order, which
            // need not match the order in which they were read or put.
            oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.cost.size()));
            for (Resource entryKey : this.cost.keySet()) {
                entryKey.b(oprot);
                oprot.a(this.cost.get(entryKey));
            }
        }
        if (this.music != null && hasMusic()) {
            oprot.a(MUSIC_FIELD_DESC);
            oprot.a(this.music);
        }
        if (this.type != null && hasType()) {
            oprot.a(TYPE_FIELD_DESC);
            // Only the integer value is written, the counterpart of findByValue on read.
            oprot.a(this.type.value);
        }
        oprot.c();
        oprot.b();
    }

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasActivityId() {
        return this.activityId != null;
    }

    private boolean hasCost() {
        return this.cost != null;
    }

    private boolean hasMusic() {
        return this.music != null;
    }

    private boolean hasType() {
        return this.type != null;
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        // Only another OpenScreenContext can be equal, and only when fieldsEqual agrees; null and
        // other types give false.
        if (that == null) {
            return false;
        }
        if (that instanceof OpenScreenContext) {
            OpenScreenContext other = (OpenScreenContext) that;
            if (other == null || !fieldsEqual(this, other)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Walks the five fields in id order. For each field, two nulls count as a match, exactly one
     * null is a mismatch, and two non-null values are compared with equals.
     */
    private static boolean fieldsEqual(OpenScreenContext open, OpenScreenContext other) {
        boolean this_present_id = open.hasId();
        boolean that_present_id = other.hasId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && open.id.equals(other.id))) {
            return false;
        }
        boolean this_present_activityId = open.hasActivityId();
        boolean that_present_activityId = other.hasActivityId();
        if ((this_present_activityId || that_present_activityId) && !(this_present_activityId && that_present_activityId && open.activityId.equals(other.activityId))) {
            return false;
        }
        boolean this_present_cost = open.hasCost();
        boolean that_present_cost = other.hasCost();
        // HashMap.equals ignores entry order but needs keys that match under Resource's equals and
        // values that are equal Longs.
        if ((this_present_cost || that_present_cost) && !(this_present_cost && that_present_cost && open.cost.equals(other.cost))) {
            return false;
        }
        boolean this_present_music = open.hasMusic();
        boolean that_present_music = other.hasMusic();
        if ((this_present_music || that_present_music) && !(this_present_music && that_present_music && open.music.equals(other.music))) {
            return false;
        }
        boolean this_present_type = open.hasType();
        boolean that_present_type = other.hasType();
        if (this_present_type || that_present_type) {
            // ContextType does not override equals, so this compares identity; that agrees with
            // value because only the two shared instances can exist.
            return this_present_type && that_present_type && open.type.equals(other.type);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each field adds a presence marker (131071 if set, 524287 if not) and, when set, its own
        // hash, with each step multiplied by 8191 and int overflow wrapping; with no id, the first
        // step gives 8191 + 524287 = 532478.
        int hashCode = (1 * 8191) + (hasId() ? 131071 : 524287);
        if (hasId()) {
            hashCode = (hashCode * 8191) + this.id.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + (hasActivityId() ? 131071 : 524287);
        if (hasActivityId()) {
            hashCode2 = (hashCode2 * 8191) + this.activityId.hashCode();
        }
        int hashCode3 = (hashCode2 * 8191) + (hasCost() ? 131071 : 524287);
        if (hasCost()) {
            hashCode3 = (hashCode3 * 8191) + this.cost.hashCode();
        }
        int hashCode4 = (hashCode3 * 8191) + (hasMusic() ? 131071 : 524287);
        if (hasMusic()) {
            hashCode4 = (hashCode4 * 8191) + this.music.hashCode();
        }
        int hashCode5 = (hashCode4 * 8191) + (hasType() ? 131071 : 524287);
        if (hasType()) {
            // type adds its integer rather than a hash, which stays consistent with the identity
            // comparison in equals.
            return (hashCode5 * 8191) + this.type.value;
        }
        return hashCode5;
    }

    @Override // java.lang.Object
    public String toString() {
        // id and activityId always print, as "null" when unset, while the optional fields appear
        // only when set; with only id "a" and activityId "b" set, the result is
        // TOpenScreenContext(id:a, activityId:b).
        StringBuffer sb = new StringBuffer("TOpenScreenContext(");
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
        if (hasCost()) {
            sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
        }
        if (hasMusic()) {
            sb.append(", ");
            sb.append("music:");
            if (this.music == null) {
                sb.append("null");
            } else {
                sb.append(this.music);
            }
        }
        if (hasType()) {
            sb.append(", ");
            sb.append("type:");
            if (this.type == null) {
                sb.append("null");
            } else {
                sb.append(this.type);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    // Checks that the required fields are set.
    @Override
    public final void a() throws org.apache.a.a.h {
        // Called from both a(iprot) and b(oprot); a null id throws here, with toString in the
        // message, before any call to a(value, name), and activityId gets the same treatment next.
        if (!hasId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!hasActivityId()) {
            throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        // cost is optional, so it goes to a(value, name) only when set.
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
