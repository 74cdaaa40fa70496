package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): makes music (b) and sounds (a) from files; no sound device. */
public class Audio {
    public com.badlogic.gdx.b.b a(com.badlogic.gdx.c.a_2 file) { return new com.badlogic.gdx.b.b(file); }
    public com.badlogic.gdx.b.a_2 b(com.badlogic.gdx.c.a_2 file) { return new com.badlogic.gdx.b.a_2(file); }
}
