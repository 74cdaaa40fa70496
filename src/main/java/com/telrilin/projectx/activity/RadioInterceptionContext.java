/*
 * Holds a record with two required strings, id and activityId, plus an optional cost map from
 * Resource to Long and an optional music string. a(iprot) fills fields by their numeric id until
 * it reads a header whose b is 0 and then validates. b(oprot) validates first and then writes the
 * non-null fields in id order, with the map written as a count followed by key and value pairs.
 * Null means unset throughout, and equals, hashCode and toString follow that rule.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class RadioInterceptionContext extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TRadioInterceptionContext");
    /**
     * Each descriptor's byte is what a(iprot) checks against schemeField.b, and its short matches
     * the switch case; cost pairs 13 with 3.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte) 13, (short) 3);
    private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte) 11, (short) 4);
    /**
     * Public and nullable; id and activityId must be set before writing, and cost keys depend on
     * Resource's equals and hashCode.
     */
    public String activityId;
    public HashMap<Resource, Long> cost;
    public String id;
    public String music;

    // Reads fields until the stop field, then checks the required ones.
    @Override // org.apache.a.c
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            // A header whose b is 0 triggers f() and then a(), so the required-field check runs
            // only after every field in the stream has been read.
            if (schemeField.b == 0) {
                iprot.f();
                a();
                return;
            }
            // An unknown number or a type byte that does not match its descriptor goes to j.a,
            // leaving that field unchanged.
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
                        // A fresh map replaces any earlier cost, presized to twice the count, so 4
                        // entries gives an initial capacity of 8; duplicate keys keep the last
                        // value read.
                        this.cost = new HashMap<>(2 * map.c);
                        for (int i = 0; i < map.c; i++) {
                            Resource key = new Resource();
                            // Each key is read by Resource's a(iprot) before its long, the order
                            // in which b(oprot) writes each pair.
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
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
    }

    @Override // org.apache.a.c
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Validation precedes any output, so a missing id or activityId throws before oprot is
        // touched.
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
            // The count comes from size() at write time, and entries follow in HashMap key order,
            // not the order in which they were read.
            oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.cost.size()));
            for (Resource entryKey : this.cost.keySet()) {
                entryKey.b(oprot);
                oprot.a(this.cost.get(entryKey));
            }
        }
        // music is optional and is written only when non-null.
        if (this.music != null && hasMusic()) {
            oprot.a(MUSIC_FIELD_DESC);
            oprot.a(this.music);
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

    @Override // java.lang.Object
    public boolean equals(Object that) {
        // Only another RadioInterceptionContext can be equal, and only when fieldsEqual agrees;
        // null and other types give false.
        if (that == null) {
            return false;
        }
        if (that instanceof RadioInterceptionContext) {
            RadioInterceptionContext other = (RadioInterceptionContext) that;
            if (other == null || !fieldsEqual(this, other)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks the four fields in id order: two nulls match, a single null does not, and two
     * non-null values must be equal; cost uses HashMap.equals, so entry order does not matter.
     */
    private static boolean fieldsEqual(RadioInterceptionContext radioInterceptionContext, RadioInterceptionContext other) {
        boolean this_present_id = radioInterceptionContext.hasId();
        boolean that_present_id = other.hasId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && radioInterceptionContext.id.equals(other.id))) {
            return false;
        }
        boolean this_present_activityId = radioInterceptionContext.hasActivityId();
        boolean that_present_activityId = other.hasActivityId();
        if ((this_present_activityId || that_present_activityId) && !(this_present_activityId && that_present_activityId && radioInterceptionContext.activityId.equals(other.activityId))) {
            return false;
        }
        boolean this_present_cost = radioInterceptionContext.hasCost();
        boolean that_present_cost = other.hasCost();
        if ((this_present_cost || that_present_cost) && !(this_present_cost && that_present_cost && radioInterceptionContext.cost.equals(other.cost))) {
            return false;
        }
        boolean this_present_music = radioInterceptionContext.hasMusic();
        boolean that_present_music = other.hasMusic();
        if (this_present_music || that_present_music) {
            // music is the last field, so its result is returned directly.
            return this_present_music && that_present_music && radioInterceptionContext.music.equals(other.music);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each field adds 131071 or 524287 for set or unset, then its hash, multiplying by 8191 at
        // each step with int wrapping; with all four fields unset, the sum starts at 8191 + 524287
        // = 532478 and adds 524287 at each later step.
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
            return (hashCode4 * 8191) + this.music.hashCode();
        }
        return hashCode4;
    }

    @Override // java.lang.Object
    public String toString() {
        // id and activityId always print, as "null" when unset, while cost and music appear only
        // when set; the map prints through HashMap's own toString.
        StringBuffer sb = new StringBuffer("TRadioInterceptionContext(");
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

    // Checks that the required fields are set.
    @Override
    public final void a() throws org.apache.a.a.h {
        // Shared by reading and writing; a null id or activityId throws, with toString in the
        // message, before its a(value, name) call, and id is checked first.
        if (!hasId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!hasActivityId()) {
            throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        // cost is optional, so it reaches a(value, name) only when set.
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
