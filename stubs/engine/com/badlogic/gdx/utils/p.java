package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): the engine's runtime exception. */
public class p extends RuntimeException {
    public p(String message) { super(message); }
    public p(String message, Throwable cause) { super(message, cause); }
    public p(Throwable cause) { super(cause); }
}
