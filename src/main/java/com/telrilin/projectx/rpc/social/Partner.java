/*
 * Describes a partner as seven fields: a nested FriendProfile, a UserCustomization avatar, two
 * long counters, an int hint count, a list of GiftCoolDown entries and an optional chapter id
 * string. All of them are read and written through a protocol object g. Nested objects read and
 * write themselves, so each FriendProfile and GiftCoolDown also runs its own a() check. The three
 * primitives record their presence in issetBitfield. a() requires every field except
 * actualChapterId; a(g) runs it after reading and b(g) runs it before writing.
 */
package com.telrilin.projectx.rpc.social;

import java.util.ArrayList;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

import com.telrilin.projectx.customization2.UserCustomization;

public class Partner extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TPartner");
    private static final org.apache.a.a.c PROFILE_FIELD_DESC = new org.apache.a.a.c("profile", (byte) 12, (short) 1);
    private static final org.apache.a.a.c GAME_AVATAR_FIELD_DESC = new org.apache.a.a.c("gameAvatar", (byte) 12, (short) 2);
    private static final org.apache.a.a.c LEVEL_POINTS_FIELD_DESC = new org.apache.a.a.c("levelPoints", (byte) 10, (short) 3);
    private static final org.apache.a.a.c HINTS_FIELD_DESC = new org.apache.a.a.c("hints", (byte) 8, (short) 4);
    private static final org.apache.a.a.c COOLDOWN_FIELD_DESC = new org.apache.a.a.c("cooldown", (byte) 10, (short) 5);
    private static final org.apache.a.a.c GIFT_COOL_DOWNS_FIELD_DESC = new org.apache.a.a.c("giftCoolDowns", (byte) 15, (short) 6);
    /**
     * The only field a() does not require; b(g) skips it and toString omits it when it is null.
     */
    private static final org.apache.a.a.c ACTUAL_CHAPTER_ID_FIELD_DESC = new org.apache.a.a.c("actualChapterId", (byte) 11, (short) 7);

    public FriendProfile profile;
    public UserCustomization gameAvatar;
    public long levelPoints;
    public int hints;
    public long cooldown;
    public ArrayList<GiftCoolDown> giftCoolDowns;
    public String actualChapterId;

    /**
     * One flag per primitive field, indexed 0 for levelPoints, 1 for hints and 2 for cooldown. The
     * read loop sets a flag only when that field arrives with its expected type code. Nothing here
     * clears the flags, so reusing an instance for a second read keeps the flags from the first.
     */
    private boolean[] issetBitfield = new boolean[Partner.__numFields];
    private static final int __LEVELPOINTS_ISSET_ID = 0;
    private static final int __HINTS_ISSET_ID = 1;
    private static final int __COOLDOWN_ISSET_ID = 2;
    /**
     * Must match the number of __*_ISSET_ID slots. A new primitive field needs a new index and a
     * larger count here, or writing its flag throws ArrayIndexOutOfBoundsException.
     */
    private static final int __numFields = 3;


    private boolean hasProfile() {
        return profile != null;
    }

    private boolean hasGameAvatar() {
        return gameAvatar != null;
    }

    private boolean hasGiftCoolDowns() {
        return giftCoolDowns != null;
    }

    private boolean hasActualChapterId() {
        return actualChapterId != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Partner) {
            return this.sameAs((Partner) that);
        }
        return false;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. Presence flags are
     * ignored, so the primitives compare by value alone. The profile uses FriendProfile.sameAs,
     * and the list relies on GiftCoolDown.equals for each element.
     */
    public final boolean sameAs(Partner that) {
        if (that == null) {
            return false;
        }
        boolean this_present_profile = hasProfile();
        boolean that_present_profile = that.hasProfile();
        if (this_present_profile || that_present_profile) {
            if (!(this_present_profile && that_present_profile)) {
                return false;
            }
            if (!this.profile.sameAs(that.profile)) {
                return false;
            }
        }
        boolean this_present_gameAvatar = hasGameAvatar();
        boolean that_present_gameAvatar = that.hasGameAvatar();
        if (this_present_gameAvatar || that_present_gameAvatar) {
            if (!(this_present_gameAvatar && that_present_gameAvatar)) {
                return false;
            }
            if (!this.gameAvatar.equals(that.gameAvatar)) {
                return false;
            }
        }
        boolean this_present_levelPoints = true;
        boolean that_present_levelPoints = true;
        if (this_present_levelPoints || that_present_levelPoints) {
            if (!(this_present_levelPoints && that_present_levelPoints)) {
                return false;
            }
            if (this.levelPoints != that.levelPoints) {
                return false;
            }
        }
        boolean this_present_hints = true;
        boolean that_present_hints = true;
        if (this_present_hints || that_present_hints) {
            if (!(this_present_hints && that_present_hints)) {
                return false;
            }
            if (this.hints != that.hints) {
                return false;
            }
        }
        boolean this_present_cooldown = true;
        boolean that_present_cooldown = true;
        if (this_present_cooldown || that_present_cooldown) {
            if (!(this_present_cooldown && that_present_cooldown)) {
                return false;
            }
            if (this.cooldown != that.cooldown) {
                return false;
            }
        }
        boolean this_present_giftCoolDowns = hasGiftCoolDowns();
        boolean that_present_giftCoolDowns = that.hasGiftCoolDowns();
        if (this_present_giftCoolDowns || that_present_giftCoolDowns) {
            if (!(this_present_giftCoolDowns && that_present_giftCoolDowns)) {
                return false;
            }
            if (!this.giftCoolDowns.equals(that.giftCoolDowns)) {
                return false;
            }
        }
        boolean this_present_actualChapterId = hasActualChapterId();
        boolean that_present_actualChapterId = that.hasActualChapterId();
        if (this_present_actualChapterId || that_present_actualChapterId) {
            if (!(this_present_actualChapterId && that_present_actualChapterId)) {
                return false;
            }
            if (!this.actualChapterId.equals(that.actualChapterId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each reference field adds 131071 when present or 524287 when null, then its own hash;
        // primitives are mixed in unconditionally, and int arithmetic wraps silently on overflow.
        // For example, a null profile makes the first step 8191 + 524287 = 532478.
        int code = 8191 + ((hasProfile()) ? 131071 : 524287);
        code = (hasProfile()) ? code * 8191 + profile.hashCode() : code;
        code = code * 8191 + ((hasGameAvatar()) ? 131071 : 524287);
        code = (hasGameAvatar()) ? code * 8191 + gameAvatar.hashCode() : code;
        code = code * 8191 + org.apache.a.d.a(levelPoints);
        // hints is added as its raw int value, while the two longs go through org.apache.a.d.a.
        code = code * 8191 + hints;
        code = code * 8191 + org.apache.a.d.a(cooldown);
        code = code * 8191 + ((hasGiftCoolDowns()) ? 131071 : 524287);
        code = (hasGiftCoolDowns()) ? code * 8191 + giftCoolDowns.hashCode() : code;
        code = code * 8191 + ((hasActualChapterId()) ? 131071 : 524287);
        code = (hasActualChapterId()) ? code * 8191 + actualChapterId.hashCode() : code;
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
                case 1:    //PROFILE
                    if (field.b == (byte) 12) {
                        profile = new FriendProfile();
                        // FriendProfile's read ends with its own a() check, so a profile without
                        // its map aborts the partner read.
                        profile.a(iprot);
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:    //GAME_AVATAR
                    if (field.b == (byte) 12) {
                        // A new object is made for each occurrence, so if field 2 appears twice
                        // the later one replaces the first.
                        gameAvatar = new UserCustomization();
                        gameAvatar.a(iprot);
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:    //LEVEL_POINTS
                    if (field.b == (byte) 10) {
                        levelPoints = iprot.o();
                        // Only this path sets the flag. A field 3 with another type code goes to
                        // j.a and leaves the flag false, which a() then reports.
                        issetBitfield[__LEVELPOINTS_ISSET_ID] = true;
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4:    //HINTS
                    if (field.b == (byte) 8) {
                        hints = iprot.n();
                        issetBitfield[__HINTS_ISSET_ID] = true;
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5:    //COOLDOWN
                    if (field.b == (byte) 10) {
                        cooldown = iprot.o();
                        issetBitfield[__COOLDOWN_ISSET_ID] = true;
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6:    //GIFT_COOL_DOWNS
                    if (field.b == (byte) 15) {
                        org.apache.a.a.d listBegin = iprot.i();
                        // The list is replaced, not appended to, if field 6 appears again. An
                        // announced count of 0 gives an empty list that still satisfies a().
                        giftCoolDowns = new ArrayList<GiftCoolDown>(listBegin.b);
                        for (int i = 0; i < listBegin.b; i++) {
                            GiftCoolDown giftCoolDown;
                            giftCoolDown = new GiftCoolDown();
                            // Each GiftCoolDown checks its ItemType and cooldown flag at the end
                            // of its own read, so one bad entry fails the whole partner.
                            giftCoolDown.a(iprot);
                            giftCoolDowns.add(giftCoolDown);
                        }
                        break;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 7:    //ACTUAL_CHAPTER_ID
                    if (field.b == (byte) 11) {
                        actualChapterId = iprot.q();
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
        // Runs after the stop header, so missing required fields are reported only once the whole
        // struct has been read.
        a();
    }

    @Override
    public final void b(g oprot) throws org.apache.a.h {
        // Validation comes before every write, so a partner missing a required field is never
        // half-written.
        a();
        oprot.a();
        if (profile != null) {
            oprot.a(PROFILE_FIELD_DESC);
            profile.b(oprot);
        }
        if (gameAvatar != null) {
            oprot.a(GAME_AVATAR_FIELD_DESC);
            gameAvatar.b(oprot);
        }
        // The three primitives are always written, since their presence is tracked in
        // issetBitfield rather than by null.
        oprot.a(LEVEL_POINTS_FIELD_DESC);
        oprot.a(levelPoints);
        oprot.a(HINTS_FIELD_DESC);
        oprot.a(hints);
        oprot.a(COOLDOWN_FIELD_DESC);
        oprot.a(cooldown);
        if (giftCoolDowns != null) {
            oprot.a(GIFT_COOL_DOWNS_FIELD_DESC);
            // Element code 12 and the list size come first; each entry then runs its own a() check
            // and writes its fields.
            oprot.a(new org.apache.a.a.d((byte) 12, giftCoolDowns.size()));
            for (GiftCoolDown giftCoolDown : giftCoolDowns) {
                giftCoolDown.b(oprot);
            }
        }
        // A null chapter id is left out entirely, so the written struct has no field 7.
        if (actualChapterId != null) {
            if (hasActualChapterId()) {
                oprot.a(ACTUAL_CHAPTER_ID_FIELD_DESC);
                oprot.a(actualChapterId);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TPartner(");
        sb.append("profile:");
        if (this.profile == null) {
            sb.append("null");
        } else {
            sb.append(this.profile);
        }
        sb.append(", ");
        sb.append("gameAvatar:");
        if (this.gameAvatar == null) {
            sb.append("null");
        } else {
            sb.append(this.gameAvatar);
        }
        sb.append(", ");
        sb.append("levelPoints:");
        sb.append(this.levelPoints);
        sb.append(", ");
        sb.append("hints:");
        sb.append(this.hints);
        sb.append(", ");
        sb.append("cooldown:");
        sb.append(this.cooldown);
        sb.append(", ");
        sb.append("giftCoolDowns:");
        if (this.giftCoolDowns == null) {
            sb.append("null");
        } else {
            sb.append(this.giftCoolDowns);
        }
        // Appended only when present, so for a null chapter id the text ends with the gift list.
        if (hasActualChapterId()) {
            sb.append(", ");
            sb.append("actualChapterId:");
            if (this.actualChapterId == null) {
                sb.append("null");
            } else {
                sb.append(this.actualChapterId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Checks run in field order and throw at the first gap. For example, a partner read from a
        // stream lacking both hints and field 6 reports hints.
        if (!hasProfile()) {
            throw new org.apache.a.a.h("Required field 'profile' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.profile, "profile");

        if (!hasGameAvatar()) {
            throw new org.apache.a.a.h("Required field 'gameAvatar' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.gameAvatar, "gameAvatar");

        // A levelPoints value assigned in code, even a nonzero one, fails here unless the flag
        // came from the read loop.
        if (!issetBitfield[__LEVELPOINTS_ISSET_ID]) {
            throw new org.apache.a.a.h("Required field 'levelPoints' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.levelPoints), "levelPoints");

        if (!issetBitfield[__HINTS_ISSET_ID]) {
            throw new org.apache.a.a.h("Required field 'hints' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.hints), "hints");

        if (!issetBitfield[__COOLDOWN_ISSET_ID]) {
            throw new org.apache.a.a.h("Required field 'cooldown' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.cooldown), "cooldown");

        if (!hasGiftCoolDowns()) {
            throw new org.apache.a.a.h("Required field 'giftCoolDowns' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.giftCoolDowns, "giftCoolDowns");

        if (profile != null) {
            a(profile, "profile");
        }
        if (gameAvatar != null) {
            a(gameAvatar, "gameAvatar");
        }
        if (giftCoolDowns != null) {
            a(giftCoolDowns, "giftCoolDowns");
        }
    }
}
