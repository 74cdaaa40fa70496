/*
 * Carries lockbox settings: two required maps keyed by LockboxType, three optional ints tracked by
 * presence flags, and two optional strings. a(g) fills fields by id from the headers iprot returns
 * until one with b equal to 0, then a() checks that both maps arrived. b(g) runs that check, then
 * passes the maps and only the optional fields that are present to oprot. deepEquals and hashCode
 * follow the same presence rules, so unset optional fields neither break equality nor change the
 * hash.
 */
package com.telrilin.projectx.lockboxes;

import java.util.HashMap;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class LockboxesConfig extends k implements c {
    private static final l STRUCT_DESC = new l("TLockboxesConfig");
    /**
     * Ids 1 to 7 here must match the case labels in a(g), which matches literal ids rather than
     * these descriptors.
     */
    private static final org.apache.a.a.c BOXES_PROBABILITY_FIELD_DESC = new org.apache.a.a.c("boxesProbability", (byte) 13, (short) 1);
    private static final org.apache.a.a.c PROBABILITIES_FIELD_DESC = new org.apache.a.a.c("probabilities", (byte) 13, (short) 2);
    private static final org.apache.a.a.c HOG_BAR_FIELD_DESC = new org.apache.a.a.c("hogBar", (byte) 8, (short) 3);
    private static final org.apache.a.a.c KEY_DROP_STARS_FIELD_DESC = new org.apache.a.a.c("keyDropStars", (byte) 8, (short) 4);
    private static final org.apache.a.a.c TUTORIAL_ITEM_ID_FIELD_DESC = new org.apache.a.a.c("tutorialItemId", (byte) 11, (short) 5);
    private static final org.apache.a.a.c TUTORIAL_HOG_BAR_FIELD_DESC = new org.apache.a.a.c("tutorialHogBar", (byte) 8, (short) 6);
    private static final org.apache.a.a.c GOLD_TUTORIAL_ITEM_ID_FIELD_DESC = new org.apache.a.a.c("goldTutorialItemId", (byte) 11, (short) 7);
    /**
     * Each box type maps to an int. Keys come from LockboxType.findByValue, so an unknown input
     * value lands under a null key.
     */
    public HashMap<LockboxType, Integer> boxesProbability;
    /**
     * Two levels: box type first, then an item id string mapped to an int. Each outer entry owns
     * its own inner map.
     */
    public HashMap<LockboxType, HashMap<String, Integer>> probabilities;
    /**
     * Presence for hogBar, keyDropStars and tutorialHogBar is fieldSet[0], [1] and [2], set only
     * in a(g). Assigning these public ints directly leaves the flag false, so b(g) omits the
     * value, toString hides it and equality ignores it.
     */
    public int hogBar;
    public int keyDropStars;
    public String tutorialItemId;
    public int tutorialHogBar;
    /**
     * The field is private with no setter, so it only gets a value from id 7 in a(g); unlike
     * tutorialItemId, it can't be assigned from outside.
     */
    private String goldTutorialItemId;
    // set flags for hogBar, keyDropStars and tutorialHogBar
    private boolean[] fieldSet = new boolean[3];

    private boolean isSetBoxesProbability() {
        return this.boxesProbability != null;
    }


    private boolean isSetProbabilities() {
        return this.probabilities != null;
    }

    private boolean isSetTutorialItemId() {
        return this.tutorialItemId != null;
    }

    private boolean isSetGoldTutorialItemId() {
        return this.goldTutorialItemId != null;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (thatObject instanceof LockboxesConfig) {
            // deepEquals is public and handles null itself, so callers holding a typed reference
            // can use it without the instanceof test.
            return deepEquals((LockboxesConfig) thatObject);
        }
        return false;
    }

    /**
     * Fields are checked in declaration order, and the method returns false at the first
     * difference.
     */
    public final boolean deepEquals(LockboxesConfig that) {
        if (that == null) {
            return false;
        }
        boolean this_present_boxesProbability = isSetBoxesProbability();
        boolean that_present_boxesProbability = that.isSetBoxesProbability();
        if (this_present_boxesProbability || that_present_boxesProbability) {
            if (!this_present_boxesProbability || !that_present_boxesProbability) {
                return false;
            }
            if (!this.boxesProbability.equals(that.boxesProbability)) {
                return false;
            }
        }
        boolean this_present_probabilities = isSetProbabilities();
        boolean that_present_probabilities = that.isSetProbabilities();
        if (this_present_probabilities || that_present_probabilities) {
            if (!this_present_probabilities || !that_present_probabilities) {
                return false;
            }
            if (!this.probabilities.equals(that.probabilities)) {
                return false;
            }
        }
        // Ints count as present only through their flags. Two configs that never read hogBar are
        // equal whatever the field holds (say 5 and 7), while a read 0 and an unread 0 differ.
        boolean this_present_hogBar = this.fieldSet[0];
        boolean that_present_hogBar = that.fieldSet[0];
        if (this_present_hogBar || that_present_hogBar) {
            if (!this_present_hogBar || !that_present_hogBar) {
                return false;
            }
            if (this.hogBar != that.hogBar) {
                return false;
            }
        }
        boolean this_present_keyDropStars = this.fieldSet[1];
        boolean that_present_keyDropStars = that.fieldSet[1];
        if (this_present_keyDropStars || that_present_keyDropStars) {
            if (!this_present_keyDropStars || !that_present_keyDropStars) {
                return false;
            }
            if (this.keyDropStars != that.keyDropStars) {
                return false;
            }
        }
        boolean this_present_tutorialItemId = isSetTutorialItemId();
        boolean that_present_tutorialItemId = that.isSetTutorialItemId();
        if (this_present_tutorialItemId || that_present_tutorialItemId) {
            if (!this_present_tutorialItemId || !that_present_tutorialItemId) {
                return false;
            }
            if (!this.tutorialItemId.equals(that.tutorialItemId)) {
                return false;
            }
        }
        boolean this_present_tutorialHogBar = this.fieldSet[2];
        boolean that_present_tutorialHogBar = that.fieldSet[2];
        if (this_present_tutorialHogBar || that_present_tutorialHogBar) {
            if (!this_present_tutorialHogBar || !that_present_tutorialHogBar) {
                return false;
            }
            if (this.tutorialHogBar != that.tutorialHogBar) {
                return false;
            }
        }
        boolean this_present_goldTutorialItemId = isSetGoldTutorialItemId();
        boolean that_present_goldTutorialItemId = that.isSetGoldTutorialItemId();
        if (this_present_goldTutorialItemId || that_present_goldTutorialItemId) {
            if (!this_present_goldTutorialItemId || !that_present_goldTutorialItemId) {
                return false;
            }
            if (!this.goldTutorialItemId.equals(that.goldTutorialItemId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors deepEquals. Every field adds a marker (131071 or 524287) and, only when present,
        // its value, multiplying by 8191 between steps. Unflagged ints leave the hash untouched,
        // so configs that deepEquals accepts hash alike. A set boxesProbability starts at 131071 +
        // 8191 = 139262.
        int hash = (isSetBoxesProbability() ? 131071 : 524287) + 8191;
        hash = (isSetBoxesProbability() ? hash * 8191 + this.boxesProbability.hashCode() : hash) * 8191 + (isSetProbabilities() ? 131071 : 524287);
        hash = (isSetProbabilities() ? hash * 8191 + this.probabilities.hashCode() : hash) * 8191 + (this.fieldSet[0] ? 131071 : 524287);
        hash = (this.fieldSet[0] ? hash * 8191 + this.hogBar : hash) * 8191 + (this.fieldSet[1] ? 131071 : 524287);
        hash = (this.fieldSet[1] ? hash * 8191 + this.keyDropStars : hash) * 8191 + (isSetTutorialItemId() ? 131071 : 524287);
        hash = (isSetTutorialItemId() ? hash * 8191 + this.tutorialItemId.hashCode() : hash) * 8191 + (this.fieldSet[2] ? 131071 : 524287);
        hash = (this.fieldSet[2] ? hash * 8191 + this.tutorialHogBar : hash) * 8191 + (isSetGoldTutorialItemId() ? 131071 : 524287);
        return isSetGoldTutorialItemId() ? hash * 8191 + this.goldTutorialItemId.hashCode() : hash;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            // The required check runs here, so input without id 1 or id 2 is rejected at read time
            // rather than later at b(g).
            if (field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            e mapHeader;
            int index;
            // break and continue are equivalent, because the switch is the loop's last statement;
            // both fetch the next header.
            switch (field.c) {
                case (short) 1:
                    if (field.b == (byte) 13) {
                        mapHeader = iprot.h();
                        // Capacity is double the header count. Several unknown box values all map
                        // to the null key, so later entries overwrite earlier ones and the map can
                        // hold fewer entries than the count.
                        this.boxesProbability = new HashMap(mapHeader.c * 2);
                        index = 0;
                        while (index < mapHeader.c) {
                            LockboxType key = LockboxType.findByValue(iprot.n());
                            this.boxesProbability.put(key, Integer.valueOf(iprot.n()));
                            index++;
                        }
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 2:
                    if (field.b == (byte) 13) {
                        mapHeader = iprot.h();
                        // A box type repeated in the input replaces its whole inner map. Inner
                        // entries with the same item id keep the last value read.
                        this.probabilities = new HashMap(mapHeader.c * 2);
                        for (index = 0; index < mapHeader.c; index++) {
                            LockboxType key = LockboxType.findByValue(iprot.n());
                            e innerMapHeader = iprot.h();
                            HashMap<String, Integer> itemProbabilities = new HashMap(innerMapHeader.c * 2);
                            for (int innerIndex = 0; innerIndex < innerMapHeader.c; innerIndex++) {
                                itemProbabilities.put(iprot.q(), Integer.valueOf(iprot.n()));
                            }
                            this.probabilities.put(key, itemProbabilities);
                        }
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 3:
                    if (field.b == (byte) 8) {
                        this.hogBar = iprot.n();
                        // The flag must be set alongside the value; without it, b(g) skips hogBar
                        // and equality ignores it.
                        this.fieldSet[0] = true;
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 4:
                    if (field.b == (byte) 8) {
                        this.keyDropStars = iprot.n();
                        this.fieldSet[1] = true;
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 5:
                    if (field.b == (byte) 11) {
                        this.tutorialItemId = iprot.q();
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 6:
                    if (field.b == (byte) 8) {
                        this.tutorialHogBar = iprot.n();
                        this.fieldSet[2] = true;
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                case (short) 7:
                    if (field.b == (byte) 11) {
                        this.goldTutorialItemId = iprot.q();
                        break;
                    }
                    j.a(iprot, field.b);
                    continue;
                default:
                    j.a(iprot, field.b);
                    continue;
            }
        }
    }

    @Override
    public final void b(g oprot) throws h {
        // Only the two maps are required, so this throws only when either is null; the five
        // optional fields never block a call.
        a();
        oprot.a();
        if (this.boxesProbability != null) {
            oprot.a(BOXES_PROBABILITY_FIELD_DESC);
            // Entries follow keySet order. A null key from an unknown input value fails at
            // type.value with NullPointerException, as does a null Integer at intValue.
            oprot.a(new e((byte) 8, (byte) 8, this.boxesProbability.size()));
            for (LockboxType type : this.boxesProbability.keySet()) {
                oprot.a(type.value);
                oprot.a(((Integer) this.boxesProbability.get(type)).intValue());
            }
        }
        if (this.probabilities != null) {
            oprot.a(PROBABILITIES_FIELD_DESC);
            oprot.a(new e((byte) 8, (byte) 13, this.probabilities.size()));
            for (LockboxType type : this.probabilities.keySet()) {
                oprot.a(type.value);
                // Each inner map gets its own header with its size before its entries, so an empty
                // inner map produces just a header with count 0.
                oprot.a(new e((byte) 11, (byte) 8, this.probabilities.get(type).size()));
                for (String itemId : this.probabilities.get(type).keySet()) {
                    oprot.a(itemId);
                    oprot.a(((Integer) this.probabilities.get(type).get(itemId)).intValue());
                }
            }
        }
        // Optional ints go to oprot only when flagged, so a config built in code without reading
        // leaves them out even when they are nonzero.
        if (this.fieldSet[0]) {
            oprot.a(HOG_BAR_FIELD_DESC);
            oprot.a(this.hogBar);
        }
        if (this.fieldSet[1]) {
            oprot.a(KEY_DROP_STARS_FIELD_DESC);
            oprot.a(this.keyDropStars);
        }
        if (this.tutorialItemId != null && isSetTutorialItemId()) {
            oprot.a(TUTORIAL_ITEM_ID_FIELD_DESC);
            oprot.a(this.tutorialItemId);
        }
        if (this.fieldSet[2]) {
            oprot.a(TUTORIAL_HOG_BAR_FIELD_DESC);
            oprot.a(this.tutorialHogBar);
        }
        if (this.goldTutorialItemId != null && isSetGoldTutorialItemId()) {
            oprot.a(GOLD_TUTORIAL_ITEM_ID_FIELD_DESC);
            oprot.a(this.goldTutorialItemId);
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TLockboxesConfig(");
        sb.append("boxesProbability:");
        if (this.boxesProbability == null) {
            sb.append("null");
        } else {
            sb.append(this.boxesProbability);
        }
        sb.append(", ");
        sb.append("probabilities:");
        if (this.probabilities == null) {
            sb.append("null");
        } else {
            sb.append(this.probabilities);
        }
        // Optional fields appear only when present, each after a separator. For example, two empty
        // maps with only hogBar 3 read give TLockboxesConfig(boxesProbability:{},
        // probabilities:{}, hogBar:3).
        if (this.fieldSet[0]) {
            sb.append(", ");
            sb.append("hogBar:");
            sb.append(this.hogBar);
        }
        if (this.fieldSet[1]) {
            sb.append(", ");
            sb.append("keyDropStars:");
            sb.append(this.keyDropStars);
        }
        if (isSetTutorialItemId()) {
            sb.append(", ");
            sb.append("tutorialItemId:");
            if (this.tutorialItemId == null) {
                sb.append("null");
            } else {
                sb.append(this.tutorialItemId);
            }
        }
        if (this.fieldSet[2]) {
            sb.append(", ");
            sb.append("tutorialHogBar:");
            sb.append(this.tutorialHogBar);
        }
        if (isSetGoldTutorialItemId()) {
            sb.append(", ");
            sb.append("goldTutorialItemId:");
            if (this.goldTutorialItemId == null) {
                sb.append("null");
            } else {
                sb.append(this.goldTutorialItemId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Only the maps are checked, boxesProbability first. The message embeds toString(), so it
        // lists whichever optional fields are present.
        if (!isSetBoxesProbability()) {
            throw new org.apache.a.a.h("Required field 'boxesProbability' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.boxesProbability, "boxesProbability");
        if (!isSetProbabilities()) {
            throw new org.apache.a.a.h("Required field 'probabilities' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.probabilities, "probabilities");
        if (this.boxesProbability != null) {
            a(this.boxesProbability, "boxesProbability");
        }
        if (this.probabilities != null) {
            a(this.probabilities, "probabilities");
        }
    }
}
