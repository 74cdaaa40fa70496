/*
 * Collects loaded assets of one class by file name. The four-argument a stores an asset only when
 * the loaded flag is true and its class equals b exactly, so instances of a subclass are not
 * stored; the map is created on the first store. a(String) and b(String) answer lookups and give
 * false or null until something has been stored.
 */
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.utils.aa;

public class g<T> implements com.badlogic.gdx.a.d
{
    private static final boolean $assertionsOff;
    Class<T> b;
    aa<String, T> a;

    static {
        // Assertions are always disabled here.
        $assertionsOff = true;
    }

    public final boolean a(final String fileName) {
        return this.a != null && this.a.c(fileName);
    }

    public final T b(final String fileName) {
        if (this.a == null) {
            return null;
        }
        return this.a.b(fileName);
    }

    public g(final Class<T> type) {
        this.b = type;
    }

    @Override
    public final void a(final Class<?> type, final String fileName, final Object asset, final boolean loaded) {
        if (loaded && type == this.b) {
            if (this.a == null) {
                this.a = new aa<String, T>(20);
            }
            if (!g.$assertionsOff && this.a.c(fileName)) {
                throw new AssertionError();
            }
            this.a.a(fileName, (T) asset);
        }
    }
}
