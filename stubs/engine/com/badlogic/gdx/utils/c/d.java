package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

/**
 * Engine stand-in (written from this project's callers): viewport mapping the screen to a world of b x c units.
 * a = camera; d, e, f, g = screen x, y, width, height of the drawn area (pixels, y up); a(w, h) updates on resize, a(v) maps a screen point to the world.
 */
public abstract class d {
    public final OrthographicCamera a = new OrthographicCamera();
    public float b, c;
    public int d, e, f, g;

    protected d(float worldWidth, float worldHeight) { b = worldWidth; c = worldHeight; }

    /** Fits the world into a screen of the given size and centres the camera. */
    public void a(int screenWidth, int screenHeight) {
        b(screenWidth, screenHeight);
        a.viewportWidth = b;
        a.viewportHeight = c;
        a.x = b / 2;
        a.y = c / 2;
        a.a();
    }

    protected abstract void b(int screenWidth, int screenHeight);

    protected void a(int screenWidth, int screenHeight, float scale) {
        f = Math.round(b * scale);
        g = Math.round(c * scale);
        d = (screenWidth - f) / 2;
        e = (screenHeight - g) / 2;
    }

    /** Screen point (y down) to world point, in place. */
    public Vector2 a(Vector2 screen) {
        float screenHeight = g + 2 * e;
        screen.x = f == 0 ? 0 : (screen.x - d) * b / f;
        screen.y = g == 0 ? 0 : (screenHeight - screen.y - e) * c / g;
        return screen;
    }
}
