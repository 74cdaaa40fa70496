/*
 * Supplies one CodeWriter per thread. The writer is created on first use and reused after that,
 * and every get trims an oversized backing array and calls buffer.b(0) before returning it.
 */
package com.telrilin.projectx.network.impl;

import app.collections.CodeWriter;
import app.collections.Provider;

import com.badlogic.gdx.utils.ar;

public final class ThreadLocalCharBuffer implements Provider<CodeWriter> {
    // one per thread
    private final ThreadLocal<CodeWriter> threadLocal = new ThreadLocal<CodeWriter>() {
        @Override protected CodeWriter initialValue() {
            return new CodeWriter();
        }

        // This runs on every fetch, not only the first.
        @Override public CodeWriter get() {
            CodeWriter codeWriter = super.get();
            ar buffer = codeWriter.buffer;
            // keep the reused buffer from holding on to a large array
            if (buffer.b.length > 2000) {
                buffer.b(2000);
                // For example, a 5000-char array with c_3 at 1200 is replaced by a 1200-char copy.
                if (buffer.c_3 < buffer.b.length) {
                    char[] copy = new char[buffer.c_3];
                    System.arraycopy(buffer.b, 0, copy, 0, buffer.c_3);
                    buffer.b = copy;
                }
            }
            buffer.b(0);
            return codeWriter;
        }
    };

    @Override public CodeWriter get() {
        return threadLocal.get();
    }
}
