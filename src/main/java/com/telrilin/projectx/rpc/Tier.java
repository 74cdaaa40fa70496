package com.telrilin.projectx.rpc;

/**
 * Enum-style holder with fixed instances, numbered 0 to 8. OK is 0, the status callers
 * accept; the other names have no known wire value and take 5 to 8.
 */
public final class Tier implements org.apache.a.g {
    public static final Tier VALUE_0 = new Tier(0);
    public static final Tier VALUE_1 = new Tier(1);
    public static final Tier VALUE_2 = new Tier(2);
    public static final Tier VALUE_3 = new Tier(3);
    public static final Tier VALUE_4 = new Tier(4);
    public static final Tier WARNING = new Tier(5);
    public static final Tier BAN = new Tier(6);
    public static final Tier NEED_SYNC = new Tier(7);
    public static final Tier IN_PROGRESS = new Tier(8);
    public static final Tier OK = VALUE_0;
    public static final Tier[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, WARNING, BAN, NEED_SYNC, IN_PROGRESS};
    public final int value;

    private Tier(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant for 0 to 8 and null for any other value, so callers must check
     * the result.
     */
    public static Tier fromValue(int value) {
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
                return WARNING;
            case 6:
                return BAN;
            case 7:
                return NEED_SYNC;
            case 8:
                return IN_PROGRESS;
            default:
                return null;
        }
    }
}
