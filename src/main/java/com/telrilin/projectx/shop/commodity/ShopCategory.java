/*
 * A closed set of six shared instances: findByValue returns only these constants, so == compares
 * its results, and it gives null for any other number.
 */
package com.telrilin.projectx.shop.commodity;

/**
 * Shop category of a commodity (ShopCommodityItem.categories): the bank tabs, and the keys
 * that open lockboxes.
 */
public final class ShopCategory implements org.apache.a.g {
    /**
     * ENERGY is 0, and the numbers run from 0 to 5 without gaps.
     */
    public static final ShopCategory ENERGY = new ShopCategory(0);
    public static final ShopCategory CASH = new ShopCategory(1);
    public static final ShopCategory LOCKBOX = new ShopCategory(2);
    public static final ShopCategory OFFERS = new ShopCategory(3);
    public static final ShopCategory XCOINS = new ShopCategory(4);
    public static final ShopCategory KEYS = new ShopCategory(5);
    /**
     * Kept in value order, so VALUES[v].value is v for v from 0 to 5, and VALUES.length bounds the
     * valid numbers.
     */
    public static final ShopCategory[] VALUES = {ENERGY, CASH, LOCKBOX, OFFERS, XCOINS, KEYS};
    public final int value;

    private ShopCategory(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value that names no constant.
     */
    public static ShopCategory findByValue(int value) {
        switch (value) {
            case 0:
                return ENERGY;
            case 1:
                return CASH;
            case 2:
                return LOCKBOX;
            case 3:
                return OFFERS;
            case 4:
                return XCOINS;
            case 5:
                return KEYS;
            default:
                return null;
        }
    }
}
