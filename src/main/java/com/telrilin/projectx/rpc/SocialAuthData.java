/*
 * Carries the credentials for a social login (an authType, an osType and an access token) and
 * reads or writes them through a protocol object. Every field is required: a() throws unless each
 * is non-null, and it runs at the end of a(iprot) and at the start of b(oprot), so a half-filled
 * object can be neither read in nor written out. Presence is simply non-null for all three fields,
 * so no flag array is needed.
 */
package com.telrilin.projectx.rpc;

/**
 * Thrift struct {@code TSocialAuthData} holding social login credentials.
 */
public class SocialAuthData extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSocialAuthData");
    /**
     * Field ids 1 to 3 match the switch cases in a(iprot). Each type code here is the one the
     * reader checks before accepting that field.
     */
    private static final org.apache.a.a.c AUTH_TYPE_FIELD_DESC = new org.apache.a.a.c("authType", (byte) 8, (short) 1);
    private static final org.apache.a.a.c OS_TYPE_FIELD_DESC = new org.apache.a.a.c("osType", (byte) 8, (short) 2);
    private static final org.apache.a.a.c ACCESS_TOKEN_FIELD_DESC = new org.apache.a.a.c("accessToken", (byte) 11, (short) 3);

    /**
     * Authorization type
     */
    private StatusCode authType;
    /**
     * Client OS type
     */
    private Phase osType;
    /*
     * Access token
     */
    private String accessToken;

    /**
     * Leaves all three fields null; such an object passes validation only after a(iprot) has
     * filled every field.
     */
    public SocialAuthData() {
    }

    /**
     * Arguments are stored as given; a null here is not rejected until the next a() call, for
     * example at the start of b(oprot).
     */
    public SocialAuthData(StatusCode authType, Phase osType, String accessToken) {
        this();
        this.authType = authType;
        this.osType = osType;
        this.accessToken = accessToken;
    }

    private boolean hasAuthType() {
        return authType != null;
    }

    private boolean hasOsType() {
        return osType != null;
    }

    private boolean hasAccessToken() {
        return accessToken != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof SocialAuthData)
            return this.equalsTo((SocialAuthData) that);
        return false;
    }

    /**
     * The two enum-typed fields are compared with equals and the token with String.equals. Null on
     * one side only is a mismatch, and null on both sides counts as equal.
     */
    public final boolean equalsTo(SocialAuthData that) {
        if (that == null)
            return false;

        boolean this_present_authType = hasAuthType();
        boolean that_present_authType = that.hasAuthType();
        if (this_present_authType || that_present_authType) {
            if (!(this_present_authType && that_present_authType))
                return false;
            if (!this.authType.equals(that.authType))
                return false;
        }

        boolean this_present_osType = hasOsType();
        boolean that_present_osType = that.hasOsType();
        if (this_present_osType || that_present_osType) {
            if (!(this_present_osType && that_present_osType))
                return false;
            if (!this.osType.equals(that.osType))
                return false;
        }

        boolean this_present_accessToken = hasAccessToken();
        boolean that_present_accessToken = that.hasAccessToken();
        if (this_present_accessToken || that_present_accessToken) {
            if (!(this_present_accessToken && that_present_accessToken))
                return false;
            if (!this.accessToken.equals(that.accessToken))
                return false;
        }

        return true;
    }

    /**
     * The enum fields contribute their int value field rather than hashCode(), so the hash depends
     * only on those numbers and on the token text.
     */
    @Override
    public int hashCode() {
        int hash = 8191 + (hasAuthType() ? 131071 : 524287);
        hash = (hasAuthType()) ? hash * 8191 + authType.value : hash;
        hash = hash * 8191 + (hasOsType() ? 131071 : 524287);
        hash = (hasOsType()) ? hash * 8191 + osType.value : hash;
        hash = hash * 8191 + (hasAccessToken() ? 131071 : 524287);
        hash = (hasAccessToken()) ? hash * 8191 + accessToken.hashCode() : hash;
        return hash;
    }

    /**
     * authType and osType are converted from iprot.n() through StatusCode.fromValue and
     * Phase.fromValue. A field whose type code does not match is passed to org.apache.a.a.j.a and
     * not assigned, and any field still null at the end makes a() throw.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1: { // AUTHTYPE
                    if (schemeField.b == 8) {
                        // Whatever fromValue returns is stored as is; if that is null, the a()
                        // call after the loop rejects the struct.
                        this.authType = StatusCode.fromValue(iprot.n());

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 2: { // OSTYPE
                    if (schemeField.b == 8) {
                        this.osType = Phase.fromValue(iprot.n());

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 3: { // ACCESSTOKEN
                    if (schemeField.b == 11) {
                        this.accessToken = iprot.q();

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
        iprot.f();

        a();
    }

    /**
     * Validates first, so every field is non-null by the time the checks below run. The enums are
     * written as their int value fields, and the fields go out in id order.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (authType != null) {
            oprot.a(AUTH_TYPE_FIELD_DESC);
            oprot.a(authType.value);
        }
        if (osType != null) {
            oprot.a(OS_TYPE_FIELD_DESC);
            oprot.a(osType.value);
        }
        if (accessToken != null) {
            oprot.a(ACCESS_TOKEN_FIELD_DESC);
            oprot.a(accessToken);
        }
        oprot.c();
        oprot.b();
    }

    /**
     * All three fields are always printed, with the literal text null for a missing one; a()
     * embeds this text in its exception messages.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TSocialAuthData(");
        sb.append("authType:");
        if (this.authType == null) {
            sb.append("null");
        } else {
            sb.append(this.authType);
        }
        sb.append(", ");
        sb.append("osType:");
        if (this.osType == null) {
            sb.append("null");
        } else {
            sb.append(this.osType);
        }
        sb.append(", ");
        sb.append("accessToken:");
        if (this.accessToken == null) {
            sb.append("null");
        } else {
            sb.append(this.accessToken);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the fields in id order, so when several are missing the message names the first:
     * authType before osType, and osType before accessToken.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!hasAuthType()) {
            throw new org.apache.a.a.h("Required field 'authType' is unset! Struct:" + toString(), (byte) 0);
        }
        a(authType, "authType");
        if (!hasOsType()) {
            throw new org.apache.a.a.h("Required field 'osType' is unset! Struct:" + toString(), (byte) 0);
        }
        a(osType, "osType");
        if (!hasAccessToken()) {
            throw new org.apache.a.a.h("Required field 'accessToken' is unset! Struct:" + toString(), (byte) 0);
        }
        a(accessToken, "accessToken");
    }
}
