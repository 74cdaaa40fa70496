package com.badlogic.gdx.graphics.glutils;

/** Stand-in for the engine's texture data made from a pixmap. */
public class p {
    public final com.badlogic.gdx.graphics.j a;
    public final com.badlogic.gdx.graphics.j.c b;
    public final boolean c;

    public p(com.badlogic.gdx.graphics.j pixmap, com.badlogic.gdx.graphics.j.c format, boolean disposePixmap) {
        a = pixmap;
        b = format;
        c = disposePixmap;
    }
}
