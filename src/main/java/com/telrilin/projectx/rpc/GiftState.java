/*
 * A closed set of three shared instances: fromValue only hands back these constants, so ==
 * compares its results, and any other number gives null.
 */
package com.telrilin.projectx.rpc;

/**
 * Lifecycle state of a gift (UserGift.state, GiftItemConfig.lifecycle), in the order a gift
 * passes through them.
 */
public final class GiftState implements org.apache.a.g {
    public static final GiftState RECEIVED = new GiftState(0);
    public static final GiftState ACCEPTED = new GiftState(1);
    public static final GiftState CONSUMED = new GiftState(2);
    /**
     * Kept in value order, so VALUES[v].value is v for v from 0 to 2, and VALUES.length bounds the
     * valid numbers.
     */
    public static final GiftState[] VALUES = {RECEIVED, ACCEPTED, CONSUMED};
    public final int value;

    private GiftState(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value that names no constant.
     */
    public static GiftState fromValue(int value) {
        switch (value) {
            case 0:
                return RECEIVED;
            case 1:
                return ACCEPTED;
            case 2:
                return CONSUMED;
            default:
                return null;
        }
    }
}
