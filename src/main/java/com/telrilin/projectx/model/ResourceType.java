package com.telrilin.projectx.model;

import org.apache.a.g;

/**
 * A closed set of 21 resource types numbered 0 through 20. The private constructor makes these
 * constants the only instances, so identity comparison is enough.
 */
public final class ResourceType implements g {

    public static final ResourceType VALUE_0 = new ResourceType(0);
    public static final ResourceType VALUE_1 = new ResourceType(1);
    public static final ResourceType VALUE_2 = new ResourceType(2);
    public static final ResourceType VALUE_3 = new ResourceType(3);
    public static final ResourceType VALUE_4 = new ResourceType(4);
    public static final ResourceType VALUE_5 = new ResourceType(5);
    public static final ResourceType VALUE_6 = new ResourceType(6);
    public static final ResourceType VALUE_7 = new ResourceType(7);
    public static final ResourceType VALUE_8 = new ResourceType(8);
    public static final ResourceType VALUE_9 = new ResourceType(9);
    public static final ResourceType VALUE_10 = new ResourceType(10);
    public static final ResourceType VALUE_11 = new ResourceType(11);
    public static final ResourceType VALUE_12 = new ResourceType(12);
    public static final ResourceType VALUE_13 = new ResourceType(13);
    public static final ResourceType VALUE_14 = new ResourceType(14);
    public static final ResourceType VALUE_15 = new ResourceType(15);
    public static final ResourceType VALUE_16 = new ResourceType(16);
    public static final ResourceType VALUE_17 = new ResourceType(17);
    public static final ResourceType VALUE_18 = new ResourceType(18);
    public static final ResourceType VALUE_19 = new ResourceType(19);
    public static final ResourceType VALUE_20 = new ResourceType(20);

    private ResourceType(int value) {
        this.value = value;
    }

    /**
     * This number is what gets encoded and hashed, so an existing constant must keep its value.
     */
    public final int value;

    /**
     * Finds the type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static ResourceType fromValue(int value) {
        // Returns null for anything outside 0..20, including negatives, and callers must treat
        // null as unknown.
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
            case 12:
                return VALUE_12;
            case 13:
                return VALUE_13;
            case 14:
                return VALUE_14;
            case 15:
                return VALUE_15;
            case 16:
                return VALUE_16;
            case 17:
                return VALUE_17;
            case 18:
                return VALUE_18;
            case 19:
                return VALUE_19;
            case 20:
                return VALUE_20;
            default:
                return null;
        }
    }

    /**
     * Declared after the constants, so static initialisation fills it with them rather than nulls.
     * Each index equals the value, so VALUES[v] matches fromValue(v) for v from 0 to 20. A new
     * constant needs a switch case and an entry here at the matching position.
     */
    public static final ResourceType[] VALUES = new ResourceType[]{VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4,
            VALUE_5, VALUE_6, VALUE_7, VALUE_8, VALUE_9, VALUE_10, VALUE_11, VALUE_12, VALUE_13, VALUE_14, VALUE_15,
            VALUE_16, VALUE_17, VALUE_18, VALUE_19, VALUE_20,

    };
}
