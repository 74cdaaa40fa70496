/*
 * Holds one action record: a required index, a required type code, a required ActionData payload,
 * and an optional list of Operation records. Each is read from iprot in a and written to oprot in
 * b. Reading loops over field headers, fills fields by id, and calls a() only after the whole
 * struct is consumed. Writing calls a() first, so an instance missing index, type or data can
 * neither finish a read nor be written. A long cannot be null, so index presence is tracked in
 * setFlags[0]; the other fields count as present when non-null, here and in equals, hashCode and
 * toString.
 */
package com.telrilin.projectx.protocol.action;

import java.util.ArrayList;
import java.util.Iterator;

public class Action extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TAction");
    /**
     * Each descriptor pairs a field name with a type byte and an id. b emits them ahead of each
     * value, and the read switch expects the same pairs: id 1 with 10, 2 with 8, 3 with 12, 4 with
     * 15.
     */
    private static final org.apache.a.a.c INDEX_FIELD_DESC = new org.apache.a.a.c("index", (byte) 10, (short) 1);
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 2);
    private static final org.apache.a.a.c DATA_FIELD_DESC = new org.apache.a.a.c("data", (byte) 12, (short) 3);
    private static final org.apache.a.a.c OPERATIONS_FIELD_DESC = new org.apache.a.a.c("operations", (byte) 15, (short) 4);
    public long index;
    public ActionType type;
    public ActionData data;
    public ArrayList<Operation> operations;
    /**
     * setFlags[0] becomes true only when field 1 is read with type byte 10, and a() throws while
     * it is false. Code that builds an Action and assigns index directly must also set this flag,
     * or b will refuse to write the instance.
     */
    public boolean[] setFlags = new boolean[1];

    private boolean isSetType() {
        return this.type != null;
    }

    private boolean isSetData() {
        return this.data != null;
    }

    private boolean isSetOperations() {
        return this.operations != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Action) {
            Action other = (Action) that;
            if (other == null) {
                return false;
            }
            // Fields are compared in the order index, type, data, operations. A field present on
            // one side only makes the objects unequal, while a field absent on both sides counts
            // as equal.
            if (this.index != other.index) {
                return false;
            }
            boolean this_present_type = isSetType();
            boolean that_present_type = other.isSetType();
            if (this_present_type || that_present_type) {
                if (!(this_present_type && that_present_type)) {
                    return false;
                }
                // ActionType does not override equals, so this is an identity test. findByValue
                // hands out one shared instance per code, so equal codes still compare equal.
                if (!this.type.equals(other.type)) {
                    return false;
                }
            }
            boolean this_present_data = isSetData();
            boolean that_present_data = other.isSetData();
            if (this_present_data || that_present_data) {
                if (!(this_present_data && that_present_data)) {
                    return false;
                }
                if (!this.data.isEqualTo(other.data)) {
                    return false;
                }
            }
            boolean this_present_operations = isSetOperations();
            boolean that_present_operations = other.isSetOperations();
            if (this_present_operations || that_present_operations) {
                if (!(this_present_operations && that_present_operations)) {
                    return false;
                }
                // ArrayList.equals compares size and then each element pair in order, so the same
                // operations in a different order are unequal.
                if (!this.operations.equals(other.operations)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field adds a multiply-by-8191 step with a presence marker: 131071 when present,
        // 524287 when absent. A present field then adds a second step with its value, so an absent
        // field and a present one whose hash is zero still differ. The int arithmetic wraps on
        // overflow.
        int result = (1 * 8191) + org.apache.a.d.a(this.index);
        result = (result * 8191) + (isSetType() ? 131071 : 524287);
        if (isSetType()) {
            // The numeric code is used rather than the instance's identity hash, so equal codes,
            // which equals treats as equal, also hash alike.
            result = (result * 8191) + this.type.value;
        }
        result = (result * 8191) + (isSetData() ? 131071 : 524287);
        if (isSetData()) {
            result = (result * 8191) + this.data.hashCode();
        }
        result = (result * 8191) + (isSetOperations() ? 131071 : 524287);
        if (isSetOperations()) {
            return (result * 8191) + this.operations.hashCode();
        }
        return result;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        // Each pass takes the next field header, and a header whose b is 0 ends the loop. Its c
        // selects the field, and its b must match the expected type byte. On a mismatch, or for an
        // unknown id, the header's type byte is passed to org.apache.a.a.j.a and nothing is
        // stored.
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == (byte) 0) {
                break;
            }
            switch (schemeField.c) {
                case (short) 1:
                    if (schemeField.b != (byte) 10) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        // This break leaves only the switch. Nothing follows the switch in the
                        // loop body, so break and continue both go on to the next header.
                        break;
                    }
                    this.index = iprot.o();
                    // This is the only place that sets setFlags[0]. A field 1 with any other type
                    // byte leaves the flag false, and the closing a() throws.
                    this.setFlags[0] = true;
                    continue;
                case (short) 2:
                    if (schemeField.b != (byte) 8) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    // findByValue returns null for codes outside 0 to 11, which leaves type unset,
                    // so the closing a() throws "Required field 'type' is unset". When an id
                    // appears twice, the later value overwrites the earlier one.
                    this.type = ActionType.findByValue(iprot.n());
                    continue;
                case (short) 3:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.data = new ActionData();
                    this.data.a(iprot);
                    continue;
                case (short) 4:
                    if (schemeField.b != (byte) 15) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    // _list0.b sets both the capacity and the number of Operation records read. A
                    // negative value makes the ArrayList constructor throw
                    // IllegalArgumentException, and zero yields an empty list that is still
                    // non-null.
                    org.apache.a.a.d _list0 = iprot.i();
                    this.operations = new ArrayList<>(_list0.b);
                    for (int _i2 = 0; _i2 < _list0.b; _i2++) {
                        Operation _elem1 = new Operation();
                        _elem1.a(iprot);
                        this.operations.add(_elem1);
                    }
                    break;
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    continue;
            }
        }
        iprot.f();
        // Validation waits until every header has been consumed, so the required-field check does
        // not depend on the order in which the fields arrive.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Because a() runs first, nothing reaches oprot for an instance that lacks index, type or
        // data.
        a();
        oprot.a();
        oprot.a(INDEX_FIELD_DESC);
        // index is written unconditionally since it is always required. After a() has passed, type
        // and data are known to be non-null, so only operations can actually be left out.
        oprot.a(this.index);
        if (this.type != null) {
            oprot.a(TYPE_FIELD_DESC);
            oprot.a(this.type.value);
        }
        if (this.data != null) {
            oprot.a(DATA_FIELD_DESC);
            this.data.b(oprot);
        }
        if (this.operations != null) {
            if (isSetOperations()) {
                oprot.a(OPERATIONS_FIELD_DESC);
                // The list header carries type byte 12 and the element count, and each Operation
                // then writes itself through its own b.
                oprot.a(new org.apache.a.a.d((byte) 12, this.operations.size()));
                Iterator<Operation> iterator = this.operations.iterator();
                while (iterator.hasNext()) {
                    iterator.next().b(oprot);
                }
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // type and data always appear, printed as null when missing, but operations is left out
        // entirely when null. a() builds its error messages from this text, so toString must work
        // on an unvalidated instance.
        StringBuffer sb = new StringBuffer("TAction(");
        sb.append("index:");
        sb.append(this.index);
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");
        sb.append("data:");
        if (this.data == null) {
            sb.append("null");
        } else {
            sb.append(this.data);
        }
        if (isSetOperations()) {
            sb.append(", ");
            sb.append("operations:");
            if (this.operations == null) {
                sb.append("null");
            } else {
                sb.append(this.operations);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // The checks run in the order index, type, data, so the first missing field is the one
        // named in the exception. The message embeds toString() and is passed with the byte 0.
        if (!this.setFlags[0]) {
            throw new org.apache.a.a.h("Required field 'index' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.index), "index");
        if (!isSetType()) {
            throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.type, "type");
        if (!isSetData()) {
            throw new org.apache.a.a.h("Required field 'data' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.data, "data");
        if (this.data != null) {
            a(this.data, "data");
        }
        if (this.operations != null) {
            a(this.operations, "operations");
        }
    }
}
