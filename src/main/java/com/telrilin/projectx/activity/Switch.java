package com.telrilin.projectx.activity;

/**
 * Closed set of two constants behind a private constructor, with one instance per value. AND is
 * FIRST and OR is SECOND: ChapterApi.collectMissions checks every parent mission except for SECOND.
 */
public final class Switch implements org.apache.a.g {
    public static final Switch FIRST = new Switch(0);
    public static final Switch SECOND = new Switch(1);
    public static final Switch AND = FIRST;
    public static final Switch OR = SECOND;
    public static final Switch[] VALUES = {FIRST, SECOND};
    final int value;

    private Switch(int value) {
        this.value = value;
    }

    /**
     * Out-of-range values yield null rather than throwing.
     */
    public static Switch findByValue(int value) {
        switch (value) {
            case 0:
                return FIRST;
            case 1:
                return SECOND;
            default:
                return null;
        }
    }
}
