/*
 * A growable array that follows libGDX's Array except where noted below.
 */
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Engine stand-in (written from this project's callers): growable array. a = items, b = size, c = ordered. */
public class a_2<T> implements Iterable<T> {
    public T[] a;
    public int b;
    public boolean c;

    public a_2() { this(true, 16); }
    public a_2(int capacity) { this(true, capacity); }
    public a_2(boolean ordered, int capacity) { this(ordered, capacity, Object.class); }
    @SuppressWarnings("unchecked")
    public a_2(boolean ordered, int capacity, Class type) {
        c = ordered;
        // Capacity is raised to at least 1, whereas libGDX's Array accepts 0.
        a = (T[]) java.lang.reflect.Array.newInstance(type, Math.max(capacity, 1));
    }
    public a_2(Class type) { this(true, 16, type); }

    /** An array holding the given items. */
    @SafeVarargs
    public static <T> a_2<T> b(T... items) {
        a_2<T> array = new a_2<T>(true, items.length, items.getClass().getComponentType());
        array.a(items);
        return array;
    }

    public void a(T value) {
        if (b == a.length) c(1);
        a[b++] = value;
    }

    public void a(a_2<? extends T> other) {
        for (int i = 0; i < other.b; i++) a(other.a[i]);
    }

    /** Adds the first count items. */
    public void a(T[] items, int count) {
        c(count);
        System.arraycopy(items, 0, a, b, count);
        b += count;
    }

    @SafeVarargs
    public final void a(T... values) {
        for (T v : values) a(v);
    }

    public T a(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return a[index];
    }

    public void a(int index, T value) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        a[index] = value;
    }

    /** Swaps two elements. */
    public void a(int first, int second) {
        if (first >= b || second >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + Math.max(first, second) + " >= " + b);
        T t = a[first];
        a[first] = a[second];
        a[second] = t;
    }

    public void b(int index, T value) {
        if (b == a.length) c(1);
        // Insert has no index > size check and always shifts, even when unordered, whereas libGDX
        // throws on such an index and, when unordered, moves the old element to the end instead.
        System.arraycopy(a, index, a, index + 1, b - index);
        b++;
        a[index] = value;
    }

    /** Removes and returns the element at index. */
    public T b(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        T value = a[index];
        b--;
        if (c) System.arraycopy(a, index + 1, a, index, b - index);
        else a[index] = a[b];
        a[b] = null;
        return value;
    }

    /** Last element. */
    public T b() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        return a[b - 1];
    }

    /** Removes and returns the last element. */
    public T c() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        T value = a[--b];
        a[b] = null;
        return value;
    }

    public boolean a(T value, boolean identity) { return b(value, identity) != -1; }

    public int b(T value, boolean identity) {
        for (int i = 0; i < b; i++)
            if (identity || value == null ? a[i] == value : value.equals(a[i])) return i;
        return -1;
    }

    /** Removes the first occurrence of value. */
    public boolean c(T value, boolean identity) {
        int i = b(value, identity);
        if (i == -1) return false;
        b(i);
        return true;
    }

    /** Grows so that additional more elements fit; returns the items. */
    public T[] c(int additional) {
        int needed = b + additional;
        if (needed > a.length) e(Math.max(8, Math.max(needed, (int) (b * 1.75f))));
        return a;
    }

    /** Sets the size, growing or nulling the tail; returns the items. */
    public T[] d(int newSize) {
        if (newSize > a.length) e(Math.max(8, newSize));
        for (int i = newSize; i < b; i++) a[i] = null;
        b = newSize;
        return a;
    }

    protected T[] e(int newSize) {
        a = java.util.Arrays.copyOf(a, newSize);
        return a;
    }

    public void d() {
        java.util.Arrays.fill(a, 0, b, null);
        b = 0;
    }

    public void a(java.util.Comparator<? super T> comparator) { java.util.Arrays.sort(a, 0, b, comparator); }

    public T first() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        return a[0];
    }

    public void shuffle() {
        for (int i = b - 1; i > 0; i--) {
            int j = (int) (Math.random() * (i + 1));
            T t = a[i];
            a[i] = a[j];
            a[j] = t;
        }
    }

    @SuppressWarnings("unchecked")
    public <V> V[] toArray(Class<V> type) {
        V[] result = (V[]) java.lang.reflect.Array.newInstance(type, b);
        System.arraycopy(a, 0, result, 0, b);
        return result;
    }

    public Iterator<T> iterator() {
        // Each call makes a new iterator, so nested loops work, whereas libGDX reuses cached
        // iterators and rejects nested use.
        return new Iterator<T>() {
            int index;
            public boolean hasNext() { return index < b; }
            public T next() {
                if (index >= b) throw new NoSuchElementException(String.valueOf(index));
                return a[index++];
            }
            public void remove() { b(--index); }
        };
    }

    public String toString() {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < b; i++) s.append(i > 0 ? ", " : "").append(a[i]);
        return s.append(']').toString();
    }
}
