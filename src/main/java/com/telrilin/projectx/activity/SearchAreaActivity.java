/*
 * Carries five String fields and converts them to and from a field-tagged protocol stream: id and
 * resourceId are required, while hudText, resultText and resultImage are optional. The reader
 * loops over tagged fields until a type byte of 0, stores each known tag whose type byte matches
 * its descriptor, and validates at the end. The writer validates first and then emits only
 * non-null fields. Set means non-null throughout, and equals, hashCode, toString and validation
 * all share that rule.
 */
package com.telrilin.projectx.activity;

public class SearchAreaActivity extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSearchAreaActivity");
    /**
     * Every field here is a String, so each descriptor uses type byte 11. The short is the tag
     * that the reader's case labels 1 to 5 must match.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
    private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
    private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
    /**
     * There are no separate presence flags: setting a field to null makes it unset for equality,
     * hashing, printing, writing and validation.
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
        if (obj instanceof SearchAreaActivity) {
            SearchAreaActivity that = (SearchAreaActivity) obj;
            if (that == null) {
                return false;
            }
            boolean this_present_id = isSetId();
            boolean that_present_id = that.isSetId();
            // Two unset fields match. A field set on one side only, or set on both sides with
            // different text, ends the comparison with false. Example: resourceId "r" against "s"
            // fails here.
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
            // The final comparison is negated rather than branched, so equal resultImage values,
            // or both null, yield true.
            boolean stub = (this_present_resultImage || that_present_resultImage) && (!this_present_resultImage || !that_present_resultImage || !this.resultImage.equals(that.resultImage));
            return !stub;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, as 1*8191 plus the presence constant: 131071 when set, 524287 when
        // unset. With id "a" (hash 97), the value after id is 139262*8191+97 = 1140695139.
        int hashCode = isSetId() ? 131071 : 524287;
        int hashCode2 = hashCode + 8191;
        if (isSetId()) {
            hashCode2 = (hashCode2 * 8191) + this.id.hashCode();
        }
        // Each remaining field multiplies by 8191 and adds its presence constant; when set, it
        // multiplies by 8191 again and adds the String's hash. Int arithmetic wraps on overflow.
        // Because presence and values feed in the same fixed order, instances equal by equals()
        // hash alike.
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
        // Nothing is cleared beforehand, so decoding into a reused instance keeps any field whose
        // tag does not appear in the input.
        iprot.e();
        while (true) {
            // A type byte of 0 ends the loop; otherwise c selects the field by tag.
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1:
                    // A known tag carrying a type byte other than 11 is handed with that byte to
                    // org.apache.a.a.j.a, as the default case does for unknown tags, and the field
                    // is not touched.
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
        // Because the check runs after the loop, required-field errors surface only once the input
        // has been read through its terminating field.
        a();
    }

    // Validates the struct, then writes its set fields to the protocol
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Validating before writing keeps an instance without id or resourceId from producing any
        // output.
        a();
        oprot.a();
        // Output follows tag order 1 to 5, and a null field is omitted rather than written empty.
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
        // Required fields always appear, printed as "null" if unset; optional ones appear only
        // when set. Example: id "a", resourceId "r" and hudText "h" print
        // TSearchAreaActivity(id:a, resourceId:r, hudText:h).
        StringBuffer sb = new StringBuffer("TSearchAreaActivity(");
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
        // id is tested before resourceId, so with both missing the exception names id. Its message
        // appends toString() of the current state.
        if (!isSetId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        // After each presence check, the value and its field name also go to the inherited
        // two-argument a.
        a(this.id, "id");
        if (!isSetResourceId()) {
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resourceId, "resourceId");
    }
}
