/*
 * Holds two required long settings, hintRestoreTime and hintPrice, and moves them to and from the
 * objects passed to a(g) and b(g). a(g) pulls field descriptors from iprot until one has b equal
 * to 0. It stores each value whose id and type code match, marks it in setFlags, and then calls
 * a() so that both values must have been seen. b(g) calls a() before anything is handed to oprot,
 * then emits both fields in id order. equals and hashCode look only at the two values and never at
 * setFlags.
 */
package com.telrilin.projectx.hint;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.d;
import org.apache.a.h;
import org.apache.a.k;

public class HintConfig extends k implements c
{
    private static final l STRUCT_DESC = new l("THOPAConfig");
    private static final org.apache.a.a.c HINT_RESTORE_TIME_FIELD_DESC = new org.apache.a.a.c("hintRestoreTime", (byte)10, (short)1);
    private static final org.apache.a.a.c HINT_PRICE_FIELD_DESC = new org.apache.a.a.c("hintPrice", (byte)10, (short)2);
    private long hintRestoreTime;
    private long hintPrice;
    /**
     * Index 0 tracks hintRestoreTime and index 1 tracks hintPrice. Entries turn true only inside
     * a(g), so an instance that was only constructed fails a(), and therefore also fails b(g).
     */
    private boolean setFlags[] = new boolean[2];

    public HintConfig()
    {
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj instanceof HintConfig)
            return equalsConfig((HintConfig)obj);
        else
            return false;
    }

    public final boolean equalsConfig(HintConfig hintConfig)
    {
        if(hintConfig == null)
            return false;
        if(hintRestoreTime != hintConfig.hintRestoreTime)
            return false;
        return hintPrice == hintConfig.hintPrice;
    }

    @Override
    public int hashCode()
    {
        int hashCode = 1;
        // Example: with d.a results A and B, the hash is (8191 + A) * 8191 + B in int arithmetic,
        // which may wrap. equalsConfig compares the same two values, so equal objects hash alike.
        hashCode = hashCode * 8191 + d.a(hintRestoreTime);
        hashCode = hashCode * 8191 + d.a(hintPrice);
        return hashCode;
    }

    @Override
    public final void a(g iprot)
        throws h
    {
        iprot.e();
        do
        {
            org.apache.a.a.c field = iprot.g();
            // A descriptor whose b is 0 ends the loop. Ids other than 1 and 2, or a matching id
            // with a type code other than 10, go to j.a and leave the fields untouched.
            if(field.b != 0)
                switch(field.c)
                {
                case 1:
                    if(field.b == 10)
                    {
                        hintRestoreTime = iprot.o();
                        setFlags[0] = true;
                    } else
                    {
                        j.a(iprot, field.b);
                    }
                    break;

                case 2:
                    if(field.b == 10)
                    {
                        hintPrice = iprot.o();
                        setFlags[1] = true;
                    } else
                    {
                        j.a(iprot, field.b);
                    }
                    break;

                default:
                    j.a(iprot, field.b);
                    break;
                }
            else
                break;
        } while(true);
        iprot.f();
        a();
    }

    @Override
    public final void b(g oprot)
        throws org.apache.a.a.h, org.apache.a.b.c
    {
        a();
        oprot.a();
        oprot.a(HINT_RESTORE_TIME_FIELD_DESC);
        oprot.a(hintRestoreTime);
        oprot.a(HINT_PRICE_FIELD_DESC);
        oprot.a(hintPrice);
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("THOPAConfig(");
        sb.append("hintRestoreTime:");
        sb.append(hintRestoreTime);
        sb.append(", ");
        sb.append("hintPrice:");
        sb.append(hintPrice);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
        throws org.apache.a.a.h
    {
        if(!setFlags[0])
            throw new org.apache.a.a.h("Required field 'hintRestoreTime' is unset! Struct:" + toString(), (byte)0);
        a(Long.valueOf(hintRestoreTime), "hintRestoreTime");
        if(!setFlags[1])
            throw new org.apache.a.a.h("Required field 'hintPrice' is unset! Struct:" + toString(), (byte)0);
        else
            a(Long.valueOf(hintPrice), "hintPrice");
    }
}
