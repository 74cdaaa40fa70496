package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the engine's camera: a viewport size and a position; {@link #a()} recomputes the
 * combined matrix {@code f} that callers hand to batches (an orthographic projection).
 */
public class Camera {
    public final Matrix4 f = new Matrix4();
    public float viewportWidth, viewportHeight, x, y;

    /** update */
    public void a() {
        float zoom = zoom(), halfWidth = viewportWidth * zoom / 2, halfHeight = viewportHeight * zoom / 2;
        float left = x - halfWidth, right = x + halfWidth, bottom = y - halfHeight, top = y + halfHeight;
        float[] m = f.a;
        java.util.Arrays.fill(m, 0);
        // Width 480 at x 240 gives m[0] = 2/480 and m[12] = -1; width 0 gives 0 here, where
        // libGDX's ortho setup divides by zero.
        m[0] = right == left ? 0 : 2 / (right - left);
        m[5] = top == bottom ? 0 : 2 / (top - bottom);
        m[10] = -1;
        m[12] = right == left ? 0 : -(right + left) / (right - left);
        m[13] = top == bottom ? 0 : -(top + bottom) / (top - bottom);
        m[15] = 1;
    }

    protected float zoom() {
        return 1;
    }
}
