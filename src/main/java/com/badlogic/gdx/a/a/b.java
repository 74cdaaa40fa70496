/*
 * Base for loaders that keeps a resolver of type i; a(String) turns a file name into a handle
 * through it, and each subclass lists its dependencies in the abstract a.
 */
package com.badlogic.gdx.a.a;

public abstract class b<T, P extends com.badlogic.gdx.a.e<T>>
{
    private i a_5;

    public abstract com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(final String fileName, final com.badlogic.gdx.c.a_2 file, final P parameter);

    public b(final i resolver) {
        this.a_5 = resolver;
    }

    public final com.badlogic.gdx.c.a_2 a(final String fileName) {
        return this.a_5.a(fileName);
    }
}
