package com.badlogic.gdx.math;

/** Engine stand-in (written from this project's callers): easing curve a(t) for t in [0,1]; the constants are the curves below. */
public abstract class e {
    public abstract float a(float t);

    public float a(float start, float end, float t) { return start + (end - start) * a(t); }

    private interface F { float f(float t); }

    private static e of(final F fn) { return new e() { public float a(float t) { return fn.f(t); } }; }

    private static float pow(float t, int p) { return (float) Math.pow(t, p); }
    private static e powIn(final int p) { return of(t -> pow(t, p)); }
    private static e powOut(final int p) { return of(t -> 1 - pow(1 - t, p)); }
    private static e pow(final int p) { return of(t -> t <= 0.5f ? pow(t * 2, p) / 2 : 1 - pow((1 - t) * 2, p) / 2); }
    /**
     * This has no offset and rescale, so the curve jumps from 0 to base 2 raised to the minus base
     * just after t = 0 (about 0.001 for exp10); libGDX's Exp subtracts that minimum and rescales
     * so the curve starts at 0 smoothly.
     */
    private static float expIn(float t, float base) { return t <= 0 ? 0 : (float) Math.pow(2, base * (t - 1)); }
    private static e expIn(final float b) { return of(t -> expIn(t, b)); }
    private static e expOut(final float b) { return of(t -> 1 - expIn(1 - t, b)); }
    private static e exp(final float b) { return of(t -> t <= 0.5f ? expIn(t * 2, b) / 2 : 1 - expIn((1 - t) * 2, b) / 2); }
    /**
     * This uses 1.5 for swing, swingIn and swingOut alike; libGDX uses 2 for swingIn and swingOut,
     * and its swing doubles 1.5 in each half.
     */
    private static float swingIn(float t) { float s = 1.5f; return t * t * ((s + 1) * t - s); }
    /**
     * This is a curve with a 0.3 period and a fixed phase; libGDX's elastic curves are built as
     * Elastic(2, 10, 7, 1) from a sine of bounces, so values between the ends differ.
     */
    private static float elasticIn(float t) { return t <= 0 || t >= 1 ? t : (float) (-Math.pow(2, 10 * (t - 1)) * Math.sin((t - 1.075f) * 2 * Math.PI / 0.3f)); }
    /**
     * This is a four-arc bounce with fixed 2.75-based breakpoints; libGDX's bounce curves are
     * built from four bounces with their own width and height tables, so the shapes differ.
     */
    private static float bounceOut(float t) {
        if (t < 1 / 2.75f) return 7.5625f * t * t;
        if (t < 2 / 2.75f) { t -= 1.5f / 2.75f; return 7.5625f * t * t + 0.75f; }
        if (t < 2.5f / 2.75f) { t -= 2.25f / 2.75f; return 7.5625f * t * t + 0.9375f; }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
    private static float circleIn(float t) { return 1 - (float) Math.sqrt(1 - t * t); }

    /** linear */ public static final e a = of(t -> t);
    /** smooth */ public static final e b = of(t -> t * t * (3 - 2 * t));
    /** smooth2 */ public static final e c = of(t -> { float s = t * t * (3 - 2 * t); return s * s * (3 - 2 * s); });
    /** smoother */ public static final e d = of(t -> t * t * t * (t * (t * 6 - 15) + 10));
    /** fade (smoother) */ public static final e e = d;
    /** pow2 */ public static final e f = pow(2);
    /** pow2In */ public static final e g = powIn(2);
    /** pow2In */ public static final e g_3 = g;
    /** pow2Out */ public static final e h = powOut(2);
    /** pow2InInverse */ public static final e i = of(t -> (float) Math.sqrt(t));
    /** pow2OutInverse */ public static final e j = of(t -> 1 - (float) Math.sqrt(1 - t));
    /** pow3 */ public static final e k = pow(3);
    /** pow3In */ public static final e l = powIn(3);
    /** pow3Out */ public static final e m = powOut(3);
    /** pow3InInverse */ public static final e n = of(t -> (float) Math.cbrt(t));
    /** pow3OutInverse */ public static final e o = of(t -> 1 - (float) Math.cbrt(1 - t));
    /** pow4 */ public static final e p = pow(4);
    /** pow4In */ public static final e q = powIn(4);
    /** pow4Out */ public static final e r = powOut(4);
    /** pow5 */ public static final e s = pow(5);
    /** pow5In */ public static final e t = powIn(5);
    /** pow5Out */ public static final e u = powOut(5);
    /** sine */ public static final e v = of(t -> (1 - (float) Math.cos(t * Math.PI)) / 2);
    /** sineIn */ public static final e w = of(t -> 1 - (float) Math.cos(t * Math.PI / 2));
    /** sineOut */ public static final e x = of(t -> (float) Math.sin(t * Math.PI / 2));
    /** exp10 */ public static final e y = exp(10);
    /** exp10In */ public static final e z = expIn(10);
    /** exp10Out */ public static final e A = expOut(10);
    /** exp5 */ public static final e B = exp(5);
    /** exp5In */ public static final e C = expIn(5);
    /** exp5Out */ public static final e D = expOut(5);
    /** circle */ public static final e E = of(t -> t <= 0.5f ? circleIn(t * 2) / 2 : 1 - circleIn((1 - t) * 2) / 2);
    /** circleIn */ public static final e F = of(t -> circleIn(t));
    /** circleOut */ public static final e G = of(t -> 1 - circleIn(1 - t));
    /** elastic */ public static final e H = of(t -> t <= 0.5f ? elasticIn(t * 2) / 2 : 1 - elasticIn((1 - t) * 2) / 2);
    /** elasticIn */ public static final e I = of(t -> elasticIn(t));
    /** elasticOut */ public static final e J = of(t -> 1 - elasticIn(1 - t));
    /** swing */ public static final e K = of(t -> t <= 0.5f ? swingIn(t * 2) / 2 : 1 - swingIn((1 - t) * 2) / 2);
    /** swingIn */ public static final e L = of(t -> swingIn(t));
    /** swingOut */ public static final e M = of(t -> 1 - swingIn(1 - t));
    /** bounce */ public static final e N = of(t -> t <= 0.5f ? (1 - bounceOut(1 - t * 2)) / 2 : (1 + bounceOut(t * 2 - 1)) / 2);
    /** bounceIn */ public static final e O = of(t -> 1 - bounceOut(1 - t));
    /** bounceOut */ public static final e P = of(t -> bounceOut(t));
}
