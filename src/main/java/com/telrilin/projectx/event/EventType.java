package com.telrilin.projectx.event;

/**
 * Kind of a statistics event (Event.type). The client names no kind of its own: it keeps the
 * number it reads and writes it back, and two kinds are equal when their numbers are.
 */
public final class EventType implements org.apache.a.g {
    public final int value;

    private EventType(int value) {
        this.value = value;
    }

    public static EventType fromValue(int value) {
        return new EventType(value);
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof EventType && ((EventType) that).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
