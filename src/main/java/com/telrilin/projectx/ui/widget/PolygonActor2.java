/*
 * Replaces the hit test and shape drawing of b_2 with a polygon. a(float[]) stores the vertices,
 * the hit test accepts a point only when polygon.e does, and the shape pass adds an orange outline
 * of the polygon after the superclass drawing. With an empty polygon.a the hit test falls back to
 * the superclass and no outline is drawn.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;

/** Actor with a polygon hit area */
public final class PolygonActor2 extends b_2 implements com.badlogic.gdx.scenes.scene2d.ui.ab {
    protected com.badlogic.gdx.math.k polygon = new com.badlogic.gdx.math.k();

    @Override
    public void a(float[] vertices) {
        polygon.a(vertices);
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        // A touchable query while m() is false hits nothing, whatever the polygon.
        if (touchable && !m()) {
            return null;
        }
        if (polygon.a.length == 0) {
            return super.a(x, y, touchable);
        }
        return polygon.e(x, y) ? this : null;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.glutils.r shapes) {
        if (!r_2) return;
        super.a(shapes);
        // Vertices are read as x,y pairs, and s_2 and t_2 are added to every point.
        float x = s_2, y = t_2;
        float[] v = this.polygon.a;
        if (v.length > 0) {
            Gdx.gl.glLineWidth(2);
            shapes.b(com.badlogic.gdx.graphics.glutils.r.a_2.Line);
            shapes.a(Color.ORANGE);
            int n = v.length;
            // The modulo wraps the last pair back to the first: with 4 pairs (n = 8) the step at i
            // = 6 joins pair 3 to pair 0.
            for (int i = 0; i < n; i += 2) {
                float x1 = v[i];
                float y1 = v[i + 1];
                float x2 = v[(i + 2) % n];
                float y2 = v[(i + 3) % n];
                shapes.a(x2 + x, y2 + y, x1 + x, y1 + y);
            }
            shapes.a(
                    v[v.length - 2] + x, v[v.length - 1] + y,
                    v[0] + x, v[1] + y);
        }
    }
}
