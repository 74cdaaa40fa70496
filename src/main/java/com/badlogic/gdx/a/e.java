/*
 * Holds one nested callback, which receives a g and a name.
 */
package com.badlogic.gdx.a;

public class e<T> {
    public a_2 a;

    public interface a_2 {
        void a(g source, String name);
    }
}
