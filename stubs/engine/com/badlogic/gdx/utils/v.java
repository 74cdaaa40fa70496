package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): ordered object map, same members as aa, keeps insertion order. */
public class v<K, V> extends aa<K, V> {
    public v() {}
    public v(int capacity) { super(capacity); }
}
