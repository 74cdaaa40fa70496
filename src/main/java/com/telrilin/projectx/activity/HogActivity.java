/*
 * Holds two required strings, id and resourceId, with value equality, hashing, a text form, and a
 * read from and write to a g stream. Both the read and the write call a(), which throws if either
 * string is null.
 */
package com.telrilin.projectx.activity;

import org.apache.a.a.c;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

public class HogActivity extends k implements org.apache.a.c
{

    private static final l STRUCT_DESC = new l("THogActivity");
    private static final c ID_FIELD_DESC = new c("id", (byte)11, (short)1);
    private static final c RESOURCE_ID_FIELD_DESC = new c("resourceId", (byte)11, (short)2);
    public String id;
    public String resourceId;

    public HogActivity()
    {
    }

    private boolean isSetId()
    {
        return id != null;
    }

    private boolean isSetResourceId()
    {
        return resourceId != null;
    }

    /**
     * Both fields must be null together or equal by String.equals, checked id first.
     */
    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        if(!(obj instanceof HogActivity))
        {
            return false;
        }
        HogActivity that = (HogActivity)obj;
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
        boolean isSetThisResourceId = isSetResourceId();
        boolean isSetThatResourceId = that.isSetResourceId();
        if(isSetThisResourceId || isSetThatResourceId)
        {
            if(!isSetThisResourceId || !isSetThatResourceId)
            {
                return false;
            }
            if(!resourceId.equals(that.resourceId))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * With both fields null: 1*8191+524287 gives 532478, then 532478*8191+524287 gives 4362051585,
     * which wraps in int to 67084289.
     */
    public int hashCode()
    {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
        if(isSetId())
        {
            hashCode = hashCode * 8191 + id.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetResourceId() ? 131071 : 524287);
        if(isSetResourceId())
        {
            hashCode = hashCode * 8191 + resourceId.hashCode();
        }
        return hashCode;
    }

    /**
     * Headers are read until one whose b is 0. Numbers 1 and 2 with type code 11 fill id and
     * resourceId, and every other header goes to j.a.
     */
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
                    resourceId = iprot.q();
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
        // Runs after the whole record has been read, so a missing field throws only once the
        // stream is past this record.
        a();
    }

    /**
     * The check comes first, so a record with a null field writes nothing to oprot.
     */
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
        if(resourceId != null)
        {
            oprot.a(RESOURCE_ID_FIELD_DESC);
            oprot.a(resourceId);
        }
        oprot.c();
        oprot.b();
    }

    /**
     * Both fields are always printed, with "null" text for a missing one; a() uses this in its
     * messages.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer("THogActivity(");
        sb.append("id:");
        if(id == null)
        {
            sb.append("null");
        } else
        {
            sb.append(id);
        }
        sb.append(", ");
        sb.append("resourceId:");
        if(resourceId == null)
        {
            sb.append("null");
        } else
        {
            sb.append(resourceId);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * id is checked before resourceId, so when both are missing the message names id.
     */
    public final void a()
        throws org.apache.a.a.h
    {
        if(!isSetId())
        {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
        }
        a(id, "id");
        if(!isSetResourceId())
        {
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte)0);
        }
        a(resourceId, "resourceId");
    }
}
