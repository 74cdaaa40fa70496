/*
 * Fixed set of eight shared instances numbered 0 to 7, each also reachable by a descriptive alias,
 * with fromValue mapping a raw int back to the shared instance.
 */
package com.telrilin.projectx.rpc;

public final class ItemType implements org.apache.a.g {
    public static final ItemType VALUE_0 = new ItemType(0);
    public static final ItemType VALUE_1 = new ItemType(1);
    public static final ItemType VALUE_2 = new ItemType(2);
    public static final ItemType VALUE_3 = new ItemType(3);
    public static final ItemType VALUE_4 = new ItemType(4);
    public static final ItemType VALUE_5 = new ItemType(5);
    public static final ItemType VALUE_6 = new ItemType(6);
    public static final ItemType VALUE_7 = new ItemType(7);
    /**
     * Aliases point to the same objects as the numbered constants, so GATE_ITEM == VALUE_0 holds
     * and identity comparison works with either name.
     */
    public static final ItemType GATE_ITEM = VALUE_0;
    public static final ItemType FRIEND_RESOURCES = VALUE_1;
    public static final ItemType PARTNER_RESOURCES = VALUE_2;
    public static final ItemType RETURN_GIFT = VALUE_3;
    public static final ItemType ASK_RESOURCES = VALUE_4;
    public static final ItemType ASK_GATE_ITEM = VALUE_5;
    public static final ItemType ASK_LOCK_BOX_KEY = VALUE_6;
    public static final ItemType LOCK_BOX_KEY = VALUE_7;
    /**
     * Ordered so that VALUES[i].value == i for every i from 0 to 7.
     */
    public static final ItemType[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7};
    public final int value;

    private ItemType(int value) {
        this.value = value;
    }

    /**
     * Returns the shared instance for 0 to 7 and null for anything else, such as -1 or 8, so
     * callers must check the result.
     */
    public static ItemType fromValue(int value) {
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
            default:
                return null;
        }
    }
}
