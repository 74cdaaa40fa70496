/*
 * Wraps one required Gender under the struct name TChangeGenderOperation and converts it to and
 * from a g protocol object. The gender travels as field 1 with type byte 8: b(g) sends its int
 * value, and a(g) turns the read int back into a Gender with Gender.findByValue. a() throws h when
 * gender is null, and both directions call it, so if findByValue returns null for an incoming
 * value, reading fails. Hashing uses the enum's int value, which is the same number that goes on
 * the wire.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.customization2.Gender;
import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.k;

public class ChangeGenderOperation extends k implements c {
    private static final l STRUCT_DESC = new l("TChangeGenderOperation");
    private static final org.apache.a.a.c GENDER_FIELD_DESC = new org.apache.a.a.c("gender", (byte) 8, (short) 1);
    private Gender gender;

    public ChangeGenderOperation() {
    }

    /**
     * A null gender leaves the field unset, and b(g) will throw h.
     */
    public ChangeGenderOperation(Gender gender) {
        this();
        this.gender = gender;
    }

    private boolean isSetGender() {
        return this.gender != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ChangeGenderOperation) {
            return isEqualTo((ChangeGenderOperation) obj);
        }
        return false;
    }

    public final boolean isEqualTo(ChangeGenderOperation changeGenderOperation) {
        if (changeGenderOperation == null) {
            return false;
        }
        boolean isSetGender = isSetGender();
        boolean isSetGender2 = changeGenderOperation.isSetGender();
        // Null on both sides is equal and null on one side is unequal; otherwise Gender.equals
        // decides.
        return !(isSetGender || isSetGender2) || (isSetGender && isSetGender2 && this.gender.equals(changeGenderOperation.gender));
    }

    @Override
    public int hashCode() {
        // 139262 when gender is set and 532478 when it is null.
        int result = (isSetGender() ? 131071 : 524287) + 8191;
        // Mixes in the int value, not Gender.hashCode; for value 1 the result is 139262 * 8191 + 1
        // = 1140695043.
        return isSetGender() ? (result * 8191) + this.gender.value : result;
    }

    @Override
    public final void a(g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            // Type byte 0 ends the struct; a() then rejects input that lacked a gender.
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 8) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // findByValue receives the raw int; a null result leaves gender unset, and
                        // the closing a() call throws h.
                        this.gender = Gender.findByValue(protocol.n());
                        break;
                    }
                default:
                    j.a(protocol, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g protocol) throws h, org.apache.a.b.c {
        // Validation before output, so a null gender throws before the struct header is written.
        a();
        protocol.a();
        if (this.gender != null) {
            protocol.a(GENDER_FIELD_DESC);
            // The int value written here is the one findByValue maps back when the data is read.
            protocol.a(this.gender.value);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TChangeGenderOperation(");
        stringBuffer.append("gender:");
        if (this.gender == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.gender);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws h {
        if (isSetGender()) {
            a(this.gender, "gender");
            return;
        }
        // Reached only when gender is null; the message shows gender:null through toString().
        throw new h("Required field 'gender' is unset! Struct:" + toString(), (byte) 0);
    }
}
