/*
 * Closed set of two context types, each a shared instance holding its wire integer. findByValue
 * maps 0 and 1 back to those instances and any other integer to null, so callers must handle null.
 */
package com.telrilin.projectx.activity;

public final class ContextType implements org.apache.a.g {
    public static final ContextType NORMAL = new ContextType(0);
    public static final ContextType ALTERNATE = new ContextType(1);
    public static final ContextType[] VALUES = {NORMAL, ALTERNATE};
    public final int value;

    private ContextType(int value) {
        this.value = value;
    }

    public static ContextType findByValue(int value) {
        switch (value) {
            case 0:
                return NORMAL;
            case 1:
                return ALTERNATE;
            default:
                return null;
        }
    }
}
