package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): growable int array; a = items, b = size. */
public class r {
    public int[] a;
    public int b;

    public r(int capacity) { a = new int[Math.max(capacity, 1)]; }

    public void a(int value) {
        if (b == a.length) a = java.util.Arrays.copyOf(a, b * 2);
        a[b++] = value;
    }

}
