/*
 * Pairs a ResourceType with a string id, both required, and moves the pair between itself and a g
 * stream. a(g) stores field 1 (type) and field 2 (id) as they arrive, then calls a(), which throws
 * if either is null. b(g) calls a() first and writes type as its number. equals compares field by
 * field and hashCode uses the type's number; the two agree because each number has one
 * ResourceType instance.
 */
package com.telrilin.projectx.model;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class Resource extends k implements c {

    private static final l STRUCT_DESC = new l("TResource");
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 1);
    /**
     * The numbers here run opposite to Booster's: type is field 1 and id is field 2. a(g) checks
     * the same numbers and codes.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 2);

    /**
     * Resource type
     */
    public ResourceType type;

    /**
     * Resource ID
     */
    public String id;

    public Resource() {
    }

    /**
     * Sets both fields without any checks; a null argument only surfaces when a() runs during a
     * write.
     */
    public Resource(ResourceType type, String id) {
        this();
        this.type = type;
        this.id = id;
    }

    private boolean isSetType() {
        return this.type != null;
    }

    private boolean isSetId() {
        return this.id != null;
    }

    public boolean equals(Object thatObject) {
        if (thatObject == null)
            return false;
        else if (thatObject instanceof Resource)
            return equalsStruct((Resource) thatObject);
        else {
            return false;
        }
    }

    /**
     * A field that is null on both sides counts as equal, and one that is null on one side only
     * makes the result false.
     */
    public final boolean equalsStruct(Resource rhs) {
        if (rhs == null) {
            return false;
        }
        boolean thisType = isSetType();
        boolean thatType = rhs.isSetType();
        if (thisType || thatType) {
            if (!(thisType && thatType))
                return false;
            if (!this.type.equals(rhs.type))
                return false;
        }
        boolean thisId = isSetId();
        boolean thatId = rhs.isSetId();
        if (thisId || thatId) {
            if (!(thisId && thatId))
                return false;
            if (!this.id.equals(rhs.id))
                return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = 1;
        hash = hash * 8191 + (isSetType() ? 131071 : 524287);
        if (isSetType())
            hash = hash * 8191 + this.type.value;
        hash = hash * 8191 + (isSetId() ? 131071 : 524287);
        if (isSetId())
            hash = hash * 8191 + this.id.hashCode();
        return hash;
    }

    @Override
    public final void a(g iprot) throws h {
        org.apache.a.a.c field;
        iprot.e();
        while (true) {
            field = iprot.g();
            if (field.b == 0/* STOP */) {
                break;
            }
            switch (field.c) {
                case 1:/* TYPE */
                    if (field.b == 8) {
                        // fromValue returns null outside 0 to 20. A type of 21 therefore leaves
                        // this null, and the a() call after the loop throws "Required field 'type'
                        // is unset".
                        this.type = ResourceType.fromValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:/* ID */
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    // Any other number goes to j.a with its type code instead of being stored.
                    j.a(iprot, field.b);
            }
        }
        iprot.f();
        a();
    }

    /**
     * Validation comes first, so a Resource with a null field puts nothing on oprot.
     */
    @Override
    public final void b(g oprot) throws h {
        a();
        oprot.a();
        if (this.type != null) {
            if (isSetType()) {
                oprot.a(TYPE_FIELD_DESC);
                oprot.a(this.type.value);
            }
        }
        if (this.id != null) {
            if (isSetId()) {
                oprot.a(ID_FIELD_DESC);
                oprot.a(this.id);
            }
        }
        oprot.c();
        oprot.b();
    }

    /**
     * It is null-safe for both fields, since a() embeds this text in the exception it throws.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("TResource(");
        ret.append("type:");
        if (this.type == null)
            ret.append("null");
        else {
            ret.append(this.type);
        }
        ret.append(", ");
        ret.append("id:");
        if (this.id == null)
            ret.append("null");
        else {
            ret.append(this.id);
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * Checks type before id, so when both are null the exception names type.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSetType()) {
            throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.type, "type");
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
    }
}
