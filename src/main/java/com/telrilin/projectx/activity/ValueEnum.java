package com.telrilin.projectx.activity;

/**
 * How the objects of a hidden-object search are shown (ChallengeConfiguration.objectsMode):
 * 0 classic, 1 silhouette, 2 image, 3 flipped in x, 4 flipped in y, 5 letter mix (see
 * hud/SceneModeUtils.objectModeName).
 */
public final class ValueEnum implements org.apache.a.g {
    public static final ValueEnum VALUE_0 = new ValueEnum(0);
    public static final ValueEnum VALUE_1 = new ValueEnum(1);
    public static final ValueEnum VALUE_2 = new ValueEnum(2);
    public static final ValueEnum VALUE_3 = new ValueEnum(3);
    public static final ValueEnum VALUE_4 = new ValueEnum(4);
    public static final ValueEnum VALUE_5 = new ValueEnum(5);
    public static final ValueEnum[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5};
    public final int value;

    private ValueEnum(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value that names no constant.
     */
    public static ValueEnum findByValue(int value) {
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
            default:
                return null;
        }
    }
}
