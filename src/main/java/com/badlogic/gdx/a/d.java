/*
 * Declares one callback that takes a class, a name, a value and a flag.
 */
package com.badlogic.gdx.a;

public interface d {
    void a(Class<?> type, String name, Object value, boolean flag);
}
