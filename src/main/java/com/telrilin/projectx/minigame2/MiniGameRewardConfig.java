/*
 * Describes one reward rule: a required rewardFunction taken from LockPickingDifficulty, plus up
 * to two optional nested configs, timeReward and actionReward. a(g) fills whichever fields appear
 * in iprot, building each nested struct and letting it read itself, then calls a() to demand
 * rewardFunction. b(g) validates first and emits only the non-null fields, in id order 1, 2, 3,
 * with each nested struct writing itself. MiniGameConfig creates and stores these objects as map
 * values and relies on this class's equals and hashCode.
 */
package com.telrilin.projectx.minigame2;

import com.telrilin.projectx.activity.LockPickingDifficulty;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class MiniGameRewardConfig extends k
    implements org.apache.a.c
{

    private static final l STRUCT_DESC = new l("TMiniGameRewardConfig");
    private static final org.apache.a.a.c REWARD_FUNCTION_FIELD_DESC = new org.apache.a.a.c("rewardFunction", (byte)8, (short)1);
    private static final org.apache.a.a.c TIME_REWARD_FIELD_DESC = new org.apache.a.a.c("timeReward", (byte)12, (short)2);
    private static final org.apache.a.a.c ACTION_REWARD_FIELD_DESC = new org.apache.a.a.c("actionReward", (byte)12, (short)3);
    /**
     * Holds the enum returned by LockPickingDifficulty.findByValue and is written back as its
     * value field. Null means unset.
     */
    private LockPickingDifficulty rewardFunction;
    public TimeMiniGameRewardConfig timeReward;
    public ActionRewardConfig actionReward;

    public MiniGameRewardConfig()
    {
    }

    private boolean hasRewardFunction()
    {
        return rewardFunction != null;
    }

    private boolean hasTimeReward()
    {
        return timeReward != null;
    }

    private boolean hasActionReward()
    {
        return actionReward != null;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj instanceof MiniGameRewardConfig)
        {
            MiniGameRewardConfig miniGameRewardConfig = (MiniGameRewardConfig)obj;
            if(miniGameRewardConfig == null)
                return false;
            // All three fields follow the same rule: both null passes, exactly one null returns
            // false, and both present must compare equal. actionReward is compared with
            // equalsConfig and timeReward with equals.
            boolean hasRewardFunction = hasRewardFunction();
            boolean hasRewardFunction2 = miniGameRewardConfig.hasRewardFunction();
            if(hasRewardFunction || hasRewardFunction2)
            {
                if(!hasRewardFunction || !hasRewardFunction2)
                    return false;
                if(!rewardFunction.equals(miniGameRewardConfig.rewardFunction))
                    return false;
            }
            hasRewardFunction = hasTimeReward();
            hasRewardFunction2 = miniGameRewardConfig.hasTimeReward();
            if(hasRewardFunction || hasRewardFunction2)
            {
                if(!hasRewardFunction || !hasRewardFunction2)
                    return false;
                if(!timeReward.equals(miniGameRewardConfig.timeReward))
                    return false;
            }
            hasRewardFunction = hasActionReward();
            hasRewardFunction2 = miniGameRewardConfig.hasActionReward();
            if(hasRewardFunction || hasRewardFunction2)
            {
                if(!hasRewardFunction || !hasRewardFunction2)
                    return false;
                if(!actionReward.equalsConfig(miniGameRewardConfig.actionReward))
                    return false;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        int i = 1;
        // rewardFunction adds its int value rather than a hashCode, and an absent field still adds
        // the 524287 marker. Example: with rewardFunction null, this step gives 532478 and nothing
        // more is added for it. When it is present, the step gives 139262, and the next line adds
        // value to 139262 * 8191.
        i = i * 8191 + (hasRewardFunction() ? 131071 : 0x7ffff);
        if(hasRewardFunction())
            i = i * 8191 + rewardFunction.value;
        i = i * 8191 + (hasTimeReward() ? 131071 : 0x7ffff);
        if(hasTimeReward())
            i = i * 8191 + timeReward.hashCode();
        i = i * 8191 + (hasActionReward() ? 131071 : 0x7ffff);
        if(hasActionReward())
            i = i * 8191 + actionReward.hashCode();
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
                // Type code 8 is read as an int and mapped through
                // LockPickingDifficulty.findByValue. There is no setFlags entry, so a() later
                // tests only that the result is non-null.
                case 1:
                    if(field.b == 8)
                    {
                        rewardFunction = LockPickingDifficulty.findByValue(iprot.n());
                    } else
                    {
                        j.a(iprot, field.b);
                    }
                    break;

                case 2:
                    if(field.b == 12)
                    {
                        // A fresh TimeMiniGameRewardConfig is built for every occurrence of id 2,
                        // so a repeated field replaces the earlier one.
                        timeReward = new TimeMiniGameRewardConfig();
                        timeReward.a(iprot);
                    } else
                    {
                        j.a(iprot, field.b);
                    }
                    break;

                case 3:
                    if(field.b == 12)
                    {
                        // ActionRewardConfig.a(g) ends with its own a(). So a nested struct
                        // without initValue or penaltyPerAction makes this whole read throw.
                        actionReward = new ActionRewardConfig();
                        actionReward.a(iprot);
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
        // Validation runs before oprot receives anything, so a null rewardFunction throws before
        // this struct produces any output.
        a();
        oprot.a();
        if(rewardFunction != null)
        {
            oprot.a(REWARD_FUNCTION_FIELD_DESC);
            oprot.a(rewardFunction.value);
        }
        // Nested configs are written by their own b(g). For ActionRewardConfig, b(g) calls its a()
        // and so needs both of its values to have been read.
        if(timeReward != null && hasTimeReward())
        {
            oprot.a(TIME_REWARD_FIELD_DESC);
            timeReward.b(oprot);
        }
        if(actionReward != null && hasActionReward())
        {
            oprot.a(ACTION_REWARD_FIELD_DESC);
            actionReward.b(oprot);
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("TMiniGameRewardConfig(");
        sb.append("rewardFunction:");
        if(rewardFunction == null)
        {
            sb.append("null");
        } else
        {
            sb.append(rewardFunction);
        }
        // timeReward and actionReward are printed only when non-null. rewardFunction always
        // appears, shown as null when unset.
        if(hasTimeReward())
        {
            sb.append(", ");
            sb.append("timeReward:");
            if(timeReward == null)
            {
                sb.append("null");
            } else
            {
                sb.append(timeReward);
            }
        }
        if(hasActionReward())
        {
            sb.append(", ");
            sb.append("actionReward:");
            if(actionReward == null)
            {
                sb.append("null");
            } else
            {
                sb.append(actionReward);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
        throws org.apache.a.a.h
    {
        if(!hasRewardFunction())
            throw new org.apache.a.a.h("Required field 'rewardFunction' is unset! Struct:" + toString(), (byte)0);
        // Only rewardFunction is required. The nested configs are passed to a(...) with their
        // names only when non-null.
        a(rewardFunction, "rewardFunction");
        if(timeReward != null)
            a(timeReward, "timeReward");
        if(actionReward != null)
            a(actionReward, "actionReward");
    }

}
