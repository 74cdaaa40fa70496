/*
 * Holds six string fields and gives them value equality, hashing, a text form, a read from a g
 * stream and a write to one, with a() enforcing that id, resourceId and password are present. A
 * field counts as present exactly when it is non-null, and the isSet helpers, equals, hashCode and
 * the writer all use that same test. Reading loops over incoming field headers and stores each
 * string whose number is 1 to 6 and whose type code is 11. Anything else goes to j.a, and a() runs
 * once the whole record has been consumed. Writing runs a() first and then emits the non-null
 * fields in field-number order.
 */
package com.telrilin.projectx.activity;

import org.apache.a.a.c;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

public class HackingActivity extends k implements org.apache.a.c
{

    private static final l STRUCT_DESC = new l("THackingActivity");
    /**
     * Each descriptor carries the field name, the type code 11 that the reader also tests for, and
     * the field number that the read switch keys on; the writer sends the matching descriptor
     * before each value.
     */
    private static final c ID_FIELD_DESC = new c("id", (byte)11, (short)1);
    private static final c RESOURCE_ID_FIELD_DESC = new c("resourceId", (byte)11, (short)2);
    private static final c PASSWORD_FIELD_DESC = new c("password", (byte)11, (short)3);
    private static final c HUD_TEXT_FIELD_DESC = new c("hudText", (byte)11, (short)4);
    private static final c RESULT_TEXT_FIELD_DESC = new c("resultText", (byte)11, (short)5);
    private static final c RESULT_IMAGE_FIELD_DESC = new c("resultImage", (byte)11, (short)6);
    /**
     * Public and mutable, so callers set fields directly; leaving one null is the only way to mark
     * it absent, and for id, resourceId and password that makes a() throw.
     */
    public String id;
    public String resourceId;
    public String password;
    public String hudText;
    public String resultText;
    public String resultImage;

    public HackingActivity()
    {
    }

    /**
     * Presence is only a null test, so an empty string counts as set and passes the required-field
     * check.
     */
    private boolean isSetId()
    {
        return id != null;
    }

    private boolean isSetResourceId()
    {
        return resourceId != null;
    }

    private boolean isSetPassword()
    {
        return password != null;
    }

    private boolean isSetHudText()
    {
        return hudText != null;
    }

    private boolean isSetResultText()
    {
        return resultText != null;
    }

    private boolean isSetResultImage()
    {
        return resultImage != null;
    }

