/*
 * Single-bit flags, so several update kinds can be OR-ed into one long.
 */
package com.telrilin.projectx.shared.model;

public enum PingPongKey {
    RESOURCES_UPDATED(1L),
    PROGRESS_UPDATED(1L << 1),
    INVENTORY_UPDATED(1L << 2),
    PARTNERS_UPDATED(1L << 3),
    CUSTOMIZATION_UPDATED(1L << 4),
    BAN_STATUS_CHANGED(1L << 5),
    /**
     * Bits 6–9 are skipped, so this flag is 1024.
     */
    NEW_NOTIFICATION(1L << 10)
    ;

    public long mask;

    PingPongKey(long mask) {

        this.mask = mask;
    }

}
