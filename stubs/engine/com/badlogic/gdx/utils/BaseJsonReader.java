package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): reads a file into a JsonValue. */
public interface BaseJsonReader {
    /**
     * libGDX's interface also has parse(InputStream).
     */
    JsonValue parse(com.badlogic.gdx.c.a_2 file);
}
