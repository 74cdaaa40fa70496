/*
 * Holds one required map from StatusCode to string and moves it through a protocol object g. a(g)
 * reads field headers until one has type code 0, fills the map, then runs the a() check. b(g) runs
 * a() before writing anything. Because both paths call a(), a profile whose map is null can be
 * neither read nor written without an org.apache.a.a.h exception. equals and hashCode treat a null
 * map and an empty map as different values.
 */
package com.telrilin.projectx.rpc.social;

import java.util.HashMap;

import com.telrilin.projectx.rpc.StatusCode;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

public class FriendProfile extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TFriendProfile");
    /**
     * Field id 1 with type code 13; the read loop accepts field 1 only when its header carries
     * this same code.
     */
    private static final org.apache.a.a.c SOCIAL_IDS_FIELD_DESC = new org.apache.a.a.c("socialIds", (byte) 13, (short) 1);

    public HashMap<StatusCode, String> socialIds;



    // Constructors

    public FriendProfile() {
    }

    /**
     * Stores the caller's map reference as is, so later changes to that map show up in this
     * profile.
     */
    public FriendProfile(HashMap<StatusCode, String> socialIds) {
        this();
        this.socialIds = socialIds;
    }

    private boolean hasSocialIds() {
        return socialIds != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FriendProfile) {
            return this.sameAs((FriendProfile) that);
        }
        return false;
    }

    /**
     * Null maps on both sides compare equal. A null map never equals a present one, not even an
     * empty one, and two present maps compare entry by entry.
     */
    public final boolean sameAs(FriendProfile that) {
        if (that == null) {
            return false;
        }
        boolean this_present_socialIds = hasSocialIds();
        boolean that_present_socialIds = that.hasSocialIds();
        if (this_present_socialIds || that_present_socialIds) {
            if (!(this_present_socialIds && that_present_socialIds)) {
                return false;
            }
            if (!this.socialIds.equals(that.socialIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null map gives 8191 + 524287 = 532478, while an empty map gives (8191 + 131071) * 8191
        // + 0 = 1140695042, so the two hash apart.
        int code = 8191 + ((hasSocialIds()) ? 131071 : 524287);
        code = (hasSocialIds()) ? code * 8191 + socialIds.hashCode() : code;
        return code;
    }

    @Override
    public final void a(g iprot) throws org.apache.a.h {
        iprot.e();
        for (;;) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == (byte) 0) {
                break;
            }
            switch (field.c) {
                case 1:  //SOCIAL_IDS
                    if (field.b == (byte) 13) {
                        org.apache.a.a.e mapBegin = iprot.h();
                        // Capacity is twice the announced entry count; a count of 0 yields an
                        // empty, non-null map, which passes the a() check.
                        socialIds = new HashMap<StatusCode, String>(2 * mapBegin.c);
                        for (int i = 0; i < mapBegin.c; i++) {
                            StatusCode key;
                            String value;
                            key = StatusCode.fromValue(iprot.n());
                            value = iprot.q();
                            // A key that appears twice in the stream keeps the later value.
                            socialIds.put(key, value);
                        }
                        break;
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
        // Runs only after the whole struct is consumed, so a stream without field 1 fails here
        // rather than partway through.
        a();
    }

    @Override
    public final void b(g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (socialIds != null) {
            oprot.a(SOCIAL_IDS_FIELD_DESC);
            // The header carries key code 8, value code 11 and the entry count. Keys go out as
            // their numeric value, in the HashMap's iteration order rather than insertion order.
            oprot.a(new org.apache.a.a.e((byte) 8, (byte) 11, socialIds.size()));
            for (StatusCode key : socialIds.keySet()) {
                oprot.a(key.value);
                oprot.a(socialIds.get(key));
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TFriendProfile(");
        sb.append("socialIds:");
        if (this.socialIds == null) {
            sb.append("null");
        } else {
            sb.append(this.socialIds);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!hasSocialIds()) {
            throw new org.apache.a.a.h("Required field 'socialIds' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.socialIds, "socialIds");

        if (socialIds != null) {
            a(socialIds, "socialIds");

        }
    }
}
