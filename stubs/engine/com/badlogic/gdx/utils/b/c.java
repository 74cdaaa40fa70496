package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.utils.reflect.ReflectionException;

import java.lang.reflect.Modifier;

/** Engine stand-in (written from this project's callers): a field; a = the java.lang.reflect field. */
public final class c {
    public final java.lang.reflect.Field a;

    public c(java.lang.reflect.Field field) { a = field; }

    public boolean a() { return Modifier.isStatic(a.getModifiers()); }

    public Class getType() { return a.getType(); }

    public void setAccessible(boolean accessible) { a.setAccessible(accessible); }

    /** The field's value on obj (null for a static field). */
    public Object a(Object obj) throws ReflectionException {
        try {
            return a.get(obj);
        } catch (Exception ex) {
            throw new ReflectionException("Could not get " + a.getName() + " from " + obj, ex);
        }
    }

    public String toString() { return a.toString(); }
}
