/*
 * Fixed set of seven shared status instances in two ranges, 1 to 4 and 101 to 103, with fromValue
 * mapping a raw int back to the shared instance.
 */
package com.telrilin.projectx.rpc;

public final class StatusCode implements org.apache.a.g {
    public static final StatusCode CODE_1 = new StatusCode(1);
    public static final StatusCode CODE_2 = new StatusCode(2);
    public static final StatusCode CODE_3 = new StatusCode(3);
    public static final StatusCode CODE_4 = new StatusCode(4);
    public static final StatusCode CODE_101 = new StatusCode(101);
    public static final StatusCode CODE_102 = new StatusCode(102);
    public static final StatusCode CODE_103 = new StatusCode(103);
    /**
     * Indexes do not equal values here: VALUES[4] is CODE_101.
     */
    public static final StatusCode[] VALUES = {CODE_1, CODE_2, CODE_3, CODE_4, CODE_101, CODE_102, CODE_103};
    public final int value;

    private StatusCode(int value) {
        this.value = value;
    }

    public static StatusCode fromValue(int value) {
        switch (value) {
            case 1:
                return CODE_1;
            case 2:
                return CODE_2;
            case 3:
                return CODE_3;
            case 4:
                return CODE_4;
            default:
                // Values outside 1 to 4 fall to this second switch; anything in neither range,
                // e.g. 0 or 5 to 100, yields null.
                switch (value) {
                    case 101:
                        return CODE_101;
                    case 102:
                        return CODE_102;
                    case 103:
                        return CODE_103;
                    default:
                        return null;
                }
        }
    }
}
