/*
 * Holds a decoding-context record: required id and activityId, an optional map from Resource to a
 * long amount, and an optional music string. Non-null means present throughout. a(protocol) reads
 * the fields and b(protocol) writes the present ones, each running the no-argument a() so that a
 * record without id or activityId is rejected. Map keys are read and written through Resource's
 * own a(protocol) and b(protocol).
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import java.util.Iterator;

public class DecodingContext extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TDecodingContext");
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte) 13, (short) 3);
    private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte) 11, (short) 4);
    public String id;
    public String activityId;
    /**
     * Lookups and duplicate keys here follow Resource's equals and hashCode; a key altered after
     * insertion may not be found again by get.
     */
    public HashMap<Resource, Long> cost;
    public String music;

    private boolean hasId() {
        return (this.id != null);
    }

    private boolean hasActivityId() {
        return (this.activityId != null);
    }

    private boolean hasCost() {
        return (this.cost != null);
    }

    private boolean hasMusic() {
        return (this.music != null);
    }

    /**
     * cost compares through HashMap.equals, so the same entries inserted in any order count as
     * equal; one-sided presence still gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (other instanceof DecodingContext) {
            DecodingContext that = (DecodingContext) other;
            if (that == null)
                return false;
            boolean thisSet = hasId();
            boolean thatSet = that.hasId();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.id.equals(that.id))) return false;
            }
            thisSet = hasActivityId();
            thatSet = that.hasActivityId();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.activityId.equals(that.activityId))) return false;
            }
            thisSet = hasCost();
            thatSet = that.hasCost();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.cost.equals(that.cost))) return false;
            }
            thisSet = hasMusic();
            thatSet = that.hasMusic();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.music.equals(that.music))) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * HashMap.hashCode sums its entry hashes, which is order-independent and so agrees with the
     * map equals above.
     */
    @Override
    public int hashCode() {
        int i = 1;
        if (hasId()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasId())
            i = i * 8191 + this.id.hashCode();
        if (hasActivityId()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasActivityId())
            i = i * 8191 + this.activityId.hashCode();
        if (hasCost()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasCost())
            i = i * 8191 + this.cost.hashCode();
        if (hasMusic()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasMusic())
            i = i * 8191 + this.music.hashCode();
        return i;
    }

    /**
     * Reads headers until one with b equal to 0, then validates. Numbers other than 1 to 4, or a
     * known number with an unexpected b code, go to org.apache.a.a.j.a and leave the fields
     * unchanged.
     */
    @Override
    public final void a(org.apache.a.a.g protocol)
            throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == 0) {
                protocol.f();
                a();
                return;
            }
            org.apache.a.a.e map;
            int i;
            switch (field.c) {
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
                case 1:
                    if (field.b == 11) {
                        this.id = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.activityId = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 13) {
                        // The map is rebuilt with initial capacity map.c * 2 and receives map.c
                        // entries. A repeated key replaces the earlier value, so 3 entries with
                        // two equal keys leave size 2. A negative map.c makes the HashMap
                        // constructor throw IllegalArgumentException.
                        map = protocol.h();
                        this.cost = new HashMap(map.c * 2);
                        i = 0;
                        while (i < map.c) {
                            Resource resource = new Resource();
                            // Each key's Resource must be consumed before its long value, matching
                            // the key-then-value order that b(protocol) emits.
                            resource.a(protocol);
                            long l = protocol.o();
                            this.cost.put(resource, Long.valueOf(l));
                            i += 1;
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 11) {
                        this.music = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
            }
        }
    }

    /**
     * After validation, writes id and activityId, then cost as a map header from codes 12 and 10
     * and the entry count, then music. Null optional fields produce no output.
     */
    @Override
    public final void b(org.apache.a.a.g protocol)
            throws org.apache.a.h {
        a();
        protocol.a();
        if (this.id != null) {
            protocol.a(ID_FIELD_DESC);
            protocol.a(this.id);
        }
        if (this.activityId != null) {
            protocol.a(ACTIVITY_ID_FIELD_DESC);
            protocol.a(this.activityId);
        }
        org.apache.a.a.e map;
        Iterator iterator;
        if ((this.cost != null) && (hasCost())) {
            protocol.a(COST_FIELD_DESC);
            map = new org.apache.a.a.e((byte) 12, (byte) 10, this.cost.size());
            protocol.a(map);
            // Entries go out in HashMap iteration order, not insertion order, so equal maps may be
            // written in different orders. The reader does not depend on that order because it
            // rebuilds a HashMap.
            iterator = this.cost.keySet().iterator();
            while (iterator.hasNext()) {
                Resource resource = (Resource) iterator.next();
                resource.b(protocol);
                // Each value is fetched again with get, so every key must still hash as it did
                // when inserted.
                protocol.a((Long) this.cost.get(resource));
            }
        }
        if ((this.music != null) && (hasMusic())) {
            protocol.a(MUSIC_FIELD_DESC);
            protocol.a(this.music);
        }
        protocol.c();
        protocol.b();
    }

    /**
     * cost is printed in HashMap's own text form and, like music, only when set.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TDecodingContext(");
        buffer.append("id:");
        if (this.id == null) {
            buffer.append("null");
        } else {
            buffer.append(this.id);
        }
        buffer.append(", ");
        buffer.append("activityId:");
        if (this.activityId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.activityId);
        }
        if (hasCost()) {
            buffer.append(", ");
            buffer.append("cost:");
            if (this.cost == null) {
                buffer.append("null");
            } else {
                buffer.append(this.cost);
            }
        }
        if (hasMusic()) {
            buffer.append(", ");
            buffer.append("music:");
            if (this.music == null) {
                buffer.append("null");
            } else {
                buffer.append(this.music);
            }
        }
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Throws for a missing id, then for a missing activityId. music is never checked here, and
     * cost is passed to the two-argument a only when non-null.
     */
    @Override
    public final void a()
            throws org.apache.a.a.h {
        if (!hasId())
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        a(this.id, "id");
        if (!hasActivityId())
            throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        a(this.activityId, "activityId");
        if (this.cost != null)
            a(this.cost, "cost");
    }
}
