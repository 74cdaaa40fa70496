package com.telrilin.projectx.rpc;

/**
 * Enum-style holder with six fixed instances, numbered 0 to 5. EN is 0, the default language
 * (AppLoader, TermsManager); CaseDownloadScreen offers 1 to 5 as languages, which take the other
 * five in L10n's table order (FR, IT, DE, ES, RU: no evidence of the order).
 */
public final class Rank implements org.apache.a.g {
    public static final Rank VALUE_0 = new Rank(0);
    public static final Rank VALUE_1 = new Rank(1);
    public static final Rank VALUE_2 = new Rank(2);
    public static final Rank VALUE_3 = new Rank(3);
    public static final Rank VALUE_4 = new Rank(4);
    public static final Rank VALUE_5 = new Rank(5);
    public static final Rank EN = VALUE_0;
    public static final Rank FR = VALUE_1;
    public static final Rank IT = VALUE_2;
    public static final Rank DE = VALUE_3;
    public static final Rank ES = VALUE_4;
    public static final Rank RU = VALUE_5;
    public static final Rank ENGLISH = EN;
    public static final Rank GERMAN = DE;
    public static final Rank RUSSIAN = RU;
    public static final Rank ITALIAN = IT;
    public static final Rank FRENCH = FR;
    public static final Rank SPANISH = ES;
    public static final Rank[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5};
    public final int value;

    private Rank(int value) {
        this.value = value;
    }

    /**
     * Values outside 0 to 5 give null.
     */
    public static Rank fromValue(int value) {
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
