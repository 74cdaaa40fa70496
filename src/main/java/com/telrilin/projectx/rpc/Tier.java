package com.telrilin.projectx.rpc;

/**
 * Enum-style holder with five fixed instances, numbered 0 to 4. OK is 0, the status callers
 * accept; the other four names take 1 to 4 in ConstantTable's order (no evidence of the order).
 */
public final class Tier implements org.apache.a.g {
    public static final Tier VALUE_0 = new Tier(0);
    public static final Tier VALUE_1 = new Tier(1);
    public static final Tier VALUE_2 = new Tier(2);
    public static final Tier VALUE_3 = new Tier(3);
    public static final Tier VALUE_4 = new Tier(4);
    public static final Tier OK = VALUE_0;
    public static final Tier WARNING = VALUE_1;
    public static final Tier BAN = VALUE_2;
    public static final Tier NEED_SYNC = VALUE_3;
    public static final Tier IN_PROGRESS = VALUE_4;
    public static final Tier[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4};
    public final int value;

    private Tier(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant for 0 to 4 and null for any other value, so callers must check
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
            default:
                return null;
        }
    }
}
