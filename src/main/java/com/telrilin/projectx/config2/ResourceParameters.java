/*
 * Holds one resource parameter record, made of a type, a general flag and four longs for initial,
 * minimum and maximum values and a refresh time. It is read and written through the g objects
 * given to a and b, and ResourceConfig holds a list of these records. Reading matches field.c and
 * field.b against the descriptor ids 1 to 6 and their type bytes, records presence, and ends by
 * running the check a(). Writing runs a() first, so every field must be present before any output.
 * Unlike ResourceConfig, equals and hashCode ignore the presence flags and compare every value
 * directly.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.model.ResourceType;
import org.apache.a.c;
import org.apache.a.d;
import org.apache.a.k;
import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class ResourceParameters extends k implements c {
    private static final l STRUCT_DESC = new l("TResourceParameters");
    /**
     * The read switch uses the same ids and type bytes as these descriptors: type travels as byte
     * 8 through its value field, general as byte 2 and the four longs as byte 10.
     */
    private static final org.apache.a.a.c FIELD_TYPE = new org.apache.a.a.c("type", (byte) 8, (short) 1);
    private static final org.apache.a.a.c FIELD_GENERAL = new org.apache.a.a.c("general", (byte) 2, (short) 2);
    private static final org.apache.a.a.c FIELD_INITIAL_VALUE = new org.apache.a.a.c("initialValue", (byte) 10, (short) 3);
    private static final org.apache.a.a.c FIELD_MIN_VALUE = new org.apache.a.a.c("minValue", (byte) 10, (short) 4);
    private static final org.apache.a.a.c FIELD_MAX_VALUE = new org.apache.a.a.c("maxValue", (byte) 10, (short) 5);
    private static final org.apache.a.a.c FIELD_REFRESH_TIME = new org.apache.a.a.c("refreshTime", (byte) 10, (short) 6);
    /**
     * Presence of type is judged by null, so it has no slot in presenceFlags.
     */
    public ResourceType type;
    public boolean general;
    public long initialValue;
    public long maxValue;
    public long refreshTime;
    /**
     * Set flags for general, initialValue, minValue, maxValue and refreshTime.
     */
    private boolean[] presenceFlags = new boolean[5];
    /**
     * Private unlike the other values, so within this class only the read method gives it a value;
     * a fresh record holds 0.
     */
    private long minValue;

    /**
     * Returns true if field type is set (has been asigned a value) and false otherwise
     */
    private boolean hasType() {
        return this.type != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        // Presence flags are not consulted, so a long that was never read compares as its stored
        // value, 0 on a fresh record, and such a record can equal one where 0 was actually read.
        if (that instanceof ResourceParameters) {
            ResourceParameters other = (ResourceParameters) that;
            if (other == null) return false;

            boolean this_present_type = this.hasType();
            boolean that_present_type = other.hasType();
            if (this_present_type || that_present_type) {
                if (!(this_present_type && that_present_type))
                    return false;
                if (!this.type.equals(other.type))
                    return false;
            }

            if (this.general != other.general)
                return false;

            if (this.initialValue != other.initialValue)
                return false;

            if (this.minValue != other.minValue)
                return false;

            if (this.maxValue != other.maxValue)
                return false;

            return this.refreshTime == other.refreshTime;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 8191 multiplier as ResourceConfig; type adds the 131071 or 524287 presence
        // marker followed by its value field, and general reuses those two constants for true and
        // false. Example: with type set the hash starts at 1*8191+131071 = 139262, then becomes
        // 139262*8191 plus type.value.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((hasType()) ? 131071 : 524287);
        if (hasType())
            hashCode = hashCode * 8191 + this.type.value;

        hashCode = hashCode * 8191 + ((this.general) ? 131071 : 524287);

        hashCode = hashCode * 8191 + d.a(this.initialValue);

        hashCode = hashCode * 8191 + d.a(this.minValue);

        hashCode = hashCode * 8191 + d.a(this.maxValue);

        hashCode = hashCode * 8191 + d.a(this.refreshTime);

        return hashCode;
    }

    @Override
    public final void a(g iprot) throws org.apache.a.h {
        iprot.e();
        // Same loop as in ResourceConfig: it stops when field.b is 0, stores a value only when id
        // and type byte both match, and otherwise passes field.b to j.a.
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b == 8) {
                        // type gets no flag; a() later accepts it only if ResourceType.fromValue
                        // returned non-null.
                        type = ResourceType.fromValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 2) {
                        general = iprot.k();
                        presenceFlags[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10) {
                        initialValue = iprot.o();
                        presenceFlags[1] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 10) {
                        minValue = iprot.o();
                        presenceFlags[2] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 10) {
                        maxValue = iprot.o();
                        presenceFlags[3] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 10) {
                        refreshTime = iprot.o();
                        presenceFlags[4] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        // Runs after iprot.f(), so a record missing any of its six fields throws h only once its
        // input has been consumed.
        this.a();
    }

    @Override
    public final void b(g oprot) throws h, org.apache.a.b.c {
        // Runs before output, so the record is written only when all six fields are present; after
        // it type is non-null, so the branch below writes type on every completed call.
        this.a();

        oprot.a();
        if (this.type != null) {
            oprot.a(FIELD_TYPE);
            oprot.a(this.type.value);
        }
        // The remaining values are written in id order 2 to 6 with no presence test, since a() has
        // just confirmed each flag.
        oprot.a(FIELD_GENERAL);
        oprot.a(this.general);
        oprot.a(FIELD_INITIAL_VALUE);
        oprot.a(this.initialValue);
        oprot.a(FIELD_MIN_VALUE);
        oprot.a(this.minValue);
        oprot.a(FIELD_MAX_VALUE);
        oprot.a(this.maxValue);
        oprot.a(FIELD_REFRESH_TIME);
        oprot.a(this.refreshTime);
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // Prints every field, with type as null when unset, because a() builds its error messages
        // from this text.
        StringBuffer sb = new StringBuffer("TResourceParameters(");

        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");

        sb.append("general:");
        sb.append(this.general);
        sb.append(", ");

        sb.append("initialValue:");
        sb.append(this.initialValue);
        sb.append(", ");

        sb.append("minValue:");
        sb.append(this.minValue);
        sb.append(", ");

        sb.append("maxValue:");
        sb.append(this.maxValue);
        sb.append(", ");

        sb.append("refreshTime:");
        sb.append(this.refreshTime);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws h {
        // Tests type first, then general, initialValue, minValue, maxValue and refreshTime through
        // flags 0 to 4, throwing h at the first one missing with its name and the toString text.
        if (!hasType()) {
            throw new h("Required field 'type' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(type, "type");

        if (!this.presenceFlags[0]) {
            throw new h("Required field 'general' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(this.general, "general");

        if (!this.presenceFlags[1]) {
            throw new h("Required field 'initialValue' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(this.initialValue, "initialValue");

        if (!this.presenceFlags[2]) {
            throw new h("Required field 'minValue' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(this.minValue, "minValue");

        if (!this.presenceFlags[3]) {
            throw new h("Required field 'maxValue' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(this.maxValue, "maxValue");

        if (!this.presenceFlags[4]) {
            throw new h("Required field 'refreshTime' is unset! Struct:" + this
                    .toString(), (byte) 0);
        }
        a(this.refreshTime, "refreshTime");

    }

}
