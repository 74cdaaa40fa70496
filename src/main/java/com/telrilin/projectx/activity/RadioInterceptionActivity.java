/*
 * Holds a record of five strings, two of them required (id and resourceId) and three optional
 * (hudText, resultText and resultImage). It has no constructor taking arguments, so callers assign
 * the public fields directly. a(iprot) reads fields by their numeric id until it reads a header
 * whose b is 0 and then validates; b(oprot) validates and then writes only the non-null fields.
 * Null means unset everywhere, and equals, hashCode and toString apply that rule field by field in
 * id order.
 */
package com.telrilin.projectx.activity;

public class RadioInterceptionActivity extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TRadioInterceptionActivity");
    /**
     * All five descriptors carry byte 11, which a(iprot) checks against schemeField.b, and the
     * shorts 1 to 5, which match its switch cases.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
    private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
    private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
    /**
     * Fields are declared in name order, but reading, writing, comparing, hashing and printing all
     * use id order: id, resourceId, hudText, resultText, resultImage.
     */
    public String hudText;
    public String id;
    public String resourceId;
    public String resultImage;
    public String resultText;

    // Reads fields until the stop field, then checks the required ones.
    @Override // org.apache.a.c
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            // The loop ends only at a header whose b is 0; f() and then a() run, so missing id or
            // resourceId throws after the whole stream has been consumed.
            if (schemeField.b == 0) {
                iprot.f();
                a();
                return;
            }
            // An unknown field number and a known number with the wrong b both go to the same j.a
            // call, so no field is assigned from that entry.
            switch (schemeField.c) {
                case 1:
                    if (schemeField.b == 11) {
                        // A later entry with the same number overwrites an earlier one, so the
                        // last value read wins.
                        this.id = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 2:
                    if (schemeField.b == 11) {
                        this.resourceId = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 3:
                    if (schemeField.b == 11) {
                        this.hudText = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 4:
                    if (schemeField.b == 11) {
                        this.resultText = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                case 5:
                    if (schemeField.b == 11) {
                        this.resultImage = iprot.q();
                        break;
                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
    }

    @Override // org.apache.a.c
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Validation runs before anything is written, so an object without id or resourceId throws
        // with oprot untouched.
        a();
        oprot.a();
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        if (this.resourceId != null) {
            oprot.a(RESOURCE_ID_FIELD_DESC);
            oprot.a(this.resourceId);
        }
        // The three optional strings are written only when non-null, so an unset field is absent
        // from the output rather than written as empty.
        if (this.hudText != null && hasHudText()) {
            oprot.a(HUD_TEXT_FIELD_DESC);
            oprot.a(this.hudText);
        }
        if (this.resultText != null && hasResultText()) {
            oprot.a(RESULT_TEXT_FIELD_DESC);
            oprot.a(this.resultText);
        }
        if (this.resultImage != null && hasResultImage()) {
            oprot.a(RESULT_IMAGE_FIELD_DESC);
            oprot.a(this.resultImage);
        }
        oprot.c();
        oprot.b();
    }

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasResourceId() {
        return this.resourceId != null;
    }

    private boolean hasHudText() {
        return this.hudText != null;
    }

    private boolean hasResultText() {
        return this.resultText != null;
    }

    private boolean hasResultImage() {
        return this.resultImage != null;
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        // Only another RadioInterceptionActivity whose five fields match under fieldsEqual is
        // equal; null and other types give false.
        if (that == null) {
            return false;
        }
        if (that instanceof RadioInterceptionActivity) {
            RadioInterceptionActivity other = (RadioInterceptionActivity) that;
            if (other == null || !fieldsEqual(this, other)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * For each field, both null is a match, exactly one null is a mismatch, and two non-null
     * strings are compared with String.equals; the first mismatch returns false without checking
     * later fields.
     */
    private static boolean fieldsEqual(RadioInterceptionActivity radioInterceptionActivity, RadioInterceptionActivity other) {
        boolean this_present_id = radioInterceptionActivity.hasId();
        boolean that_present_id = other.hasId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && radioInterceptionActivity.id.equals(other.id))) {
            return false;
        }
        boolean this_present_resourceId = radioInterceptionActivity.hasResourceId();
        boolean that_present_resourceId = other.hasResourceId();
        if ((this_present_resourceId || that_present_resourceId) && !(this_present_resourceId && that_present_resourceId && radioInterceptionActivity.resourceId.equals(other.resourceId))) {
            return false;
        }
        boolean this_present_hudText = radioInterceptionActivity.hasHudText();
        boolean that_present_hudText = other.hasHudText();
        if ((this_present_hudText || that_present_hudText) && !(this_present_hudText && that_present_hudText && radioInterceptionActivity.hudText.equals(other.hudText))) {
            return false;
        }
        boolean this_present_resultText = radioInterceptionActivity.hasResultText();
        boolean that_present_resultText = other.hasResultText();
        if ((this_present_resultText || that_present_resultText) && !(this_present_resultText && that_present_resultText && radioInterceptionActivity.resultText.equals(other.resultText))) {
            return false;
        }
        boolean this_present_resultImage = radioInterceptionActivity.hasResultImage();
        boolean that_present_resultImage = other.hasResultImage();
        if (this_present_resultImage || that_present_resultImage) {
            // The last field's result is returned directly, because no further field remains to
            // check.
            return this_present_resultImage && that_present_resultImage && radioInterceptionActivity.resultImage.equals(other.resultImage);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each field adds 131071 when set or 524287 when unset, then its string hash, multiplying
        // by 8191 at each step with int overflow; for id "a", the first two steps give 139262 and
        // then 139262 × 8191 + 97 = 1140695139.
        int hashCode = (1 * 8191) + (hasId() ? 131071 : 524287);
        if (hasId()) {
            hashCode = (hashCode * 8191) + this.id.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + (hasResourceId() ? 131071 : 524287);
        if (hasResourceId()) {
            hashCode2 = (hashCode2 * 8191) + this.resourceId.hashCode();
        }
        int hashCode3 = (hashCode2 * 8191) + (hasHudText() ? 131071 : 524287);
        if (hasHudText()) {
            hashCode3 = (hashCode3 * 8191) + this.hudText.hashCode();
        }
        int hashCode4 = (hashCode3 * 8191) + (hasResultText() ? 131071 : 524287);
        if (hasResultText()) {
            hashCode4 = (hashCode4 * 8191) + this.resultText.hashCode();
        }
        int hashCode5 = (hashCode4 * 8191) + (hasResultImage() ? 131071 : 524287);
        if (hasResultImage()) {
            return (hashCode5 * 8191) + this.resultImage.hashCode();
        }
        return hashCode5;
    }

    @Override // java.lang.Object
    public String toString() {
        // id and resourceId always print, as "null" when unset; the optional strings print only
        // when set, so they never show as "null".
        StringBuffer sb = new StringBuffer("TRadioInterceptionActivity(");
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
        if (hasHudText()) {
            sb.append(", ");
            sb.append("hudText:");
            if (this.hudText == null) {
                sb.append("null");
            } else {
                sb.append(this.hudText);
            }
        }
        if (hasResultText()) {
            sb.append(", ");
            sb.append("resultText:");
            if (this.resultText == null) {
                sb.append("null");
            } else {
                sb.append(this.resultText);
            }
        }
        if (hasResultImage()) {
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

    // Checks that the required fields are set.
    @Override
    public final void a() throws org.apache.a.a.h {
        // Shared by a(iprot) and b(oprot); a null id or resourceId throws, with toString in the
        // message, before its a(value, name) call, and the check on id comes first.
        if (!hasId()) {
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!hasResourceId()) {
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resourceId, "resourceId");
    }
}
