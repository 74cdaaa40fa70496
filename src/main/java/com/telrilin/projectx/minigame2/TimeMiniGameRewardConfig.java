/*
 * Holds three required long settings for a timed mini-game reward and converts them to and from a
 * g stream. a(g) fills the fields and b(g) writes them, and each calls a(), which throws unless
 * all three fields are flagged in __isset_vector. The fields are public and can be assigned
 * directly, but only a(g) and the byte constructor set the flags. An object made with the
 * no-argument constructor and filled in by hand therefore fails a() and cannot be written.
 */
package com.telrilin.projectx.minigame2;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class TimeMiniGameRewardConfig extends k implements org.apache.a.c {

    private static final l STRUCT_DESC = new l("TTimeMiniGameRewardConfig");

    private static final org.apache.a.a.c INIT_VALUE_FIELD_DESC = new org.apache.a.a.c("initValue", (byte) 10, (short) 1);
    private static final org.apache.a.a.c MIN_VALUE_FIELD_DESC = new org.apache.a.a.c("minValue", (byte) 10, (short) 2);
    private static final org.apache.a.a.c DECREASE_SPEED_FIELD_DESC = new org.apache.a.a.c("decreeseSpeed", (byte) 10, (short) 3);

    /**
     * Slots 0, 1 and 2 flag initValue, minValue and decreaseSpeed, in descriptor order.
     */
    private boolean[] __isset_vector = new boolean[3];

    public long initValue;
    public long minValue;
    public long decreaseSpeed;

    public TimeMiniGameRewardConfig() {
    }

    /**
     * Fills the defaults 10, 1 and 3000 and flags each one, so the result passes a() and can be
     * written at once.
     */
    public TimeMiniGameRewardConfig(byte initDefault) {
        this();
        this.initValue = 10;
        this.__isset_vector[0] = true;
        this.minValue = 1;
        this.__isset_vector[1] = true;
        this.decreaseSpeed = 3000;
        this.__isset_vector[2] = true;
    }

    public boolean equals(Object that) {
        if (that == null) return false;
        if (that instanceof TimeMiniGameRewardConfig)
            return this.equals((TimeMiniGameRewardConfig) that);
        return false;
    }

    /**
     * Only the three values are compared, not their flags, so a no-argument instance equals one
     * read with all three values at 0.
     */
    public final boolean equals(TimeMiniGameRewardConfig that) {
        if (that == null) return false;

        if (this.initValue != that.initValue) return false;

        if (this.minValue != that.minValue) return false;

        if (this.decreaseSpeed != that.decreaseSpeed) return false;

        return true;
    }

    public int hashCode() {
        int result = 1;

        // Unlike the other structs here, no present/absent constants are mixed in, which matches
        // equals ignoring the flags.
        result = 8191 * result + org.apache.a.d.a(initValue);

        result = 8191 * result + org.apache.a.d.a(minValue);

        result = 8191 * result + org.apache.a.d.a(decreaseSpeed);

        return result;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        // field.c selects the slot, and a value is kept only when field.b is 10, the byte all
        // three descriptors declare. Keeping a value also sets its flag, while mismatched or
        // unknown entries are passed to j.a.
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) break;

            switch (field.c) {
                case 1:
                    if (field.b == 10) {
                        this.initValue = iprot.o();
                        this.__isset_vector[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 10) {
                        this.minValue = iprot.o();
                        this.__isset_vector[1] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10) {
                        this.decreaseSpeed = iprot.o();
                        this.__isset_vector[2] = true;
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

        // Runs after the loop, so a stream lacking any of the three fields is rejected even though
        // the values that were read stay assigned.
        a();
    }

    @Override
    public final void b(g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
        // Once a() passes, all three values are written unconditionally, in field-number order.
        a();
        oprot.a();

        oprot.a(INIT_VALUE_FIELD_DESC);
        oprot.a(this.initValue);

        oprot.a(MIN_VALUE_FIELD_DESC);
        oprot.a(this.minValue);

        oprot.a(DECREASE_SPEED_FIELD_DESC);
        oprot.a(this.decreaseSpeed);

        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TTimeMiniGameRewardConfig(");
        sb.append("initValue:");
        sb.append(this.initValue);
        sb.append(", ");
        sb.append("minValue:");
        sb.append(this.minValue);
        sb.append(", ");
        sb.append("decreeseSpeed:");
        sb.append(this.decreaseSpeed);

        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checks run in field order, so the exception names only the first unset field.
        if (!__isset_vector[0])
            throw new org.apache.a.a.h("Required field 'initValue' is unset! Struct:" + toString(), (byte) 0);

        a(Long.valueOf(this.initValue), "initValue");

        if (!__isset_vector[1])
            throw new org.apache.a.a.h("Required field 'minValue' is unset! Struct:" + toString(), (byte) 0);

        a(Long.valueOf(this.minValue), "minValue");

        if (!__isset_vector[2])
            throw new org.apache.a.a.h("Required field 'decreeseSpeed' is unset! Struct:" + toString(), (byte) 0);

        a(Long.valueOf(this.decreaseSpeed), "decreeseSpeed");
    }

}
