/*
 * Declares one callback that takes a name, a class and a boolean.
 */
package com.badlogic.gdx.a;

public interface a_2 {
    void a(String name, Class<?> type, boolean value);
}
