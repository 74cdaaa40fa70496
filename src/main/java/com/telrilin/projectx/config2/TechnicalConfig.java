/*
 * Holds one required long, pingPongTime, and moves it between this object and the protocol objects
 * given to a(iprot) and b(oprot). a(iprot) keeps only an entry with id 1 and tag byte 10, sets the
 * isset flag and then calls a(). b(oprot) calls a() before writing, so the flag links the two
 * paths.
 */
package com.telrilin.projectx.config2;

public class TechnicalConfig extends org.apache.a.k implements org.apache.a.c {

    public long pingPongTime;

    // isset id assignments
    private static final int __PINGPONGTIME_ISSET_ID = 0;
    /**
     * A long cannot be null, so this flag is the only record in this class that pingPongTime was
     * received.
     */
    private boolean[] __isset_bit_vector = new boolean[1];

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TTechnicalConfig");

    private static final org.apache.a.a.c PING_PONG_TIME_FIELD_DESC = new org.apache.a.a.c("pingPongTime", (byte) 10, (short) 1);

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof TechnicalConfig)
            return this.isEqualTo((TechnicalConfig) that);
        return false;
    }

    /**
     * Both presence flags are fixed true, so only the two values are compared and the isset flag
     * plays no part.
     */
    public final boolean isEqualTo(TechnicalConfig that) {
        if (that == null)
            return false;

        boolean this_present_pingPongTime = true;
        boolean that_present_pingPongTime = true;
        if (this_present_pingPongTime || that_present_pingPongTime) {
            if (!(this_present_pingPongTime && that_present_pingPongTime))
                return false;
            if (this.pingPongTime != that.pingPongTime)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 8191 + org.apache.a.d.a(pingPongTime);
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h
    {
        {
            iprot.e();
        loop:
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // A b of 0 ends the loop. Unknown ids or mismatched tag bytes are handed to
                // org.apache.a.a.j.a and skipped, not rejected.
                if (field.b == 0) {
                    break loop;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 10) {
                            pingPongTime = iprot.o();
                            this.__isset_bit_vector[__PINGPONGTIME_ISSET_ID] = true;
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.a.a.j.a(iprot, field.b);
                }
            }
            iprot.f();
        }
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.a.h, org.apache.a.b.c
    {
        a();

        oprot.a();
        oprot.a(PING_PONG_TIME_FIELD_DESC);
        oprot.a(pingPongTime);
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // Prints, for example, TTechnicalConfig(pingPongTime:30000). a() puts this text into its
        // error message.
        StringBuffer sb = new StringBuffer("TTechnicalConfig(");
        sb.append("pingPongTime:");
        sb.append(pingPongTime);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Assigning pingPongTime directly does not set this flag, so such an instance fails here
        // and b() throws before anything is written.
        if (!this.__isset_bit_vector[__PINGPONGTIME_ISSET_ID]) {
            throw new org.apache.a.a.h("Required field 'pingPongTime' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.pingPongTime), "pingPongTime");
    }
}
