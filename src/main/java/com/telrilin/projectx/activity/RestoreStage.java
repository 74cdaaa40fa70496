package com.telrilin.projectx.activity;

/**
 * Int-coded stage constants, 0 to 5. Instances are singletons, so comparing them with == is valid.
 */
public final class RestoreStage implements org.apache.a.g {
    public final int code;
    public static final RestoreStage VALUE_0 = new RestoreStage(0);
    public static final RestoreStage VALUE_1 = new RestoreStage(1);
    public static final RestoreStage VALUE_2 = new RestoreStage(2);
    public static final RestoreStage VALUE_3 = new RestoreStage(3);
    public static final RestoreStage VALUE_4 = new RestoreStage(4);
    public static final RestoreStage VALUE_5 = new RestoreStage(5);
    public static final RestoreStage[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5};

    private RestoreStage(int value) {
        this.code = value;
    }

    /**
     * Returns null for any code outside 0 to 5, so callers must handle unknown codes.
     */
    public static RestoreStage findByValue(int value) {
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
            default:
                return null;
        }
    }
}
