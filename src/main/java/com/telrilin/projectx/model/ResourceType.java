/*
 * Defines the fixed set of resource types; each instance holds the number that Resource writes and
 * reads for its type field. fromValue maps a number back to its constant, and VALUES lists each
 * constant once, at the index equal to its number.
 */
package com.telrilin.projectx.model;

import org.apache.a.g;

/**
 * A closed set of 21 resource types numbered 0 through 20 (EXP and REAL, the two names with no
 * known value, take the two values no other name holds: 10 beside LEVEL_POINTS, 19 beside XCOINS).
 * REAL_MONEY, COINS, STARS, SKEPTIC_ONLY and BELIEVER_ONLY are callers' names for REAL, XCOINS,
 * CHAPTER_STAR, SKEPTIC and BELIEVER. The private constructor makes these
 * constants the only instances, so identity comparison is enough.
 */
public final class ResourceType implements g {

    /**
     * The numbers run from 0 to 20 without gaps. Resource writes this number and reads it back
     * through fromValue, so renumbering a constant makes data written with the old number decode
     * to a different constant.
     */
    public static final ResourceType CASH = new ResourceType(0);
    public static final ResourceType CHAPTER_STAR = new ResourceType(1);
    public static final ResourceType TOTAL_CHAPTER_STAR = new ResourceType(2);
    public static final ResourceType ACTIVITY_REAL_POINTS = new ResourceType(3);
    public static final ResourceType ACTIVITY_STARS = new ResourceType(4);
    public static final ResourceType UNLOCKED_ACTIVITIES = new ResourceType(5);
    public static final ResourceType UNLOCKED_CHAPTERS = new ResourceType(6);
    public static final ResourceType MARKER = new ResourceType(7);
    public static final ResourceType ENERGY = new ResourceType(8);
    public static final ResourceType LEVEL_POINTS = new ResourceType(9);
    public static final ResourceType EXP = new ResourceType(10);
    public static final ResourceType TIME = new ResourceType(11);
    public static final ResourceType HUMANIST = new ResourceType(12);
    public static final ResourceType XENOCENTRIC = new ResourceType(13);
    public static final ResourceType SKEPTIC = new ResourceType(14);
    public static final ResourceType BELIEVER = new ResourceType(15);
    public static final ResourceType HOGS_BAR = new ResourceType(16);
    public static final ResourceType LOCKBOX_OPEN_INDEX = new ResourceType(17);
    public static final ResourceType LOCKBOX_DROP_INDEX = new ResourceType(18);
    public static final ResourceType REAL = new ResourceType(19);
    public static final ResourceType XCOINS = new ResourceType(20);
    /**
     * The aliases point at the same instances, so COINS == XCOINS holds, and an alias never shows
     * up as a separate value in fromValue or VALUES.
     */
    public static final ResourceType REAL_MONEY = REAL;
    public static final ResourceType COINS = XCOINS;
    public static final ResourceType STARS = CHAPTER_STAR;
    public static final ResourceType SKEPTIC_ONLY = SKEPTIC;
    public static final ResourceType BELIEVER_ONLY = BELIEVER;

    private ResourceType(int value) {
        this.value = value;
    }

    public final int value;

    /**
     * Finds the type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static ResourceType fromValue(int value) {
        // The cases mirror the constructor arguments above, so a new constant needs its own case
        // here and an entry in VALUES.
        switch (value) {
            case 0:
                return CASH;
            case 1:
                return CHAPTER_STAR;
            case 2:
                return TOTAL_CHAPTER_STAR;
            case 3:
                return ACTIVITY_REAL_POINTS;
            case 4:
                return ACTIVITY_STARS;
            case 5:
                return UNLOCKED_ACTIVITIES;
            case 6:
                return UNLOCKED_CHAPTERS;
            case 7:
                return MARKER;
            case 8:
                return ENERGY;
            case 9:
                return LEVEL_POINTS;
            case 10:
                return EXP;
            case 11:
                return TIME;
            case 12:
                return HUMANIST;
            case 13:
                return XENOCENTRIC;
            case 14:
                return SKEPTIC;
            case 15:
                return BELIEVER;
            case 16:
                return HOGS_BAR;
            case 17:
                return LOCKBOX_OPEN_INDEX;
            case 18:
                return LOCKBOX_DROP_INDEX;
            case 19:
                return REAL;
            case 20:
                return XCOINS;
            // Negative numbers and anything above 20 give null, which Resource's validation then
            // rejects as an unset type.
            default:
                return null;
        }
    }

    /**
     * Static fields initialize in text order, and this is declared after the constants, so every
     * entry is already set; moved above them, it would hold nulls. VALUES[i].value equals i for
     * each i from 0 to 20.
     */
    public static final ResourceType[] VALUES = new ResourceType[]{CASH, CHAPTER_STAR, TOTAL_CHAPTER_STAR, ACTIVITY_REAL_POINTS, ACTIVITY_STARS,
            UNLOCKED_ACTIVITIES, UNLOCKED_CHAPTERS, MARKER, ENERGY, LEVEL_POINTS, EXP, TIME, HUMANIST, XENOCENTRIC, SKEPTIC, BELIEVER,
            HOGS_BAR, LOCKBOX_OPEN_INDEX, LOCKBOX_DROP_INDEX, REAL, XCOINS,

    };
}
