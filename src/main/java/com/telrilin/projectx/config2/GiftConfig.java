/*
 * Holds a list of GiftItemConfig and an Integer-to-Integer map named facebookConnectReward, with
 * value equality, hashing, printing and conversion through iproto and oprot. Only giftItems is
 * required: a() throws when it is null. A null map is simply left out of the output and of
 * toString. a(iproto) fills both fields from iproto and then calls a(); b(oprot) calls a() before
 * sending anything.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.inventory2.GiftItemConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class GiftConfig extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TGiftConfig");
    private static final org.apache.a.a.c GIFT_ITEMS_FIELD_DESC = new org.apache.a.a.c("giftItems", (byte) 15, (short) 1);
    private static final org.apache.a.a.c FACEBOOK_CONNECT_REWARD_FIELD_DESC = new org.apache.a.a.c("facebookConnectReward", (byte) 13, (short) 2);
    public ArrayList<GiftItemConfig> giftItems;
    /**
     * Optional; when null, b(oprot) and toString leave it out.
     */
    public HashMap<Integer, Integer> facebookConnectReward;

    private boolean isGiftItemsSet() {
        return this.giftItems != null;
    }

    private boolean isFacebookConnectRewardSet() {
        return this.facebookConnectReward != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GiftConfig) {
            return isEqualTo((GiftConfig) that);
        }
        return false;
    }

    /**
     * Two nulls match. Otherwise the list compares by ArrayList.equals, where order matters, and
     * the map by HashMap.equals, where entry order does not.
     */
    public final boolean isEqualTo(GiftConfig that) {
        if (that == null) {
            return false;
        }
        boolean this_present_gifts = isGiftItemsSet();
        boolean that_present_gifts = that.isGiftItemsSet();
        if (this_present_gifts || that_present_gifts) {
            if (!this_present_gifts || !that_present_gifts) {
                return false;
            }
            if (!this.giftItems.equals(that.giftItems)) {
                return false;
            }
        }
        boolean this_present_facebookConnectReward = isFacebookConnectRewardSet();
        boolean that_present_facebookConnectReward = that.isFacebookConnectRewardSet();
        if (this_present_facebookConnectReward || that_present_facebookConnectReward) {
            if (!this_present_facebookConnectReward || !that_present_facebookConnectReward) {
                return false;
            }
            if (!this.facebookConnectReward.equals(that.facebookConnectReward)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses a marker of 131071 or 524287 per field, adds the field's hash when it is set, and
     * multiplies by 8191 between steps. With both fields null, the result is (8191 + 524287) *
     * 8191 + 524287, which wraps in int to 67084289.
     */
    public int hashCode() {
        int hashCode = 8191;
        if (isGiftItemsSet()) {
            hashCode += 131071;
        } else {
            hashCode += 524287;
        }
        if (isGiftItemsSet()) {
            hashCode = (hashCode * 8191) + this.giftItems.hashCode();
        }
        if (isFacebookConnectRewardSet()) {
            hashCode = (hashCode * 8191) + 131071;
        } else {
            hashCode = (hashCode * 8191) + 524287;
        }
        if (isFacebookConnectRewardSet()) {
            return (hashCode * 8191) + this.facebookConnectReward.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iproto) throws org.apache.a.h {
        iproto.e();
        while (true) {
            org.apache.a.a.c schemeField = iproto.g();
            if (schemeField.b == (byte) 0) {
                break;
            }
            // One counter per container case, both reset for every header.
            int listIndex = 0;
            int mapIndex = 0;
            org.apache.a.a.d list;
            org.apache.a.a.e map;
            switch (schemeField.c) {
                case (short) 1:
                    if (schemeField.b != (byte) 15) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        list = iproto.i();
                        this.giftItems = new ArrayList(list.b);
                        while (listIndex < list.b) {
                            GiftItemConfig giftItem = new GiftItemConfig();
                            giftItem.a(iproto);
                            this.giftItems.add(giftItem);
                            listIndex++;
                        }
                        break;
                    }
                case (short) 2:
                    if (schemeField.b != (byte) 13) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        map = iproto.h();
                        // Capacity is twice the entry count map.c. Each entry reads its key and
                        // then its value from iproto, in argument order, so a repeated key keeps
                        // only its last value.
                        this.facebookConnectReward = new HashMap(map.c * 2);
                        while (mapIndex < map.c) {
                            this.facebookConnectReward.put(new Integer(iproto.n()), new Integer(iproto.n()));
                            mapIndex++;
                        }
                        break;
                    }
                default:
                    org.apache.a.a.j.a(iproto, schemeField.b);
                    break;
            }
        }
        iproto.f();
        // Throws when no usable giftItems arrived, for example when field 1 came with a b other
        // than 15 and was skipped.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        if (this.giftItems != null) {
            oprot.a(GIFT_ITEMS_FIELD_DESC);
            oprot.a(new org.apache.a.a.d((byte) 12, this.giftItems.size()));
            Iterator iterator = this.giftItems.iterator();
            while (iterator.hasNext()) {
                ((GiftItemConfig) iterator.next()).b(oprot);
            }
        }
        // Sent only for a non-null map. The header carries the marker bytes 8 and 8 and the entry
        // count, then each key is followed by its value, in keySet order.
        if (!(this.facebookConnectReward == null || !isFacebookConnectRewardSet())) {
            oprot.a(FACEBOOK_CONNECT_REWARD_FIELD_DESC);
            oprot.a(new org.apache.a.a.e((byte) 8, (byte) 8, this.facebookConnectReward.size()));
            Iterator keyIterator = this.facebookConnectReward.keySet().iterator();
            while (keyIterator.hasNext()) {
                Integer key = (Integer) keyIterator.next();
                oprot.a(key.intValue());
                oprot.a(((Integer) this.facebookConnectReward.get(key)).intValue());
            }
        }
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TGiftConfig(");
        sb.append("giftItems:");
        if (this.giftItems == null) {
            sb.append("null");
        } else {
            sb.append(this.giftItems);
        }
        // The map part appears only for a non-null map, so for a null map the output ends right
        // after giftItems.
        if (isFacebookConnectRewardSet()) {
            sb.append(", ");
            sb.append("facebookConnectReward:");
            if (this.facebookConnectReward == null) {
                sb.append("null");
            } else {
                sb.append(this.facebookConnectReward);
            }
        }
        return sb.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (isGiftItemsSet()) {
            a(this.giftItems, "giftItems");
            if (this.giftItems != null) {
                a(this.giftItems, "giftItems");
            }
            if (this.facebookConnectReward != null) {
                a(this.facebookConnectReward, "facebookConnectReward");
                return;
            }
            return;
        }
        throw new org.apache.a.a.h("Required field 'giftItems' is unset! Struct:" + toString(), (byte) 0);
    }
}
