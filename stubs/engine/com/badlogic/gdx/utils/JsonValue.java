package com.badlogic.gdx.utils;

import java.util.Iterator;

/**
 * Engine stand-in (written from this project's callers): a JSON value in a tree. a = type, e = name,
 * f = first child, g/h = next/previous sibling, i = parent, j = child count.
 */
public class JsonValue implements Iterable<JsonValue> {
    public enum ValueType { object, array, stringValue, doubleValue, longValue, booleanValue, nullValue }

    public ValueType a;
    public String e;
    public JsonValue f, g, h, i;
    public int j;
    private String stringValue;
    private double doubleValue;
    private long longValue;

    public JsonValue(ValueType type) { a = type; }

    /** As a string (null for null). */
    public String a() {
        switch (a) {
            case stringValue: return stringValue;
            case doubleValue: return stringValue != null ? stringValue : Double.toString(doubleValue);
            case longValue: return stringValue != null ? stringValue : Long.toString(longValue);
            case booleanValue: return longValue != 0 ? "true" : "false";
            case nullValue: return null;
        }
        throw new IllegalStateException("Value cannot be converted to string: " + a);
    }

    public float b() { return (float) number(); }
    /**
     * A string value goes through double here, so "1.5" gives 1 and digits past double precision
     * are lost; libGDX parses it with Long.parseLong.
     */
    public long d() { return a == ValueType.longValue ? longValue : (long) number(); }
    public int e() { return (int) d(); }
    public boolean f() { return a == ValueType.stringValue ? "true".equalsIgnoreCase(stringValue) : number() != 0; }

    private double number() {
        switch (a) {
            case doubleValue: return doubleValue;
            case longValue: return longValue;
            case booleanValue: return longValue;
            case stringValue: return Double.parseDouble(stringValue);
        }
        throw new IllegalStateException("Value cannot be converted to a number: " + a);
    }

    /** Sets a string value (null makes it a null value). */
    public void e(String value) { stringValue = value; a = value == null ? ValueType.nullValue : ValueType.stringValue; }
    public void set(double value, String text) { doubleValue = value; stringValue = text; a = ValueType.doubleValue; }
    public void set(long value, String text) { longValue = value; stringValue = text; a = ValueType.longValue; }
    public void set(boolean value) { longValue = value ? 1 : 0; a = ValueType.booleanValue; }

    public JsonValue get(int index) {
        JsonValue c = f;
        while (c != null && index-- > 0) c = c.g;
        return c;
    }

    public JsonValue get(String name) {
        JsonValue c = f;
        while (c != null && (c.e == null || !c.e.equalsIgnoreCase(name))) c = c.g;
        return c;
    }

    public boolean has(String name) { return get(name) != null; }

    /** The named child as a string; throws if there is none. */
    public String c(String name) {
        JsonValue c = get(name);
        if (c == null) throw new IllegalArgumentException("Named value not found: " + name);
        return c.a();
    }

    public String getString(String name, String defaultValue) {
        JsonValue c = get(name);
        // An object or array child throws in a() here; libGDX returns the default for any
        // non-value child.
        return c == null || c.a == ValueType.nullValue ? defaultValue : c.a();
    }

    public int getInt(String name) {
        JsonValue c = get(name);
        if (c == null) throw new IllegalArgumentException("Named value not found: " + name);
        return c.e();
    }

    public boolean isArray() { return a == ValueType.array; }

    /** Adds a child at the end. */
    public void add(JsonValue child) {
        child.i = this;
        j++;
        if (f == null) { f = child; return; }
        JsonValue last = f;
        while (last.g != null) last = last.g;
        last.g = child;
        child.h = last;
    }

    public Iterator<JsonValue> iterator() {
        return new Iterator<JsonValue>() {
            JsonValue next = f;
            public boolean hasNext() { return next != null; }
            public JsonValue next() { JsonValue c = next; next = c.g; return c; }
        };
    }

    /**
     * Objects and arrays print as type and child count; libGDX prints their full minimal JSON.
     */
    public String toString() { return (e == null ? "" : e + ": ") + (a == ValueType.object || a == ValueType.array ? a + "[" + j + "]" : a()); }
}
