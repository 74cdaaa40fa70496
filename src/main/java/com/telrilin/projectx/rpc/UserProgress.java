/*
 * Holds a list of UserMission records and a map from string keys to Long values, and moves them to
 * and from a protocol object. b passes the list as a count followed by each mission's own b, and
 * the map as a count followed by key and value pairs. a(protocol) rebuilds each mission through
 * UserMission.a(protocol) and each map entry from a key then a value. The check a() runs at the
 * start of b and the end of a(protocol) and requires both fields. Each nested mission also runs
 * its own check, so one incomplete mission makes the whole call throw.
 */
package com.telrilin.projectx.rpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class UserProgress extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TUserProgress");
    private static final org.apache.a.a.c MISSIONS_FIELD_DESC = new org.apache.a.a.c("missions", (byte) 15, (short) 1);
    private static final org.apache.a.a.c STARTED_MISSIONS_FIELD_DESC = new org.apache.a.a.c("startedMissions", (byte) 13, (short) 2);
    public ArrayList<UserMission> missions;
    public HashMap<String, Long> startedMissions;

    /**
     * The list is created on first use, so missions can be added one at a time. startedMissions
     * must still be set before b, or the check throws.
     */
    public final void addMission(UserMission userMission) {
        if (missions == null) {
            missions = new ArrayList<UserMission>();
        }
        missions.add(userMission);
    }

    private boolean isMissionsSet() {
        return missions != null;
    }

    private boolean isStartedMissionsSet() {
        return startedMissions != null;
    }

    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        // Both fields are checked before any protocol call, so a null missions or startedMissions
        // throws org.apache.a.a.h with nothing passed out.
        a();
        protocol.a();
        if (missions != null) {
            protocol.a(MISSIONS_FIELD_DESC);
            protocol.a(new org.apache.a.a.d((byte) 12, missions.size()));
            Iterator<UserMission> it = missions.iterator();
            while (it.hasNext()) {
                // Each mission runs its own check inside its b. A mission with a null field
                // therefore throws partway through, after earlier missions were already passed to
                // the protocol.
                it.next().b(protocol);
            }
        }
        if (startedMissions != null) {
            protocol.a(STARTED_MISSIONS_FIELD_DESC);
            protocol.a(new org.apache.a.a.e((byte) 11, (byte) 10, startedMissions.size()));
            // Pairs follow HashMap key order, which is not fixed. Each value is unboxed with
            // longValue, so a null value in the map throws NullPointerException.
            Iterator<String> it2 = startedMissions.keySet().iterator();
            while (it2.hasNext()) {
                String next = it2.next();
                protocol.a(next);
                protocol.a(startedMissions.get(next).longValue());
            }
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
            int i;
            switch (field.c) {
                case 1:
                    if (field.b != 15) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        org.apache.a.a.d list = protocol.i();
                        this.missions = new ArrayList<UserMission>(list.b);
                        i = 0;
                        while (i < list.b) {
                            // A new UserMission is made for each element and read by its own
                            // a(protocol), which ends with that mission's check.
                            UserMission userMission = new UserMission();
                            userMission.a(protocol);
                            this.missions.add(userMission);
                            i++;
                        }
                        break;
                    }
                case 2:
                    if (field.b != 13) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        org.apache.a.a.e map = protocol.h();
                        // The capacity is twice map.c, so map.c entries fit without resizing under
                        // the default load factor. For example, 3 entries give capacity 6.
                        this.startedMissions = new HashMap<String, Long>(map.c * 2);
                        i = 0;
                        while (i < map.c) {
                            // Java evaluates arguments left to right, so the key is taken before
                            // its value. A repeated key keeps its last value, leaving fewer than
                            // map.c entries.
                            this.startedMissions.put(protocol.q(), Long.valueOf(protocol.o()));
                            i++;
                        }
                        break;
                    }
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
            }
        }
        protocol.f();
        // The check runs after all fields are read, so input missing field 1 or field 2 throws.
        a();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TUserProgress(");
        stringBuffer.append("missions:");
        if (missions == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(missions);
        }
        stringBuffer.append(", ");
        stringBuffer.append("startedMissions:");
        if (startedMissions == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(startedMissions);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isMissionsSet()) {
            throw new org.apache.a.a.h("Required field 'missions' is unset! Struct:" + toString(), (byte) 0);
        }
        a(missions, "missions");
        if (!isStartedMissionsSet()) {
            throw new org.apache.a.a.h("Required field 'startedMissions' is unset! Struct:" + toString(), (byte) 0);
        }
        a(startedMissions, "startedMissions");
        if (missions != null) {
            a(missions, "missions");
        }
        if (startedMissions != null) {
            a(startedMissions, "startedMissions");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof UserProgress) {
            return deepEquals((UserProgress) obj);
        }
        return false;
    }

    public final boolean deepEquals(UserProgress userProgress) {
        if (userProgress == null) {
            return false;
        }
        boolean isMissionsSet = isMissionsSet();
        boolean isMissionsSet2 = userProgress.isMissionsSet();
        if (isMissionsSet || isMissionsSet2) {
            if (!isMissionsSet || !isMissionsSet2 || !missions.equals(userProgress.missions)) {
                return false;
            }
        }
        boolean isStartedMissionsSet = isStartedMissionsSet();
        boolean isStartedMissionsSet2 = userProgress.isStartedMissionsSet();
        // The maps are equal when both are unset. Otherwise both must be set, and HashMap.equals
        // compares them entry by entry regardless of order.
        return !(isStartedMissionsSet || isStartedMissionsSet2) || (isStartedMissionsSet && isStartedMissionsSet2 && startedMissions.equals(userProgress.startedMissions));
    }

    @Override
    public int hashCode() {
        // The seed is 532478 (524287 + 8191) when missions is unset or 139262 (131071 + 8191) when
        // set. It is followed by multiply-by-8191 steps that may wrap in int arithmetic.
        int i = (isMissionsSet() ? 131071 : 524287) + 8191;
        if (isMissionsSet()) {
            i = (i * 8191) + missions.hashCode();
        }
        int i2 = (i * 8191) + (isStartedMissionsSet() ? 131071 : 524287);
        if (isStartedMissionsSet()) {
            i2 = (i2 * 8191) + startedMissions.hashCode();
        }
        return i2;
    }
}
