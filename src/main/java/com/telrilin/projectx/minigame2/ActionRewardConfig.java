/*
 * Holds the required long pair initValue and penaltyPerAction; a(g) reads them, b(g) writes them
 * and a() checks them. Reading stores each value whose id matches and whose type code is 10, flags
 * it in setFlags, and ends with a(), so a stream without either field throws. Writing calls a()
 * first, then emits initValue before penaltyPerAction. MiniGameRewardConfig reads and writes its
 * actionReward through these two methods and compares it with equalsConfig.
 */
package com.telrilin.projectx.minigame2;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class ActionRewardConfig extends k
    implements org.apache.a.c
{

    private static final l STRUCT_DESC = new l("TActionMiniGameRewardConfig");
    private static final org.apache.a.a.c INIT_VALUE_FIELD_DESC = new org.apache.a.a.c("initValue", (byte)10, (short)1);
    private static final org.apache.a.a.c PENALTY_PER_ACTION_FIELD_DESC = new org.apache.a.a.c("penaltyPerAction", (byte)10, (short)2);
    public long initValue;
    public long penaltyPerAction;
    /**
     * Index 0 marks initValue and index 1 marks penaltyPerAction as read. Assigning the public
     * fields directly leaves these entries false, so a() and b(g) still throw for such an
     * instance.
     */
    private boolean setFlags[] = new boolean[2];

    public ActionRewardConfig()
    {
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj instanceof ActionRewardConfig)
            return equalsConfig((ActionRewardConfig)obj);
        else
            return false;
    }

    public final boolean equalsConfig(ActionRewardConfig actionRewardConfig)
    {
        if(actionRewardConfig == null)
            return false;
        // Only the two values are compared, not setFlags, which matches hashCode. So two freshly
        // constructed instances, with both values 0, are equal.
        if(initValue != actionRewardConfig.initValue)
            return false;
        return penaltyPerAction == actionRewardConfig.penaltyPerAction;
    }

    @Override
    public int hashCode()
    {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.a.d.a(initValue);
        hashCode = hashCode * 8191 + org.apache.a.d.a(penaltyPerAction);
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
            // The loop stops at the first descriptor whose b is 0. Any other id, or id 1 or 2 with
            // a type code other than 10, is passed to j.a with its code and stored nowhere.
            if(field.b != 0)
                switch(field.c)
                {
                case 1:
                    if(field.b == 10)
                    {
                        initValue = iprot.o();
                        setFlags[0] = true;
                    } else
                    {
                        j.a(iprot, field.b);
                    }
                    break;

                case 2:
                    if(field.b == 10)
                    {
                        penaltyPerAction = iprot.o();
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
        oprot.a(INIT_VALUE_FIELD_DESC);
        oprot.a(initValue);
        oprot.a(PENALTY_PER_ACTION_FIELD_DESC);
        oprot.a(penaltyPerAction);
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("TActionMiniGameRewardConfig(");
        sb.append("initValue:");
        sb.append(initValue);
        sb.append(", ");
        sb.append("penaltyPerAction:");
        sb.append(penaltyPerAction);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
        throws org.apache.a.a.h
    {
        // initValue is checked before penaltyPerAction, so when both are unset the message names
        // initValue. The toString text in the message shows the current values, which are 0 unless
        // assigned.
        if(!setFlags[0])
            throw new org.apache.a.a.h("Required field 'initValue' is unset! Struct:" + toString(), (byte)0);
        a(Long.valueOf(initValue), "initValue");
        if(!setFlags[1])
            throw new org.apache.a.a.h("Required field 'penaltyPerAction' is unset! Struct:" + toString(), (byte)0);
        else
            a(Long.valueOf(penaltyPerAction), "penaltyPerAction");
    }

}
