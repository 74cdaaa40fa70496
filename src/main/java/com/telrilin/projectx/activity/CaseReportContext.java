/*
 * Holds a report context made of a required id and activityId, an optional cost map from Resource
 * to long, and an optional music string, and exchanges them with an org.apache.a.a.g protocol.
 * a(g) fills fields by field number, building each cost key as a new Resource whose own a(g) is
 * called on the same protocol, and finishes with a() to require id and activityId. b(g) calls a()
 * before passing anything, then emits the non-null fields in number order, handing each key to
 * Resource.b followed by its long value. equals and hashCode rely on Resource's own equals and
 * hashCode for the cost keys.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.a.c;
import org.apache.a.k;

public class CaseReportContext extends k implements c {
    private static final org.apache.a.a.l STRUCT_DESC;
    /**
     * Each descriptor's field number (1 to 4) matches a case label in a(g).
     */
    private static final org.apache.a.a.c ID_FIELD_DESC;
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC;
    private static final org.apache.a.a.c COST_FIELD_DESC;
    private static final org.apache.a.a.c MUSIC_FIELD_DESC;
    public String activityId;
    /**
     * Optional. Lookups and duplicate detection depend on Resource.equals and Resource.hashCode,
     * so equal Resources share one entry.
     */
    public HashMap<Resource, Long> cost;
    public String id;
    public String music;

    /**
     * Behaves like CaseReportActivity.equals: false for null or a non-CaseReportContext, otherwise
     * field-by-field comparison.
     */
    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        }

        if((other instanceof CaseReportContext)) {
            return this.fieldsEqual(((CaseReportContext) other));
        }

        return false;
    }

    /**
     * Two nulls count as equal. cost compares by content through Resource.equals and Long.equals,
     * independent of HashMap iteration order.
     */
    private boolean fieldsEqual(CaseReportContext other) {
        boolean equal = true;
        boolean notEqual = false;
        if(other == null) {
            return notEqual;
        }

        boolean thisSet = this.isSetId();
        boolean otherSet = other.isSetId();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.id.equals(other.id)) {
                return notEqual;
            }
        }

        thisSet = this.isSetActivityId();
        otherSet = other.isSetActivityId();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.activityId.equals(other.activityId)) {
                return notEqual;
            }
        }

        thisSet = this.isSetCost();
        otherSet = other.isSetCost();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.cost.equals(other.cost)) {
                return notEqual;
            }
        }

        thisSet = this.isSetMusic();
        otherSet = other.isSetMusic();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.music.equals(other.music)) {
                return notEqual;
            }
        }

        return equal;
    }

    /**
     * An empty music string counts as set, and toString and b(g) then include it.
     */
    private boolean isSetMusic() {
        boolean set = false;
        if(this.music != null) {
            set = true;
        }

        return set;
    }

    private boolean isSetCost() {
        boolean set = false;
        if(this.cost != null) {
            set = true;
        }

        return set;
    }

    /**
     * Leaves every field null, so a() throws for id until id and activityId are assigned.
     */
    public CaseReportContext() {
        super();
    }

    static  {
        STRUCT_DESC = new org.apache.a.a.l("TCaseReportContext");
        ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
        ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
        COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)3);
        MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)4);
    }

    /**
     * With every field null, the steps up to activityId give 67084289, the same arithmetic as
     * CaseReportActivity. Two more rounds of multiplying by 8191 (with int wraparound) and adding
     * 524287 then follow.
     */
    @Override
    public int hashCode() {
        // Each field contributes a set/unset marker, followed by its own hash when set
        int hash = (this.isSetId() ? 131071 : 524287) + 8191;
        hash = (this.isSetId() ? hash * 8191 + this.id.hashCode() : hash) * 8191 + (this.isSetActivityId() ? 131071 : 524287);
        hash = (this.isSetActivityId() ? hash * 8191 + this.activityId.hashCode() : hash) * 8191 + (this.isSetCost() ? 131071 : 524287);
        hash = (this.isSetCost() ? hash * 8191 + this.cost.hashCode() : hash) * 8191 + (this.isSetMusic() ? 131071 : 524287);
        return this.isSetMusic() ? hash * 8191 + this.music.hashCode() : hash;
    }

    private boolean isSetId() {
        boolean set = false;
        if(this.id != null) {
            set = true;
        }

        return set;
    }

    private boolean isSetActivityId() {
        boolean set = false;
        if(this.activityId != null) {
            set = true;
        }

        return set;
    }

    /**
     * a() runs before the protocol is touched, so a missing id or activityId aborts the write with
     * no partial output.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        this.a();
        protocol.a();
        if(this.id != null) {
            protocol.a(CaseReportContext.ID_FIELD_DESC);
            protocol.a(this.id);
        }

        if(this.activityId != null) {
            protocol.a(CaseReportContext.ACTIVITY_ID_FIELD_DESC);
            protocol.a(this.activityId);
        }

        if((this.cost != null) && (this.isSetCost())) {
            protocol.a(CaseReportContext.COST_FIELD_DESC);
            // After the sized map header, each key goes through resource.b(protocol) and is
            // followed immediately by its amount as a primitive long. A key mapped to a null Long
            // makes longValue() throw NullPointerException partway through the map.
            protocol.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
            Iterator<Resource> resources = this.cost.keySet().iterator();
            while(resources.hasNext()) {
                Resource resource = resources.next();
                resource.b(protocol);
                protocol.a(this.cost.get(resource).longValue());
            }
        }

        if((this.music != null) && (this.isSetMusic())) {
            protocol.a(CaseReportContext.MUSIC_FIELD_DESC);
            protocol.a(this.music);
        }

        protocol.c();
        protocol.b();
    }

    /**
     * id and activityId always print, as 'null' when unset. cost and music appear only when
     * non-null, with cost rendered by HashMap.toString using each Resource's toString.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TCaseReportContext(");
        buffer.append("id:");
        if(this.id == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.id);
        }

        buffer.append(", ");
        buffer.append("activityId:");
        if(this.activityId == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.activityId);
        }

        if(this.isSetCost()) {
            buffer.append(", ");
            buffer.append("cost:");
            if(this.cost == null) {
                buffer.append("null");
            }
            else {
                buffer.append(this.cost);
            }
        }

        if(this.isSetMusic()) {
            buffer.append(", ");
            buffer.append("music:");
            if(this.music == null) {
                buffer.append("null");
            }
            else {
                buffer.append(this.music);
            }
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * id is checked before activityId, so when both are null the message names 'id'. cost is
     * passed to a(value, name) only when present, and music is never checked.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if(!this.isSetId()) {
            throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.id, "id");
        if(!this.isSetActivityId()) {
            throw new org.apache.a.a.h("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.activityId, "activityId");
        if(this.cost != null) {
            a(this.cost, "cost");
        }
    }

    /**
     * Fields may arrive in any order, and a repeated number keeps the later value. Fields absent
     * from the input keep this object's previous values because nothing is reset first.
     */
    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        Long amount;
        Resource resource;
        protocol.e();
        while(true) {
            org.apache.a.a.c field = protocol.g();
            if(field.b == 0) {
                break;
            }

            switch(field.c) {
                case 1: {
                    if(field.b == 11) {
                        this.id = protocol.q();
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                case 2: {
                    if(field.b == 11) {
                        this.activityId = protocol.q();
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                case 3: {
                    if(field.b == 13) {
                        org.apache.a.a.e map = protocol.h();
                        // A fresh map replaces any earlier cost. A capacity of map.c * 2 avoids
                        // resizing while filling, e.g. 5 entries get capacity 10.
                        this.cost = new HashMap<Resource, Long>(map.c * 2);
                        int index = 0;
                        while(index < map.c) {
                            // A new Resource per entry, filled by its own a(protocol) before
                            // protocol.o() is read, keeps the reads in key-then-value order.
                            resource = new Resource();
                            resource.a(protocol);
                            amount = Long.valueOf(protocol.o());
                            // Keys that are equal as Resource overwrite one another, so the map
                            // can end up smaller than map.c.
                            this.cost.put(resource, amount);
                            ++index;
                        }
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                // Field 4 (music) is matched in this nested switch, and every other number is
                // handed to org.apache.a.a.j.a without being stored.
                default: {
                    switch(field.c) {
                        case 4: {
                            if(field.b == 11) {
                                this.music = protocol.q();
                            }
                            else {
                                org.apache.a.a.j.a(protocol, field.b);
                            }
                            break;
                        }
                        default: {
                            org.apache.a.a.j.a(protocol, field.b);
                            break;
                        }
                    }

                    break;
                }
            }
        }

        protocol.f();
        // Validation runs only after the whole struct is read, so a missing id or activityId
        // throws a org.apache.a.a.h at this point.
        this.a();
    }
}
