package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.a.c;
import org.apache.a.k;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Thrift struct TCaseReportContext. id and activityId are required; cost and music are optional.
 */
public class CaseReportContext extends k implements c {
    private static final TStruct STRUCT_DESC;
    private static final TField ID_FIELD_DESC;
    private static final TField ACTIVITY_ID_FIELD_DESC;
    private static final TField COST_FIELD_DESC;
    private static final TField MUSIC_FIELD_DESC;
    public String activityId;
    public HashMap<Resource, Long> cost;
    public String id;
    public String music;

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
     * A pair matches when both fields are null or both are equal. cost compares Resource keys
     * through their equals and hashCode.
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

    public CaseReportContext() {
        super();
    }

    static  {
        STRUCT_DESC = new TStruct("TCaseReportContext");
        ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
        ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte)11, (short)2);
        // Type 13 is a map. Its keys are Resource structs (12) and its values are i64 (10), as
        // written in b().
        COST_FIELD_DESC = new TField("cost", (byte)13, (short)3);
        MUSIC_FIELD_DESC = new TField("music", (byte)11, (short)4);
    }

    @Override
    public int hashCode() {
        // Each field contributes a set/unset marker, followed by its own hash when set
        int hash = (this.isSetId() ? 131071 : 524287) + 8191;
        // Uses the same 8191 and marker scheme as the other structs, so unset fields still change
        // the hash and the result agrees with fieldsEqual.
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

    @Override
    public final void b(TProtocol protocol) throws TException {
        this.a();
        protocol.a();
        if(this.id != null) {
            protocol.writeFieldBegin(CaseReportContext.ID_FIELD_DESC);
            protocol.writeString(this.id);
        }

        if(this.activityId != null) {
            protocol.writeFieldBegin(CaseReportContext.ACTIVITY_ID_FIELD_DESC);
            protocol.writeString(this.activityId);
        }

        if((this.cost != null) && (this.isSetCost())) {
            protocol.writeFieldBegin(CaseReportContext.COST_FIELD_DESC);
            // The key of each entry is written as a nested struct, followed by its long value.
            // Entry order is HashMap iteration order.
            protocol.writeMapBegin(new TMap((byte)12, (byte)10, this.cost.size()));
            Iterator<Resource> resources = this.cost.keySet().iterator();
            while(resources.hasNext()) {
                Resource resource = resources.next();
                resource.b(protocol);
                // A null value for a key present in cost would throw a NullPointerException here,
                // because of the unboxing.
                protocol.writeI64(this.cost.get(resource).longValue());
            }
        }

        if((this.music != null) && (this.isSetMusic())) {
            protocol.writeFieldBegin(CaseReportContext.MUSIC_FIELD_DESC);
            protocol.writeString(this.music);
        }

        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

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

    @Override
    public final void a() throws TProtocolException {
        // Only id and activityId are required. cost is passed to a() only when present, and music
        // is not checked at all.
        if(!this.isSetId()) {
            throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.id, "id");
        if(!this.isSetActivityId()) {
            throw new TProtocolException("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.activityId, "activityId");
        if(this.cost != null) {
            a(this.cost, "cost");
        }
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        Long amount;
        Resource resource;
        protocol.readStructBegin();
        // Reads fields until a STOP field (type 0). Unknown ids and known ids with the wrong type
        // are skipped.
        while(true) {
            TField field = protocol.readFieldBegin();
            if(field.type == 0) {
                break;
            }

            switch(field.id) {
                case 1: {
                    if(field.type == 11) {
                        this.id = protocol.readString();
                    }
                    else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                }
                case 2: {
                    if(field.type == 11) {
                        this.activityId = protocol.readString();
                    }
                    else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                }
                case 3: {
                    if(field.type == 13) {
                        TMap map = protocol.readMapBegin();
                        // Capacity is twice the wire count; a count of zero gives an empty but set
                        // map. Each key is read in full as a Resource before its i64 value.
                        this.cost = new HashMap<Resource, Long>(map.size * 2);
                        int index = 0;
                        while(index < map.size) {
                            resource = new Resource();
                            resource.a(protocol);
                            amount = Long.valueOf(protocol.readI64());
                            // Keys that are equal as Resource overwrite one another, so the map
                            // can end up smaller than map.size.
                            this.cost.put(resource, amount);
                            ++index;
                        }
                    }
                    else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                }
                default: {
                    switch(field.id) {
                        case 4: {
                            if(field.type == 11) {
                                this.music = protocol.readString();
                            }
                            else {
                                TProtocolUtil.skip(protocol, field.type);
                            }
                            break;
                        }
                        default: {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        }
                    }

                    break;
                }
            }
        }

        protocol.readStructEnd();
        // Validation runs only after the whole struct is read, so a missing id or activityId
        // throws a TProtocolException at this point.
        this.a();
    }
}
