/*
 * A map held in a LinkedHashMap, so iteration follows insertion order, which libGDX's ObjectMap
 * does not keep.
 */
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Engine stand-in (written from this project's callers): object map. a = size; a(k) get, a(k,v) put, b(k) remove, c(k) has key. */
public class aa<K, V> implements Iterable<aa.b<K, V>> {
    public int a;
    final LinkedHashMap<K, V> map;

    public aa() { map = new LinkedHashMap<K, V>(); }
    public aa(int capacity) { map = new LinkedHashMap<K, V>(Math.max(capacity, 1)); }

    public V a(K key, V value) {
        // Null keys are accepted here, while libGDX's ObjectMap throws IllegalArgumentException on
        // a null key.
        V old = map.put(key, value);
        a = map.size();
        return old;
    }

    public V a(K key) { return map.get(key); }

    public V b(K key) {
        V old = map.remove(key);
        a = map.size();
        return old;
    }

    public boolean c(K key) { return map.containsKey(key); }

    public void a() { map.clear(); a = 0; }

    public a<K, V> b() { return new a<K, V>(this); }

    public a<K, V> c() { return new a<K, V>(this); }

    public e<V> d() { return new e<V>(this); }

    public c<K> e() { return new c<K>(this); }

    public Iterator<b<K, V>> iterator() { return c(); }

    public String toString() { return map.toString(); }

    /** Entry: a = key, b = value. */
    public static class b<K, V> {
        public K a;
        public V b;
        public String toString() { return a + "=" + b; }
    }

    /** Iterator over a map (the entries it had when made: the map may change meanwhile); remove() drops the last element returned. */
    static abstract class d<K, V, T> implements Iterable<T>, Iterator<T> {
        final aa<K, V> owner;
        final Iterator<Map.Entry<K, V>> it;
        Map.Entry<K, V> last;

        d(aa<K, V> owner) { this.owner = (aa<K, V>) owner; it = new java.util.ArrayList<Map.Entry<K, V>>(owner.map.entrySet()).iterator(); }

        Map.Entry<K, V> nextEntry() { return last = it.next(); }
        public boolean hasNext() { return it.hasNext(); }
        public void remove() { owner.b(last.getKey()); }
        public Iterator<T> iterator() { return this; }
    }

    public static class a<K, V> extends d<K, V, b<K, V>> {
        final b<K, V> entry = new b<K, V>();
        public a(aa<K, V> map) { super(map); }
        public b<K, V> next() {
            Map.Entry<K, V> e = nextEntry();
            entry.a = e.getKey();
            entry.b = e.getValue();
            return entry;
        }
    }

    public static class c<K> extends d<K, Object, K> {
        @SuppressWarnings("unchecked")
        public c(aa<K, ?> map) { super((aa<K, Object>) map); }
        public K next() { return nextEntry().getKey(); }
    }

    public static class e<V> extends d<Object, V, V> {
        @SuppressWarnings("unchecked")
        public e(aa<?, V> map) { super((aa<Object, V>) map); }
        public V next() { return nextEntry().getValue(); }
    }
}
