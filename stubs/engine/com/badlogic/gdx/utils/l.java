package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): something that holds resources released by dispose(). */
public interface l {
    void dispose();
}
