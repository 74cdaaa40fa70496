package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): the global services, set by the backend when the app starts. */
public final class Gdx {
    public static a_2 app;
    public static Display graphics;
    public static Input input;
    public static Files files;
    public static Audio audio;
    public static k net;
    public static com.badlogic.gdx.graphics.GL20 gl, gl20;
}
