package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): stream helpers; a(c) closes quietly. */
public final class aq {
    public static void a(java.io.Closeable c) {
        if (c != null) try { c.close(); } catch (Throwable ignored) {}
    }
}
