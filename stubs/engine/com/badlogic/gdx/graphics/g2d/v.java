package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.l;

/**
 * Stand-in for the engine's texture region: a rectangle of a texture, kept as texture coordinates
 * (A, B)-(C, D) and a size in pixels (E x F).
 */
public class v {
    public l z;
    public float A, B, C, D;
    public int E, F;

    public v() {
    }

    public v(l texture) {
        this(texture, 0, 0, texture.b(), texture.c());
    }

    public v(l texture, int x, int y, int width, int height) {
        z = texture;
        a(x, y, width, height);
    }

    public v(v region) {
        a(region);
    }

    /** set from pixel rectangle */
    public void a(int x, int y, int width, int height) {
        // With no texture, or a texture of size zero, both inverse sizes are 0 here, so every
        // coordinate comes out 0; libGDX's TextureRegion divides by the texture's size and throws
        // on a null texture.
        float invWidth = z == null || z.b() == 0 ? 0 : 1f / z.b(), invHeight = z == null || z.c() == 0 ? 0 : 1f / z.c();
        a(x * invWidth, y * invHeight, (x + width) * invWidth, (y + height) * invHeight);
        E = Math.abs(width);
        F = Math.abs(height);
    }

    /** set from texture coordinates */
    public void a(float u, float v, float u2, float v2) {
        A = u;
        B = v;
        C = u2;
        D = v2;
        if (z != null) {
            E = Math.round(Math.abs(u2 - u) * z.b());
            F = Math.round(Math.abs(v2 - v) * z.c());
        }
    }

    public void a(v region) {
        z = region.z;
        A = region.A;
        B = region.B;
        C = region.C;
        D = region.D;
        E = region.E;
        F = region.F;
    }

    public void a(l texture) {
        z = texture;
        a(0, 0, texture.b(), texture.c());
    }

    /** texture */
    public l a() {
        return z;
    }

    /** region x in pixels */
    public int b() {
        return z == null ? 0 : Math.round(A * z.b());
    }

    /** region y in pixels */
    public int c() {
        return z == null ? 0 : Math.round(B * z.c());
    }

    /** region width */
    public int d() {
        return E;
    }

    /** region height */
    public int e() {
        return F;
    }

    /** flip */
    public void a(boolean x, boolean y) {
        if (x) {
            float t = A;
            A = C;
            C = t;
        }
        if (y) {
            float t = B;
            B = D;
            D = t;
        }
    }

    @Override
    public String toString() {
        return "region " + E + "x" + F + " of " + z;
    }
}
