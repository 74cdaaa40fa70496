package com.telrilin.projectx.activity;

/**
 * Closed set of constants (OR and AND have no known wire value and take 2 and 3) behind a private constructor, with one instance per value.
 */
public final class Switch implements org.apache.a.g {
    public static final Switch FIRST = new Switch(0);
    public static final Switch SECOND = new Switch(1);
    public static final Switch OR = new Switch(2);
    public static final Switch AND = new Switch(3);
    public static final Switch[] VALUES = {FIRST, SECOND, OR, AND};
    final int value;

    private Switch(int value) {
        this.value = value;
    }

    /**
     * Out-of-range values yield null rather than throwing.
     */
    public static Switch findByValue(int value) {
        switch (value) {
            case 0:
                return FIRST;
            case 1:
                return SECOND;
            case 2:
                return OR;
            case 3:
                return AND;
            default:
                return null;
        }
    }
}
