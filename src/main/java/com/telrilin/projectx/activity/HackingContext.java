/*
 * Holds two required strings, an optional map from Resource to Long, and an optional string, with
 * the same equality, hashing, text, read, write and check pattern as the other records in this
 * package. Presence is a null test throughout. The read fills fields from iprot, decoding field 3
 * as a counted run of Resource and long pairs, then calls a(). The write calls a() first, then
 * emits the non-null fields in number order, the map as a header with its size followed by each
 * pair. Each Resource key reads and writes itself through its own a and b, so this class relies on
 * Resource for the key format.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.a.a.c;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

public class HackingContext extends k implements org.apache.a.c
{

    private static final l STRUCT_DESC = new l("THackingContext");
    private static final c ID_FIELD_DESC = new c("id", (byte)11, (short)1);
    private static final c ACTIVITY_ID_FIELD_DESC = new c("activityId", (byte)11, (short)2);
    /**
     * Field 3 is described with type code 13, which is the code the reader requires before
     * decoding a map.
     */
    private static final c COST_FIELD_DESC = new c("cost", (byte)13, (short)3);
    private static final c MUSIC_FIELD_DESC = new c("music", (byte)11, (short)4);
    public String id;
    public String activityId;
    /**
     * A null map means absent; an empty map is still present and is written with a size of 0.
     */
    public HashMap<Resource, Long> cost;
    public String music;

    public HackingContext()
    {
    }

    private boolean isSetId()
    {
        return id != null;
    }

    private boolean isSetActivityId()
    {
        return activityId != null;
    }

    private boolean isSetCost()
    {
        return cost != null;
    }

    private boolean isSetMusic()
    {
        return music != null;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        if(!(obj instanceof HackingContext))
        {
            return false;
        }
        HackingContext that = (HackingContext)obj;
        if(that == null)
        {
            return false;
        }
        boolean isSetThisId = isSetId();
        boolean isSetThatId = that.isSetId();
        if(isSetThisId || isSetThatId)
        {
            if(!isSetThisId || !isSetThatId)
            {
                return false;
            }
            if(!id.equals(that.id))
            {
                return false;
            }
        }
        boolean isSetThisActivityId = isSetActivityId();
        boolean isSetThatActivityId = that.isSetActivityId();
        if(isSetThisActivityId || isSetThatActivityId)
        {
            if(!isSetThisActivityId || !isSetThatActivityId)
            {
                return false;
            }
            if(!activityId.equals(that.activityId))
            {
                return false;
            }
        }
        boolean isSetThisCost = isSetCost();
        boolean isSetThatCost = that.isSetCost();
        if(isSetThisCost || isSetThatCost)
        {
            if(!isSetThisCost || !isSetThatCost)
            {
                return false;
            }
            // Map equality uses HashMap.equals, which compares entries regardless of order, so two
            // maps built in different orders still match.
            if(!cost.equals(that.cost))
            {
                return false;
            }
        }
        boolean isSetThisMusic = isSetMusic();
        boolean isSetThatMusic = that.isSetMusic();
        if(isSetThisMusic || isSetThatMusic)
        {
            if(!isSetThisMusic || !isSetThatMusic)
            {
                return false;
            }
            if(!music.equals(that.music))
            {
                return false;
            }
        }
        return true;
    }

    public int hashCode()
    {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
        if(isSetId())
        {
            hashCode = hashCode * 8191 + id.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetActivityId() ? 131071 : 524287);
        if(isSetActivityId())
        {
            hashCode = hashCode * 8191 + activityId.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetCost() ? 131071 : 524287);
        if(isSetCost())
        {
            // HashMap.hashCode sums entry hashes, so the result does not depend on iteration
            // order, in keeping with equals above.
            hashCode = hashCode * 8191 + cost.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetMusic() ? 131071 : 524287);
        if(isSetMusic())
        {
            hashCode = hashCode * 8191 + music.hashCode();
        }
        return hashCode;
    }

    public final void a(g iprot)
        throws org.apache.a.h
    {
        iprot.e();
        do
        {
            c field = iprot.g();
            if(field.b == 0)
            {
                break;
            }
            switch(field.c)
            {
            case 1:
                if(field.b == 11)
                {
                    id = iprot.q();
                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            case 2:
                if(field.b == 11)
                {
                    activityId = iprot.q();
                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            case 3:
                if(field.b == 13)
                {
                    e map = iprot.h();
                    // A count of 3 asks for capacity 6, which HashMap rounds up to 8 with room for
                    // 6 entries, so filling it never resizes. A count of 0 gives an empty but
                    // present map.
                    cost = new HashMap<Resource, Long>(2 * map.c);
                    for(int i = 0; i < map.c; i++)
                    {
                        // A fresh Resource per entry, filled from the stream by its own a(iprot).
                        // A later pair whose key is equal under Resource.equals replaces the
                        // earlier value.
                        Resource key = new Resource();
                        key.a(iprot);
                        long value = iprot.o();
                        cost.put(key, new Long(value));
                    }

                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            case 4:
                if(field.b == 11)
                {
                    music = iprot.q();
                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            default:
                j.a(iprot, field.b);
                break;
            }
        } while(true);
        iprot.f();
        // As with the other records, required fields are checked only after the whole record, map
        // included, has been read.
        a();
    }

    public final void b(g oprot)
        throws org.apache.a.h
    {
        a();
        oprot.a();
        if(id != null)
        {
            oprot.a(ID_FIELD_DESC);
            oprot.a(id);
        }
        if(activityId != null)
        {
            oprot.a(ACTIVITY_ID_FIELD_DESC);
            oprot.a(activityId);
        }
        if(cost != null && isSetCost())
        {
            oprot.a(COST_FIELD_DESC);
            // The header gives the key code 12, the value code 10 and the entry count. Entries
            // follow in HashMap iteration order, so byte order may differ between equal maps.
            oprot.a(new e((byte)12, (byte)10, cost.size()));
            for(Iterator<Resource> iterator = cost.keySet().iterator(); iterator.hasNext();)
            {
                Resource key = iterator.next();
                key.b(oprot);
                oprot.a(cost.get(key).longValue());
            }

        }
        if(music != null && isSetMusic())
        {
            oprot.a(MUSIC_FIELD_DESC);
            oprot.a(music);
        }
        oprot.c();
        oprot.b();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer("THackingContext(");
        sb.append("id:");
        if(id == null)
        {
            sb.append("null");
        } else
        {
            sb.append(id);
        }
        sb.append(", ");
        sb.append("activityId:");
        if(activityId == null)
        {
            sb.append("null");
        } else
        {
            sb.append(activityId);
        }
        // cost and music appear only when non-null; the map is printed with HashMap's own text
        // form, which uses each key's toString.
        if(isSetCost())
        {
            sb.append(", ");
            sb.append("cost:");
            if(cost == null)
            {
                sb.append("null");
            } else
            {
                sb.append(cost);
            }
        }
        if(isSetMusic())
        {
            sb.append(", ");
            sb.append("music:");
            if(music == null)
            {
                sb.append("null");
            } else
            {
                sb.append(music);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public final void a()
        throws org.apache.a.a.h
    {
        if(!isSetId())
        {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
        }
        a(id, "id");
        if(!isSetActivityId())
        {
            throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte)0);
        }
        a(activityId, "activityId");
        // cost is optional and is handed to the inherited check only when present, while music is
        // never checked.
        if(cost != null)
        {
            a(cost, "cost");
        }
    }
}
