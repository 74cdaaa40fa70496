package com.telrilin.projectx.activity;

/**
 * Closed set of two constants behind a private constructor, with one instance per value.
 */
public final class Switch implements org.apache.a.g {
    public static final Switch FIRST = new Switch(0);
    public static final Switch SECOND = new Switch(1);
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
