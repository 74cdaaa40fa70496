/*
 * Wraps one optional GameConfig so it gets value equality, hashing, printing and conversion
 * through the iproto and oprot objects. a(iproto) replaces config with a new GameConfig filled by
 * that object's own a(iproto), then calls a(). b(oprot) calls the same a() before anything reaches
 * oprot. Equality, hashing, output and toString all treat a null config as the unset state.
 */
package com.telrilin.projectx.config2;

public class ConfigPack extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TConfigPack");
    private static final org.apache.a.a.c TCONFIG_FIELD_DESC = new org.apache.a.a.c("tConfig", (byte) 12, (short) 1);
    public GameConfig config;

    private boolean isConfigSet() {
        return this.config != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ConfigPack) {
            return isEqualTo((ConfigPack) that);
        }
        return false;
    }

    /**
     * Two packs are equal when both configs are null, or when both are set and deepEquals agrees;
     * one set and one null is unequal.
     */
    public final boolean isEqualTo(ConfigPack that) {
        if (that == null) {
            return false;
        }
        boolean this_present_tConfig = isConfigSet();
        boolean that_present_tConfig = that.isConfigSet();
        if (this_present_tConfig || that_present_tConfig) {
            if (!this_present_tConfig || !that_present_tConfig) {
                return false;
            }
            if (!this.config.deepEquals(that.config)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A presence marker goes in before the config's hash, so null and set differ. With config null
     * the result is 8191 + 524287 = 532478; with it set it is (8191 + 131071) * 8191 plus
     * config.hashCode(), in int arithmetic that may wrap.
     */
    public int hashCode() {
        int hashCode = 8191;
        if (isConfigSet()) {
            hashCode += 131071;
        } else {
            hashCode += 524287;
        }
        if (isConfigSet()) {
            return (hashCode * 8191) + this.config.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iproto) throws org.apache.a.h {
        iproto.e();
        // Takes headers from iproto.g() until one has b equal to 0. A header with c 1 and b 12,
        // the pair held in TCONFIG_FIELD_DESC, replaces config; every other header, including c 1
        // with another b, goes with its b to org.apache.a.a.j.a instead.
        while (true) {
            org.apache.a.a.c schemeField = iproto.g();
            if (schemeField.b == (byte) 0) {
                break;
            } else if (schemeField.c != (short) 1) {
                org.apache.a.a.j.a(iproto, schemeField.b);
            } else if (schemeField.b == (byte) 12) {
                this.config = new GameConfig();
                this.config.a(iproto);
            } else {
                org.apache.a.a.j.a(iproto, schemeField.b);
            }
        }
        iproto.f();
        // Runs the check that b(oprot) also runs first, so a result built here has passed it
        // before use.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        // Config goes to oprot only when non-null; otherwise nothing is written between oprot.a()
        // and oprot.c().
        if (this.config != null && isConfigSet()) {
            oprot.a(TCONFIG_FIELD_DESC);
            this.config.b(oprot);
        }
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TConfigPack(");
        if (isConfigSet()) {
            sb.append("tConfig:");
            if (this.config == null) {
                sb.append("null");
            } else {
                sb.append(this.config);
            }
        }
        return sb.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (this.config != null) {
            a(this.config, "tConfig");
        }
    }
}
