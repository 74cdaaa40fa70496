/*
 * Holds a required list of FriendProfile objects and reads or writes it through a protocol object
 * g, handing each element to that profile's own a(g) or b(g). Reading validates each nested
 * profile as it is built and then the list itself through a(). Writing runs a() first and then
 * lets each profile validate and write itself. Equality and hashing follow the list's element
 * order.
 */
package com.telrilin.projectx.rpc.social;

import java.util.ArrayList;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

public class FriendResponse extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TFriendResponse");
    private static final org.apache.a.a.c FRIENDS_FIELD_DESC = new org.apache.a.a.c("friends", (byte) 15, (short) 1);

    private ArrayList<FriendProfile> friends;


    private boolean hasFriends() {
        return friends != null;
    }

    /**
     * Compares only the friends list: both null is equal and one null is not. Otherwise
     * ArrayList.equals checks size, order and FriendProfile.equals for each element.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FriendResponse) {
            FriendResponse that1 = (FriendResponse) that;
            if (that1 == null) {
                return false;
            }
            boolean this_present_friends = hasFriends();
            boolean that_present_friends = that1.hasFriends();
            if (this_present_friends || that_present_friends) {
                if (!(this_present_friends && that_present_friends)) {
                    return false;
                }
                if (!this.friends.equals(that1.friends)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int code = 8191 + ((hasFriends()) ? 131071 : 524287);
        code = (hasFriends()) ? code * 8191 + friends.hashCode() : code;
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
                case 1:    //FRIENDS
                    if (field.b == (byte) 15) {
                        org.apache.a.a.d listBegin = iprot.i();
                        // The announced element count sets both the initial capacity and the
                        // number of profiles read; a count of 0 leaves an empty, non-null list
                        // that passes a().
                        friends = new ArrayList<FriendProfile>(listBegin.b);
                        for (int i = 0; i < listBegin.b; i++) {
                            FriendProfile friend;
                            friend = new FriendProfile();
                            // Each profile reads its own fields and runs its own a() check, so one
                            // profile with a missing map aborts the whole response.
                            friend.a(iprot);
                            friends.add(friend);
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
        // Makes a stream that never carried field 1 end in an exception instead of leaving friends
        // null.
        a();
    }

    @Override
    public final void b(g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (friends != null) {
            oprot.a(FRIENDS_FIELD_DESC);
            // Element code 12 and the list size precede the elements. Every element must be
            // non-null, because each one is asked to write itself.
            oprot.a(new org.apache.a.a.d((byte) 12, friends.size()));
            for (FriendProfile friend : friends) {
                friend.b(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TFriendResponse(");
        sb.append("friends:");
        if (this.friends == null) {
            sb.append("null");
        } else {
            sb.append(this.friends);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!hasFriends()) {
            throw new org.apache.a.a.h("Required field 'friends' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.friends, "friends");

        if (friends != null) {
            a(friends, "friends");

        }
    }
}
