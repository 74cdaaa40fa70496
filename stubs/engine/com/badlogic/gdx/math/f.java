package com.badlogic.gdx.math;

/** Engine stand-in (written from this project's callers): intersection tests; a(p, q) tells whether two convex polygons overlap. */
public final class f {
    public static boolean a(k p, k q) {
        float[] a = p.a().clone(), b = q.a();
        if (a.length < 6 || b.length < 6) return false;
        return !separated(a, b) && !separated(b, a);
    }

    /** Whether an edge normal of a separates the two. */
    private static boolean separated(float[] a, float[] b) {
        for (int i = 0; i < a.length; i += 2) {
            float nx = a[(i + 3) % a.length] - a[i + 1], ny = a[i] - a[(i + 2) % a.length];
            float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
            for (int j = 0; j < a.length; j += 2) { float d = a[j] * nx + a[j + 1] * ny; minA = Math.min(minA, d); maxA = Math.max(maxA, d); }
            for (int j = 0; j < b.length; j += 2) { float d = b[j] * nx + b[j + 1] * ny; minB = Math.min(minB, d); maxB = Math.max(maxB, d); }
            if (maxA < minB || maxB < minA) return true;
        }
        return false;
    }
}
