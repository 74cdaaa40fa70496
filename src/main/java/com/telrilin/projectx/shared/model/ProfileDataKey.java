/*
 * Single-bit profile-section flags meant to be combined into one long mask.
 */
package com.telrilin.projectx.shared.model;

public enum ProfileDataKey {
    RESOURCES(1L),
    PROGRESS(1L << 1),
    INVENTORY(1L << 2),
    /**
     * Bit 3 (value 8) is not used, so this flag is 16.
     */
    CUSTOMIZATION(1L << 4),
    STAT_PACK(1L << 5),

    @Deprecated
    PARTNERS(1L << 6)
    ;

    public long mask;

    ProfileDataKey(long mask) {

        this.mask = mask;
    }

}
