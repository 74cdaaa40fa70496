/*
 * Defines exactly three shared ConfigKind instances wrapping the ints 0, 1 and 2, listed in
 * VALUES; the constructor is private, and fromValue maps an int back to the matching instance or
 * returns null for any other number.
 */
package com.telrilin.projectx.config2;

public final class ConfigKind implements org.apache.a.g {
    public static final ConfigKind ZERO = new ConfigKind(0);
    public static final ConfigKind ONE = new ConfigKind(1);
    public static final ConfigKind TWO = new ConfigKind(2);

    public static final ConfigKind[] VALUES = new ConfigKind[]{ZERO, ONE, TWO};
    final int value;

    private ConfigKind(int value) {
        this.value = value;
    }

    public static ConfigKind fromValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            case 2:
                return TWO;
            default:
                return null;
        }
    }
}
