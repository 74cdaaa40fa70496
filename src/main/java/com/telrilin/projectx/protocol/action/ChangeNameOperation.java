/*
 * Wraps one required string, name, under the struct name TChangeNameOperation and converts it to
 * and from a g protocol object. name is field 1 with type byte 11 and is read with protocol.q().
 * Because name is public, callers can change it after construction. Setting it to null makes the
 * next b(g) throw h from a(), and reading input without field 1 fails the same way.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.k;

public class ChangeNameOperation extends k implements c {
    private static final l STRUCT_DESC = new l("TChangeNameOperation");
    private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte) 11, (short) 1);
    /**
     * Public and required; null counts as unset in equals, hashCode, b(g) and a().
     */
    public String name;

    public ChangeNameOperation() {
    }

    /**
     * A null argument gives an instance that fails validation when written.
     */
    public ChangeNameOperation(String name) {
        this();
        this.name = name;
    }

    private boolean isSetName() {
        return this.name != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ChangeNameOperation) {
            return isEqualTo((ChangeNameOperation) obj);
        }
        return false;
    }

    public final boolean isEqualTo(ChangeNameOperation changeNameOperation) {
        if (changeNameOperation == null) {
            return false;
        }
        boolean isSetName = isSetName();
        boolean isSetName2 = changeNameOperation.isSetName();
        // Equal when both names are null, unequal when exactly one is; otherwise String.equals
        // compares them.
        return !(isSetName || isSetName2) || (isSetName && isSetName2 && this.name.equals(changeNameOperation.name));
    }

    @Override
    public int hashCode() {
        // 139262 for a set name and 532478 for a null one.
        int result = (isSetName() ? 131071 : 524287) + 8191;
        // A set name adds its hashCode to 139262 * 8191 = 1140695042, with int wrapping.
        return isSetName() ? (result * 8191) + this.name.hashCode() : result;
    }

    @Override
    public final void a(g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            // Type byte 0 ends the loop, and a() then throws if no name was read.
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // Type byte 11 is needed to read the name; other bytes for id 1 go to j.a.
                    if (field.b != (byte) 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.name = protocol.q();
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
        // Because the field is public, this check runs on each write to catch a name cleared after
        // construction.
        a();
        protocol.a();
        if (this.name != null) {
            protocol.a(NAME_FIELD_DESC);
            protocol.a(this.name);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TChangeNameOperation(");
        stringBuffer.append("name:");
        if (this.name == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.name);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws h {
        if (isSetName()) {
            a(this.name, "name");
            return;
        }
        // Reached only when name is null; toString() in the message shows name:null.
        throw new h("Required field 'name' is unset! Struct:" + toString(), (byte) 0);
    }
}
