package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.utils.reflect.ReflectionException;

/** Engine stand-in (written from this project's callers): class reflection over java.lang.reflect. */
public final class a_2 {
    /** Class by name. */
    public static Class forName(String name) throws ReflectionException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new ReflectionException("Class not found: " + name, ex);
        }
    }

    /** New instance through the no-argument constructor. */
    public static <T> T newInstance(Class<T> type) throws ReflectionException {
        return (T) a(type, (Class[]) null).a((Object[]) null);
    }

    /** Public constructor with the given parameter types. */
    public static b a(Class type, Class... parameterTypes) throws ReflectionException {
        try {
            return new b(type.getConstructor(parameterTypes));
        } catch (Exception ex) {
            throw new ReflectionException("Constructor not found for class: " + type.getName(), ex);
        }
    }

    /** Public method with the given name and parameter types. */
    public static d a(Class type, String name, Class... parameterTypes) throws ReflectionException {
        try {
            return new d(type.getMethod(name, parameterTypes));
        } catch (Exception ex) {
            throw new ReflectionException("Method not found: " + name + ", for class: " + type.getName(), ex);
        }
    }

    /** Fields declared by the class itself. */
    public static c[] b(Class type) {
        java.lang.reflect.Field[] fields = type.getDeclaredFields();
        c[] result = new c[fields.length];
        for (int i = 0; i < fields.length; i++) result[i] = new c(fields[i]);
        return result;
    }
}
