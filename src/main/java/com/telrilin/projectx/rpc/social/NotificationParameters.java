/*
 * Carries one optional Rank value named language and reads or writes it through a protocol object
 * g. Unlike the other structs here, its a() check is empty and neither a(g) nor b(g) calls it, so
 * a missing language is accepted on both paths. A null language is simply left out of the written
 * struct and out of the toString text.
 */
package com.telrilin.projectx.rpc.social;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

import com.telrilin.projectx.rpc.Rank;

public class NotificationParameters extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TNotificationParameters");
    private static final org.apache.a.a.c LANGUAGE_FIELD_DESC = new org.apache.a.a.c("language", (byte) 8, (short) 1);

    public Rank language;

    private boolean hasLanguage() {
        return language != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NotificationParameters) {
            return this.sameAs((NotificationParameters) that);
        }
        return false;
    }

    /**
     * Null on both sides counts as equal; otherwise both must be present and be equal enum
     * constants.
     */
    public final boolean sameAs(NotificationParameters that) {
        if (that == null) {
            return false;
        }
        boolean this_present_language = hasLanguage();
        boolean that_present_language = that.hasLanguage();
        if (this_present_language || that_present_language) {
            if (!(this_present_language && that_present_language)) {
                return false;
            }
            if (!this.language.equals(that.language)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null gives 8191 + 524287 = 532478. A present language gives (8191 + 131071) * 8191 +
        // value, which is 1140695042 plus the enum's numeric value.
        int code = 8191 + ((hasLanguage()) ? 131071 : 524287);
        code = (hasLanguage()) ? code * 8191 + language.value : code;
        return code;
    }

    @Override
    public final void a(g iprot) throws org.apache.a.h {
        iprot.e();
        for (;;) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == (byte) 0) {
                break;
            }
            switch (field.c) {
                case 1:  //LANGUAGE
                    if (field.b == (byte) 8) {
                        // A field 1 with a type code other than 8 goes to j.a and leaves language
                        // as it was.
                        language = Rank.fromValue(iprot.n());
                        break;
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
    }

    @Override
    public final void b(g oprot) throws org.apache.a.b.c {
        oprot.a();
        // When language is null, nothing for field 1 is written.
        if (this.language != null) {
            if (hasLanguage()) {
                oprot.a(LANGUAGE_FIELD_DESC);
                oprot.a(language.value);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TNotificationParameters(");
        // For a null language the result is just "TNotificationParameters()".
        if (hasLanguage()) {
            sb.append("language:");
            if (this.language == null) {
                sb.append("null");
            } else {
                sb.append(this.language);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() {
    }

}
