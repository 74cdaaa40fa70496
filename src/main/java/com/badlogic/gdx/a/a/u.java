/*
 * f casts any loader that is not a c to u and calls this a; a null result makes f throw.
 */
package com.badlogic.gdx.a.a;

/**
 * Loader that makes its asset in one step, a(manager, fileName, file, parameter), once the
 * dependencies are loaded.
 */
public abstract class u<T, P extends com.badlogic.gdx.a.e<T>> extends b<T, P> {
    public u(final i resolver) {
        super(resolver);
    }

    public abstract T a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a_2 file, P parameter);
}
