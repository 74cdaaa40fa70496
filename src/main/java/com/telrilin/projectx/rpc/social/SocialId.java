/*
 * Pairs an auth type from StatusCode with a string id, and reads and writes both by field id
 * through an org.apache.a.a.g protocol object. Reading in a(protocol) stores whatever fields 1 and
 * 2 carry and then calls the no-argument a() check, and writing in b(protocol) runs that check
 * first. A SocialId with either field null can therefore neither be read successfully nor written,
 * while matches and hashCode treat null as unset.
 */
package com.telrilin.projectx.rpc.social;

import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

import com.telrilin.projectx.rpc.StatusCode;

public class SocialId extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TSocialId");
    /**
     * The ids 1 and 2 and the type bytes 8 and 11 are the values the reader's switch tests, so
     * both places must change together.
     */
    private static final org.apache.a.a.c AUTH_TYPE_FIELD_DESC = new org.apache.a.a.c("authType", (byte) 8, (short) 1);
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 2);
    private StatusCode authType;
    public String id;

    /**
     * Stores its arguments as given, without validation, so a null only surfaces when a() runs
     * during a read or write.
     */
    public SocialId(StatusCode statusCode, String str) {
        this();
        this.authType = statusCode;
        this.id = str;
    }

    public SocialId() {
    }

    private boolean isAuthTypeSet() {
        return this.authType != null;
    }

    private boolean isIdSet() {
        return this.id != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof SocialId) {
            return matches((SocialId) obj);
        }
        return false;
    }

    /**
     * A field null on both sides counts as equal, and one null on only one side counts as unequal;
     * authType is compared with equals and id with String.equals, which is case-sensitive.
     */
    public final boolean matches(SocialId socialId) {
        if (socialId == null) {
            return false;
        }
        boolean thisSet = isAuthTypeSet();
        boolean thatSet = socialId.isAuthTypeSet();
        if (thisSet || thatSet) {
            if (!thisSet || !thatSet) {
                return false;
            }
            if (!this.authType.equals(socialId.authType)) {
                return false;
            }
        }
        thisSet = isIdSet();
        thatSet = socialId.isIdSet();
        if (thisSet || thatSet) {
            if (!thisSet || !thatSet) {
                return false;
            }
            if (!this.id.equals(socialId.id)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 139262 (131071 + 8191) when authType is set and 532478 when not, then folds in
        // the enum's numeric value rather than its object hash.
        int i = (isAuthTypeSet() ? 131071 : 524287) + 8191;
        if (isAuthTypeSet()) {
            i = (i * 8191) + this.authType.value;
        }
        i *= 8191;
        // The id's set or unset seed is added after multiplying by 8191, and id.hashCode follows
        // only when id is non-null; overflow wraps.
        i = (isIdSet() ? 131071 : 524287) + i;
        if (isIdSet()) {
            i = (i * 8191) + this.id.hashCode();
        }
        return i;
    }

    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == (byte) 0) {
                break;
            }
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 8) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // The int read here goes through StatusCode.fromValue, and the result is
                        // stored as returned; only a() later checks it for null.
                        this.authType = StatusCode.fromValue(protocol.n());
                        break;
                    }
                case (short) 2:
                    if (field.b != (byte) 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.id = protocol.q();
                        break;
                    }
                default:
                    j.a(protocol, field.b);
                    break;
            }
        }
        protocol.f();
        a();
    }

    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        // Validation comes first, so nothing is written for an incomplete id; once a() has passed,
        // both fields are non-null and the null checks below never skip a field.
        a();
        protocol.a();
        if (this.authType != null) {
            protocol.a(AUTH_TYPE_FIELD_DESC);
            protocol.a(this.authType.value);
        }
        if (this.id != null) {
            protocol.a(ID_FIELD_DESC);
            protocol.a(this.id);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TSocialId(");
        stringBuffer.append("authType:");
        if (this.authType == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.authType);
        }
        stringBuffer.append(", ");
        stringBuffer.append("id:");
        if (this.id == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.id);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // authType is checked before id, so when both are null the exception names authType.
        if (!isAuthTypeSet()) {
            throw new org.apache.a.a.h("Required field 'authType' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.authType, "authType");
        if (isIdSet()) {
            a(this.id, "id");
        } else {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
    }
}
