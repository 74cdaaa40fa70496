/*
 * Holds a record of five public fields (three strings, a list of HopaNode entries and a resource
 * id string), all of which are required. a(g) takes fields by number and type code from a g
 * object, skips unknown or mismatched ones, and ends by calling a(); b(g) calls a() first and then
 * emits the fields in number order 1 to 5. equals and hashCode treat a null field as absent, which
 * matters only for instances that have not passed through a().
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;
import java.util.Iterator;
import org.apache.a.a.d;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

/**
 * The fields are public and can be set to null at any time; b(g) and a() will then throw until
 * every field is filled again.
 */
public class HopaActivity extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("THopaActivity");
    /**
     * The second argument is the code a(g) requires in field.b and the third is the number matched
     * in field.c; field 4 expects code 15 for the list, and the others expect 11.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte) 11, (short) 2);
    private static final org.apache.a.a.c DESCRIPTION_FIELD_DESC = new org.apache.a.a.c("description", (byte) 11, (short) 3);
    private static final org.apache.a.a.c POIS_FIELD_DESC = new org.apache.a.a.c("pois", (byte) 15, (short) 4);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 5);
    public String id;
    public String name;
    public String description;
    /**
     * Order matters to equals, because the comparison goes through List.equals and each element is
     * a HopaNode.
     */
    public ArrayList<HopaNode> pois;
    public String resourceId;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetName() {
        return this.name != null;
    }

    private boolean isSetDescription() {
        return this.description != null;
    }

    private boolean isSetPois() {
        return this.pois != null;
    }

    private boolean isSetResourceId() {
        return this.resourceId != null;
    }

    /**
     * Each field is compared only when either side has it; one present and one null gives false,
     * and both null count as equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof HopaActivity) {
            HopaActivity other = (HopaActivity) that;
            if (other == null) {
                return false;
            }
            boolean this_present_id = isSetId();
            boolean that_present_id = other.isSetId();
            if (this_present_id || that_present_id) {
                if (!this_present_id || !that_present_id) {
                    return false;
                }
                if (!this.id.equals(other.id)) {
                    return false;
                }
            }

            boolean this_present_name = isSetName();
            boolean that_present_name = other.isSetName();
            if (this_present_name || that_present_name) {
                if (!this_present_name || !that_present_name) {
                    return false;
                }
                if (!this.name.equals(other.name)) {
                    return false;
                }
            }

            boolean this_present_description = isSetDescription();
            boolean that_present_description = other.isSetDescription();
            if (this_present_description || that_present_description) {
                if (!this_present_description || !that_present_description) {
                    return false;
                }
                if (!this.description.equals(other.description)) {
                    return false;
                }
            }

            boolean this_present_pois = isSetPois();
            boolean that_present_pois = other.isSetPois();
            if (this_present_pois || that_present_pois) {
                if (!this_present_pois || !that_present_pois) {
                    return false;
                }
                if (!this.pois.equals(other.pois)) {
                    return false;
                }
            }

            boolean this_present_resourceId = isSetResourceId();
            boolean that_present_resourceId = other.isSetResourceId();
            if (this_present_resourceId || that_present_resourceId) {
                if (!this_present_resourceId || !that_present_resourceId) {
                    return false;
                }
                if (!this.resourceId.equals(other.resourceId)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Adds a presence marker for each field (131071 if set, 524287 if null), then the field's own
     * hash if set, multiplying by 8191 each time with int wraparound. For example, with nothing
     * set, the first line gives 532478, and the name step gives 532478 * 8191 = 4361527298, which
     * wraps to 66560002, plus 524287 = 67084289.
     */
    @Override
    public int hashCode() {
        int hash = 8191 + (isSetId() ? 131071 : 524287);
        hash = isSetId() ? (hash * 8191) + this.id.hashCode() : hash;
        hash = (hash * 8191) + (isSetName() ? 131071 : 524287);
        hash = isSetName() ? (hash * 8191) + this.name.hashCode() : hash;
        hash = (hash * 8191) + (isSetDescription() ? 131071 : 524287);
        hash = isSetDescription() ? (hash * 8191) + this.description.hashCode() : hash;
        hash = (hash * 8191) + (isSetPois() ? 131071 : 524287);
        hash = isSetPois() ? (hash * 8191) + this.pois.hashCode() : hash;
        hash = (hash * 8191) + (isSetResourceId() ? 131071 : 524287);
        return isSetResourceId() ? (hash * 8191) + this.resourceId.hashCode() : hash;
    }

    /**
     * Fields the input omits keep whatever values the instance already held, since nothing is
     * cleared first.
     */
    @Override
    public final void a(g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            // A code of 0 ends the field loop.
            if (field.b == (byte) 0) {
                break;
            }
            switch (field.c) {
                case (short) 1:
                    // A field number with the wrong code goes to j.a with that code, and the field
                    // is left as it was.
                    if (field.b != (byte) 11) {
                        j.a(iprot, field.b);
                        break;
                    } else {
                        this.id = iprot.q();
                        break;
                    }
                case (short) 2:
                    if (field.b != (byte) 11) {
                        j.a(iprot, field.b);
                        break;
                    } else {
                        this.name = iprot.q();
                        break;
                    }
                case (short) 3:
                    if (field.b != (byte) 11) {
                        j.a(iprot, field.b);
                        break;
                    } else {
                        this.description = iprot.q();
                        break;
                    }
                case (short) 4:
                    if (field.b != (byte) 15) {
                        j.a(iprot, field.b);
                        break;
                    } else {
                        d _list0 = iprot.i();
                        // The count _list0.b sets both the capacity and the number of passes, and
                        // each HopaNode reads itself from iprot in turn; a count of 0 still leaves
                        // a non-null list, which passes the required check.
                        this.pois = new ArrayList(_list0.b);
                        for (int _i1 = 0; _i1 < _list0.b; _i1++) {
                            HopaNode _elem2 = new HopaNode();
                            _elem2.a(iprot);
                            this.pois.add(_elem2);
                        }
                        break;
                    }
                case (short) 5:
                    if (field.b != (byte) 11) {
                        j.a(iprot, field.b);
                        break;
                    } else {
                        this.resourceId = iprot.q();
                        break;
                    }
                // Unknown numbers are passed to j.a with their code instead of failing the read.
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        // Validation comes only after the loop, so a record missing any of the five fields throws
        // here with its contents in the message.
        a();
    }

    /**
     * Because a() runs first, every null check below is always true when reached, and all five
     * fields are emitted.
     */
    @Override
    public final void b(g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        if (this.name != null) {
            oprot.a(NAME_FIELD_DESC);
            oprot.a(this.name);
        }
        if (this.description != null) {
            oprot.a(DESCRIPTION_FIELD_DESC);
            oprot.a(this.description);
        }
        if (this.pois != null) {
            oprot.a(POIS_FIELD_DESC);
            // Code 12 with the list size comes before the elements, matching the list read in
            // a(g).
            oprot.a(new d((byte) 12, this.pois.size()));
            // Each element writes itself through its own b(oprot), in list order.
            Iterator it = this.pois.iterator();
            while (it.hasNext()) {
                ((HopaNode) it.next()).b(oprot);
            }
        }
        if (this.resourceId != null) {
            oprot.a(RESOURCE_ID_FIELD_DESC);
            oprot.a(this.resourceId);
        }
        oprot.c();
        oprot.b();
    }

    /**
     * Prints all five fields in number order, using null for missing values, e.g.
     * "THopaActivity(id:a, name:null, description:..., pois:[...], resourceId:r)".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("THopaActivity(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("description:");
        if (this.description == null) {
            sb.append("null");
        } else {
            sb.append(this.description);
        }
        sb.append(", ");
        sb.append("pois:");
        if (this.pois == null) {
            sb.append("null");
        } else {
            sb.append(this.pois);
        }
        sb.append(", ");
        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks id, name, description, pois and resourceId in that order and throws for the first one
     * missing, with the whole record in the message.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetName()) {
            throw new org.apache.a.a.h("Required field 'name' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.name, "name");
        if (!isSetDescription()) {
            throw new org.apache.a.a.h("Required field 'description' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.description, "description");
        if (!isSetPois()) {
            throw new org.apache.a.a.h("Required field 'pois' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.pois, "pois");
        if (!isSetResourceId()) {
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resourceId, "resourceId");
        // By this point pois is known to be non-null, so this second call always runs.
        if (this.pois != null) {
            a(this.pois, "pois");
        }
    }
}
