/*
 * Holds a record of four fields (id, activityId, a cost map from Resource to Long, and music) and
 * moves it to and from a stream object. a(iprot) loops over incoming field headers, picks a case
 * by field number and type code, and fills the public fields. b(oprot) writes each non-null field
 * after its static header constant. Both directions run the no-argument a() check, so a record
 * whose id or activityId is null can be neither read back nor written. equals and hashCode treat a
 * null field as absent.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class ShootingContext extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TShootingContext");

    /**
     * Each header constant pairs a field name with a type code and a field number. b writes it
     * before the value, and numbers 1 to 4 match the cases in a(iprot).
     */
    private static final org.apache.a.a.c ID_FIELD = new org.apache.a.a.c("id", (byte) 11, (short) 1);

    private static final org.apache.a.a.c ACTIVITY_ID_FIELD = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);

    /**
     * Type code 13 marks the cost map, and a(iprot) only parses field 3 as a map when the incoming
     * code is also 13.
     */
    private static final org.apache.a.a.c COST_FIELD = new org.apache.a.a.c("cost", (byte) 13, (short) 3);

    private static final org.apache.a.a.c MUSIC_FIELD = new org.apache.a.a.c("music", (byte) 11, (short) 4);

    /**
     * Required: a() throws while this is null, so it must be set before b is called.
     */
    public String id;

    public String activityId;

    /**
     * Optional. Keys are Resource records that are read and written through their own a and b
     * methods.
     */
    public HashMap<Resource, Long> cost;

    public String music;

    /**
     * Presence is only a non-null check, with no separate flag, so assigning null makes a field
     * absent for equals, hashCode, toString and the writer.
     */
    private boolean hasId() {
        return id != null;
    }

    private boolean hasActivityId() {
        return activityId != null;
    }

    private boolean hasCost() {
        return cost != null;
    }

    private boolean hasMusic() {
        return music != null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof ShootingContext) {
            ShootingContext other = (ShootingContext) o;
            if (other == null) {
                return false;
            } else {
                // For each field, a difference in presence returns false, and when both are
                // present the values must match by their own equals. Both absent counts as a
                // match: two instances with only id "x" set are equal.
                boolean _this_has_id = this.hasId();
                boolean _other_has_id = other.hasId();
                if (_this_has_id || _other_has_id) {
                    if (!(_this_has_id && _other_has_id)) {
                        return false;
                    }
                    if (!this.id.equals(other.id)) {
                        return false;
                    }
                }
                boolean _this_has_activity_id = this.hasActivityId();
                boolean _other_has_activity_id = other.hasActivityId();
                if (_this_has_activity_id || _other_has_activity_id) {
                    if (!(_this_has_activity_id && _other_has_activity_id)) {
                        return false;
                    }
                    if (!this.activityId.equals(other.activityId)) {
                        return false;
                    }
                }
                boolean _this_has_cost = this.hasCost();
                boolean _other_has_cost = other.hasCost();
                if (_this_has_cost || _other_has_cost) {
                    if (!(_this_has_cost && _other_has_cost)) {
                        return false;
                    }
                    // HashMap.equals compares key-value mappings, so this relies on Resource's
                    // equals and hashCode for keys.
                    if (!this.cost.equals(other.cost)) {
                        return false;
                    }
                }
                boolean _this_has_music = this.hasMusic();
                boolean _other_has_music = other.hasMusic();
                if (_this_has_music || _other_has_music) {
                    if (!(_this_has_music && _other_has_music)) {
                        return false;
                    }
                    if (!this.music.equals(other.music)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 8191. Each field adds a marker, 131071 if
        // present or 524287 if absent, and then its own hash when present. With every field null,
        // hash starts at 524287 + 8191 = 532478 and each step becomes hash * 8191 + 524287, with
        // int overflow wrapping.
        int hash = (hasId() ? 131071 : 524287) + 8191;
        hash = (hasId() ? hash * 8191 + id.hashCode() : hash) * 8191 + (hasActivityId() ? 131071 : 524287);
        hash = (hasActivityId() ? hash * 8191 + activityId.hashCode() : hash) * 8191 + (hasCost() ? 131071 : 524287);
        hash = (hasCost() ? hash * 8191 + cost.hashCode() : hash) * 8191 + (hasMusic() ? 131071 : 524287);
        return hasMusic() ? hash * 8191 + music.hashCode() : hash;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            // Each pass takes the next header from iprot.g(). field.b holds its type code and
            // field.c its field number.
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            // fields with an unknown id or an unexpected type are skipped
            switch (field.c) {
                case 1:
                    // id keeps any earlier value when field 1 arrives with a code other than 11.
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.activityId = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 13) {
                        // mapHeader.c is the entry count, and the map is sized at twice that. A
                        // negative count makes the HashMap constructor throw
                        // IllegalArgumentException. The old cost map is replaced, not merged.
                        org.apache.a.a.e mapHeader = iprot.h();
                        this.cost = new HashMap<Resource, Long>(2 * mapHeader.c);
                        for (int index = 0; index < mapHeader.c; index++) {
                            Resource key;
                            key = new Resource();
                            key.a(iprot);
                            long value;
                            value = iprot.o();
                            // A repeated key overwrites the earlier value, so the map can end with
                            // fewer entries than the count.
                            this.cost.put(key, new Long(value));
                        }
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 11) {
                        this.music = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.a.a.j.a(iprot, field.b);
            }
        }
        iprot.f();
        // The check runs only after the whole record is consumed, so a missing id or activityId
        // throws once the stream has been read past it.
        this.a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Checking first means a record that fails emits no output.
        this.a();
        oprot.a();
        // Fields go out in field-number order, and null ones are left out.
        if (this.id != null) {
            oprot.a(ID_FIELD);
            oprot.a(this.id);
        }
        if (this.activityId != null) {
            oprot.a(ACTIVITY_ID_FIELD);
            oprot.a(this.activityId);
        }
        if (this.cost != null) {
            if (hasCost()) {
                oprot.a(COST_FIELD);
                // The map header carries key code 12, value code 10 and the entry count. Each
                // Resource key then writes itself and is followed by its Long value.
                oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.cost.size()));
                for (Resource key : this.cost.keySet()) {
                    key.b(oprot);
                    Long value = this.cost.get(key);
                    oprot.a(value);
                }
            }
        }
        if (this.music != null) {
            if (hasMusic()) {
                oprot.a(MUSIC_FIELD);
                oprot.a(this.music);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // id and activityId are always printed, with null shown as "null". cost and music appear
        // only when set. With id "a" and activityId "b" alone the result is TShootingContext(id:a,
        // activityId:b).
        StringBuffer sb = new StringBuffer("TShootingContext(");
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
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // The thrown message embeds toString(), and the (byte) 0 argument is passed through as
        // given. music is never checked.
        if (!hasId())
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        a(this.id, "id");
        if (!hasActivityId())
            throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        a(this.activityId, "activityId");
        // cost is optional, so it only reaches the two-argument a when non-null.
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }

}
