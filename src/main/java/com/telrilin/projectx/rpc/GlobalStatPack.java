/*
 * Carries one optional map of string keys to long values across a protocol object: a() reads
 * headers until one has b equal to 0, fills the map from id 1 and then validates, while b()
 * validates first and writes the map only when it is non-null. equals, hashCode and toString each
 * treat a null map as absent, which is distinct from an empty map.
 */
package com.telrilin.projectx.rpc;

import java.util.HashMap;

public class GlobalStatPack extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TGlobalStatPack");
    private static final org.apache.a.a.c MARKERS_FIELD_DESC = new org.apache.a.a.c("markers", (byte) 13, (short) 1);
    public HashMap<String, Long> markers;

    private boolean hasMarkers() {
        return markers != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GlobalStatPack) {
            return isEqualTo((GlobalStatPack) that);
        }
        return false;
    }

    public final boolean isEqualTo(GlobalStatPack that) {
        if (that == null) {
            return false;
        }
        boolean this_present_markers = hasMarkers();
        boolean that_present_markers = that.hasMarkers();
        if (this_present_markers || that_present_markers) {
            if (!(this_present_markers && that_present_markers)) {
                return false;
            }
            if (!markers.equals(that.markers)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // An absent map gives 8191 + 524287 = 532478; a present map starts from 8191 + 131071 =
        // 139262 and then mixes in the map's own hash, matching the null-versus-present split in
        // isEqualTo.
        int hashCode = 8191 + (hasMarkers() ? 131071 : 524287);
        if (hasMarkers()) {
            hashCode = hashCode * 8191 + markers.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b == 13) {
                        org.apache.a.a.e mapHeader = iprot.h();
                        // Each id 1 read replaces any earlier map, and a repeated key overwrites
                        // its earlier value; a capacity of twice the header's count, e.g. 10 for 5
                        // entries, keeps the puts below the default resize threshold.
                        markers = new HashMap(2 * mapHeader.c);
                        for (int i = 0; i < mapHeader.c; i++) {
                            String key = iprot.q();
                            long value = iprot.o();
                            markers.put(key, new Long(value));
                        }
                        break;
                    }
                    // Id 1 with any b other than 13, and every other id, goes to j.a with the
                    // header's b instead of being stored.
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
                default:
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (markers != null) {
            oprot.a(MARKERS_FIELD_DESC);
            // Entries follow keySet order, which HashMap leaves unspecified; every value must be
            // non-null, because longValue() is called on each one.
            oprot.a(new org.apache.a.a.e((byte) 11, (byte) 10, markers.size()));
            for (String key : markers.keySet()) {
                oprot.a(key);
                oprot.a(markers.get(key).longValue());
            }
        }
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TGlobalStatPack(");
        ret.append("markers:");
        if (markers == null) {
            ret.append("null");
        } else {
            ret.append(markers);
        }
        return ret.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // There is no required check: a null map passes, and only a present map is handed to the
        // inherited a(Object, String).
        if (markers != null) {
            a(markers, "markers");
        }
    }
}
