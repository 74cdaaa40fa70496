package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): system clipboard; a(text) sets its contents. */
public interface Clipboard {
    void a(String text);
}
