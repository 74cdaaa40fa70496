/*
 * Holds one booster entry (an id, a BoosterType, a map of named long values and a purchase flag)
 * and moves it between itself and a g stream field by field. a(g) stores incoming fields by number
 * and type code until it meets code 0, then calls a(), which throws unless all four fields were
 * present. b(g) calls the same a() before passing the fields on in number order. equals and
 * hashCode both treat a null object field as unset, so the two agree.
 */
package com.telrilin.projectx.config;

import java.util.HashMap;
import java.util.Set;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class Booster extends k implements c {
    private static final l STRUCT_DESC = new l("TBooster");
    /**
     * Each descriptor pairs a name with a type code and a field number. a(g) switches on the same
     * numbers and checks the same codes, so a change here needs the matching case changed too.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 2);
    private static final org.apache.a.a.c PARAMETERS_FIELD_DESC = new org.apache.a.a.c("parameters", (byte) 13,
            (short) 3);
    private static final org.apache.a.a.c PURCHASABLE_FIELD_DESC = new org.apache.a.a.c("purchasableOnStartActivity",
            (byte) 2, (short) 4);
    public String id;
    public BoosterType type;
    /**
     * a(g) sizes this map from the incoming count, and b(g) writes its entries in HashMap
     * iteration order, which is not fixed.
     */
    public HashMap<String, Long> parameters;
    public boolean purchasableOnStartActivity;
    // isset id assignments
    private boolean[] __isset_vector = new boolean[1];

    private boolean isSetId() {
        return id != null;
    }

    private boolean isSetType() {
        return type != null;
    }

    private boolean isSetParameters() {
        return parameters != null;
    }

    /**
     * An object field that is null on both sides counts as equal, and one that is null on one side
     * only makes the result false. The flag is compared by value, ignoring __isset_vector.
     */
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (thatObject instanceof Booster) {
            Booster rhs = (Booster) thatObject;
            if (rhs == null) {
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
            boolean thisType = isSetType();
            boolean thatType = rhs.isSetType();
            if (thisType || thatType) {
                if (!(thisType && thatType))
                    return false;
                // BoosterType's constructor is private and fromValue returns its shared constants,
                // so this compares the single instance kept for each number.
                if (!this.type.equals(rhs.type))
                    return false;
            }
            boolean thisParameters = isSetParameters();
            boolean thatParameters = rhs.isSetParameters();
            if (thisParameters || thatParameters) {
                if (!(thisParameters && thatParameters))
                    return false;
                if (!this.parameters.equals(rhs.parameters))
                    return false;
            }
            if (this.purchasableOnStartActivity != rhs.purchasableOnStartActivity)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Each step multiplies by 8191 and adds a marker that differs for set and unset, then adds a
     * set field's own hash; int overflow wraps. type adds its number, which matches equals because
     * each number has one instance.
     */
    public int hashCode() {
        int hash = 1;
        hash = hash * 8191 + (isSetId() ? 131071 : 524287);
        if (isSetId())
            hash = hash * 8191 + this.id.hashCode();
        hash = hash * 8191 + (isSetType() ? 131071 : 524287);
        if (isSetType())
            hash = hash * 8191 + this.type.value;
        hash = hash * 8191 + (isSetParameters() ? 131071 : 524287);
        if (isSetParameters())
            hash = hash * 8191 + this.parameters.hashCode();
        hash = hash * 8191 + (this.purchasableOnStartActivity ? 131071 : 524287);
        return hash;
    }

    /**
     * Fields may arrive in any order. An unknown number, or a known number with the wrong type
     * code, goes to j.a with that code instead of being stored.
     */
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
                case 1:/* ID */
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:/* TYPE */
                    if (field.b == 8) {
                        // fromValue returns null outside 0 to 10. A type of 11 therefore leaves
                        // this null, and the a() call after the loop throws "Required field 'type'
                        // is unset".
                        this.type = BoosterType.fromValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:/* PARAMETERS */
                    if (field.b == 13) {
                        org.apache.a.a.e map = iprot.h();
                        // Twice the count keeps the map under the default 0.75 load factor: 3
                        // entries give capacity 6, rounded up to 8 with a resize threshold of 6,
                        // so filling the map never rehashes.
                        this.parameters = new HashMap<String, Long>(2 * map.c);
                        // Exactly map.c pairs are read, and a repeated key keeps the last value
                        // read.
                        for (int i = 0; i < map.c; ++i) {
                            String key;
                            long value;
                            key = iprot.q();
                            value = iprot.o();
                            this.parameters.put(key, new Long(value));
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4:/* PURCHASABLEONSTARTACTIVITY */
                    if (field.b == 2) {
                        this.purchasableOnStartActivity = iprot.k();
                        this.__isset_vector[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
            }
        }
        iprot.f();
        // Validation follows the loop, so a missing required field makes the read throw instead of
        // returning normally.
        a();
    }

    /**
     * Because it validates first, a Booster that a() rejects puts nothing on oprot. Fields 1 to 4
     * then follow in order before the closing c() and b() calls.
     */
    @Override
    public final void b(g oprot) throws h {
        a();
        oprot.a();
        if (this.id != null) {
            if (isSetId()) {
                oprot.a(ID_FIELD_DESC);
                oprot.a(this.id);
            }
        }
        if (this.type != null) {
            if (isSetType()) {
                oprot.a(TYPE_FIELD_DESC);
                oprot.a(this.type.value);
            }
        }
        if (this.parameters != null) {
            if (isSetParameters()) {
                oprot.a(PARAMETERS_FIELD_DESC);
                {
                    // The header carries key code 11 (the code string fields use here), value code
                    // 10 and the entry count. Exactly that many key/value pairs follow, as the
                    // counting loop in a(g) expects.
                    oprot.a(new org.apache.a.a.e((byte) 11, (byte) 10, this.parameters.size()));
                    Set<String> keys = this.parameters.keySet();
                    for (String key : keys) {
                        oprot.a(key);
                        oprot.a(this.parameters.get(key));
                    }
                }
            }
        }
        oprot.a(PURCHASABLE_FIELD_DESC);
        oprot.a(this.purchasableOnStartActivity);
        oprot.c();
        oprot.b();
    }

    /**
     * It is null-safe for every field, since a() puts this text into the exception it throws for
     * an unset struct.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("TBooster(");
        ret.append("id:");
        if (this.id == null) {
            ret.append("null");
        } else {
            ret.append(this.id);
        }
        ret.append(", ");
        ret.append("type:");
        if (this.type == null) {
            ret.append("null");
        } else {
            ret.append(this.type);
        }
        ret.append(", ");
        ret.append("parameters:");
        if (this.parameters == null) {
            ret.append("null");
        } else {
            ret.append(this.parameters);
        }
        ret.append(", ");
        ret.append("purchasableOnStartActivity:");
        ret.append(this.purchasableOnStartActivity);
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetType()) {
            throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.type, "type");
        if (!isSetParameters()) {
            throw new org.apache.a.a.h("Required field 'parameters' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.parameters, "parameters");
        // __isset_vector[0] is set only by a(g). A Booster whose flag never came from a stream
        // therefore fails here, on write as well as on read.
        if (!__isset_vector[0]) {
            throw new org.apache.a.a.h("Required field 'purchasableOnStartActivity' is unset! Struct:" + toString(),
                    (byte) 0);
        }
        a(Boolean.valueOf(this.purchasableOnStartActivity), "purchasableOnStartActivity");
        if (this.parameters != null) {
            a(this.parameters, "parameters");
        }
    }
}