    /**
     * Walks the fields in number order: a field matches when both sides are null, or both are
     * non-null and equal by String.equals. The first mismatch returns false without looking
     * further. Example: this.id "a" against that.id null fails at the id step.
     */
    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        if(!(obj instanceof HackingActivity))
        {
            return false;
        }
        HackingActivity that = (HackingActivity)obj;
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
        boolean isSetThisPassword = isSetPassword();
        boolean isSetThatPassword = that.isSetPassword();
        if(isSetThisPassword || isSetThatPassword)
        {
            if(!isSetThisPassword || !isSetThatPassword)
            {
                return false;
            }
            if(!password.equals(that.password))
            {
                return false;
            }
        }
        boolean isSetThisHudText = isSetHudText();
        boolean isSetThatHudText = that.isSetHudText();
        if(isSetThisHudText || isSetThatHudText)
        {
            if(!isSetThisHudText || !isSetThatHudText)
            {
                return false;
            }
            if(!hudText.equals(that.hudText))
            {
                return false;
            }
        }
        boolean isSetThisResultText = isSetResultText();
        boolean isSetThatResultText = that.isSetResultText();
        if(isSetThisResultText || isSetThatResultText)
        {
            if(!isSetThisResultText || !isSetThatResultText)
            {
                return false;
            }
            if(!resultText.equals(that.resultText))
            {
                return false;
            }
        }
        boolean isSetThisResultImage = isSetResultImage();
        boolean isSetThatResultImage = that.isSetResultImage();
        if(isSetThisResultImage || isSetThatResultImage)
        {
            if(!isSetThisResultImage || !isSetThatResultImage)
            {
                return false;
            }
            if(!resultImage.equals(that.resultImage))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds each field into a running int with multiplier 8191. First it adds a marker, 131071
     * when the field is set and 524287 when null, then the string's own hash if set. The marker
     * keeps a null field apart from a set one whose hash happens to be 0. Overflow wraps as Java
     * int arithmetic defines, and records equal under equals get equal codes because both use the
     * same null test.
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
        hashCode = hashCode * 8191 + (isSetPassword() ? 131071 : 524287);
        if(isSetPassword())
        {
            hashCode = hashCode * 8191 + password.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetHudText() ? 131071 : 524287);
        if(isSetHudText())
        {
            hashCode = hashCode * 8191 + hudText.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetResultText() ? 131071 : 524287);
        if(isSetResultText())
        {
            hashCode = hashCode * 8191 + resultText.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetResultImage() ? 131071 : 524287);
        if(isSetResultImage())
        {
            hashCode = hashCode * 8191 + resultImage.hashCode();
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
            // A header whose b is 0 ends the loop; every other header is consumed by exactly one
            // branch of the switch below.
            if(field.b == 0)
            {
                break;
            }
            // The case numbers 1 to 6 are the same numbers given to the descriptors above, so
            // renumbering a descriptor without changing its case here would split reading from
            // writing.
            switch(field.c)
            {
            case 1:
                // The value is taken only when the incoming type code is 11; otherwise it is
                // handed to j.a with that code and the field keeps its previous value.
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

            case 3:
                if(field.b == 11)
                {
                    password = iprot.q();
                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            case 4:
                if(field.b == 11)
                {
                    hudText = iprot.q();
                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            case 5:
                if(field.b == 11)
                {
                    resultText = iprot.q();
                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            case 6:
                if(field.b == 11)
                {
                    resultImage = iprot.q();
                } else
                {
                    j.a(iprot, field.b);
                }
                break;

            // A field number outside 1 to 6 is passed to j.a as well, and the loop goes on to the
            // next header instead of failing.
            default:
                j.a(iprot, field.b);
                break;
            }
        } while(true);
        iprot.f();
        // The check runs after iprot.f(), so a record missing a required field is fully consumed
        // from the stream before the exception is thrown.
        a();
    }

    public final void b(g oprot)
        throws org.apache.a.h
    {
        // Validating before anything is written means an invalid record throws without emitting
        // any of its output to oprot.
        a();
        oprot.a();
        // Null fields are skipped entirely rather than written as empty, so a reader of this
        // output sees them as absent and leaves its own copies unchanged.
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
        if(password != null)
        {
            oprot.a(PASSWORD_FIELD_DESC);
            oprot.a(password);
        }
        if(hudText != null && isSetHudText())
        {
            oprot.a(HUD_TEXT_FIELD_DESC);
            oprot.a(hudText);
        }
        if(resultText != null && isSetResultText())
        {
            oprot.a(RESULT_TEXT_FIELD_DESC);
            oprot.a(resultText);
        }
        if(resultImage != null && isSetResultImage())
        {
            oprot.a(RESULT_IMAGE_FIELD_DESC);
            oprot.a(resultImage);
        }
        oprot.c();
        oprot.b();
    }

    /**
     * Always prints id, resourceId and password, writing "null" for a missing one. The other three
     * appear only when set. Example: only id "x" set gives "THackingActivity(id:x,
     * resourceId:null, password:null)". a() embeds this text in its exception messages.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer("THackingActivity(");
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
        sb.append(", ");
        sb.append("password:");
        if(password == null)
        {
            sb.append("null");
        } else
        {
            sb.append(password);
        }
        if(isSetHudText())
        {
            sb.append(", ");
            sb.append("hudText:");
            if(hudText == null)
            {
                sb.append("null");
            } else
            {
                sb.append(hudText);
            }
        }
        if(isSetResultText())
        {
            sb.append(", ");
            sb.append("resultText:");
            if(resultText == null)
            {
                sb.append("null");
            } else
            {
                sb.append(resultText);
            }
        }
        if(isSetResultImage())
        {
            sb.append(", ");
            sb.append("resultImage:");
            if(resultImage == null)
            {
                sb.append("null");
            } else
            {
                sb.append(resultImage);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks id, then resourceId, then password, and stops at the first null one with an
     * exception. Each present value is passed with its name to the inherited a(Object, String)
     * before the next test. hudText, resultText and resultImage are never checked.
     */
    public final void a()
        throws org.apache.a.a.h
    {
        if(!isSetId())
        {
            // The message carries the full text form from toString, so it shows which other fields
            // were filled when the check failed.
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
        }
        a(id, "id");
        if(!isSetResourceId())
        {
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte)0);
        }
        a(resourceId, "resourceId");
        if(!isSetPassword())
        {
            throw new org.apache.a.a.h("Required field 'password' is unset! Struct:" + toString(), (byte)0);
        }
        a(password, "password");
    }
}
