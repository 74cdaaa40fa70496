/*
 * Holds a record of two required string ids, an optional Resource-to-long map and an optional
 * string, and moves it between the object and an org.apache.a.a.g protocol. a(protocol) loops
 * until field.b is 0, storing a value only when field.c is a known id and field.b matches that
 * field's descriptor byte, then calls a(). b(protocol) calls a() before writing. Presence is
 * non-null for every field, and the reader, writer, equals, hashCode and toString all use that
 * rule.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import java.util.Iterator;

public class ConnectionWiresContext extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TConnectionWiresContext");
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
    /**
     * cost pairs byte 13 with id 3; the reader builds a map only when both match.
     */
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)3);
    private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)4);
    public String id;
    public String activityId;
    /**
     * Optional. Keys read from the protocol are fresh Resource objects, so lookups depend on
     * Resource's own equals and hashCode.
     */
    public HashMap<Resource, Long> cost;
    public String music;

    public ConnectionWiresContext() {
    }

    /**
     * Sets the two fields a() requires; cost and music stay null and are left out when written.
     */
    public ConnectionWiresContext(String id, String activityId) {
        this();
        this.id = id;
        this.activityId = activityId;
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

    /**
     * Compares id, activityId, cost and music in that order and returns false at the first
     * mismatch. Null matches only null, so a null cost differs from an empty map.
     */
    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        } else if(other instanceof ConnectionWiresContext) {
            ConnectionWiresContext that = (ConnectionWiresContext)other;
            if(that == null) {
                return false;
            } else {
                boolean thisSet = this.hasId();
                boolean thatSet = that.hasId();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.id.equals(that.id)) {
                        return false;
                    }
                }

                thisSet = this.hasActivityId();
                thatSet = that.hasActivityId();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.activityId.equals(that.activityId)) {
                        return false;
                    }
                }

                thisSet = this.hasCost();
                thatSet = that.hasCost();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.cost.equals(that.cost)) {
                        return false;
                    }
                }

                thisSet = this.hasMusic();
                thatSet = that.hasMusic();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.music.equals(that.music)) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Each step multiplies by 8191 and adds 131071 for a non-null field or 524287 for a null one,
     * then the field's hashCode when non-null. With id null the first step gives 1 * 8191 + 524287
     * = 532478, and later overflow wraps.
     */
    @Override
    public int hashCode() {
        byte seed = 1;
        int hash = seed * 8191 + (this.hasId()?131071:524287);
        if(this.hasId()) {
            hash = hash * 8191 + this.id.hashCode();
        }

        hash = hash * 8191 + (this.hasActivityId()?131071:524287);
        if(this.hasActivityId()) {
            hash = hash * 8191 + this.activityId.hashCode();
        }

        hash = hash * 8191 + (this.hasCost()?131071:524287);
        if(this.hasCost()) {
            hash = hash * 8191 + this.cost.hashCode();
        }

        hash = hash * 8191 + (this.hasMusic()?131071:524287);
        if(this.hasMusic()) {
            hash = hash * 8191 + this.music.hashCode();
        }

        return hash;
    }

    /**
     * Mismatched or unknown fields go to org.apache.a.a.j.a and are not stored. Fields missing
     * from the input keep their previous values, so reusing an instance can mix old and new data.
     */
    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();

        while(true) {
            org.apache.a.a.c field = protocol.g();
            if(field.b == 0) {
                protocol.f();
                this.a();
                return;
            }

            switch(field.c) {
                case 1:
                    if(field.b == 11) {
                        this.id = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 2:
                    if(field.b == 11) {
                        this.activityId = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 3:
                    if(field.b == 13) {
                        org.apache.a.a.e map = protocol.h();
                        // Requesting twice map.c keeps the map from resizing while filled: 5
                        // entries ask for 10, which HashMap rounds to 16 with threshold 12.
                        this.cost = new HashMap(2 * map.c);

                        for(int i = 0; i < map.c; ++i) {
                            // Each key is a new Resource read by its own a(protocol), followed by
                            // its long value. A repeated key replaces the earlier value, so the
                            // map may hold fewer entries than map.c.
                            Resource resource = new Resource();
                            resource.a(protocol);
                            long amount = protocol.o();
                            this.cost.put(resource, Long.valueOf(amount));
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 4:
                    if(field.b == 11) {
                        this.music = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                default:
                    org.apache.a.a.j.a(protocol, field.b);
            }
        }
    }

    /**
     * a() runs first, so a record missing id or activityId throws before any protocol call. Fields
     * then go out in id order, with a null cost or music left out.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        this.a();
        protocol.a();
        if(this.id != null) {
            protocol.a(ID_FIELD_DESC);
            protocol.a(this.id);
        }

        if(this.activityId != null) {
            protocol.a(ACTIVITY_ID_FIELD_DESC);
            protocol.a(this.activityId);
        }

        if(this.cost != null && this.hasCost()) {
            protocol.a(COST_FIELD_DESC);
            protocol.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
            // Entries follow HashMap iteration order, each as the key's b(protocol) and then its
            // long; a null value throws NullPointerException at longValue().
            Iterator resources = this.cost.keySet().iterator();

            while(resources.hasNext()) {
                Resource resource = (Resource)resources.next();
                resource.b(protocol);
                protocol.a(((Long)this.cost.get(resource)).longValue());
            }
        }

        if(this.music != null && this.hasMusic()) {
            protocol.a(MUSIC_FIELD_DESC);
            protocol.a(this.music);
        }

        protocol.c();
        protocol.b();
    }

    /**
     * Always prints id and activityId, and cost and music only when non-null; a() puts this text
     * in its error messages.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TConnectionWiresContext(");
        buffer.append("id:");
        if(this.id == null) {
            buffer.append("null");
        } else {
            buffer.append(this.id);
        }

        buffer.append(", ");
        buffer.append("activityId:");
        if(this.activityId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.activityId);
        }

        if(this.hasCost()) {
            buffer.append(", ");
            buffer.append("cost:");
            if(this.cost == null) {
                buffer.append("null");
            } else {
                buffer.append(this.cost);
            }
        }

        if(this.hasMusic()) {
            buffer.append(", ");
            buffer.append("music:");
            if(this.music == null) {
                buffer.append("null");
            } else {
                buffer.append(this.music);
            }
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Throws org.apache.a.a.h naming the first of id and activityId that is null, with toString()
     * in the message. When both are set, each, plus cost when non-null, is passed with its name to
     * the two-argument a. music is never passed.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if(!this.hasId()) {
            throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
        } else {
            a(this.id, "id");
            if(!this.hasActivityId()) {
                throw new org.apache.a.a.h("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
                a(this.activityId, "activityId");
                if(this.cost != null) {
                    a(this.cost, "cost");
                }

            }
        }
    }
}
