package com.badlogic.gdx.utils.reflect;

/** Engine stand-in (written from this project's callers): a reflection call failed. */
public class ReflectionException extends Exception {
    public ReflectionException(String message, Throwable cause) { super(message, cause); }
}
