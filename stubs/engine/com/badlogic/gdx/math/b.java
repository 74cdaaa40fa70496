package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.a_2;

/** Engine stand-in (written from this project's callers): bezier curve over 2, 3 or 4 control points in a. */
public class b<T extends Vector2> implements i<T> {
    public a_2<T> a = new a_2<T>(false, 4, Vector2.class);

    public b() {}

    @SafeVarargs
    public final b<T> a(T... points) {
        a.d();
        for (T p : points) a.a(p);
        return this;
    }

    public T a(T out, float t) {
        float u = 1 - t;
        float ox = 0, oy = 0;
        int n = a.b - 1;
        for (int k = 0; k <= n; k++) {
            float w = (float) (binom(n, k) * Math.pow(u, n - k) * Math.pow(t, k));
            ox += w * a.a(k).x;
            oy += w * a.a(k).y;
        }
        out.set(ox, oy);
        return out;
    }

    private static int binom(int n, int k) { return n == 3 ? (k == 0 || k == 3 ? 1 : 3) : n == 2 ? (k == 1 ? 2 : 1) : 1; }

    /**
     * This stub always sums 20 straight segments for the length, whereas libGDX's Bezier takes the
     * sample count as an argument.
     */
    public float a() {
        Vector2 prev = new Vector2(), cur = new Vector2();
        float length = 0;
        a((T) prev, 0);
        for (int s = 1; s <= 20; s++) {
            a((T) cur, s / 20f);
            length += prev.dst(cur);
            prev.set(cur);
        }
        return length;
    }
}
