/*
 * Describes a change to a Resource under the struct name TChangeResourceOperation. Its fields are
 * the resource itself as a nested struct (id 1, type byte 12), a required long dx (id 2, type byte
 * 10) and an optional long finalValue (id 3, type byte 10). The two longs record whether they are
 * set in __isset_bit_vector, at index 0 for dx and index 1 for finalValue, while resource counts
 * as set when it is non-null. The constructor fills resource and dx, and besides a(g),
 * setFinalValue is the only code here that marks finalValue. The validator a() requires resource
 * and dx and runs after reading and before writing; the Resource reads and writes itself through
 * its own a(g) and b(g).
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.model.Resource;
import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.d;
import org.apache.a.k;

public class ChangeResourceOperation extends k implements c {
    private static final l STRUCT_DESC = new l("TChangeResourceOperation");
    private static final org.apache.a.a.c RESOURCE_FIELD_DESC = new org.apache.a.a.c("resource", (byte) 12, (short) 1);
    private static final org.apache.a.a.c DX_FIELD_DESC = new org.apache.a.a.c("dx", (byte) 10, (short) 2);
    private static final org.apache.a.a.c FINAL_VALUE_FIELD_DESC = new org.apache.a.a.c("finalValue", (byte) 10, (short) 3);
    private long finalValue;
    /**
     * Index 0 marks dx and index 1 marks finalValue, because a long of 0 cannot otherwise be told
     * apart from an unset one.
     */
    private boolean[] __isset_bit_vector = new boolean[2];
    private Resource resource;
    private long dx;

    public ChangeResourceOperation() {
    }

    public ChangeResourceOperation(Resource resource, long dx) {
        this();
        this.resource = resource;
        this.dx = dx;
        // Only the dx bit is set; finalValue stays unset and is left out of the b(g) output until
        // setFinalValue is called.
        this.__isset_bit_vector[0] = true;
    }

    private boolean isSetResource() {
        return this.resource != null;
    }

    /**
     * Setting 0 still marks the field, so b(g) writes finalValue 0 and equals treats the instance
     * as different from one that never set it.
     */
    public final void setFinalValue(long finalValue) {
        this.finalValue = finalValue;
        this.__isset_bit_vector[1] = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ChangeResourceOperation) {
            return isEqualTo((ChangeResourceOperation) obj);
        }
        return false;
    }

    public final boolean isEqualTo(ChangeResourceOperation changeResourceOperation) {
        if (changeResourceOperation == null) {
            return false;
        }
        boolean isSetResource = isSetResource();
        boolean isSetResource2 = changeResourceOperation.isSetResource();
        // Resources are compared with Resource.equalsStruct when both are set; one null and one
        // set means unequal.
        if ((isSetResource || isSetResource2) && (!isSetResource || !isSetResource2 || !this.resource.equalsStruct(changeResourceOperation.resource))) {
            return false;
        }
        // dx is compared directly, whatever its set bit says.
        if (this.dx != changeResourceOperation.dx) {
            return false;
        }
        boolean isSetFinalValue = this.__isset_bit_vector[1];
        boolean isSetFinalValue2 = changeResourceOperation.__isset_bit_vector[1];
        // finalValue counts only when it is set on both sides; for example, one side set to 0 and
        // the other unset gives false even though both fields hold 0.
        return !(isSetFinalValue || isSetFinalValue2) || (isSetFinalValue && isSetFinalValue2 && this.finalValue == changeResourceOperation.finalValue);
    }

    @Override
    public int hashCode() {
        // 139262 with a resource and 532478 without.
        int result = (isSetResource() ? 131071 : 524287) + 8191;
        // Mixes in the resource's hashCode when it is present, then d.a of dx, then 131071 or
        // 524287 depending on whether finalValue is set; each step multiplies by 8191 in wrapping
        // int arithmetic.
        int withDx = (((isSetResource() ? (result * 8191) + this.resource.hashCode() : result) * 8191) + d.a(this.dx)) * 8191 + (this.__isset_bit_vector[1] ? 131071 : 524287);
        // d.a of finalValue is added only when its bit is set, matching equals, which ignores
        // finalValue when it is unset.
        return this.__isset_bit_vector[1] ? (withDx * 8191) + d.a(this.finalValue) : withDx;
    }

    @Override
    public final void a(g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // A fresh Resource is created and reads its own fields from the same protocol,
                    // replacing any earlier resource.
                    if (field.b != (byte) 12) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.resource = new Resource();
                        this.resource.a(protocol);
                        break;
                    }
                case (short) 2:
                    if (field.b != (byte) 10) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // dx is read as a long only for type byte 10, and setting its bit here
                        // lets a() accept it.
                        this.dx = protocol.o();
                        this.__isset_bit_vector[0] = true;
                        break;
                    }
                case (short) 3:
                    if (field.b != (byte) 10) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // Marks finalValue as set; when the input lacks id 3, bit 1 keeps whatever
                        // value it had before reading.
                        this.finalValue = protocol.o();
                        this.__isset_bit_vector[1] = true;
                        break;
                    }
                default:
                    j.a(protocol, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g protocol) throws org.apache.a.h {
        // a() runs first, so a null resource or an unset dx throws h before anything is written.
        a();
        protocol.a();
        if (this.resource != null) {
            protocol.a(RESOURCE_FIELD_DESC);
            this.resource.b(protocol);
        }
        // dx is written unconditionally, because the a() call above has already confirmed its bit.
        protocol.a(DX_FIELD_DESC);
        protocol.a(this.dx);
        // finalValue is optional and is written only when its bit is set.
        if (this.__isset_bit_vector[1]) {
            protocol.a(FINAL_VALUE_FIELD_DESC);
            protocol.a(this.finalValue);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TChangeResourceOperation(");
        stringBuffer.append("resource:");
        if (this.resource == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.resource);
        }
        stringBuffer.append(", ");
        stringBuffer.append("dx:");
        stringBuffer.append(this.dx);
        // finalValue is listed only when set, so an unset 0 is not printed.
        if (this.__isset_bit_vector[1]) {
            stringBuffer.append(", ");
            stringBuffer.append("finalValue:");
            stringBuffer.append(this.finalValue);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws h {
        // resource is checked first, so an instance missing both resource and dx reports the
        // resource error.
        if (!isSetResource()) {
            throw new h("Required field 'resource' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resource, "resource");
        if (this.__isset_bit_vector[0]) {
            a(Long.valueOf(this.dx), "dx");
            if (this.resource != null) {
                a(this.resource, "resource");
                return;
            }
            return;
        }
        // Reached when resource is set but the dx bit is clear, for example after reading input
        // that carried ids 1 and 3 but not id 2.
        throw new h("Required field 'dx' is unset! Struct:" + toString(), (byte) 0);
    }
}
