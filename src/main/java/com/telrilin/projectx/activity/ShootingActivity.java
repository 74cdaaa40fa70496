/*
 * Holds a record of six string fields and moves it to and from a stream object. a(iprot) reads
 * field headers and fills the fields whose number and type code match. b(oprot) writes the
 * non-null fields in number order. The no-argument a() makes id, resourceId and binaryConfigId
 * required, and both reading and writing call it. hudText, resultText and resultImage are
 * optional. equals and hashCode treat null as absent, so instances holding the same set values
 * compare equal and hash alike.
 */
package com.telrilin.projectx.activity;

public class ShootingActivity extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TShootingActivity");

    /**
     * Each header constant pairs a field name with type code 11 and a field number. The numbers 1
     * to 6 match the cases in a(iprot), and b writes the constant before the value.
     */
    private static final org.apache.a.a.c ID_FIELD = new org.apache.a.a.c("id", (byte) 11, (short) 1);

    private static final org.apache.a.a.c RESOURCE_ID_FIELD = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);

    private static final org.apache.a.a.c BINARY_CONFIG_ID_FIELD = new org.apache.a.a.c("binaryConfigId", (byte) 11, (short) 3);

    private static final org.apache.a.a.c HUD_TEXT_FIELD = new org.apache.a.a.c("hudText", (byte) 11, (short) 4);

    private static final org.apache.a.a.c RESULT_TEXT_FIELD = new org.apache.a.a.c("resultText", (byte) 11, (short) 5);

    private static final org.apache.a.a.c RESULT_IMAGE_FIELD = new org.apache.a.a.c("resultImage", (byte) 11, (short) 6);

    /**
     * Required: a() throws while this is null.
     */
    public String id;

    public String resourceId;

    /**
     * Optional, like resultText and resultImage: a() never checks them, and the writer skips them
     * while null.
     */
    public String hudText;

    public String resultText;

    public String resultImage;

    /**
     * Required but private, and this class assigns it only in a(iprot). A fresh instance therefore
     * fails the a() check in b until a record carrying field 3 has been read in.
     */
    private String binaryConfigId;

    /**
     * Presence is only a non-null check, with no flag, so assigning null makes a field absent
     * everywhere in this class.
     */
    private boolean hasId() {
        return id != null;
    }

    private boolean hasResourceId() {
        return resourceId != null;
    }

    private boolean hasBinaryConfigId() {
        return binaryConfigId != null;
    }

    private boolean hasHudText() {
        return hudText != null;
    }

    private boolean hasResultText() {
        return resultText != null;
    }

    private boolean hasResultImage() {
        return resultImage != null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof ShootingActivity) {
            ShootingActivity other = (ShootingActivity) o;
            if (other == null) {
                return false;
            } else {
                // For each field, a difference in presence returns false, and when both are
                // present the strings must be equal. Both absent counts as a match.
                boolean _this_has_id = this.hasId();
                boolean _other_has_id = other.hasId();
                if (_this_has_id || _other_has_id) {
                    if (!(_this_has_id && _other_has_id)) {
                        return false;
                    }
                    if (!this.id.equals(other.id)) {
                        return false;
                    }
                }
                boolean _this_has_resource_id = this.hasResourceId();
                boolean _other_has_resource_id = other.hasResourceId();
                if (_this_has_resource_id || _other_has_resource_id) {
                    if (!(_this_has_resource_id && _other_has_resource_id)) {
                        return false;
                    }
                    if (!this.resourceId.equals(other.resourceId)) {
                        return false;
                    }
                }
                // binaryConfigId takes part in equality even though outside code cannot set it, so
                // two instances with the same public fields can differ here.
                boolean _this_has_binary_config_id = this.hasBinaryConfigId();
                boolean _other_has_binary_config_id = other.hasBinaryConfigId();
                if (_this_has_binary_config_id || _other_has_binary_config_id) {
                    if (!(_this_has_binary_config_id && _other_has_binary_config_id)) {
                        return false;
                    }
                    if (!this.binaryConfigId.equals(other.binaryConfigId)) {
                        return false;
                    }
                }
                boolean _this_has_hud_text = this.hasHudText();
                boolean _other_has_hud_text = other.hasHudText();
                if (_this_has_hud_text || _other_has_hud_text) {
                    if (!(_this_has_hud_text && _other_has_hud_text)) {
                        return false;
                    }
                    if (!this.hudText.equals(other.hudText)) {
                        return false;
                    }
                }
                boolean _this_has_result_text = this.hasResultText();
                boolean _other_has_result_text = other.hasResultText();
                if (_this_has_result_text || _other_has_result_text) {
                    if (!(_this_has_result_text && _other_has_result_text)) {
                        return false;
                    }
                    if (!this.resultText.equals(other.resultText)) {
                        return false;
                    }
                }
                boolean _this_has_result_image = this.hasResultImage();
                boolean _other_has_result_image = other.hasResultImage();
                if (_this_has_result_image || _other_has_result_image) {
                    if (!(_this_has_result_image && _other_has_result_image)) {
                        return false;
                    }
                    if (!this.resultImage.equals(other.resultImage)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in order with multiplier 8191. Each field adds a marker, 131071 if
        // present or 524287 if absent, and then its string hash when present. With all six null,
        // the start is 524287 + 8191 = 532478 and each later step is hash * 8191 + 524287, with
        // int overflow wrapping.
        int hash = (hasId() ? 131071 : 524287) + 8191;
        hash = (hasId() ? hash * 8191 + id.hashCode() : hash) * 8191 + (hasResourceId() ? 131071 : 524287);
        hash = (hasResourceId() ? hash * 8191 + resourceId.hashCode() : hash) * 8191 + (hasBinaryConfigId() ? 131071 : 524287);
        hash = (hasBinaryConfigId() ? hash * 8191 + binaryConfigId.hashCode() : hash) * 8191 + (hasHudText() ? 131071 : 524287);
        hash = (hasHudText() ? hash * 8191 + hudText.hashCode() : hash) * 8191 + (hasResultText() ? 131071 : 524287);
        hash = (hasResultText() ? hash * 8191 + resultText.hashCode() : hash) * 8191 + (hasResultImage() ? 131071 : 524287);
        return hasResultImage() ? hash * 8191 + resultImage.hashCode() : hash;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            // Each pass takes the next header from iprot.g(). field.b holds its type code and
            // field.c its field number.
            org.apache.a.a.c field = iprot.g();
            // Type code 0 ends the field list.
            if (field.b == 0) {
                break;
            }
            // fields with an unknown id or an unexpected type are skipped
            switch (field.c) {
                case 1:
                    // Every case accepts only code 11. Any other code hands the field to j.a
                    // instead, and the current value stays.
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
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
                    // This is the only place the private binaryConfigId gets a value.
                    if (field.b == 11) {
                        this.binaryConfigId = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 11) {
                        this.hudText = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 11) {
                        this.resultText = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 11) {
                        this.resultImage = iprot.q();
                    } else {
                        org.apache.a.a.j.a(iprot, field.b);
                    }
                    break;
                default:
                    // An unknown field number is passed to j.a with its type code, so records with
                    // extra fields still read.
                    org.apache.a.a.j.a(iprot, field.b);
            }
        }
        iprot.f();
        // The check runs only after the whole record is consumed, so a missing required field
        // throws once the stream is past it.
        this.a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Checking first means a record missing id, resourceId or binaryConfigId throws before any
        // output.
        this.a();
        oprot.a();
        // The three required fields are written without further checks, since a() has already
        // ensured they are non-null.
        if (this.id != null) {
            oprot.a(ID_FIELD);
            oprot.a(this.id);
        }
        if (this.resourceId != null) {
            oprot.a(RESOURCE_ID_FIELD);
            oprot.a(this.resourceId);
        }
        if (this.binaryConfigId != null) {
            oprot.a(BINARY_CONFIG_ID_FIELD);
            oprot.a(this.binaryConfigId);
        }
        // Optional fields are written only when set, so a reader will see them as absent and leave
        // its own values untouched.
        if (this.hudText != null) {
            if (hasHudText()) {
                oprot.a(HUD_TEXT_FIELD);
                oprot.a(this.hudText);
            }
        }
        if (this.resultText != null) {
            if (hasResultText()) {
                oprot.a(RESULT_TEXT_FIELD);
                oprot.a(this.resultText);
            }
        }
        if (this.resultImage != null) {
            if (hasResultImage()) {
                oprot.a(RESULT_IMAGE_FIELD);
                oprot.a(this.resultImage);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // id, resourceId and binaryConfigId are always printed, with null shown as "null". The
        // three optional fields appear only when set. With id "a", resourceId "r" and
        // binaryConfigId "c" alone, the result is TShootingActivity(id:a, resourceId:r,
        // binaryConfigId:c).
        StringBuffer sb = new StringBuffer("TShootingActivity(");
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
        sb.append(", ");
        sb.append("binaryConfigId:");
        if (this.binaryConfigId == null) {
            sb.append("null");
        } else {
            sb.append(this.binaryConfigId);
        }
        // The optional fields follow in field-number order, each preceded by ", ".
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

    @Override
    public final void a() throws org.apache.a.a.h {
        // The thrown message embeds toString(), and the (byte) 0 argument is passed through as
        // given.
        if (!hasId())
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        // Each required value, once shown to be non-null, is passed with its name to the inherited
        // two-argument a.
        a(this.id, "id");
        if (!hasResourceId())
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        a(this.resourceId, "resourceId");
        // This test runs in both directions, so b on an instance whose binaryConfigId was never
        // read in throws here.
        if (!hasBinaryConfigId())
            throw new org.apache.a.a.h("Required field 'binaryConfigId' is unset! Struct:" + toString(), (byte) 0);
        a(this.binaryConfigId, "binaryConfigId");
    }

}
