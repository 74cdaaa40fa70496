package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.l;

/** Stand-in for the engine's frame buffer: a colour texture of its size; binding only records which buffer is current. */
public class c implements com.badlogic.gdx.utils.l {
    public static c bound;

    public final com.badlogic.gdx.graphics.j.c format;
    public final l a;

    public c(com.badlogic.gdx.graphics.j.c format, int width, int height) {
        this.format = format;
        this.a = new l(width, height);
    }

    public c(com.badlogic.gdx.graphics.j.c format, int width, int height, boolean hasDepth) {
        this(format, width, height);
    }

    /** colour texture */
    public l b() {
        return a;
    }

    /** begin: draw into this buffer */
    public void c() {
        // This only records the buffer in bound, so nothing is ever drawn into its texture;
        // libGDX's FrameBuffer begin binds the GPU frame buffer and sets the viewport.
        bound = this;
    }

    /** end: back to the screen */
    public static void d() {
        bound = null;
    }

    /** height */
    public int e() {
        return a.c();
    }

    /** width */
    public int f() {
        return a.b();
    }

    public void dispose() {
        if (bound == this) bound = null;
    }
}
