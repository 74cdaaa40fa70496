package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.utils.reflect.ReflectionException;

/** Engine stand-in (written from this project's callers): a constructor; a() makes it accessible, a(args) makes an instance. */
public final class b {
    public final java.lang.reflect.Constructor a;

    public b(java.lang.reflect.Constructor constructor) { a = constructor; }

    public void a() { a.setAccessible(true); }

    public Object a(Object... args) throws ReflectionException {
        try {
            return a.newInstance(args);
        } catch (Exception ex) {
            throw new ReflectionException("Could not instantiate instance of class: " + a.getDeclaringClass().getName(), ex);
        }
    }
}
