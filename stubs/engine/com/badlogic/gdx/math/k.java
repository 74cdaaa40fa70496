package com.badlogic.gdx.math;

/**
 * Engine stand-in (written from this project's callers): polygon. a = local vertices (x,y pairs), b, c = origin,
 * d = rotation in degrees; placed by position, origin, scale and rotation.
 */
public class k {
    public float[] a = new float[0];
    public float b, c, d;
    private float x, y, scaleX = 1, scaleY = 1;
    private float[] world;

    public k() {}
    public k(float[] vertices) { a(vertices); }

    public void a(float[] vertices) {
        // An empty array passes here, unlike libGDX's Polygon.setVertices, which throws for any
        // array shorter than six values.
        if (vertices.length < 6 && vertices.length != 0) throw new IllegalArgumentException("polygons must contain at least 3 points.");
        a = vertices;
    }

    /** setPosition */
    public void b(float px, float py) { x = px; y = py; }
    /** translate */
    public void c(float dx, float dy) { x += dx; y += dy; }
    /** setOrigin */
    public void a(float ox, float oy) { b = ox; c = oy; }
    /** setScale */
    public void d(float sx, float sy) { scaleX = sx; scaleY = sy; }
    /** rotate by degrees (the callers keep the running total: MultiSlotState; a new polygon starts at 0) */
    public void a(float degrees) { d += degrees; }

    /** The vertices placed in the world. */
    public float[] a() {
        if (world == null || world.length != a.length) world = new float[a.length];
        double r = Math.toRadians(d);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        for (int i = 0; i < a.length; i += 2) {
            float px = (a[i] - b) * scaleX, py = (a[i + 1] - c) * scaleY;
            if (d != 0) { float t = cos * px - sin * py; py = sin * px + cos * py; px = t; }
            world[i] = px + x + b;
            world[i + 1] = py + y + c;
        }
        return world;
    }

    /** Whether the world point lies inside. */
    public boolean e(float px, float py) {
        float[] v = a();
        boolean inside = false;
        for (int i = 0, j = v.length - 2; i < v.length; j = i, i += 2) {
            if ((v[i + 1] > py) != (v[j + 1] > py) && px < (v[j] - v[i]) * (py - v[i + 1]) / (v[j + 1] - v[i + 1]) + v[i]) inside = !inside;
        }
        return inside;
    }
}
