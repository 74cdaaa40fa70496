package com.badlogic.gdx.utils.c;

/** Engine stand-in (written from this project's callers): viewport that keeps the world's aspect ratio and fits it on screen. */
public class c extends d {
    public c(float worldWidth, float worldHeight) { super(worldWidth, worldHeight); }

    protected void b(int screenWidth, int screenHeight) {
        a(screenWidth, screenHeight, b == 0 || c == 0 ? 0 : Math.min(screenWidth / b, screenHeight / c));
    }
}
