package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Engine stand-in (written from this project's callers): stream helpers; a(c) closes quietly. */
public final class aq {
    public static void a(java.io.Closeable c) {
        if (c != null) try { c.close(); } catch (Throwable ignored) {}
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }
}
