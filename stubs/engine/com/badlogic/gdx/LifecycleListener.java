package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): told of the application's pause, resume and dispose. */
public interface LifecycleListener {
    void pause();
    void resume();
    void dispose();
}
