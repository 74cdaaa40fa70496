/*
 * Holds a player's profile as a Thrift struct and moves it to and from a protocol object. a(iprot)
 * fills the fields from a sequence of field headers, b(oprot) emits them, and both run the
 * validator a(), so an object without lastActionIndex or currentServerTime can neither be read in
 * nor written out. The four primitive fields record presence in the shared isSet array, while
 * object fields count as present when non-null. equalsTo, hashCode, toString and the writer all
 * apply these same presence tests, which keeps comparison, hashing, printing and output in step.
 */
package com.telrilin.projectx.rpc;

import java.util.HashMap;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.customization2.UserCustomization;
import com.telrilin.projectx.inventory2.UserInventory;
import com.telrilin.projectx.rpc.social.PartnerResponse;

/**
 * Thrift struct {@code TProfileData} holding the player's profile.
 */
public class ProfileData extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TProfileData");
    /**
     * Each descriptor pairs a field name with a type code and a field id, 1 through 12. a(iprot)
     * switches on those ids and accepts a value only when the incoming type code equals the one
     * given here, for example 10 for lastActionIndex.
     */
    private static final org.apache.a.a.c LAST_ACTION_INDEX_FIELD_DESC = new org.apache.a.a.c("lastActionIndex", (byte) 10, (short) 1);
    private static final org.apache.a.a.c CURRENT_SERVER_TIME_FIELD_DESC = new org.apache.a.a.c("currentServerTime", (byte) 10, (short) 2);
    private static final org.apache.a.a.c RESOURCES_FIELD_DESC = new org.apache.a.a.c("resources", (byte) 13, (short) 3);
    private static final org.apache.a.a.c PROGRESS_FIELD_DESC = new org.apache.a.a.c("progress", (byte) 12, (short) 4);
    private static final org.apache.a.a.c INVENTORY_FIELD_DESC = new org.apache.a.a.c("inventory", (byte) 12, (short) 5);
    private static final org.apache.a.a.c CUSTOMIZATION_FIELD_DESC = new org.apache.a.a.c("customization", (byte) 12, (short) 6);
    private static final org.apache.a.a.c STAT_PACK_FIELD_DESC = new org.apache.a.a.c("statPack", (byte) 12, (short) 7);
    private static final org.apache.a.a.c PARTNERS_FIELD_DESC = new org.apache.a.a.c("partners", (byte) 12, (short) 8);
    private static final org.apache.a.a.c PROFILE_PREFS_FIELD_DESC = new org.apache.a.a.c("profilePrefs", (byte) 13, (short) 9);
    private static final org.apache.a.a.c REGISTRATION_DATE_FIELD_DESC = new org.apache.a.a.c("registrationDate", (byte) 10, (short) 10);
    private static final org.apache.a.a.c TOS_ACCEPTANCE_DATE_FIELD_DESC = new org.apache.a.a.c("tosAcceptanceDate", (byte) 10, (short) 11);
    private static final org.apache.a.a.c KILL_ME_TOKEN_FIELD_DESC = new org.apache.a.a.c("killMeToken", (byte) 11, (short) 12);

    /**
     * Index of the last action
     */
    public long lastActionIndex;
    /**
     * Current server time
     */
    public long currentServerTime;
    /**
     * Amount of each user resource
     */
    public HashMap<Resource, Long> resources;
    /**
     * User progress
     */
    public UserProgress progress;
    /**
     * User inventory information
     */
    public UserInventory inventory;
    /**
     * User customization info
     */
    public UserCustomization customization;
    /**
     * User stats
     */
    private StatPack statPack;
    /**
     * Partners info
     */
    public PartnerResponse partners;
    /**
     * Profile preferences
     */
    public HashMap<String, String> profilePrefs;
    /**
     * The registration date
     */
    public long registrationDate;
    /**
     * The terms of service acceptance date
     */
    public long tosAcceptanceDate;
    /**
     * Kill me token
     */
    public String killMeToken;

    // isset flags: lastActionIndex, currentServerTime, registrationDate, tosAcceptanceDate
    public boolean[] isSet = new boolean[4];

    /**
     * An object field counts as present when it is non-null. equalsTo, hashCode, toString and
     * b(oprot) all use this test, so setting resources to null drops it from comparison and from
     * the written struct.
     */
    public final boolean hasResources() {
        return resources != null;
    }

    public final boolean hasProgress() {
        return progress != null;
    }

    public final boolean hasInventory() {
        return inventory != null;
    }

    public final boolean hasCustomization() {
        return customization != null;
    }

    /**
     * The only private presence test, matching the private statPack field. It is still used by
     * equalsTo, hashCode, toString and b(oprot) like the public ones.
     */
    private boolean hasStatPack() {
        return statPack != null;
    }

    public final boolean hasPartners() {
        return partners != null;
    }

    public final boolean hasProfilePrefs() {
        return profilePrefs != null;
    }

    public final boolean hasKillMeToken() {
        return killMeToken != null;
    }

    /**
     * Anything that is not a ProfileData, null included, is unequal; subclasses pass the
     * instanceof test and go on to equalsTo.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that instanceof ProfileData)
            return this.equalsTo((ProfileData) that);
        return false;
    }

    /**
     * Compares the fields in id order and returns false at the first mismatch. A field present on
     * one side only is a mismatch, and a field absent on both sides counts as equal.
     */
    public final boolean equalsTo(ProfileData that) {
        if (that == null) {
            return false;
        }

        // Both flags are fixed at true, so lastActionIndex is always compared by value, even when
        // isSet[0] is false on both objects.
        boolean this_present_lastActionIndex = true;
        boolean that_present_lastActionIndex = true;
        if (this_present_lastActionIndex || that_present_lastActionIndex) {
            if (!(this_present_lastActionIndex && that_present_lastActionIndex))
                return false;
            if (this.lastActionIndex != that.lastActionIndex)
                return false;
        }

        boolean this_present_currentServerTime = true;
        boolean that_present_currentServerTime = true;
        if (this_present_currentServerTime || that_present_currentServerTime) {
            if (!(this_present_currentServerTime && that_present_currentServerTime))
                return false;
            if (this.currentServerTime != that.currentServerTime)
                return false;
        }

        // resources is compared with HashMap.equals, so the order in which entries were read does
        // not matter.
        boolean this_present_resources = hasResources();
        boolean that_present_resources = that.hasResources();
        if (this_present_resources || that_present_resources) {
            if (!(this_present_resources && that_present_resources))
                return false;
            if (!this.resources.equals(that.resources))
                return false;
        }

        // Nested structs use their own comparison methods (deepEquals, equalsStruct, matches)
        // rather than equals.
        boolean this_present_progress = hasProgress();
        boolean that_present_progress = that.hasProgress();
        if (this_present_progress || that_present_progress) {
            if (!(this_present_progress && that_present_progress))
                return false;
            if (!this.progress.deepEquals(that.progress))
                return false;
        }

        boolean this_present_inventory = hasInventory();
        boolean that_present_inventory = that.hasInventory();
        if (this_present_inventory || that_present_inventory) {
            if (!(this_present_inventory && that_present_inventory))
                return false;
            if (!this.inventory.equalsStruct(that.inventory))
                return false;
        }

        boolean this_present_customization = hasCustomization();
        boolean that_present_customization = that.hasCustomization();
        if (this_present_customization || that_present_customization) {
            if (!(this_present_customization && that_present_customization))
                return false;
            if (!this.customization.deepEquals(that.customization))
                return false;
        }

        boolean this_present_statPack = hasStatPack();
        boolean that_present_statPack = that.hasStatPack();
        if (this_present_statPack || that_present_statPack) {
            if (!(this_present_statPack && that_present_statPack))
                return false;
            if (!this.statPack.deepEquals(that.statPack))
                return false;
        }

        boolean this_present_partners = hasPartners();
        boolean that_present_partners = that.hasPartners();
        if (this_present_partners || that_present_partners) {
            if (!(this_present_partners && that_present_partners))
                return false;
            if (!this.partners.matches(that.partners))
                return false;
        }

        boolean this_present_profilePrefs = hasProfilePrefs();
        boolean that_present_profilePrefs = that.hasProfilePrefs();
        if (this_present_profilePrefs || that_present_profilePrefs) {
            if (!(this_present_profilePrefs && that_present_profilePrefs))
                return false;
            if (!this.profilePrefs.equals(that.profilePrefs))
                return false;
        }

        // Presence here follows isSet[2], not the value. Two objects that both have the flag clear
        // compare equal even if registrationDate is 5 on one and 7 on the other, while a flag set
        // on only one side gives false.
        boolean this_present_registrationDate = isSet[2];
        boolean that_present_registrationDate = that.isSet[2];
        if (this_present_registrationDate || that_present_registrationDate) {
            if (!(this_present_registrationDate && that_present_registrationDate))
                return false;
            if (this.registrationDate != that.registrationDate)
                return false;
        }

        boolean this_present_tosAcceptanceDate = isSet[3];
        boolean that_present_tosAcceptanceDate = that.isSet[3];
        if (this_present_tosAcceptanceDate || that_present_tosAcceptanceDate) {
            if (!(this_present_tosAcceptanceDate && that_present_tosAcceptanceDate))
                return false;
            if (this.tosAcceptanceDate != that.tosAcceptanceDate)
                return false;
        }

        boolean this_present_killMeToken = hasKillMeToken();
        boolean that_present_killMeToken = that.hasKillMeToken();
        if (this_present_killMeToken || that_present_killMeToken) {
            if (!(this_present_killMeToken && that_present_killMeToken))
                return false;
            if (!this.killMeToken.equals(that.killMeToken))
                return false;
        }

        return true;
    }

    /**
     * Starts at 8191, and each step multiplies the running hash by 8191 and adds a term; int
     * overflow simply wraps. Each optional field first adds 131071 if present or 524287 if absent,
     * and its value is mixed in only when present. The presence tests are the same ones equalsTo
     * uses.
     */
    @Override
    public int hashCode() {
        // The two required longs go through org.apache.a.d.a with no presence marker, in line with
        // equalsTo treating them as always present.
        int hash = 8191 + org.apache.a.d.a(lastActionIndex);
        hash = hash * 8191 + org.apache.a.d.a(currentServerTime);
        hash = hash * 8191 + (hasResources() ? 131071 : 524287);
        hash = (hasResources()) ? hash * 8191 + resources.hashCode() : hash;
        hash = hash * 8191 + (hasProgress() ? 131071 : 524287);
        hash = (hasProgress()) ? hash * 8191 + progress.hashCode() : hash;
        hash = hash * 8191 + (hasInventory() ? 131071 : 524287);
        hash = (hasInventory()) ? hash * 8191 + inventory.hashCode() : hash;
        hash = hash * 8191 + (hasCustomization() ? 131071 : 524287);
        hash = (hasCustomization()) ? hash * 8191 + customization.hashCode() : hash;
        hash = hash * 8191 + (hasStatPack() ? 131071 : 524287);
        hash = (hasStatPack()) ? hash * 8191 + statPack.hashCode() : hash;
        hash = hash * 8191 + (hasPartners() ? 131071 : 524287);
        hash = (hasPartners()) ? hash * 8191 + partners.hashCode() : hash;
        hash = hash * 8191 + (hasProfilePrefs() ? 131071 : 524287);
        hash = (hasProfilePrefs()) ? hash * 8191 + profilePrefs.hashCode() : hash;
        // Both the marker and the value for registrationDate follow isSet[2], so an unflagged
        // date's value never affects the hash.
        hash = hash * 8191 + ((isSet[2]) ? 131071 : 524287);
        hash = (isSet[2]) ? hash * 8191 + org.apache.a.d.a(registrationDate) : hash;
        hash = hash * 8191 + ((isSet[3]) ? 131071 : 524287);
        hash = (isSet[3]) ? hash * 8191 + org.apache.a.d.a(tosAcceptanceDate) : hash;
        hash = hash * 8191 + (hasKillMeToken() ? 131071 : 524287);
        hash = (hasKillMeToken()) ? hash * 8191 + killMeToken.hashCode() : hash;

        return hash;
    }

    /**
     * Calls iprot.e(), then reads one field header per pass with iprot.g() until the type code in
     * schemeField.b is 0, then calls iprot.f() and validates. Fields missing from the input keep
     * whatever this object held before, and a field that appears twice ends with its last value.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == (byte) 0) {
                break;
            }
            // schemeField.c carries the field id that matches the descriptors' ids; an unknown id
            // falls to default.
            switch (schemeField.c) {
                case 1: { // LASTACTIONINDEX
                    // The value is taken only when the type code matches the descriptor. Otherwise
                    // the header goes to org.apache.a.a.j.a, and both the field and isSet[0] stay
                    // as they were, so the final a() check fails unless the field was already set.
                    if (schemeField.b == 10) {
                        this.lastActionIndex = iprot.o();
                        // Setting isSet[0] is what lets a() accept the struct. Assigning
                        // lastActionIndex alone would still be reported as unset.
                        isSet[0] = true;

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 2: { // CURRENTSERVERTIME
                    if (schemeField.b == 10) {
                        this.currentServerTime = iprot.o();
                        isSet[1] = true;

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 3: { // RESOURCES
                    if (schemeField.b == 13) {
                        // The loop runs _map8.c times, and the new HashMap is presized to twice
                        // that count, so 3 entries give an initial capacity of 6. Any existing map
                        // is replaced rather than merged, and a count of 0 yields an empty but
                        // present map.
                        org.apache.a.a.e _map8 = iprot.h();
                        this.resources = new HashMap<Resource, Long>(2 * _map8.c);
                        for (int _i9 = 0; _i9 < _map8.c; ++_i9) {
                            Resource _key10;
                            long _val11;
                            // Each key is a fresh Resource filled by its own a(iprot) before its
                            // value is taken, so keys and values alternate in the input. A later
                            // key that equals an earlier one replaces that entry through put.
                            _key10 = new Resource();
                            _key10.a(iprot);
                            _val11 = iprot.o();
                            this.resources.put(_key10, new Long(_val11));
                        }

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 4: { // PROGRESS
                    if (schemeField.b == 12) {
                        // A new UserProgress is created on each occurrence, so a repeated field
                        // replaces the earlier object instead of merging into it.
                        this.progress = new UserProgress();
                        this.progress.a(iprot);

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 5: { // INVENTORY
                    if (schemeField.b == 12) {
                        this.inventory = new UserInventory();
                        this.inventory.a(iprot);

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 6: { // CUSTOMIZATION
                    if (schemeField.b == 12) {
                        this.customization = new UserCustomization();
                        this.customization.a(iprot);

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 7: { // STATPACK
                    if (schemeField.b == 12) {
                        this.statPack = new StatPack();
                        this.statPack.a(iprot);

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 8: { // PARTNERS
                    if (schemeField.b == 12) {
                        this.partners = new PartnerResponse();
                        this.partners.a(iprot);

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 9: { // PROFILEPREFS
                    if (schemeField.b == 13) {
                        // Built the same way as resources, but both key and value come from
                        // iprot.q(). If a key appears twice, the map keeps the last value.
                        org.apache.a.a.e _map12 = iprot.h();
                        this.profilePrefs = new HashMap<String, String>(2 * _map12.c);
                        for (int _i13 = 0; _i13 < _map12.c; ++_i13) {
                            String _key14;
                            String _val15;
                            _key14 = iprot.q();
                            _val15 = iprot.q();
                            this.profilePrefs.put(_key14, _val15);
                        }

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 10: { // REGISTRATIONDATE
                    if (schemeField.b == 10) {
                        this.registrationDate = iprot.o();
                        // Once isSet[2] is set, registrationDate is written, compared, hashed and
                        // printed.
                        isSet[2] = true;

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 11: { // TOSACCEPTANCEDATE
                    if (schemeField.b == 10) {
                        this.tosAcceptanceDate = iprot.o();
                        isSet[3] = true;

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                case 12: { // KILLMETOKEN
                    if (schemeField.b == 11) {
                        // killMeToken has no flag, so its presence is simply whether it is
                        // non-null.
                        this.killMeToken = iprot.q();

                    } else {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                    }
                    break;
                }
                // Ids outside 1 to 12 are handed to org.apache.a.a.j.a with their type code, and
                // the loop moves on to the next header.
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    break;
            }
        }
        iprot.f();

        // Validation runs only after the whole struct has been consumed, and throws if
        // lastActionIndex or currentServerTime was never marked.
        a();
    }

    /**
     * Calls a() before anything else, so an incomplete object throws before anything is emitted. A
     * caller building a ProfileData by hand must therefore set isSet[0] and isSet[1] as well as
     * the values. Fields go out in id order, each as its descriptor followed by its value, between
     * oprot.a() and oprot.c()/oprot.b().
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        // The two required longs are written unconditionally.
        oprot.a(LAST_ACTION_INDEX_FIELD_DESC);
        oprot.a(lastActionIndex);
        oprot.a(CURRENT_SERVER_TIME_FIELD_DESC);
        oprot.a(currentServerTime);
        // Writes the descriptor, then a header built from two type codes and resources.size(),
        // then each key through Resource's own b(oprot) followed by its value. Entries follow
        // HashMap key order, and an empty map is still written.
        if (resources != null && hasResources()) {
            oprot.a(RESOURCES_FIELD_DESC);
            oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, resources.size()));
            for (Resource key7 : resources.keySet()) {
                key7.b(oprot);
                oprot.a(resources.get(key7));
            }
        }
        if (progress != null && hasProgress()) {
            oprot.a(PROGRESS_FIELD_DESC);
            this.progress.b(oprot);
        }
        if (inventory != null && hasInventory()) {
            oprot.a(INVENTORY_FIELD_DESC);
            this.inventory.b(oprot);
        }
        if (customization != null && hasCustomization()) {
            oprot.a(CUSTOMIZATION_FIELD_DESC);
            this.customization.b(oprot);
        }
        if (statPack != null && hasStatPack()) {
            oprot.a(STAT_PACK_FIELD_DESC);
            this.statPack.b(oprot);
        }
        if (partners != null && hasPartners()) {
            oprot.a(PARTNERS_FIELD_DESC);
            this.partners.b(oprot);
        }
        if (profilePrefs != null && hasProfilePrefs()) {
            oprot.a(PROFILE_PREFS_FIELD_DESC);
            oprot.a(new org.apache.a.a.e((byte) 11, (byte) 11, profilePrefs.size()));
            for (String key12 : profilePrefs.keySet()) {
                oprot.a(key12);
                oprot.a(profilePrefs.get(key12));
            }
        }
        // The dates are written only when flagged; an unflagged date is left out even if its value
        // is nonzero.
        if (isSet[2]) {
            oprot.a(REGISTRATION_DATE_FIELD_DESC);
            oprot.a(registrationDate);
        }
        if (isSet[3]) {
            oprot.a(TOS_ACCEPTANCE_DATE_FIELD_DESC);
            oprot.a(tosAcceptanceDate);
        }
        if (killMeToken != null && hasKillMeToken()) {
            oprot.a(KILL_ME_TOKEN_FIELD_DESC);
            oprot.a(killMeToken);
        }
        oprot.c();
        oprot.b();
    }

    /**
     * The two required longs are always printed, and every other field appears only when present,
     * so the text lists exactly the present fields. The validator's exception messages embed this
     * text.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TProfileData(");
        sb.append("lastActionIndex:");
        sb.append(lastActionIndex);
        sb.append(", ");
        sb.append("currentServerTime:");
        sb.append(currentServerTime);
        if (hasResources()) {
            sb.append(", ");
            sb.append("resources:");
            if (this.resources == null) {
                sb.append("null");
            } else {
                sb.append(this.resources);
            }
        }
        if (hasProgress()) {
            sb.append(", ");
            sb.append("progress:");
            if (this.progress == null) {
                sb.append("null");
            } else {
                sb.append(this.progress);
            }
        }
        if (hasInventory()) {
            sb.append(", ");
            sb.append("inventory:");
            if (this.inventory == null) {
                sb.append("null");
            } else {
                sb.append(this.inventory);
            }
        }
        if (hasCustomization()) {
            sb.append(", ");
            sb.append("customization:");
            if (this.customization == null) {
                sb.append("null");
            } else {
                sb.append(this.customization);
            }
        }
        if (hasStatPack()) {
            sb.append(", ");
            sb.append("statPack:");
            if (this.statPack == null) {
                sb.append("null");
            } else {
                sb.append(this.statPack);
            }
        }
        if (hasPartners()) {
            sb.append(", ");
            sb.append("partners:");
            if (this.partners == null) {
                sb.append("null");
            } else {
                sb.append(this.partners);
            }
        }
        if (hasProfilePrefs()) {
            sb.append(", ");
            sb.append("profilePrefs:");
            if (this.profilePrefs == null) {
                sb.append("null");
            } else {
                sb.append(this.profilePrefs);
            }
        }
        // The dates are printed under the same isSet flags that control writing them.
        if (isSet[2]) {
            sb.append(", ");
            sb.append("registrationDate:");
            sb.append(this.registrationDate);
        }
        if (isSet[3]) {
            sb.append(", ");
            sb.append("tosAcceptanceDate:");
            sb.append(this.tosAcceptanceDate);
        }
        if (hasKillMeToken()) {
            sb.append(", ");
            sb.append("killMeToken:");
            if (this.killMeToken == null) {
                sb.append("null");
            } else {
                sb.append(this.killMeToken);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the required longs in id order and throws org.apache.a.a.h with the field name and
     * this struct's toString text. If both are missing, the message names lastActionIndex. Each
     * required value, and each non-null object field, is then passed to a(Object, String);
     * statPack, the dates and killMeToken are not passed here.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSet[0]) {
            throw new org.apache.a.a.h("Required field 'lastActionIndex' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(lastActionIndex), "lastActionIndex");
        if (!isSet[1]) {
            throw new org.apache.a.a.h("Required field 'currentServerTime' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(currentServerTime), "currentServerTime");
        // Object fields go to a(Object, String) only when non-null, so absent optional fields
        // never reach it.
        if (resources != null) {
            a(resources, "resources");
        }
        if (progress != null) {
            a(progress, "progress");
        }
        if (inventory != null) {
            a(inventory, "inventory");
        }
        if (customization != null) {
            a(customization, "customization");
        }
        if (partners != null) {
            a(partners, "partners");
        }
        if (profilePrefs != null) {
            a(profilePrefs, "profilePrefs");
        }
    }
}
