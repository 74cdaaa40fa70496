/*
 * Carries three required fields, a mission id, a chapter id and an OnOffFlag status, between Java
 * fields and a protocol object. b passes each non-null field after its descriptor, passing status
 * as its value number. a(protocol) rebuilds the fields and turns that number back into an
 * OnOffFlag with findByValue. The check a() runs before b passes anything and after a(protocol)
 * finishes, and it requires all three fields. The fields are public, so nothing checks them until
 * one of those two methods is called.
 */
package com.telrilin.projectx.rpc;

import com.telrilin.projectx.protocol.enums.OnOffFlag;

public class UserMission extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TUserMission");
    private static final org.apache.a.a.c MISSION_ID_FIELD_DESC = new org.apache.a.a.c("missionId", (byte) 11, (short) 1);
    private static final org.apache.a.a.c CHAPTER_ID_FIELD_DESC = new org.apache.a.a.c("chapterId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c STATUS_FIELD_DESC = new org.apache.a.a.c("status", (byte) 8, (short) 3);
    public OnOffFlag status;
    public String missionId;
    public String chapterId;

    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        // This throws org.apache.a.a.h naming the first null field before any protocol call,
        // checking in the order missionId, chapterId, status.
        a();
        protocol.a();
        if (missionId != null) {
            protocol.a(MISSION_ID_FIELD_DESC);
            protocol.a(missionId);
        }
        if (chapterId != null) {
            protocol.a(CHAPTER_ID_FIELD_DESC);
            protocol.a(chapterId);
        }
        if (status != null) {
            protocol.a(STATUS_FIELD_DESC);
            // Only the value number goes out, so reading maps it back through
            // OnOffFlag.findByValue.
            protocol.a(status.value);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == 0) {
                break;
            }
            // Each case takes its field only when field.b equals the number in the matching
            // descriptor: 11, 11 and 8. A mismatch or unknown field.c goes to org.apache.a.a.j.a
            // and leaves the field unchanged. A repeated field overwrites the earlier value.
            switch (field.c) {
                case 1:
                    if (field.b != 11) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        missionId = protocol.q();
                        break;
                    }
                case 2:
                    if (field.b != 11) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        chapterId = protocol.q();
                        break;
                    }
                case 3:
                    if (field.b != 8) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        // If findByValue yields null for this number, status stays null and the
                        // check at the end of this method throws.
                        status = OnOffFlag.findByValue(protocol.n());
                        break;
                    }
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
            }
        }
        protocol.f();
        // The check runs after the loop, so input lacking any of the three fields throws only
        // after everything present has been read.
        a();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TUserMission(");
        stringBuffer.append("missionId:");
        if (missionId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(missionId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("chapterId:");
        if (chapterId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(chapterId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("status:");
        if (status == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(status);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Every field here is required, and each null check runs before a(value, name) for that
        // field.
        if (!isMissionIdSet()) {
            throw new org.apache.a.a.h("Required field 'missionId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(missionId, "missionId");
        if (!isChapterIdSet()) {
            throw new org.apache.a.a.h("Required field 'chapterId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(chapterId, "chapterId");
        if (!isStatusSet()) {
            throw new org.apache.a.a.h("Required field 'status' is unset! Struct:" + toString(), (byte) 0);
        }
        a(status, "status");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof UserMission) {
            UserMission userMission = (UserMission) obj;
            if (userMission == null) {
                return false;
            }
            boolean isMissionIdSet = isMissionIdSet();
            boolean isMissionIdSet2 = userMission.isMissionIdSet();
            // Each pair of fields is equal when both are null, or when both are set and equal. The
            // first mismatch returns false at once.
            if (isMissionIdSet || isMissionIdSet2) {
                if (!isMissionIdSet || !isMissionIdSet2 || !missionId.equals(userMission.missionId)) {
                    return false;
                }
            }
            boolean isChapterIdSet = isChapterIdSet();
            boolean isChapterIdSet2 = userMission.isChapterIdSet();
            if (isChapterIdSet || isChapterIdSet2) {
                if (!isChapterIdSet || !isChapterIdSet2 || !this.chapterId.equals(userMission.chapterId)) {
                    return false;
                }
            }
            boolean isStatusSet = isStatusSet();
            boolean isStatusSet2 = userMission.isStatusSet();
            // Status is compared with equals on the OnOffFlag objects, while hashCode below uses
            // status.value.
            if (!(isStatusSet || isStatusSet2) || (isStatusSet && isStatusSet2 && status.equals(userMission.status))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An unset missionId starts the hash at 524287 + 8191 = 532478. A set one starts at 131071
        // + 8191 = 139262, which is multiplied by 8191 and added to missionId.hashCode().
        int i = (isMissionIdSet() ? 131071 : 524287) + 8191;
        if (isMissionIdSet()) {
            i = (i * 8191) + missionId.hashCode();
        }
        int i2 = (i * 8191) + (isChapterIdSet() ? 131071 : 524287);
        if (isChapterIdSet()) {
            i2 = (i2 * 8191) + chapterId.hashCode();
        }
        i2 = (i2 * 8191) + (isStatusSet() ? 131071 : 524287);
        if (isStatusSet()) {
            // This adds status.value, the same number b passes out, rather than a hash of the
            // status object.
            i2 = (i2 * 8191) + status.value;
        }
        return i2;
    }

    private boolean isMissionIdSet() {
        return missionId != null;
    }

    private boolean isChapterIdSet() {
        return chapterId != null;
    }

    private boolean isStatusSet() {
        return status != null;
    }
}
