package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.c;

/**
 * Stand-in for the engine's pooled pair of screen-sized frame buffers ({@code k}, {@code j_3})
 * and their colour textures ({@code h}, {@code i}).
 */
public class j {
    public c k, j_3;
    public com.badlogic.gdx.graphics.l h, i;

    /** a new pair (the pool's factory) */
    public static j e() {
        return new j();
    }

    /** make sure both buffers exist at the current screen size */
    public void d() {
        int width = Math.max(1, com.badlogic.gdx.Gdx.graphics.b()), height = Math.max(1, com.badlogic.gdx.Gdx.graphics.c());
        if (k == null || k.f() != width || k.e() != height) {
            k = new c(com.badlogic.gdx.graphics.j.c.RGBA8888, width, height);
            j_3 = new c(com.badlogic.gdx.graphics.j.c.RGBA8888, width, height);
            i = k.b();
            h = j_3.b();
        }
    }
}
