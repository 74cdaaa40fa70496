/*
 * Pairs each local gift state one-to-one with its rpc GiftState counterpart. fromStatus reverses
 * the mapping by scanning values().
 */
package com.telrilin.projectx.facebook;


public enum GiftState {
    RECEIVED(com.telrilin.projectx.rpc.GiftState.RECEIVED),
    ACCEPTED(com.telrilin.projectx.rpc.GiftState.ACCEPTED),
    CONSUMED(com.telrilin.projectx.rpc.GiftState.CONSUMED);

    public final com.telrilin.projectx.rpc.GiftState status;

    private GiftState(com.telrilin.projectx.rpc.GiftState status) {
        this.status = status;
    }

    /**
     * Returns null when no constant carries the status, which includes a null argument.
     */
    public static GiftState fromStatus(com.telrilin.projectx.rpc.GiftState state) {
        for (GiftState giftState : values()) {
            if (giftState.status == state) {
                return giftState;
            }
        }
        return null;
    }
}
