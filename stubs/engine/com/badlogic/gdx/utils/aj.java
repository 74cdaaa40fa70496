package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): pooled timer task; b() cancels it and sets a, which its run() checks. */
public abstract class aj extends au.a_2 implements af.a_2 {
    public boolean a;

    public void b() {
        a = true;
        c();
    }

    public void w_() { a = false; }
}
