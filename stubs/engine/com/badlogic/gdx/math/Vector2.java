package com.badlogic.gdx.math;

/** Engine stand-in (written from this project's callers): 2D vector; X, Y, Zero are shared scratch vectors. */
public class Vector2 {
    public static final Vector2 X = new Vector2(1, 0);
    public static final Vector2 Y = new Vector2(0, 1);
    public static final Vector2 Zero = new Vector2();

    public float x, y;

    public Vector2() {}
    public Vector2(float x, float y) { this.x = x; this.y = y; }
    public Vector2(Vector2 v) { this(v.x, v.y); }

    public Vector2 set(float x, float y) { this.x = x; this.y = y; return this; }
    public Vector2 set(Vector2 v) { return set(v.x, v.y); }
    public Vector2 setZero_2() { return set(0, 0); }
    public Vector2 add(Vector2 v) { return set(x + v.x, y + v.y); }
    public Vector2 add(float ax, float ay) { return set(x + ax, y + ay); }
    public Vector2 sub(Vector2 v) { return set(x - v.x, y - v.y); }
    public Vector2 sub(float sx, float sy) { return set(x - sx, y - sy); }
    public Vector2 scl(float sx, float sy) { return set(x * sx, y * sy); }
    public float len() { return (float) Math.sqrt(x * x + y * y); }
    public Vector2 setLength_2(float length) { return setLength2(length * length); }
    public Vector2 setLength2(float length2) {
        float old = x * x + y * y;
        return old == 0 || old == length2 ? this : scl((float) Math.sqrt(length2 / old), (float) Math.sqrt(length2 / old));
    }
    public float dst(Vector2 v) { return dst(x, y, v.x, v.y); }
    public static float dst(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1, dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    /** Angle in degrees from the x axis, 0 to 360. */
    public float angle() {
        float a = (float) Math.toDegrees(Math.atan2(y, x));
        return a < 0 ? a + 360 : a;
    }
    /** Keeps the length, points the vector at degrees (counter-clockwise from +x). */
    public Vector2 setAngle(float degrees) { return set(len(), 0).rotate(degrees); }
    public Vector2 rotate(float degrees) {
        double r = Math.toRadians(degrees), c = Math.cos(r), s = Math.sin(r);
        return set((float) (x * c - y * s), (float) (x * s + y * c));
    }
    /**
     * Coordinates are compared with ==, so 0 equals -0 and a NaN coordinate is never equal to
     * itself; libGDX's Vector2 compares the floats' bit patterns instead.
     */
    public boolean equals(Object o) { return o instanceof Vector2 && ((Vector2) o).x == x && ((Vector2) o).y == y; }
    public int hashCode() { return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y); }
    public String toString() { return "(" + x + "," + y + ")"; }
}
