/*
 * Wraps a statistics event kind as a single int, with named constants numbered 0 to 40 in
 * declaration order. A kind's identity is its number alone: equals and hashCode both use value,
 * and fromValue always builds a fresh instance. Kinds must therefore be compared with equals,
 * never with ==.
 */
package com.telrilin.projectx.event;

/**
 * Kind of a statistics event (Event.type). The kinds ConstantTable names have no known wire
 * value and are numbered in its order; the client keeps any number it reads and writes it back, and two kinds are equal when their numbers are.
 */
public final class EventType implements org.apache.a.g {
    /**
     * The literals follow declaration order from 0 to 40. A new kind needs a number none of these
     * use, since equal numbers make equal kinds.
     */
    public static final EventType SENT_INVITE = new EventType(0);
    public static final EventType ENERGY_EXTENDED = new EventType(1);
    public static final EventType SET_CUSTOMIZATION_ITEM = new EventType(2);
    public static final EventType ENERGY_GOT = new EventType(3);
    public static final EventType TIME_SKIP = new EventType(4);
    public static final EventType REAL_SPENT = new EventType(5);
    public static final EventType BOOSTER_ADDED = new EventType(6);
    public static final EventType CASH_BOUGHT = new EventType(7);
    public static final EventType AP_GOT = new EventType(8);
    public static final EventType SET_MARKER = new EventType(9);
    public static final EventType CASH_PACK_BOUGHT = new EventType(10);
    public static final EventType TIME_SPENT = new EventType(11);
    public static final EventType ENERGY_EMPTY = new EventType(12);
    public static final EventType EXP_GOT = new EventType(13);
    public static final EventType CASH_BY_OFFER = new EventType(14);
    public static final EventType NEW_DAY = new EventType(15);
    public static final EventType BUY = new EventType(16);
    public static final EventType SOCIAL_LOGIN = new EventType(17);
    public static final EventType FIRST_SESSION = new EventType(18);
    public static final EventType SEND_GIFT = new EventType(19);
    public static final EventType CASH_SPENT = new EventType(20);
    public static final EventType SET_AVATAR = new EventType(21);
    public static final EventType ENERGY_BOUGHT = new EventType(22);
    public static final EventType ASK_FRIEND = new EventType(23);
    public static final EventType ENERGY_BY_OFFER = new EventType(24);
    public static final EventType GATE_ADDED = new EventType(25);
    public static final EventType BOOSTER_USED = new EventType(26);
    public static final EventType STAR_GOT = new EventType(27);
    public static final EventType USE_PARTNER = new EventType(28);
    public static final EventType LOGIN = new EventType(29);
    public static final EventType ENERGY_ITEM_USED = new EventType(30);
    public static final EventType ACTIVITY_START = new EventType(31);
    public static final EventType AVATAR_CHANGED = new EventType(32);
    public static final EventType GATE_ACTIVATED = new EventType(33);
    public static final EventType GENDER_CHANGED = new EventType(34);
    public static final EventType CASH_GOT = new EventType(35);
    public static final EventType ENERGY_FULL = new EventType(36);
    public static final EventType ACTIVITY_END = new EventType(37);
    public static final EventType LEVEL_UP = new EventType(38);
    public static final EventType CUSTOMIZATION_ITEM_BOUGHT = new EventType(39);
    public static final EventType LAST_ACTIVITY = new EventType(40);
    /**
     * The only identity a kind has. An unknown number such as 99 is kept unchanged, so it can be
     * written back as it was read.
     */
    public final int value;

    private EventType(int value) {
        this.value = value;
    }

    /**
     * Never returns a shared constant: fromValue(5) equals REAL_SPENT, yet fromValue(5) ==
     * REAL_SPENT is false. Any int is accepted; for example, 99 gives a kind that equals no
     * constant.
     */
    public static EventType fromValue(int value) {
        return new EventType(value);
    }

    @Override
    public boolean equals(Object that) {
        // Equal exactly when the other object is an EventType with the same number; null and other
        // types give false.
        return that instanceof EventType && ((EventType) that).value == value;
    }

    @Override
    public int hashCode() {
        // Returns the number itself, which is consistent with equals. Kinds therefore work as hash
        // keys whether they came from a constant or from fromValue.
        return value;
    }
}
