package com.telrilin.projectx.activity;

/**
 * Int-coded stage constants, 0 to 4. Instances are singletons, so comparing them with == is valid.
 */
public class SearchStage implements org.apache.a.g {
    public final int code;
    public static final SearchStage VALUE_0 = new SearchStage(0);
    public static final SearchStage VALUE_1 = new SearchStage(1);
    public static final SearchStage VALUE_2 = new SearchStage(2);
    public static final SearchStage VALUE_3 = new SearchStage(3);
    public static final SearchStage VALUE_4 = new SearchStage(4);
    public static final SearchStage[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4};

    private SearchStage(int value) {
        this.code = value;
    }

    /**
     * Returns null for any code outside 0 to 4, so callers must handle unknown codes.
     */
    public static SearchStage findByValue(int value) {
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
            default:
                return null;
        }
    }
}
