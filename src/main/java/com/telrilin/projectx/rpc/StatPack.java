/*
 * Carries a required application id and an optional list of marker strings between Java fields and
 * a protocol object. b passes each non-null field to the protocol, preceded by its static
 * descriptor, and a(protocol) rebuilds the fields from values the protocol returns. Both call the
 * check a(): b calls it before passing anything, and a(protocol) calls it after the last field. So
 * an instance with a null appId is never passed out or accepted. equals, deepEquals and hashCode
 * treat a null field as unset, so two instances with the same unset fields compare equal.
 */
package com.telrilin.projectx.rpc;

import java.util.ArrayList;
import java.util.Iterator;

public class StatPack extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TStatPack");
    /**
     * The name and numbers in each descriptor match the read switch below: case 1 takes appId only
     * when field.b is 11, and case 2 takes markers only when field.b is 15.
     */
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
    private static final org.apache.a.a.c MARKERS_FIELD_DESC = new org.apache.a.a.c("markers", (byte) 15, (short) 2);
    private String appId;
    private ArrayList<String> markers;

    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        // The required-field check runs first, so a missing appId throws org.apache.a.a.h before
        // any protocol call.
        a();
        protocol.a();
        if (appId != null) {
            protocol.a(APP_ID_FIELD_DESC);
            protocol.a(appId);
        }
        if (markers != null) {
            protocol.a(MARKERS_FIELD_DESC);
            // The count passed here is markers.size(), and the loop then passes one string per
            // element in list order.
            protocol.a(new org.apache.a.a.d((byte) 11, markers.size()));
            Iterator<String> it = markers.iterator();
            while (it.hasNext()) {
                protocol.a(it.next());
            }
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            // Fields are taken one at a time until field.b is 0. field.c picks the case. A field.b
            // that does not match the expected number, or an unknown field.c, goes to
            // org.apache.a.a.j.a and leaves the fields unchanged.
            org.apache.a.a.c field = protocol.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b != 11) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        // If field 1 arrives again, it overwrites the earlier appId, so the last
                        // one wins.
                        appId = protocol.q();
                        break;
                    }
                case 2:
                    if (field.b != 15) {
                        org.apache.a.a.j.a(protocol, field.b);
                        break;
                    } else {
                        org.apache.a.a.d list = protocol.i();
                        // The list is presized to list.b. A second field 2 replaces the whole list
                        // rather than adding to it.
                        this.markers = new ArrayList<String>(list.b);
                        for (int i = 0; i < list.b; i++) {
                            String marker = protocol.q();
                            this.markers.add(marker);
                        }
                        break;
                    }
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
            }
        }
        protocol.f();
        // The check runs after the loop, so input without field 1 throws even after every other
        // field was filled.
        a();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TStatPack(");
        stringBuffer.append("appId:");
        if (appId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(appId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("markers:");
        if (markers == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(markers);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // appId is the only required field. markers is passed to a(value, name) only when present,
        // so a null list is accepted.
        if (!isAppIdSet()) {
            throw new org.apache.a.a.h("Required field 'appId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(appId, "appId");
        if (markers != null) {
            a(markers, "markers");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof StatPack) {
            return deepEquals((StatPack) obj);
        }
        return false;
    }

    public final boolean deepEquals(StatPack statPack) {
        if (statPack == null) {
            return false;
        }
        boolean isAppIdSet = isAppIdSet();
        boolean isAppIdSet2 = statPack.isAppIdSet();
        if (isAppIdSet || isAppIdSet2) {
            if (!isAppIdSet || !isAppIdSet2 || !appId.equals(statPack.appId)) {
                return false;
            }
        }
        boolean isMarkersSet = isMarkersSet();
        boolean isMarkersSet2 = statPack.isMarkersSet();
        // The result is equal when both lists are unset and unequal when only one is set.
        // Otherwise ArrayList.equals compares the lists element by element in order.
        return !(isMarkersSet || isMarkersSet2) || (isMarkersSet && isMarkersSet2 && markers.equals(statPack.markers));
    }

    @Override
    public int hashCode() {
        // The seed depends on whether appId is set. An unset appId gives 524287 + 8191 = 532478. A
        // set one gives 131071 + 8191 = 139262, which is then multiplied by 8191 and added to
        // appId.hashCode(). Later steps may wrap in int arithmetic.
        int i = (isAppIdSet() ? 131071 : 524287) + 8191;
        if (isAppIdSet()) {
            i = (i * 8191) + appId.hashCode();
        }
        int i2 = (i * 8191) + (isMarkersSet() ? 131071 : 524287);
        if (isMarkersSet()) {
            i2 = (i2 * 8191) + markers.hashCode();
        }
        return i2;
    }

    private boolean isAppIdSet() {
        return appId != null;
    }

    private boolean isMarkersSet() {
        return markers != null;
    }
}
