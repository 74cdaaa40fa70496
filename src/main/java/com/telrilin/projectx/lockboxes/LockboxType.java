/*
 * Three LockboxType singletons with values 0 to 2, each also exposed under a second name.
 * findByValue maps an integer back to its instance and returns null for anything else. There is no
 * equals or hashCode override, so map keys match by identity, which works because findByValue
 * always returns these same instances.
 */
package com.telrilin.projectx.lockboxes;

import org.apache.a.g;

public class LockboxType implements g {
    public static final LockboxType VALUE_0 = new LockboxType(0);
    public static final LockboxType VALUE_1 = new LockboxType(1);
    public static final LockboxType VALUE_2 = new LockboxType(2);
    /** Named as ItemIcons orders the key and lockbox icons: 0 confidential (gray), 1 secret (silver), 2 top secret (black). */
    public static final LockboxType CONFIDENTIAL = VALUE_0;
    public static final LockboxType SECRET = VALUE_1;
    public static final LockboxType TOPSECRET = VALUE_2;
    public static final LockboxType[] VALUES = {VALUE_0, VALUE_1, VALUE_2};
    public final int value;

    private LockboxType(int i) {
        this.value = i;
    }

    public static LockboxType findByValue(int i) {
        switch (i) {
            case 0:
                return VALUE_0;
            case 1:
                return VALUE_1;
            case 2:
                return VALUE_2;
            default:
                return null;
        }
    }
}
