/*
 * An exception carrying a required int code and an optional message, which can be read from and
 * written to a g stream. a(g) and b(g) both call validate(), which throws unless the code was read
 * or marked as set. The message lives in its own field, which getMessage returns, so it is null
 * until a read fills field 2.
 */
package com.telrilin.projectx.errors;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;

public class ProjectXException extends Exception implements c {

    private static final l STRUCT_DESC = new l("TProjectXException");
    private static final org.apache.a.a.c CODE_FIELD_DESC = new org.apache.a.a.c("code", (byte) 8, (short) 1);
    private static final org.apache.a.a.c MESSAGE_FIELD_DESC = new org.apache.a.a.c("message", (byte) 11, (short) 2);
    private String message;
    public int code;
    /**
     * isSet[0] records that code has a value. a(g) is the only code here that sets it, so a caller
     * building an exception for b(g) must set it alongside code, or validate() throws.
     */
    public boolean[] isSet = new boolean[1];

    @Override
    public String getMessage() {
        return message;
    }

    private boolean isSetMessage() {
        return this.message != null;
    }

    public boolean equals(Object thatObject) {
        if (thatObject == null)
            return false;
        else if (thatObject instanceof ProjectXException)
            return equalsStruct((ProjectXException) thatObject);
        else {
            return false;
        }
    }

    public final boolean equalsStruct(ProjectXException rhs) {
        if (rhs == null) {
            return false;
        }
        // isSet is not compared, so two exceptions with code 0 are equal whether or not either
        // code was read.
        if (this.code != rhs.code) {
            return false;
        }
        boolean thisMessage = isSetMessage();
        boolean thatMessage = rhs.isSetMessage();
        if (thisMessage || thatMessage) {
            if (!(thisMessage && thatMessage))
                return false;
            if (!this.message.equals(rhs.message))
                return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = 1;
        // code is added as it is, with no presence marker, since an int always has a value. The
        // message gets a marker, plus its hash only when non-null.
        hash = hash * 8191 + this.code;
        hash = hash * 8191 + (isSetMessage() ? 131071 : 524287);
        if (isSetMessage())
            hash = hash * 8191 + this.message.hashCode();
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
                case 1:/* CODE */
                    if (field.b == 8) {
                        this.code = iprot.n();
                        this.isSet[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:/* MESSAGE */
                    if (field.b == 11) {
                        this.message = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
            }
        }
        iprot.f();
        validate();
    }

    @Override
    public final void b(g oprot) throws h {
        validate();
        oprot.a();
        // The code is written unconditionally after validate(); the message follows only when it
        // is non-null.
        oprot.a(CODE_FIELD_DESC);
        oprot.a(this.code);
        if (this.message != null) {
            if (isSetMessage()) {
                oprot.a(MESSAGE_FIELD_DESC);
                oprot.a(this.message);
            }
        }
        oprot.c();
        oprot.b();
    }

    /**
     * It is null-safe, since validate() puts this text into its exception.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("TProjectXException(");
        ret.append("code:");
        ret.append(this.code);
        if (isSetMessage()) {
            ret.append(", ");
            ret.append("message:");
            if (this.message == null)
                ret.append("null");
            else {
                ret.append(this.message);
            }
        }
        ret.append(")");
        return ret.toString();
    }

    private void validate() throws org.apache.a.a.h {
        if (!this.isSet[0]) {
            throw new org.apache.a.a.h("Required field 'code' is unset! Struct:" + toString(), (byte) 0);
        }
    }
}
