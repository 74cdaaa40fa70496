/*
 * Sine is exact Math.sin here; libGDX's MathUtils.sin reads an approximate lookup table.
 */
package com.badlogic.gdx.math;

/** Engine stand-in (written from this project's callers): math helpers. */
public final class g {
    private static final java.util.Random random = new java.util.Random();

    /** Sine of radians. */
    public static float a(float radians) { return (float) Math.sin(radians); }

    /** Random float from start to end. */
    public static float a(float start, float end) { return start + random.nextFloat() * (end - start); }

    /** Random int from 0 to range inclusive. */
    public static int b(int range) { return random.nextInt(range + 1); }

    /** Whether the two are equal within a small tolerance. */
    public static boolean c(float a, float b) { return Math.abs(a - b) <= 0.000001f; }
}
