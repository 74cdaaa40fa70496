package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): reusable string builder. b = chars, c_3 = length; a(..) appends. */
public class ar implements CharSequence {
    public char[] b;
    public int c_3;

    public ar() { this(16); }
    public ar(int capacity) { b = new char[Math.max(capacity, 1)]; }

    private void grow(int extra) {
        if (c_3 + extra > b.length) b = java.util.Arrays.copyOf(b, Math.max(b.length * 2, c_3 + extra));
    }

    public ar a(String s) {
        if (s == null) s = "null";
        grow(s.length());
        s.getChars(0, s.length(), b, c_3);
        c_3 += s.length();
        return this;
    }

    public ar a(Object o) { return a(String.valueOf(o)); }
    public ar a(CharSequence s) { return a(String.valueOf(s)); }
    public ar a(ar s) { grow(s.c_3); System.arraycopy(s.b, 0, b, c_3, s.c_3); c_3 += s.c_3; return this; }
    public ar a(char c) { grow(1); b[c_3++] = c; return this; }
    public ar a(long v) { return a(Long.toString(v)); }
    public ar a(boolean v) { return a(v ? "true" : "false"); }
    public ar c(int v) { return a(Integer.toString(v)); }

    /** Sets the length, padding with zero chars. */
    public void b(int newLength) {
        grow(newLength - c_3);
        if (newLength > c_3) java.util.Arrays.fill(b, c_3, newLength, '\0');
        c_3 = newLength;
    }

    /** Opens room for size chars at index. */
    public void a(int size, int index) {
        grow(size);
        System.arraycopy(b, index, b, index + size, c_3 - index);
    }

    public ar a(int index, String s) {
        if (index < 0 || index > c_3) throw new StringIndexOutOfBoundsException(index);
        a(s.length(), index);
        s.getChars(0, s.length(), b, index);
        c_3 += s.length();
        return this;
    }

    /** Deletes chars from start to end. */
    public ar c(int start, int end) {
        if (end > c_3) end = c_3;
        // Unlike the engine's builder, which throws when start is negative or past end, this gives
        // no such check: a start past end makes the length grow.
        System.arraycopy(b, end, b, start, c_3 - end);
        c_3 -= end - start;
        return this;
    }

    public int a(String s, int from) { return toString().indexOf(s, from); }

    /** Replaces the chars from start to end with the string. */
    public ar a(int start, int end, String s) {
        if (end > c_3) end = c_3;
        int diff = s.length() - (end - start);
        if (diff > 0) grow(diff);
        System.arraycopy(b, end, b, end + diff, c_3 - end);
        s.getChars(0, s.length(), b, start);
        c_3 += diff;
        return this;
    }

    public String b(int start, int end) { return new String(b, start, end - start); }

    public int length() { return c_3; }
    /**
     * Reads the backing array without checking against the length, so an index past the length
     * returns leftover chars where the engine throws.
     */
    public char charAt(int i) { return b[i]; }
    public CharSequence subSequence(int start, int end) { return new String(b, start, end - start); }
    public String toString() { return new String(b, 0, c_3); }
}
