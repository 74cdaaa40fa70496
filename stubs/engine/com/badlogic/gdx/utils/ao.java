package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): array safe to change while iterating between i() and j(). */
public class ao<T> extends a_2<T> {
    private T[] snapshot;
    private int snapshots;

    public ao() {}
    public ao(int capacity) { super(capacity); }
    public ao(int capacity, Class type) { super(true, capacity, type); }
    public ao(boolean ordered, int capacity) { super(ordered, capacity); }
    public ao(boolean ordered, int capacity, Class type) { super(ordered, capacity, type); }

    /** Begins an iteration: returns the items as they are now. */
    public T[] i() {
        if (snapshots++ == 0 || snapshot == null) snapshot = java.util.Arrays.copyOf(a, a.length);
        return snapshot;
    }

    /** Ends the iteration begun by i(). */
    public void j() {
        if (--snapshots <= 0) { snapshots = 0; snapshot = null; }
    }
}
