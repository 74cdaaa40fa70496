/*
 * Holds one finished-activity record and converts it to and from a stream of id-tagged fields
 * through the org.apache.a protocol object. The read method a(protocol) fills fields by numeric
 * id, and the write method b(protocol) emits them in id order. Both call the no-argument a()
 * check, after reading and before writing, so a record lacking contextId, unusedHints,
 * configVersion or chapterVersion throws org.apache.a.a.h. The string and Phase fields count as
 * present when non-null, and the numeric ones through issetFlags. equals, hashCode and toString
 * follow those same presence rules.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class FinishActivityAction extends org.apache.a.k implements org.apache.a.c {
    /**
     * Each descriptor pairs a field name with a type byte and an id. The read loop accepts an id
     * only with the same type byte as its descriptor: id 31 needs 10, and id 1 needs 11.
     */
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TFinishActivityAction");
    private static final org.apache.a.a.c CONTEXT_ID_FIELD_DESC = new org.apache.a.a.c("contextId", (byte) 11, (short) 1);
    private static final org.apache.a.a.c UNUSED_HINTS_FIELD_DESC = new org.apache.a.a.c("unusedHints", (byte) 8, (short) 2);
    private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);
    private static final org.apache.a.a.c CHAPTER_VERSION_FIELD_DESC = new org.apache.a.a.c("chapterVersion", (byte) 8, (short) 21);
    private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 22);
    private static final org.apache.a.a.c CHAPTER_ID_FIELD_DESC = new org.apache.a.a.c("chapterId", (byte) 11, (short) 23);
    private static final org.apache.a.a.c SPENT_TIME_FIELD_DESC = new org.apache.a.a.c("spentTime", (byte) 10, (short) 31);
    private static final org.apache.a.a.c COMBO_ITEMS_FIELD_DESC = new org.apache.a.a.c("comboItems", (byte) 8, (short) 32);
    // Presence flags: unusedHints, configVersion, chapterVersion, spentTime, comboItems
    public boolean[] issetFlags = new boolean[5];
    /**
     * configOsType and chapterId have no flag: null means absent, and the write method leaves them
     * out when null.
     */
    public Phase configOsType;
    public String chapterId;
    /**
     * Required, yet counted present only when non-null; since it is private with no setter, the
     * four-argument constructor or a read must supply it or a() throws.
     */
    private String contextId;
    private int unusedHints;

    private int configVersion;
    private int chapterVersion;
    /**
     * Assigning spentTime or comboItems directly is not enough: until issetFlags[3] or
     * issetFlags[4] is also set to true, the value is left out of writing, equality, hashing and
     * toString.
     */
    public long spentTime;
    public int comboItems;

    /**
     * Leaves every required field unset, so b() throws unless a read fills this object first.
     */
    public FinishActivityAction() {
    }

    /**
     * Marks unusedHints, configVersion and chapterVersion present, but contextId counts only if
     * the given string is non-null, so passing null still makes a() throw.
     */
    public FinishActivityAction(String contextId, int unusedHints, int configVersion, int chapterVersion) {
        this();
        this.contextId = contextId;
        this.unusedHints = unusedHints;
        this.issetFlags[0] = true;
        this.configVersion = configVersion;
        this.issetFlags[1] = true;
        this.chapterVersion = chapterVersion;
        this.issetFlags[2] = true;
    }

    private boolean isSetContextId() {
        return this.contextId != null;
    }

    private boolean isSetConfigOsType() {
        return this.configOsType != null;
    }

    private boolean isSetChapterId() {
        return this.chapterId != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FinishActivityAction) {
            return isEqualTo((FinishActivityAction) that);
        }
        return false;
    }

    /**
     * Compares in id order and returns false at the first mismatch. Each optional field matches
     * only when it is absent on both sides, or present on both with equal values. The three
     * required ints are compared by value, whatever their flags say.
     */
    public final boolean isEqualTo(FinishActivityAction other) {
        if (other == null) {
            return false;
        }
        boolean thisHasContextId = isSetContextId();
        boolean otherHasContextId = other.isSetContextId();
        if (thisHasContextId || otherHasContextId) {
            if (!(thisHasContextId && otherHasContextId)) {
                return false;
            }
            if (!this.contextId.equals(other.contextId)) {
                return false;
            }
        }
        if (this.unusedHints != other.unusedHints) {
            return false;
        }
        if (this.configVersion != other.configVersion) {
            return false;
        }
        if (this.chapterVersion != other.chapterVersion) {
            return false;
        }
        boolean thisHasOsType = isSetConfigOsType();
        boolean otherHasOsType = other.isSetConfigOsType();
        if (thisHasOsType || otherHasOsType) {
            if (!(thisHasOsType && otherHasOsType)) {
                return false;
            }
            if (!this.configOsType.equals(other.configOsType)) {
                return false;
            }
        }
        boolean thisHasChapterId = isSetChapterId();
        boolean otherHasChapterId = other.isSetChapterId();
        if (thisHasChapterId || otherHasChapterId) {
            if (!(thisHasChapterId && otherHasChapterId)) {
                return false;
            }
            if (!this.chapterId.equals(other.chapterId)) {
                return false;
            }
        }
        // spentTime and comboItems are judged by flag, not value, so an unflagged nonzero
        // spentTime still equals an object whose field was never touched.
        boolean thisHasSpentTime = this.issetFlags[3];
        boolean otherHasSpentTime = other.issetFlags[3];
        if (thisHasSpentTime || otherHasSpentTime) {
            if (!(thisHasSpentTime && otherHasSpentTime)) {
                return false;
            }
            if (this.spentTime != other.spentTime) {
                return false;
            }
        }
        boolean thisHasComboItems = this.issetFlags[4];
        boolean otherHasComboItems = other.issetFlags[4];
        if (thisHasComboItems || otherHasComboItems) {
            if (!(thisHasComboItems && otherHasComboItems)) {
                return false;
            }
            if (this.comboItems != other.comboItems) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from a presence marker (131071 if contextId is set, 524287 if not) plus 8191, so
        // an absent contextId gives 524287 + 8191 = 532478. Each later step multiplies by 8191 and
        // adds a value or the next field's marker; int overflow wraps. An absent optional field
        // adds only its marker, which keeps equal objects hashing alike.
        int hash = (isSetContextId() ? 131071 : 524287) + 8191;
        hash = ((((isSetContextId() ? hash * 8191 + this.contextId.hashCode() : hash) * 8191 + this.unusedHints) * 8191
                + this.configVersion) * 8191 + this.chapterVersion) * 8191 + (isSetConfigOsType() ? 131071 : 524287);
        // configOsType contributes its numeric value field rather than the enum's own hash.
        hash = (isSetConfigOsType() ? hash * 8191 + this.configOsType.value : hash) * 8191 + (isSetChapterId() ? 131071 : 524287);
        hash = (isSetChapterId() ? hash * 8191 + this.chapterId.hashCode() : hash) * 8191 + (this.issetFlags[3] ? 131071 : 524287);
        hash = (this.issetFlags[3] ? hash * 8191 + org.apache.a.d.a(this.spentTime) : hash) * 8191 + (this.issetFlags[4] ? 131071 : 524287);
        return this.issetFlags[4] ? hash * 8191 + this.comboItems : hash;
    }

    /**
     * Reads field headers until one has type byte 0, then runs a(). A stream missing a required
     * field therefore throws only after the earlier fields are already stored on this object. An
     * unknown id, or a known id with the wrong type byte, goes to org.apache.a.a.j.a with that
     * type byte and changes nothing here. A repeated id overwrites the earlier value.
     */
    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            // The switch is on field.c, whose cases match the descriptor ids; field.b is checked
            // against each descriptor's type byte.
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 11) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.contextId = protocol.q();
                        break;
                    }
                case (short) 2:
                    if (field.b != (byte) 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.unusedHints = protocol.n();
                    this.issetFlags[0] = true;
                    break;
                case (short) 20:
                    if (field.b != (byte) 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.configVersion = protocol.n();
                    this.issetFlags[1] = true;
                    break;
                case (short) 21:
                    if (field.b != (byte) 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.chapterVersion = protocol.n();
                    this.issetFlags[2] = true;
                    break;
                case (short) 22:
                    if (field.b != (byte) 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    // The raw int goes through Phase.fromValue; with no flag for this field,
                    // whether that result is null alone decides presence.
                    this.configOsType = Phase.fromValue(protocol.n());
                    break;
                case (short) 23:
                    if (field.b != (byte) 11) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.chapterId = protocol.q();
                    break;
                case (short) 31:
                    if (field.b != (byte) 10) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.spentTime = protocol.o();
                    this.issetFlags[3] = true;
                    break;
                case (short) 32:
                    if (field.b != (byte) 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.comboItems = protocol.n();
                    this.issetFlags[4] = true;
                    break;
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
            }
        }
    }

    /**
     * Runs a() first, so an incomplete object throws before anything is written. Ids 1, 2, 20 and
     * 21 always follow in that order. The optional ones come next only when present: configOsType
     * and chapterId when non-null, and spentTime and comboItems when their flags are set.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        a();
        protocol.a();
        if (this.contextId != null) {
            protocol.a(CONTEXT_ID_FIELD_DESC);
            protocol.a(this.contextId);
        }
        protocol.a(UNUSED_HINTS_FIELD_DESC);
        protocol.a(this.unusedHints);
        protocol.a(CONFIG_VERSION_FIELD_DESC);
        protocol.a(this.configVersion);
        protocol.a(CHAPTER_VERSION_FIELD_DESC);
        protocol.a(this.chapterVersion);
        if (this.configOsType != null && isSetConfigOsType()) {
            protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
            // The Phase travels as its int value, which the read side turns back through
            // Phase.fromValue.
            protocol.a(this.configOsType.value);
        }
        if (this.chapterId != null && isSetChapterId()) {
            protocol.a(CHAPTER_ID_FIELD_DESC);
            protocol.a(this.chapterId);
        }
        if (this.issetFlags[3]) {
            protocol.a(SPENT_TIME_FIELD_DESC);
            protocol.a(this.spentTime);
        }
        if (this.issetFlags[4]) {
            protocol.a(COMBO_ITEMS_FIELD_DESC);
            protocol.a(this.comboItems);
        }
        protocol.c();
        protocol.b();
    }

    /**
     * a() embeds this text in its error messages, so it must cope with unset required fields. A
     * fresh object prints as TFinishActivityAction(contextId:null, unusedHints:0, configVersion:0,
     * chapterVersion:0). Optional fields appear only when present, each after a ", " separator.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TFinishActivityAction(");
        stringBuffer.append("contextId:");
        if (this.contextId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.contextId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("unusedHints:");
        stringBuffer.append(this.unusedHints);
        stringBuffer.append(", ");
        stringBuffer.append("configVersion:");
        stringBuffer.append(this.configVersion);
        stringBuffer.append(", ");
        stringBuffer.append("chapterVersion:");
        stringBuffer.append(this.chapterVersion);
        if (isSetConfigOsType()) {
            stringBuffer.append(", ");
            stringBuffer.append("configOsType:");
            if (this.configOsType == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.configOsType);
            }
        }
        if (isSetChapterId()) {
            stringBuffer.append(", ");
            stringBuffer.append("chapterId:");
            if (this.chapterId == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.chapterId);
            }
        }
        if (this.issetFlags[3]) {
            stringBuffer.append(", ");
            stringBuffer.append("spentTime:");
            stringBuffer.append(this.spentTime);
        }
        if (this.issetFlags[4]) {
            stringBuffer.append(", ");
            stringBuffer.append("comboItems:");
            stringBuffer.append(this.comboItems);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * Checks the required fields in id order and throws at the first one missing; its message
     * names the field and includes toString(). Optional fields are never checked.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSetContextId()) {
            throw new org.apache.a.a.h("Required field 'contextId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.contextId, "contextId");
        if (!this.issetFlags[0]) {
            throw new org.apache.a.a.h("Required field 'unusedHints' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.unusedHints), "unusedHints");
        if (!this.issetFlags[1]) {
            throw new org.apache.a.a.h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.configVersion), "configVersion");
        if (!this.issetFlags[2]) {
            throw new org.apache.a.a.h("Required field 'chapterVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.chapterVersion), "chapterVersion");
    }
}
