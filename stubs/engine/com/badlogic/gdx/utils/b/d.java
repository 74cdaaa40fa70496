package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.utils.reflect.ReflectionException;

/** Engine stand-in (written from this project's callers): a method; a(obj, args) invokes it. */
public final class d {
    public final java.lang.reflect.Method a;

    public d(java.lang.reflect.Method method) { a = method; }

    public Object a(Object obj, Object... args) throws ReflectionException {
        try {
            return a.invoke(obj, args);
        } catch (Exception ex) {
            throw new ReflectionException("Could not invoke " + a.getName(), ex);
        }
    }
}
