/*
 * Holds a record of five strings, two of them required, and moves it between the object and an
 * org.apache.a.a.g protocol. a(protocol) loops until field.b is 0, storing a string only when
 * field.c is a known id and field.b is 11. It then calls a(), which throws unless id and
 * resourceId are non-null; b(protocol) runs the same check before writing. Presence means non-null
 * for every field, and equals, hashCode, toString and the writer all follow that rule.
 */
package com.telrilin.projectx.activity;

public class ConnectionWiresActivity extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TConnectionWiresActivity");
    /**
     * All five fields are strings, so every descriptor uses byte 11 and they differ only in name
     * and id 1 to 5; the reader's case labels must keep the same ids.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte)11, (short)2);
    private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte)11, (short)3);
    private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte)11, (short)4);
    private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte)11, (short)5);
    public String id;
    public String resourceId;
    public String hudText;
    public String resultText;
    public String resultImage;

    /**
     * Leaves every field null, so the instance fails a() until id and resourceId are assigned.
     */
    public ConnectionWiresActivity() {
    }

    /**
     * Fills the two fields a() requires; hudText, resultText and resultImage stay null and are
     * omitted when written.
     */
    public ConnectionWiresActivity(String id, String resourceId) {
        this();
        this.id = id;
        this.resourceId = resourceId;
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

    /**
     * Checks the five fields in id order and returns false at the first mismatch. Two nulls count
     * as equal, and a null never equals a non-null string, not even an empty one.
     */
    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        } else if(other instanceof ConnectionWiresActivity) {
            ConnectionWiresActivity that = (ConnectionWiresActivity)other;
            if(that == null) {
                return false;
            } else {
                boolean thisSet = this.hasId();
                boolean thatSet = that.hasId();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.id.equals(that.id)) {
                        return false;
                    }
                }

                thisSet = this.hasResourceId();
                thatSet = that.hasResourceId();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.resourceId.equals(that.resourceId)) {
                        return false;
                    }
                }

                thisSet = this.hasHudText();
                thatSet = that.hasHudText();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.hudText.equals(that.hudText)) {
                        return false;
                    }
                }

                thisSet = this.hasResultText();
                thatSet = that.hasResultText();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.resultText.equals(that.resultText)) {
                        return false;
                    }
                }

                thisSet = this.hasResultImage();
                thatSet = that.hasResultImage();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.resultImage.equals(that.resultImage)) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Multiplies the running value by 8191 before adding each part: 131071 for a non-null field or
     * 524287 for a null one, then that string's hashCode when non-null. With id null the first
     * step yields 1 * 8191 + 524287 = 532478; later steps may overflow and wrap.
     */
    @Override
    public int hashCode() {
        byte seed = 1;
        int hash = seed * 8191 + (this.hasId()?131071:524287);
        if(this.hasId()) {
            hash = hash * 8191 + this.id.hashCode();
        }

        hash = hash * 8191 + (this.hasResourceId()?131071:524287);
        if(this.hasResourceId()) {
            hash = hash * 8191 + this.resourceId.hashCode();
        }

        hash = hash * 8191 + (this.hasHudText()?131071:524287);
        if(this.hasHudText()) {
            hash = hash * 8191 + this.hudText.hashCode();
        }

        hash = hash * 8191 + (this.hasResultText()?131071:524287);
        if(this.hasResultText()) {
            hash = hash * 8191 + this.resultText.hashCode();
        }

        hash = hash * 8191 + (this.hasResultImage()?131071:524287);
        if(this.hasResultImage()) {
            hash = hash * 8191 + this.resultImage.hashCode();
        }

        return hash;
    }

    /**
     * A known id with another field.b, or an unknown id, goes to org.apache.a.a.j.a and leaves the
     * field unchanged. Fields absent from the input keep their previous values, so reusing an
     * instance can mix old and new data.
     */
    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();

        while(true) {
            org.apache.a.a.c field = protocol.g();
            if(field.b == 0) {
                protocol.f();
                // Runs after every field is read, so a record without id or resourceId throws
                // here.
                this.a();
                return;
            }

            switch(field.c) {
                case 1:
                    if(field.b == 11) {
                        this.id = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 2:
                    if(field.b == 11) {
                        this.resourceId = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 3:
                    if(field.b == 11) {
                        this.hudText = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 4:
                    if(field.b == 11) {
                        this.resultText = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 5:
                    if(field.b == 11) {
                        this.resultImage = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                default:
                    org.apache.a.a.j.a(protocol, field.b);
            }
        }
    }

    /**
     * a() runs before any protocol call, so an invalid record writes nothing. Each non-null field
     * then goes out as its descriptor followed by its string, in id order.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        this.a();
        protocol.a();
        if(this.id != null) {
            protocol.a(ID_FIELD_DESC);
            protocol.a(this.id);
        }

        if(this.resourceId != null) {
            protocol.a(RESOURCE_ID_FIELD_DESC);
            protocol.a(this.resourceId);
        }

        // The optional strings are written only when non-null, so on reading they arrive as absent
        // and the reader's field keeps its own value.
        if(this.hudText != null && this.hasHudText()) {
            protocol.a(HUD_TEXT_FIELD_DESC);
            protocol.a(this.hudText);
        }

        if(this.resultText != null && this.hasResultText()) {
            protocol.a(RESULT_TEXT_FIELD_DESC);
            protocol.a(this.resultText);
        }

        if(this.resultImage != null && this.hasResultImage()) {
            protocol.a(RESULT_IMAGE_FIELD_DESC);
            protocol.a(this.resultImage);
        }

        protocol.c();
        protocol.b();
    }

    /**
     * Always shows id and resourceId, printing null for a missing one, and adds the three optional
     * strings only when set; a() uses this text in its error messages.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TConnectionWiresActivity(");
        buffer.append("id:");
        if(this.id == null) {
            buffer.append("null");
        } else {
            buffer.append(this.id);
        }

        buffer.append(", ");
        buffer.append("resourceId:");
        if(this.resourceId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.resourceId);
        }

        if(this.hasHudText()) {
            buffer.append(", ");
            buffer.append("hudText:");
            if(this.hudText == null) {
                buffer.append("null");
            } else {
                buffer.append(this.hudText);
            }
        }

        if(this.hasResultText()) {
            buffer.append(", ");
            buffer.append("resultText:");
            if(this.resultText == null) {
                buffer.append("null");
            } else {
                buffer.append(this.resultText);
            }
        }

        if(this.hasResultImage()) {
            buffer.append(", ");
            buffer.append("resultImage:");
            if(this.resultImage == null) {
                buffer.append("null");
            } else {
                buffer.append(this.resultImage);
            }
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Throws org.apache.a.a.h naming the first of id and resourceId that is null, with toString()
     * in the message. When both are set, each is passed with its name to the two-argument a. The
     * three optional fields are not checked.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if(!this.hasId()) {
            throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
        } else {
            a(this.id, "id");
            if(!this.hasResourceId()) {
                throw new org.apache.a.a.h("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
                a(this.resourceId, "resourceId");
            }
        }
    }
}
