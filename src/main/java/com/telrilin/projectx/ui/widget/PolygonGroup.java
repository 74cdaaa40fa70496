/*
 * Gives a component group a polygon hit area. a(float[]) stores vertices in polygon, hit tests
 * accept a point only when polygon.e does, and the shape pass hands shapes, this group and the
 * polygon to r.a after the superclass drawing. isInside reports whether all four corners of
 * another actor satisfy this group's shape.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;

/** Group with polygon */
public final class PolygonGroup extends BaseComponent<Object> implements com.badlogic.gdx.scenes.scene2d.ui.ab {
    protected com.badlogic.gdx.math.k polygon = new com.badlogic.gdx.math.k();

    @Override
    public void a(com.badlogic.gdx.graphics.glutils.r shapes) {
        // While r_2 is false nothing is drawn, not even the superclass shapes.
        if (!r_2) return;
        super.a(shapes);
        com.badlogic.gdx.scenes.scene2d.r.a(shapes, this, this.polygon);
    }

    @Override
    public void a(float[] vertices) {
        polygon.a(vertices);
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        // A touchable query while m() is false hits nothing.
        if (touchable && !m()) {
            return null;
        }
        // An empty polygon.a defers to the superclass hit test.
        if (polygon.a.length == 0) {
            return super.a(x, y, touchable);
        }
        return polygon.e(x, y) ? this : null;
    }

    public boolean isInside(b_2 other) {
        // without a polygon the group's bounds are its shape, as in the hit test
        com.badlogic.gdx.math.k shape = polygon.a.length == 0 ? new com.badlogic.gdx.math.k(new float[] {0, 0, u_2, 0, u_2, v_2, 0, v_2}) : polygon;
        // Both vectors come from h.b and are handed to h.a after the test, so neither may be kept
        // past this call.
        Vector2 leftBottom = com.badlogic.gdx.utils.h.b(Vector2.class);
        Vector2 rightTop = com.badlogic.gdx.utils.h.b(Vector2.class);
        // The origin and the (other.u_2, other.v_2) corner of other pass through other.a and then
        // this group's a; the four tested points mix their x and y values.
        a(other.a(null, leftBottom.setZero_2()));
        a(other.a(null, rightTop.set(other.u_2, other.v_2)));
        // inside is true only when all four corners pass shape.e, and && stops at the first corner
        // that fails.
        boolean inside = shape.e(leftBottom.x, leftBottom.y) // left bottom
                && shape.e(rightTop.x, leftBottom.y) // right bottom
                && shape.e(rightTop.x, rightTop.y) // right top
                && shape.e(leftBottom.x, rightTop.y) // left top
                ;
        com.badlogic.gdx.utils.h.a(leftBottom, rightTop);
        return inside;
    }
}
