/*
 * Three fixed constants, each carrying its int value. The private constructor makes these the only
 * instances, so they can be compared by identity.
 */
package com.telrilin.projectx.config2;

/**
 * Asset resolution of a version request (VersionMeta, VersionMetaRequest), from the largest
 * art (scale 1) down.
 */
public final class Resolution implements org.apache.a.g {
    public static final Resolution XXHD = new Resolution(0);
    public static final Resolution HD = new Resolution(1);
    public static final Resolution SD = new Resolution(2);
    /**
     * Ordered by value, so for v from 0 to 2, VALUES[v] is the same constant that fromValue(v)
     * returns.
     */
    public static final Resolution[] VALUES = {XXHD, HD, SD};
    public final int value;

    private Resolution(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value that names no constant.
     */
    public static Resolution fromValue(int value) {
        // For example, fromValue(1) gives HD, while fromValue(3) or fromValue(-1) gives null.
        switch (value) {
            case 0:
                return XXHD;
            case 1:
                return HD;
            case 2:
                return SD;
            default:
                return null;
        }
    }
}
