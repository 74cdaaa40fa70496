/*
 * Holds a push notification made of a PushType, seven strings and an optional long period, and
 * converts it to and from a g stream. a(g) fills the fields and b(g) writes them, and both call
 * a(), which requires every string from clickAction to bodyLocKey to be non-null. type is optional
 * and tracked by null. period is a primitive, so it is tracked by __isset_vector slot 0, which
 * only a(g) sets; as a result, period is written only when it came from a stream. equals, hashCode
 * and b(g) apply the same presence test to each field.
 */
package com.telrilin.projectx.notification2;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class PushNotification extends k implements c {

    private static final l STRUCT_DESC = new l("TPushNotification");

    /**
     * Field numbers go from 1 to 4 and skip 2 and 3. a(g) hands entries with 2 or 3 to j.a, as it
     * does for any unknown number.
     */
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 1);
    private static final org.apache.a.a.c CLICK_ACTION_FIELD_DESC = new org.apache.a.a.c("clickAction", (byte) 11, (short) 4);
    private static final org.apache.a.a.c ICON_FIELD_DESC = new org.apache.a.a.c("icon", (byte) 11, (short) 5);
    private static final org.apache.a.a.c SOUND_FIELD_DESC = new org.apache.a.a.c("sound", (byte) 11, (short) 6);
    private static final org.apache.a.a.c TAG_FIELD_DESC = new org.apache.a.a.c("tag", (byte) 11, (short) 7);
    private static final org.apache.a.a.c COLOR_FIELD_DESC = new org.apache.a.a.c("color", (byte) 11, (short) 8);
    private static final org.apache.a.a.c TITLE_LOC_KEY_FIELD_DESC = new org.apache.a.a.c("titleLocKey", (byte) 11, (short) 9);
    private static final org.apache.a.a.c BODY_LOC_KEY_FIELD_DESC = new org.apache.a.a.c("bodyLocKey", (byte) 11, (short) 10);
    private static final org.apache.a.a.c PERIOD_FIELD_DESC = new org.apache.a.a.c("period", (byte) 10, (short) 11);

    /**
     * type is optional: a() never checks it, and b(g) leaves it out when it is null.
     */
    private PushType type;
    private String clickAction;
    private String icon;
    private String sound;
    private String tag;
    private String color;
    private String titleLocKey;
    private String bodyLocKey;
    private long period;

    /**
     * Slot 0 flags period, so a read 0 is distinct from a period that was never read.
     */
    private boolean[] __isset_vector = new boolean[1];

    private boolean isSetType() {
        return this.type != null;
    }

    private boolean isSetClickAction() {
        return this.clickAction != null;
    }

    private boolean isSetIcon() {
        return this.icon != null;
    }

    private boolean isSetSound() {
        return this.sound != null;
    }

    private boolean isSetTag() {
        return this.tag != null;
    }

    private boolean isSetColor() {
        return this.color != null;
    }

    private boolean isSetTitleLocKey() {
        return this.titleLocKey != null;
    }

    private boolean isSetBodyLocKey() {
        return this.bodyLocKey != null;
    }

    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof PushNotification)) return false;
        PushNotification that = (PushNotification) other;

        boolean this_present_type = this.isSetType();
        boolean that_present_type = that.isSetType();
        // Each field passes when it is absent on both sides and fails when it is present on only
        // one; otherwise the values are compared.
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type)) return false;
            if (!this.type.equals(that.type)) return false;
        }

        boolean this_present_clickAction = this.isSetClickAction();
        boolean that_present_clickAction = that.isSetClickAction();
        if (this_present_clickAction || that_present_clickAction) {
            if (!(this_present_clickAction && that_present_clickAction)) return false;
            if (!this.clickAction.equals(that.clickAction)) return false;
        }

        boolean this_present_icon = this.isSetIcon();
        boolean that_present_icon = that.isSetIcon();
        if (this_present_icon || that_present_icon) {
            if (!(this_present_icon && that_present_icon)) return false;
            if (!this.icon.equals(that.icon)) return false;
        }

        boolean this_present_sound = this.isSetSound();
        boolean that_present_sound = that.isSetSound();
        if (this_present_sound || that_present_sound) {
            if (!(this_present_sound && that_present_sound)) return false;
            if (!this.sound.equals(that.sound)) return false;
        }

        boolean this_present_tag = this.isSetTag();
        boolean that_present_tag = that.isSetTag();
        if (this_present_tag || that_present_tag) {
            if (!(this_present_tag && that_present_tag)) return false;
            if (!this.tag.equals(that.tag)) return false;
        }

        boolean this_present_color = this.isSetColor();
        boolean that_present_color = that.isSetColor();
        if (this_present_color || that_present_color) {
            if (!(this_present_color && that_present_color)) return false;
            if (!this.color.equals(that.color)) return false;
        }

        boolean this_present_titleLocKey = this.isSetTitleLocKey();
        boolean that_present_titleLocKey = that.isSetTitleLocKey();
        if (this_present_titleLocKey || that_present_titleLocKey) {
            if (!(this_present_titleLocKey && that_present_titleLocKey)) return false;
            if (!this.titleLocKey.equals(that.titleLocKey)) return false;
        }

        boolean this_present_bodyLocKey = this.isSetBodyLocKey();
        boolean that_present_bodyLocKey = that.isSetBodyLocKey();
        if (this_present_bodyLocKey || that_present_bodyLocKey) {
            if (!(this_present_bodyLocKey && that_present_bodyLocKey)) return false;
            if (!this.bodyLocKey.equals(that.bodyLocKey)) return false;
        }

        // period presence comes from the flag because a long has no null.
        boolean this_present_period = this.__isset_vector[0];
        boolean that_present_period = that.__isset_vector[0];
        if (this_present_period || that_present_period) {
            if (!(this_present_period && that_present_period)) return false;
            if (this.period != that.period) return false;
        }

        return true;
    }

    public int hashCode() {
        int result = 1;

        // Each field mixes in 131071 when present or 524287 when absent, then its value only when
        // present. For example, an object with every field absent runs nine rounds of result =
        // 8191*result + 524287, starting from 1. type contributes its value field, not its
        // hashCode.
        result = 8191 * result + ((isSetType()) ? 131071 : 524287);
        if (isSetType())
            result = 8191 * result + ((type == null) ? 0 : this.type.value);

        result = 8191 * result + ((isSetClickAction()) ? 131071 : 524287);
        if (isSetClickAction())
            result = 8191 * result + ((clickAction == null) ? 0 : this.clickAction.hashCode());

        result = 8191 * result + ((isSetIcon()) ? 131071 : 524287);
        if (isSetIcon())
            result = 8191 * result + ((icon == null) ? 0 : this.icon.hashCode());

        result = 8191 * result + ((isSetSound()) ? 131071 : 524287);
        if (isSetSound())
            result = 8191 * result + ((sound == null) ? 0 : this.sound.hashCode());

        result = 8191 * result + ((isSetTag()) ? 131071 : 524287);
        if (isSetTag())
            result = 8191 * result + ((tag == null) ? 0 : this.tag.hashCode());

        result = 8191 * result + ((isSetColor()) ? 131071 : 524287);
        if (isSetColor())
            result = 8191 * result + ((color == null) ? 0 : this.color.hashCode());

        result = 8191 * result + ((isSetTitleLocKey()) ? 131071 : 524287);
        if (isSetTitleLocKey())
            result = 8191 * result + ((titleLocKey == null) ? 0 : this.titleLocKey.hashCode());

        result = 8191 * result + ((isSetBodyLocKey()) ? 131071 : 524287);
        if (isSetBodyLocKey())
            result = 8191 * result + ((bodyLocKey == null) ? 0 : this.bodyLocKey.hashCode());

        // period is hashed through org.apache.a.d.a only when flagged, so an unread period adds
        // just the absent constant.
        result = 8191 * result + ((__isset_vector[0]) ? 131071 : 524287);
        if (__isset_vector[0])
            result = 8191 * result + org.apache.a.d.a(period);

        return result;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) break;

            switch (field.c) {
                case 1:
                    if (field.b == 8) {
                        // The int read is turned into a PushType by findByValue. No flag is set
                        // because type's presence is judged by null.
                        this.type = PushType.findByValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    // Each string is kept only when field.b is 11, the byte its descriptor
                    // declares. A mismatched entry goes to j.a and leaves the field null, which
                    // a() then rejects.
                    if (field.b == 11) {
                        this.clickAction = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 11) {
                        this.icon = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 11) {
                        this.sound = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 7:
                    if (field.b == 11) {
                        this.tag = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 8:
                    if (field.b == 11) {
                        this.color = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 9:
                    if (field.b == 11) {
                        this.titleLocKey = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 10:
                    if (field.b == 11) {
                        this.bodyLocKey = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 11:
                    if (field.b == 10) {
                        this.period = iprot.o();
                        // The flag makes b(g), equals, hashCode and toString treat period as
                        // present.
                        this.__isset_vector[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();

        // Validation follows the complete read, so the exception message shows the values that
        // were read before the missing string was found.
        a();
    }

    @Override
    public final void b(g oprot) throws h {
        // a() runs first, so a struct missing any required string writes nothing. After it passes,
        // the seven string null checks below always hold, and only type and period can be left
        // out.
        a();
        oprot.a();

        if (this.type != null) {
            oprot.a(TYPE_FIELD_DESC);
            // type goes out as its value int, the same number a(g) later feeds to findByValue.
            oprot.a(this.type.value);
        }

        if (this.clickAction != null) {
            oprot.a(CLICK_ACTION_FIELD_DESC);
            oprot.a(this.clickAction);
        }

        if (this.icon != null) {
            oprot.a(ICON_FIELD_DESC);
            oprot.a(this.icon);
        }

        if (this.sound != null) {
            oprot.a(SOUND_FIELD_DESC);
            oprot.a(this.sound);
        }

        if (this.tag != null) {
            oprot.a(TAG_FIELD_DESC);
            oprot.a(this.tag);
        }

        if (this.color != null) {
            oprot.a(COLOR_FIELD_DESC);
            oprot.a(this.color);
        }

        if (this.titleLocKey != null) {
            oprot.a(TITLE_LOC_KEY_FIELD_DESC);
            oprot.a(this.titleLocKey);
        }

        if (this.bodyLocKey != null) {
            oprot.a(BODY_LOC_KEY_FIELD_DESC);
            oprot.a(this.bodyLocKey);
        }

        // Written only when flagged, which in this class happens only after a(g) read a period.
        if (this.__isset_vector[0]) {
            oprot.a(PERIOD_FIELD_DESC);
            oprot.a(this.period);
        }

        oprot.c();
        oprot.b();
    }

    public String toString() {
        // Every field except period is printed, with "null" for an absent one. period appears only
        // when flagged, and a() embeds this text in its exception.
        StringBuffer sb = new StringBuffer("TPushNotification(");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }

        sb.append(", ");
        sb.append("clickAction:");
        if (this.clickAction == null) {
            sb.append("null");
        } else {
            sb.append(this.clickAction);
        }

        sb.append(", ");
        sb.append("icon:");
        if (this.icon == null) {
            sb.append("null");
        } else {
            sb.append(this.icon);
        }

        sb.append(", ");
        sb.append("sound:");
        if (this.sound == null) {
            sb.append("null");
        } else {
            sb.append(this.sound);
        }

        sb.append(", ");
        sb.append("tag:");
        if (this.tag == null) {
            sb.append("null");
        } else {
            sb.append(this.tag);
        }

        sb.append(", ");
        sb.append("color:");
        if (this.color == null) {
            sb.append("null");
        } else {
            sb.append(this.color);
        }

        sb.append(", ");
        sb.append("titleLocKey:");
        if (this.titleLocKey == null) {
            sb.append("null");
        } else {
            sb.append(this.titleLocKey);
        }

        sb.append(", ");
        sb.append("bodyLocKey:");
        if (this.bodyLocKey == null) {
            sb.append("null");
        } else {
            sb.append(this.bodyLocKey);
        }

        if (this.__isset_vector[0]) {
            sb.append(", ");
            sb.append("period:");
            sb.append(this.period);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checks run from clickAction to bodyLocKey and stop at the first missing field. type and
        // period are never required.
        if (!isSetClickAction())
            throw new org.apache.a.a.h("Required field 'clickAction' is unset! Struct:" + toString(), (byte) 0);

        a(this.clickAction, "clickAction");

        if (!isSetIcon())
            throw new org.apache.a.a.h("Required field 'icon' is unset! Struct:" + toString(), (byte) 0);

        a(this.icon, "icon");

        if (!isSetSound())
            throw new org.apache.a.a.h("Required field 'sound' is unset! Struct:" + toString(), (byte) 0);

        a(this.sound, "sound");

        if (!isSetTag())
            throw new org.apache.a.a.h("Required field 'tag' is unset! Struct:" + toString(), (byte) 0);

        a(this.tag, "tag");

        if (!isSetColor())
            throw new org.apache.a.a.h("Required field 'color' is unset! Struct:" + toString(), (byte) 0);

        a(this.color, "color");

        if (!isSetTitleLocKey())
            throw new org.apache.a.a.h("Required field 'titleLocKey' is unset! Struct:" + toString(), (byte) 0);

        a(this.titleLocKey, "titleLocKey");

        if (!isSetBodyLocKey())
            throw new org.apache.a.a.h("Required field 'bodyLocKey' is unset! Struct:" + toString(), (byte) 0);

        a(this.bodyLocKey, "bodyLocKey");
    }

}
