package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): growable byte array; a = items, b = size. */
public class g {
    public byte[] a;
    public int b;

    public g(int capacity) { a = new byte[capacity]; }

    /** Grows to hold at least size bytes and returns the items. */
    public byte[] a(int size) {
        if (size > a.length) a = java.util.Arrays.copyOf(a, Math.max(8, size));
        return a;
    }
}
