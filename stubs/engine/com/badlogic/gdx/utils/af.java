package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): object pool. a() makes a new object, b() obtains, a(o) frees. */
public abstract class af<T> {
    public final int c;
    /** Free objects. */
    public final com.badlogic.gdx.utils.a_2<T> d;

    public af() { this(16, Integer.MAX_VALUE); }
    public af(int initialCapacity) { this(initialCapacity, Integer.MAX_VALUE); }
    public af(int initialCapacity, int max) { d = new com.badlogic.gdx.utils.a_2<T>(false, initialCapacity); c = max; }

    protected abstract T a();

    public T b() { return d.b == 0 ? a() : d.c(); }

    public void a(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        if (d.b < c) d.a(object);
        if (object instanceof com.badlogic.gdx.utils.a_2) ((com.badlogic.gdx.utils.a_2) object).d();
        else if (object instanceof af.a_2) ((af.a_2) object).w_();
    }

    public void freeAll(com.badlogic.gdx.utils.a_2<T> objects) {
        for (int i = 0; i < objects.b; i++) a(objects.a[i]);
    }

    /** Object that is reset when freed to a pool. */
    public interface a_2 {
        void w_();
    }
}
