package com.telrilin.projectx.facebook;

import com.telrilin.projectx.protocol.ResourcesData;

public enum GiftState {
    RECEIVED(ResourcesData.GiftState.RECEIVED),
    ACCEPTED(ResourcesData.GiftState.ACCEPTED),
    CONSUMED(ResourcesData.GiftState.CONSUMED);

    public final ResourcesData.GiftState status;

    private GiftState(ResourcesData.GiftState status) {
        this.status = status;
    }

    /**
     * Returns null when no constant matches the given state, including a null state.
     */
    public static GiftState fromStatus(ResourcesData.GiftState state) {
        for (GiftState giftState : values()) {
            if (giftState.status == state) {
                return giftState;
            }
        }
        return null;
    }
}
