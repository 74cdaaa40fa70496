/*
 * Adds two abstract load steps to b, each given the manager, name, handle and parameter: a void a,
 * and b, which returns the loaded object of type T.
 */
package com.badlogic.gdx.a.a;

public abstract class c<T, P extends com.badlogic.gdx.a.e<T>> extends b<T, P>
{
    public c(final i fileResolver) {
        super(fileResolver);
    }

    public abstract void a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final P parameter);

    public abstract T b(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final P parameter);
}
