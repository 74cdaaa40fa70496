/*
 * b() defaults to doing nothing, where libGDX's TextInputListener declares canceled() with no
 * default.
 */
package com.badlogic.gdx.g;

/** Engine stand-in (written from this project's callers): receives the text typed in a text input dialog. */
public interface c {
    void a(String text);

    /** The dialog was cancelled. */
    default void b() {
    }
}
