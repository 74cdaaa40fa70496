/*
 * Two-valued mode: ZERO and ONE carry ints 0 and 1, STORY and CHALLENGE refer to those same
 * instances, and findByValue maps 0 or 1 back to them and any other int to null.
 */
package com.telrilin.projectx.activity;

public final class HogMode implements org.apache.a.g {
    public static final HogMode ZERO = new HogMode(0);
    public static final HogMode ONE = new HogMode(1);
    public static final HogMode STORY = ZERO;
    public static final HogMode CHALLENGE = ONE;
    public static final HogMode[] VALUES = new HogMode[]{ZERO, ONE};
    final int value;

    private HogMode(int value) {
        this.value = value;
    }

    public static HogMode findByValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            default:
                return null;
        }
    }
}
