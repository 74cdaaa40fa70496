package com.telrilin.projectx.rpc;

/**
 * Enum-style holder with fixed instances, numbered 0 to 10; the named platforms have no
 * known wire value and take 5 to 10.
 */
public final class Phase implements org.apache.a.g {
    public static final Phase VALUE_0 = new Phase(0);
    public static final Phase VALUE_1 = new Phase(1);
    public static final Phase VALUE_2 = new Phase(2);
    public static final Phase VALUE_3 = new Phase(3);
    public static final Phase VALUE_4 = new Phase(4);
    public static final Phase ANDROID = new Phase(5);
    public static final Phase IOS = new Phase(6);
    public static final Phase GAMEROOM = new Phase(7);
    public static final Phase FACEBOOK = new Phase(8);
    public static final Phase DESKTOP = new Phase(9);
    public static final Phase WEB = new Phase(10);
    public static final Phase[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, ANDROID, IOS, GAMEROOM, FACEBOOK, DESKTOP, WEB};
    public final int value;

    private Phase(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant for 0 to 10 and null for any other value, so callers must check
     * the result.
     */
    public static Phase fromValue(int value) {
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
                return ANDROID;
            case 6:
                return IOS;
            case 7:
                return GAMEROOM;
            case 8:
                return FACEBOOK;
            case 9:
                return DESKTOP;
            case 10:
                return WEB;
            default:
                return null;
        }
    }
}
