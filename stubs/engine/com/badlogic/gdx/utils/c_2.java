package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): timer whose due tasks are handed to a(task) (e.g. posted to a thread). */
public abstract class c_2 extends au {
    protected abstract void a(au.a_2 task);
}
