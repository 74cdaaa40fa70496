/*
 * Two Gender singletons, MALE (0) and FEMALE (1). findByValue maps those integers back and returns
 * null otherwise, which CustomizationItem then reports as an unset gender.
 */
package com.telrilin.projectx.customization2;

import org.apache.a.g;

public final class Gender implements g {
    public static final Gender MALE = new Gender(0);
    public static final Gender FEMALE = new Gender(1);
    public static final Gender[] VALUES = {MALE, FEMALE};
    public final int value;

    private Gender(int i) {
        this.value = i;
    }

    public static Gender findByValue(int i) {
        switch (i) {
            case 0:
                return MALE;
            case 1:
                return FEMALE;
            default:
                return null;
        }
    }
}
