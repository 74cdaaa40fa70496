package com.telrilin.projectx.rpc;

/**
 * Enum-style holder with fixed instances, numbered 0 to 5: ConstantTable's five platforms take 0
 * to 4 in its order (no evidence of the order); WEB (NetworkApi's WebGL/applet) has no known wire
 * value and takes 5.
 */
public final class Phase implements org.apache.a.g {
    public static final Phase VALUE_0 = new Phase(0);
    public static final Phase VALUE_1 = new Phase(1);
    public static final Phase VALUE_2 = new Phase(2);
    public static final Phase VALUE_3 = new Phase(3);
    public static final Phase VALUE_4 = new Phase(4);
    public static final Phase WEB = new Phase(5);
    public static final Phase ANDROID = VALUE_0;
    public static final Phase IOS = VALUE_1;
    public static final Phase GAMEROOM = VALUE_2;
    public static final Phase FACEBOOK = VALUE_3;
    public static final Phase DESKTOP = VALUE_4;
    public static final Phase[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, WEB};
    public final int value;

    private Phase(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant for 0 to 5 and null for any other value, so callers must check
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
                return WEB;
            default:
                return null;
        }
    }
}
