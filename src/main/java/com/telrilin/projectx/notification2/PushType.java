package com.telrilin.projectx.notification2;

/**
 * Kind of a push message (PushNotification.type). The client names no kind of its own: it keeps the
 * number it reads and writes it back, and two kinds are equal when their numbers are.
 */
public final class PushType implements org.apache.a.g {
    public final int value;

    private PushType(int value) {
        this.value = value;
    }

    public static PushType findByValue(int value) {
        return new PushType(value);
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof PushType && ((PushType) that).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
