/*
 * Holds five String fields (id, resourceId, hudText, resultText, resultImage) and moves them to
 * and from a field-tagged protocol stream. Reading loops over tagged fields until it meets a type
 * byte of 0. It stores each known tag whose type byte matches its descriptor, then validates.
 * Writing validates first and emits only non-null fields. A field counts as set exactly when it is
 * non-null, and equals, hashCode, toString and validation all build on that rule, with id and
 * resourceId the only required fields.
 */
package com.telrilin.projectx.activity;

public class RestoreImageActivity extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TRestoreImageActivity");
    /**
     * Each descriptor pairs a field name with the type byte 11 that every String field here uses
     * and with a tag from 1 to 5; the tags must match the reader's case labels.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
    private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
    private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
    /**
     * There are no separate presence flags, so assigning null to a field makes it unset everywhere
     * in this class.
     */
    public String hudText;
    public String id;
    public String resourceId;
    public String resultImage;
    public String resultText;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetResourceId() {
        return this.resourceId != null;
    }

    private boolean isSetHudText() {
        return this.hudText != null;
    }

    private boolean isSetResultText() {
        return this.resultText != null;
    }

    private boolean isSetResultImage() {
        return this.resultImage != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof RestoreImageActivity) {
            RestoreImageActivity that = (RestoreImageActivity) obj;
            if (that == null) {
                return false;
            }
            boolean this_present_id = isSetId();
            boolean that_present_id = that.isSetId();
            // A field mismatches when exactly one side is set, or both are set with unequal
            // values; two unset fields match. Example: this.id "a" and that.id null give
            // (true||false) && (false||true||...) = true, so false is returned.
            if ((this_present_id || that_present_id) && (!this_present_id || !that_present_id || !this.id.equals(that.id))) {
                return false;
            }
            boolean this_present_resourceId = isSetResourceId();
            boolean that_present_resourceId = that.isSetResourceId();
            if ((this_present_resourceId || that_present_resourceId) && (!this_present_resourceId || !that_present_resourceId || !this.resourceId.equals(that.resourceId))) {
                return false;
            }
            boolean this_present_hudText = isSetHudText();
            boolean that_present_hudText = that.isSetHudText();
            if ((this_present_hudText || that_present_hudText) && (!this_present_hudText || !that_present_hudText || !this.hudText.equals(that.hudText))) {
                return false;
            }
            boolean this_present_resultText = isSetResultText();
            boolean that_present_resultText = that.isSetResultText();
            if ((this_present_resultText || that_present_resultText) && (!this_present_resultText || !that_present_resultText || !this.resultText.equals(that.resultText))) {
                return false;
            }
            boolean this_present_resultImage = isSetResultImage();
            boolean that_present_resultImage = that.isSetResultImage();
            // The last mismatch test is kept as a value and negated, so matching resultImage
            // values, or both null, return true.
            boolean stub = (this_present_resultImage || that_present_resultImage) && (!this_present_resultImage || !that_present_resultImage || !this.resultImage.equals(that.resultImage));
            return !stub;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts from 1: 1*8191 plus 131071 when id is set or 524287 when unset, then
        // id's hash is mixed in. Example: id "a" (hash 97) gives (8191+131071)*8191+97 =
        // 1140695139.
        int hashCode = isSetId() ? 131071 : 524287;
        int hashCode2 = hashCode + 8191;
        if (isSetId()) {
            hashCode2 = (hashCode2 * 8191) + this.id.hashCode();
        }
        // Each later field repeats the step: multiply by 8191, add the presence constant, and if
        // the field is set multiply by 8191 again and add its hash. Int overflow wraps. Instances
        // equal by equals() hash alike because presence and values feed in the same fixed order.
        int hashCode3 = hashCode2 * 8191;
        int hashCode4 = isSetResourceId() ? 131071 : 524287;
        int hashCode5 = hashCode3 + hashCode4;
        if (isSetResourceId()) {
            hashCode5 = (hashCode5 * 8191) + this.resourceId.hashCode();
        }
        int hashCode6 = hashCode5 * 8191;
        int hashCode7 = isSetHudText() ? 131071 : 524287;
        int hashCode8 = hashCode6 + hashCode7;
        if (isSetHudText()) {
            hashCode8 = (hashCode8 * 8191) + this.hudText.hashCode();
        }
        int hashCode9 = hashCode8 * 8191;
        int hashCode10 = isSetResultText() ? 131071 : 524287;
        int hashCode11 = hashCode9 + hashCode10;
        if (isSetResultText()) {
            hashCode11 = (hashCode11 * 8191) + this.resultText.hashCode();
        }
        int hashCode12 = hashCode11 * 8191;
        int hashCode13 = isSetResultImage() ? 131071 : 524287;
        int hashCode14 = hashCode12 + hashCode13;
        if (isSetResultImage()) {
            return (hashCode14 * 8191) + this.resultImage.hashCode();
        }
        return hashCode14;
    }

    // Reads the struct's fields from the protocol, then validates them
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        // Nothing is cleared before the loop, so reading into a reused instance keeps any old
        // value whose tag is absent from the input.
        iprot.e();
        while (true) {
            // A type byte of 0 ends the loop; otherwise c selects the field and is compared
            // against the descriptor tags 1 to 5.
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1:
                    // A known tag with a type byte other than 11 is handed with that byte to
                    // org.apache.a.a.j.a, just as the default case handles unknown tags, and the
                    // field keeps its prior value.
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.id = iprot.q();
                        break;
                    }
                case 2:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.resourceId = iprot.q();
                        break;
                    }
                case 3:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.hudText = iprot.q();
                        break;
                    }
                case 4:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.resultText = iprot.q();
                        break;
                    }
                case 5:
                    if (schemeField.b != 11) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.resultImage = iprot.q();
                        break;
                    }
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
        iprot.f();
        // Because validation runs only after the loop, a missing id or resourceId is reported once
        // the input has been read through its terminating field.
        a();
    }

    // Validates the struct, then writes its set fields to the protocol
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Validating first means an instance lacking id or resourceId throws before any output is
        // produced.
        a();
        oprot.a();
        // Fields go out in tag order 1 to 5, and any null field is left out entirely rather than
        // written empty.
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        if (this.resourceId != null) {
            oprot.a(RESOURCE_ID_FIELD_DESC);
            oprot.a(this.resourceId);
        }
        if (this.hudText != null && isSetHudText()) {
            oprot.a(HUD_TEXT_FIELD_DESC);
            oprot.a(this.hudText);
        }
        if (this.resultText != null && isSetResultText()) {
            oprot.a(RESULT_TEXT_FIELD_DESC);
            oprot.a(this.resultText);
        }
        if (this.resultImage != null && isSetResultImage()) {
            oprot.a(RESULT_IMAGE_FIELD_DESC);
            oprot.a(this.resultImage);
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // Required fields always print, as "null" when unset, while optional ones appear only when
        // set. Example: id "a" with everything else null prints TRestoreImageActivity(id:a,
        // resourceId:null).
        StringBuffer sb = new StringBuffer("TRestoreImageActivity(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        if (isSetHudText()) {
            sb.append(", ");
            sb.append("hudText:");
            if (this.hudText == null) {
                sb.append("null");
            } else {
                sb.append(this.hudText);
            }
        }
        if (isSetResultText()) {
            sb.append(", ");
            sb.append("resultText:");
            if (this.resultText == null) {
                sb.append("null");
            } else {
                sb.append(this.resultText);
            }
        }
        if (isSetResultImage()) {
            sb.append(", ");
            sb.append("resultImage:");
            if (this.resultImage == null) {
                sb.append("null");
            } else {
                sb.append(this.resultImage);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    // Checks that the required fields are set
    @Override
    public final void a() throws org.apache.a.a.h {
        // id is checked before resourceId, so when both are unset the exception names id. Its
        // message embeds toString() of the current state.
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        // Each required value, once known to be non-null, is also passed with its field name to
        // the inherited two-argument a.
        a(this.id, "id");
        if (!isSetResourceId()) {
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resourceId, "resourceId");
    }
}
