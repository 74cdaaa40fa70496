/*
 * Models an int-backed enum: six shared constants built with values 0 to 5 and listed in that
 * order in VALUES, so VALUES[v].value is v. findByValue maps an int back to its constant.
 */
package com.telrilin.projectx.activity;

/**
 * How the objects of a hidden-object search are shown (ChallengeConfiguration.objectsMode), in
 * the order of hud/SceneModeUtils.objectModeName.
 */
public final class ValueEnum implements org.apache.a.g {
    public static final ValueEnum CLASSIC = new ValueEnum(0);
    public static final ValueEnum SILHOUETTE = new ValueEnum(1);
    public static final ValueEnum IMAGE = new ValueEnum(2);
    public static final ValueEnum FLIP_X = new ValueEnum(3);
    public static final ValueEnum FLIP_Y = new ValueEnum(4);
    public static final ValueEnum LETTER_MIX = new ValueEnum(5);
    /**
     * Indexing VALUES with an int outside 0 to 5 throws, while findByValue returns null for it.
     */
    public static final ValueEnum[] VALUES = {CLASSIC, SILHOUETTE, IMAGE, FLIP_X, FLIP_Y, LETTER_MIX};
    public final int value;

    private ValueEnum(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value that names no constant.
     */
    public static ValueEnum findByValue(int value) {
        // Returns the shared instances, so constants can be compared with ==; for example, 3 gives
        // FLIP_X.
        switch (value) {
            case 0:
                return CLASSIC;
            case 1:
                return SILHOUETTE;
            case 2:
                return IMAGE;
            case 3:
                return FLIP_X;
            case 4:
                return FLIP_Y;
            case 5:
                return LETTER_MIX;
            default:
                return null;
        }
    }
}
