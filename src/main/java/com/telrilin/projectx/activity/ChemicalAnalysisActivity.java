/*
 * Holds a chemical-analysis activity as six strings (id, a resource id, HUD and result text, a
 * result image and a background) and moves it to and from a protocol object. Every field is set
 * exactly when it is non-null, and there are no flags. a(iprot) reads numbered string fields until
 * the end header arrives and then calls a(), which throws when id or resourceId is missing;
 * b(oprot) runs the same check before it writes. equals, hashCode and toString take only set
 * fields into account, apart from toString, which always prints id and resourceId.
 */
package com.telrilin.projectx.activity;

public class ChemicalAnalysisActivity extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TChemicalAnalysisActivity");
    /**
     * Every descriptor uses code 11, the only code the read switch accepts for a string, and its
     * short number is the case number in a(iprot).
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
    private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
    private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
    private static final org.apache.a.a.c BACKGROUND_FIELD_DESC = new org.apache.a.a.c("background", (byte) 11, (short) 6);

    /**
     * Required together with resourceId: both a(iprot) and b(oprot) throw through a() while it is
     * null.
     */
    public String id;
    public String resourceId;
    public String hudText;
    public String resultText;
    public String resultImage;
    /**
     * Unlike the other fields it is private, and in this class only a(iprot) assigns it.
     */
    private String background;

    private boolean __isset_id() {
        return this.id != null;
    }

    private boolean __isset_resourceId() {
        return this.resourceId != null;
    }

    private boolean __isset_hudText() {
        return this.hudText != null;
    }

    private boolean __isset_resultText() {
        return this.resultText != null;
    }

    private boolean __isset_resultImage() {
        return this.resultImage != null;
    }

    private boolean __isset_background() {
        return this.background != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof ChemicalAnalysisActivity) {
            ChemicalAnalysisActivity that = (ChemicalAnalysisActivity) obj;
            if (that == null)
                return false;

            boolean this_present_id = true && this.__isset_id();
            boolean that_present_id = true && that.__isset_id();
            // Both sides must have the field or both must lack it; when both have it,
            // String.equals compares the contents.
            if (this_present_id || that_present_id) {
                if (!(this_present_id && that_present_id))
                    return false;
                if (!this.id.equals(that.id))
                    return false;
            }

            boolean this_present_resourceId = true && this.__isset_resourceId();
            boolean that_present_resourceId = true && that.__isset_resourceId();
            if (this_present_resourceId || that_present_resourceId) {
                if (!(this_present_resourceId && that_present_resourceId))
                    return false;
                if (!this.resourceId.equals(that.resourceId))
                    return false;
            }

            boolean this_present_hudText = true && this.__isset_hudText();
            boolean that_present_hudText = true && that.__isset_hudText();
            if (this_present_hudText || that_present_hudText) {
                if (!(this_present_hudText && that_present_hudText))
                    return false;
                if (!this.hudText.equals(that.hudText))
                    return false;
            }

            boolean this_present_resultText = true && this.__isset_resultText();
            boolean that_present_resultText = true && that.__isset_resultText();
            if (this_present_resultText || that_present_resultText) {
                if (!(this_present_resultText && that_present_resultText))
                    return false;
                if (!this.resultText.equals(that.resultText))
                    return false;
            }

            boolean this_present_resultImage = true && this.__isset_resultImage();
            boolean that_present_resultImage = true && that.__isset_resultImage();
            if (this_present_resultImage || that_present_resultImage) {
                if (!(this_present_resultImage && that_present_resultImage))
                    return false;
                if (!this.resultImage.equals(that.resultImage))
                    return false;
            }

            boolean this_present_background = true && this.__isset_background();
            boolean that_present_background = true && that.__isset_background();
            if (this_present_background || that_present_background) {
                if (!(this_present_background && that_present_background))
                    return false;
                if (!this.background.equals(that.background))
                    return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result starts at 8191 plus 131071 for a set field or 524287 for an unset one; with
        // id null, for example, i is 8191 + 524287 = 532478 before the next field is folded in.
        int i = 8191 + (__isset_id() ? 131071 : 524287);
        // String.hashCode makes the result depend only on the text, so equal objects hash alike.
        if (__isset_id())
            i = i * 8191 + id.hashCode();
        i = i * 8191 + (__isset_resourceId() ? 131071 : 524287);
        if (__isset_resourceId())
            i = i * 8191 + resourceId.hashCode();
        i = i * 8191 + (__isset_hudText() ? 131071 : 524287);
        if (__isset_hudText())
            i = i * 8191 + hudText.hashCode();
        i = i * 8191 + (__isset_resultText() ? 131071 : 524287);
        if (__isset_resultText())
            i = i * 8191 + resultText.hashCode();
        i = i * 8191 + (__isset_resultImage() ? 131071 : 524287);
        if (__isset_resultImage())
            i = i * 8191 + resultImage.hashCode();
        i = i * 8191 + (__isset_background() ? 131071 : 524287);
        if (__isset_background())
            i = i * 8191 + background.hashCode();
        return i;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        org.apache.a.a.c field;
        iprot.e();
        // Fields can come in any order, and a repeated number overwrites the earlier value.
        while (true) {
            field = iprot.g();
            // A header whose b is 0 ends the struct.
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        // Any code other than 11 sends the header to org.apache.a.a.j.a and leaves
                        // the field as it was, so a malformed field reads as if it were absent.
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.resourceId = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 11) {
                        this.hudText = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 11) {
                        this.resultText = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 11) {
                        this.resultImage = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 11) {
                        this.background = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                default:
                    // Numbers outside 1 to 6 are handed to org.apache.a.a.j.a and not stored.
                    org.apache.a.a.j.a(iprot, field.b);
            }
        }
        // Fields not found in the input keep whatever values the instance held before, since
        // nothing is cleared first.
        iprot.f();
        // The required check runs after all input has been consumed.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Running the check first guarantees that id and resourceId are non-null below, and a
        // failure leaves nothing written.
        this.a();

        oprot.a();
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        if (this.resourceId != null) {
            oprot.a(RESOURCE_ID_FIELD_DESC);
            oprot.a(this.resourceId);
        }
        // Optional strings that are null produce no output, so reading them back leaves them null.
        if (this.hudText != null && __isset_hudText()) {
            oprot.a(HUD_TEXT_FIELD_DESC);
            oprot.a(this.hudText);
        }
        if (this.resultText != null && __isset_resultText()) {
            oprot.a(RESULT_TEXT_FIELD_DESC);
            oprot.a(this.resultText);
        }
        if (this.resultImage != null && __isset_resultImage()) {
            oprot.a(RESULT_IMAGE_FIELD_DESC);
            oprot.a(this.resultImage);
        }
        if (this.background != null && __isset_background()) {
            oprot.a(BACKGROUND_FIELD_DESC);
            oprot.a(this.background);
        }
        // Both closing calls run only after every present field has been written.
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // id and resourceId are always printed, with "null" in place of a missing value, so the
        // message from a() can show which one is absent.
        StringBuffer out = new StringBuffer("TChemicalAnalysisActivity(");
        out.append("id:");
        if (this.id == null) {
            out.append("null");
        } else {
            out.append(this.id);
        }
        out.append(", ");
        out.append("resourceId:");
        if (this.resourceId == null) {
            out.append("null");
        } else {
            out.append(this.resourceId);
        }
        // Optional fields appear only when non-null, each preceded by its own separator.
        if (__isset_hudText()) {
            out.append(", ");
            out.append("hudText:");
            if (this.hudText == null) {
                out.append("null");
            } else {
                out.append(this.hudText);
            }
        }
        if (__isset_resultText()) {
            out.append(", ");
            out.append("resultText:");
            if (this.resultText == null) {
                out.append("null");
            } else {
                out.append(this.resultText);
            }
        }
        if (__isset_resultImage()) {
            out.append(", ");
            out.append("resultImage:");
            if (this.resultImage == null) {
                out.append("null");
            } else {
                out.append(this.resultImage);
            }
        }
        if (__isset_background()) {
            out.append(", ");
            out.append("background:");
            if (this.background == null) {
                out.append("null");
            } else {
                out.append(this.background);
            }
        }
        out.append(")");
        return out.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // check for required fields
        if (!__isset_id()) {
            // The message embeds toString, so the exception shows the other fields of the failing
            // struct.
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!__isset_resourceId()) {
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + this.toString(), (byte) 0);
        }
        // a(value, name) runs only after the null check above has passed, so it never receives a
        // null resourceId.
        a(this.resourceId, "resourceId");
    }

}
