/*
 * A set backed by a LinkedHashSet that keeps insertion order and accepts null, unlike libGDX's
 * ObjectSet, which throws on a null key.
 */
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

/** Engine stand-in (written from this project's callers): object set. a = size; a(v) add, b(v) remove, c(v) contains, b() iterator. */
public class ac<T> implements Iterable<T> {
    public int a;
    final LinkedHashSet<T> set;
    public ac() { set = new LinkedHashSet<T>(); }
    public ac(int capacity) { set = new LinkedHashSet<T>(Math.max(capacity, 1)); }

    public boolean a(T value) { boolean added = set.add(value); a = set.size(); return added; }

    public boolean b(T value) { boolean removed = set.remove(value); a = set.size(); return removed; }

    public boolean c(T value) { return set.contains(value); }

    public a_2<T> b() { return new a_2<T>(this); }

    public Iterator<T> iterator() { return b(); }

    public String toString() { return set.toString(); }

    /** Iterator: a = has next. */
    public static class a_2<T> implements Iterator<T>, Iterable<T> {
        public boolean a;
        final ac<T> owner;
        final Iterator<T> it;

        public a_2(ac<T> owner) { this.owner = owner; it = owner.set.iterator(); a = it.hasNext(); }
        public boolean hasNext() { return a; }
        public T next() { T v = it.next(); a = it.hasNext(); return v; }
        public void remove() { it.remove(); owner.a = owner.set.size(); }
        public Iterator<T> iterator() { return this; }
    }
}
