/*
 * Holds one finished-mission record and moves it to and from an id-tagged field stream through the
 * org.apache.a protocol object. Reading fills fields by id and writing emits them in id order.
 * Both call the no-argument a() check, so missionId, skipped, configVersion and chapterVersion
 * must all be present or org.apache.a.a.h is thrown. missionId and configOsType count as present
 * when non-null, and the other three through issetFlags.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class FinishMissionAction extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TFinishMissionAction");
    /**
     * Ids and type bytes must match on read: missionId is id 1 with 11, skipped is id 2 with 2,
     * and the ints use 8.
     */
    private static final org.apache.a.a.c MISSION_ID_FIELD_DESC = new org.apache.a.a.c("missionId", (byte) 11, (short) 1);
    private static final org.apache.a.a.c SKIPPED_FIELD_DESC = new org.apache.a.a.c("skipped", (byte) 2, (short) 2);
    private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);
    private static final org.apache.a.a.c CHAPTER_VERSION_FIELD_DESC = new org.apache.a.a.c("chapterVersion", (byte) 8, (short) 21);
    private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 22);
    // Presence flags: skipped, configVersion, chapterVersion
    private boolean[] issetFlags = new boolean[3];
    /**
     * Private and required with no setter, so only the four-argument constructor or a read can
     * satisfy a().
     */
    private String missionId;
    private boolean skipped;
    private int configVersion;
    private int chapterVersion;
    /**
     * Optional, with no flag: null means absent and keeps it out of writing, equality, hashing and
     * toString.
     */
    public Phase configOsType;

    /**
     * Leaves all required fields unset, so b() throws unless a read fills them first.
     */
    public FinishMissionAction() {
    }

    /**
     * Flags skipped, configVersion and chapterVersion; a null missionId still fails a().
     */
    public FinishMissionAction(String missionId, boolean skipped, int configVersion, int chapterVersion) {
        this();
        this.missionId = missionId;
        this.skipped = skipped;
        this.issetFlags[0] = true;
        this.configVersion = configVersion;
        this.issetFlags[1] = true;
        this.chapterVersion = chapterVersion;
        this.issetFlags[2] = true;
    }

    private boolean isSetMissionId() {
        return this.missionId != null;
    }

    private boolean isSetConfigOsType() {
        return this.configOsType != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FinishMissionAction) {
            return isEqualTo((FinishMissionAction) that);
        }
        return false;
    }

    /**
     * Returns false at the first mismatch. missionId and configOsType match only when both are
     * absent, or both present and equal. skipped and the two ints are compared by value regardless
     * of flags.
     */
    public final boolean isEqualTo(FinishMissionAction other) {
        if (other == null) {
            return false;
        }
        boolean thisHasMissionId = isSetMissionId();
        boolean otherHasMissionId = other.isSetMissionId();
        if (thisHasMissionId || otherHasMissionId) {
            if (!(thisHasMissionId && otherHasMissionId)) {
                return false;
            }
            if (!this.missionId.equals(other.missionId)) {
                return false;
            }
        }
        if (this.skipped != other.skipped) {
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
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the presence markers 131071 and 524287, and also reuses them for skipped: true adds
        // 131071, false adds 524287. With missionId absent the start is 524287 + 8191 = 532478;
        // every step then multiplies by 8191, and int overflow wraps.
        int hash = (isSetMissionId() ? 131071 : 524287) + 8191;
        hash = ((((isSetMissionId() ? hash * 8191 + this.missionId.hashCode() : hash) * 8191 + (this.skipped ? 131071 : 524287)) * 8191
                + this.configVersion) * 8191 + this.chapterVersion) * 8191 + (isSetConfigOsType() ? 131071 : 524287);
        return isSetConfigOsType() ? hash * 8191 + this.configOsType.value : hash;
    }

    /**
     * Reads headers until type byte 0, then calls a(), which throws if a required field never
     * arrived; fields stored before that stay on the object. Unknown ids or mismatched type bytes
     * go to org.apache.a.a.j.a and leave fields unchanged, and a repeated id overwrites.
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
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 11) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.missionId = protocol.q();
                        break;
                    }
                case (short) 2:
                    if (field.b != (byte) 2) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    }
                    this.skipped = protocol.k();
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
                    // Presence of configOsType is whatever Phase.fromValue returns being non-null.
                    this.configOsType = Phase.fromValue(protocol.n());
                    break;
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
            }
        }
    }

    /**
     * Validates before writing anything, then emits ids 1, 2, 20 and 21, plus 22 only when
     * configOsType is non-null, where it is written as its int value.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        a();
        protocol.a();
        if (this.missionId != null) {
            protocol.a(MISSION_ID_FIELD_DESC);
            protocol.a(this.missionId);
        }
        protocol.a(SKIPPED_FIELD_DESC);
        protocol.a(this.skipped);
        protocol.a(CONFIG_VERSION_FIELD_DESC);
        protocol.a(this.configVersion);
        protocol.a(CHAPTER_VERSION_FIELD_DESC);
        protocol.a(this.chapterVersion);
        if (this.configOsType != null && isSetConfigOsType()) {
            protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
            protocol.a(this.configOsType.value);
        }
        protocol.c();
        protocol.b();
    }

    /**
     * Must survive unset fields because a() embeds it in errors: a fresh object prints
     * TFinishMissionAction(missionId:null, skipped:false, configVersion:0, chapterVersion:0).
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TFinishMissionAction(");
        stringBuffer.append("missionId:");
        if (this.missionId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.missionId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("skipped:");
        stringBuffer.append(this.skipped);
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
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * Checks required fields in id order and throws at the first one missing, with toString() in
     * the message.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSetMissionId()) {
            throw new org.apache.a.a.h("Required field 'missionId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.missionId, "missionId");
        if (!this.issetFlags[0]) {
            throw new org.apache.a.a.h("Required field 'skipped' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Boolean.valueOf(this.skipped), "skipped");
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
