package com.telrilin.projectx.config;

import org.apache.a.g;

/**
 * A closed set of 11 booster types numbered 0 through 10, named as HappyHourDescriptions,
 * ExtraSecondsPopup, BoosterController, HogController and HogHud read them (1 and 10 the two hints);
 * PREVIEW and TRUE_COLOR take the two values left, 5 and 9, in ConstantTable's order (no evidence of
 * which is which). The private constructor makes these the
 * only instances, so Booster can compare types by identity. TIME_BOOST, COMBO_PRIMARY, COMBO_SECONDARY
 * and SCORE_BOOST are HogStartPopup's names for the start-slot boosters TIME_FREEZE, FULL_COMBO,
 * COMBO_FREEZE and POINTS_X2 (ItemIcons has an icon for each; EXTRA_TIME is ExtraSecondsPopup's offer).
 */
public class BoosterType implements g {
    public static final BoosterType VALUE_0 = new BoosterType(0);
    public static final BoosterType VALUE_1 = new BoosterType(1);
    public static final BoosterType VALUE_2 = new BoosterType(2);
    public static final BoosterType VALUE_3 = new BoosterType(3);
    public static final BoosterType VALUE_4 = new BoosterType(4);
    public static final BoosterType VALUE_5 = new BoosterType(5);
    public static final BoosterType VALUE_6 = new BoosterType(6);
    public static final BoosterType VALUE_7 = new BoosterType(7);
    public static final BoosterType VALUE_8 = new BoosterType(8);
    public static final BoosterType VALUE_9 = new BoosterType(9);
    public static final BoosterType VALUE_10 = new BoosterType(10);
    public static final BoosterType COMBO_FREEZE = VALUE_0;
    public static final BoosterType HINT = VALUE_1;
    public static final BoosterType FULL_COMBO = VALUE_2;
    public static final BoosterType EXTRA_TIME = VALUE_3;
    public static final BoosterType LIGHTS_UP = VALUE_6;
    public static final BoosterType SHOW_IMAGE = VALUE_8;
    public static final BoosterType TIME_FREEZE = VALUE_4;
    public static final BoosterType POINTS_X2 = VALUE_7;
    public static final BoosterType GOLDEN_HINT = VALUE_10;
    public static final BoosterType PREVIEW = VALUE_5;
    public static final BoosterType TRUE_COLOR = VALUE_9;
    public static final BoosterType TIME_BOOST = TIME_FREEZE;
    public static final BoosterType COMBO_PRIMARY = FULL_COMBO;
    public static final BoosterType COMBO_SECONDARY = COMBO_FREEZE;
    public static final BoosterType SCORE_BOOST = POINTS_X2;
    /**
     * Declared after the constants so it holds them rather than nulls. VALUES[v] is the constant
     * whose value is v.
     */
    public static final BoosterType[] VALUES = new BoosterType[]{VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5,
            VALUE_6, VALUE_7, VALUE_8, VALUE_9, VALUE_10};
    public final int value;

    private BoosterType(int value) {
        this.value = value;
    }

    /**
     * Finds the type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static BoosterType fromValue(int value) {
        // Values outside 0..10 give null, and Booster decoding then fails its required-type check.
        switch (value) {
            case 0:
                return VALUE_0;
            case 1:
                return VALUE_1;
            case 2:
                return VALUE_2;
            case 3:
                return VALUE_3;
            case 4:
                return VALUE_4;
            case 5:
                return VALUE_5;
            case 6:
                return VALUE_6;
            case 7:
                return VALUE_7;
            case 8:
                return VALUE_8;
            case 9:
                return VALUE_9;
            case 10:
                return VALUE_10;
            default:
                return null;
        }
    }
}
