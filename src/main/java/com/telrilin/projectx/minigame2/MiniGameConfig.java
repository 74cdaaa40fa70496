/*
 * Holds two maps of reward settings: rewards maps GateType to MiniGameRewardConfig, and
 * siteRewards maps int to SiteMiniGameRewardConfig. a(g) rebuilds each map from iprot: it takes
 * the entry count from the header e, then reads each entry as a key followed by a value struct
 * that reads itself with its own a(g). b(g) mirrors this, writing each key and then calling the
 * value's b(g). a() requires only rewards. siteRewards may stay null, and then it is left out of
 * the output and of toString.
 */
package com.telrilin.projectx.minigame2;

import java.util.HashMap;
import java.util.Iterator;

import com.telrilin.projectx.activity.GateType;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class MiniGameConfig extends k
    implements org.apache.a.c
{

    private static final l STRUCT_DESC = new l("TMiniGameConfig");
    private static final org.apache.a.a.c REWARDS_FIELD_DESC = new org.apache.a.a.c("rewards", (byte)13, (short)1);
    private static final org.apache.a.a.c SITE_REWARDS_FIELD_DESC = new org.apache.a.a.c("siteRewards", (byte)13, (short)2);
    /**
     * Null means the field was not read or set. Presence is judged by null alone, with no setFlags
     * array as in the long-valued configs.
     */
    public HashMap<GateType, MiniGameRewardConfig> rewards;
    private HashMap<Integer, SiteMiniGameRewardConfig> siteRewards;

    public MiniGameConfig()
    {
    }

    private boolean hasRewards()
    {
        return rewards != null;
    }

    private boolean hasSiteRewards()
    {
        return siteRewards != null;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj instanceof MiniGameConfig)
            return equalsConfig((MiniGameConfig)obj);
        else
            return false;
    }

    public final boolean equalsConfig(MiniGameConfig miniGameConfig)
    {
        if(miniGameConfig == null)
            return false;
        boolean hasRewards = hasRewards();
        boolean hasRewards2 = miniGameConfig.hasRewards();
        // A map counts as equal only when both sides are null, or both are non-null and equal by
        // HashMap.equals. HashMap.equals in turn compares the MiniGameRewardConfig values with
        // their own equals.
        if(hasRewards || hasRewards2)
        {
            if(!hasRewards || !hasRewards2)
                return false;
            if(!rewards.equals(miniGameConfig.rewards))
                return false;
        }
        hasRewards = hasSiteRewards();
        hasRewards2 = miniGameConfig.hasSiteRewards();
        if(hasRewards || hasRewards2)
        {
            if(!hasRewards || !hasRewards2)
                return false;
            if(!siteRewards.equals(miniGameConfig.siteRewards))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int i = 1;
        // Each map first adds a presence marker, 131071 when non-null and 524287 when null, then
        // its own hash. Example: after this line, i is 532478 when rewards is null and 139262 when
        // it is not. So a null map and an empty map, whose hash is 0, still give different
        // results.
        i = i * 8191 + (hasRewards() ? 131071 : 0x7ffff);
        if(hasRewards())
            i = i * 8191 + rewards.hashCode();
        i = i * 8191 + (hasSiteRewards() ? 131071 : 0x7ffff);
        if(hasSiteRewards())
            i = i * 8191 + siteRewards.hashCode();
        return i;
    }

    @Override
    public final void a(g iprot)
        throws h
    {
        iprot.e();
        do
        {
            org.apache.a.a.c field = iprot.g();
            if(field.b != 0)
                switch(field.c)
                {
                case 1:
                    if(field.b == 13)
                    {
                        org.apache.a.a.e rewardsMap = iprot.h();
                        // Capacity is twice the entry count from the header. A key that repeats in
                        // the stream replaces the earlier entry, since HashMap.put keeps the last
                        // value.
                        rewards = new HashMap<GateType, MiniGameRewardConfig>(2 * rewardsMap.c);
                        for(int i = 0; i < rewardsMap.c; i++)
                        {
                            // Each entry is read as an int passed through GateType.findByValue,
                            // followed by a nested MiniGameRewardConfig. That value consumes its
                            // own fields and runs its own a() before it is stored.
                            GateType key = GateType.findByValue(iprot.n());
                            MiniGameRewardConfig value = new MiniGameRewardConfig();
                            value.a(iprot);
                            rewards.put(key, value);
                        }

                    } else
                    {
                        j.a(iprot, field.b);
                    }
                    break;

                case 2:
                    if(field.b == 13)
                    {
                        org.apache.a.a.e siteRewardsMap = iprot.h();
                        siteRewards = new HashMap<Integer, SiteMiniGameRewardConfig>(2 * siteRewardsMap.c);
                        for(int i = 0; i < siteRewardsMap.c; i++)
                        {
                            int key = iprot.n();
                            SiteMiniGameRewardConfig value = new SiteMiniGameRewardConfig();
                            value.a(iprot);
                            siteRewards.put(new Integer(key), value);
                        }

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
        throws h
    {
        a();
        oprot.a();
        if(rewards != null)
        {
            oprot.a(REWARDS_FIELD_DESC);
            oprot.a(new org.apache.a.a.e((byte)8, (byte)12, rewards.size()));
            GateType key;
            // The for-update clause runs after the body, so each value is written right after its
            // key.value. Iteration follows HashMap order, which is not sorted.
            for(Iterator<GateType> iterator = rewards.keySet().iterator(); iterator.hasNext(); rewards.get(key).b(oprot))
            {
                key = iterator.next();
                oprot.a(key.value);
            }

        }
        if(siteRewards != null && hasSiteRewards())
        {
            oprot.a(SITE_REWARDS_FIELD_DESC);
            // The e passed after SITE_REWARDS_FIELD_DESC is built from codes 8 and 12 and the
            // entry count. Each entry is the int key followed by the value's own b(g) output.
            oprot.a(new org.apache.a.a.e((byte)8, (byte)12, siteRewards.size()));
            Integer key;
            for(Iterator<Integer> iterator = siteRewards.keySet().iterator(); iterator.hasNext(); siteRewards.get(key).b(oprot))
            {
                key = iterator.next();
                oprot.a(key.intValue());
            }

        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("TMiniGameConfig(");
        sb.append("rewards:");
        if(rewards == null)
        {
            sb.append("null");
        } else
        {
            sb.append(rewards);
        }
        if(hasSiteRewards())
        {
            sb.append(", ");
            sb.append("siteRewards:");
            if(siteRewards == null)
            {
                sb.append("null");
            } else
            {
                sb.append(siteRewards);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
        throws org.apache.a.a.h
    {
        // rewards is the only required map. siteRewards is passed to a(...) only when non-null, so
        // a stream without field 2 still reads successfully.
        if(!hasRewards())
            throw new org.apache.a.a.h("Required field 'rewards' is unset! Struct:" + toString(), (byte)0);
        a(rewards, "rewards");
        if(rewards != null)
            a(rewards, "rewards");
        if(siteRewards != null)
            a(siteRewards, "siteRewards");
    }

}
