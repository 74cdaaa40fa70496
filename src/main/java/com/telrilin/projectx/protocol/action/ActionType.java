package com.telrilin.projectx.protocol.action;

/**
 * Fixed set of type codes 0 to 11, each held by a single shared instance. Comparing instances with
 * == is therefore equivalent to comparing their values.
 */
public final class ActionType implements org.apache.a.g {
    public static final ActionType VALUE_0 = new ActionType(0);
    public static final ActionType VALUE_1 = new ActionType(1);
    public static final ActionType VALUE_10 = new ActionType(10);
    public static final ActionType VALUE_11 = new ActionType(11);
    public static final ActionType VALUE_2 = new ActionType(2);
    public static final ActionType VALUE_3 = new ActionType(3);
    public static final ActionType VALUE_4 = new ActionType(4);
    public static final ActionType VALUE_5 = new ActionType(5);
    public static final ActionType VALUE_6 = new ActionType(6);
    public static final ActionType VALUE_7 = new ActionType(7);
    public static final ActionType VALUE_8 = new ActionType(8);
    public static final ActionType VALUE_9 = new ActionType(9);
    /**
     * Listed in ascending value order even though the constants above are declared in a different
     * order, so VALUES[i].value == i for i from 0 to 11.
     */
    public static final ActionType[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5,
            VALUE_6, VALUE_7, VALUE_8, VALUE_9, VALUE_10, VALUE_11};
    /**
     * This is the int written on the wire by Action and mixed into Action.hashCode.
     */
    final int value;

    private ActionType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any value outside 0 to 11, including negative values. Action treats that
     * null as a missing required type.
     */
    public static ActionType findByValue(int value) {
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
            case 11:
                return VALUE_11;
            default:
                return null;
        }
    }
}
