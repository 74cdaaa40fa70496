/*
 * An int wrapper whose instances are not unique: findByValue builds a new one for any number,
 * known or not, so kinds must be compared with equals, never with ==.
 */
package com.telrilin.projectx.notification2;

/**
 * Kind of a push message (PushNotification.type). The kinds ConstantTable names have no known wire
 * value and are numbered in its order; the client keeps any number it reads and writes it back, and two kinds are equal when their numbers are.
 */
public final class PushType implements org.apache.a.g {
    public static final PushType ASK_FOR_HELP = new PushType(0);
    public static final PushType FRIEND_BIT_RECORD = new PushType(1);
    public static final PushType GLOBAL_NEWS = new PushType(2);
    public static final PushType TEST = new PushType(3);
    public static final PushType GIFTS_RECIVIED = new PushType(4);
    public static final PushType FRIEND_PASSES = new PushType(5);
    public static final PushType GATE_OPENED = new PushType(6);
    public final int value;

    private PushType(int value) {
        this.value = value;
    }

    public static PushType findByValue(int value) {
        // Never null and never one of the constants, even for 0 to 6.
        return new PushType(value);
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof PushType && ((PushType) that).value == value;
    }

    @Override
    public int hashCode() {
        // Equal kinds share this hash, so they work as map keys.
        return value;
    }
}
