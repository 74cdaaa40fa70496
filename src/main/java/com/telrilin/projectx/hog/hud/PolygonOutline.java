/*
 * Keeps a polygon outline as one interleaved x,y float array inside polyline. setVertices flattens
 * the vertex arrays of several shapes into that form. The overridden a(x, y, touchable) consults
 * polyline once it holds points. The overridden a(shapes) reads the points back, sets a GL line
 * width of 2 and lineColor, and passes each edge, shifted by s_2 and t_2, to shapes.a.
 */
package com.telrilin.projectx.hog.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.overlap2d.geometry.PolygonUtils;

public class PolygonOutline extends i {
    public k polyline = new k();

    /**
     * Defaults to Color.ORANGE and is package-private, so code in the same package may assign
     * another color before the outline is drawn.
     */
    Color lineColor = Color.ORANGE;

    public final void setVertices(Vector2[][] shapes) {
        // A null argument returns at once and leaves polyline as it was.
        if (shapes == null) return;

        Vector2[] vertices = PolygonUtils.merge(shapes);
        float[] floatVertices = new float[vertices.length * 2];
        for (int i=0; i < vertices.length; i++) {
            // Each vertex takes two slots: vertex 3 goes to indices 6 and 7.
            // in the scene's units, as its places and sizes
            floatVertices[i * 2 + 0] = vertices[i].x;
            floatVertices[i * 2 + 1] = vertices[i].y;
        }
        polyline.a(floatVertices);
    }

    @Override
    public final b_2 a(float x, float y, boolean touchable) {
        // With an empty point array, the superclass answer is used unchanged.
        if (polyline.a.length == 0) return super.a(x, y, touchable);
        if (touchable && !m()) return null;
        return polyline.e(x, y) ? this : null;
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.glutils.r shapes) {
        if (!r_2) return;
        super.a(shapes);
        
        float[] vertices = polyline.a();
        if (vertices.length > 0) {
            Gdx.gl.glLineWidth(2);
            shapes.b(com.badlogic.gdx.graphics.glutils.r.a_2.Line);
            shapes.a(lineColor);
    
            float x = s_2;
            float y = t_2;

            // draw every edge from the following vertex back to the current one, wrapping at the end
            final int n1 = vertices.length;
            int n2 = 0, n3;
            float x1, y1, x2, y2;
            while (n2 < n1) {
                x1 = vertices[n2];
                y1 = vertices[n2 + 1];
                // The modulo closes the ring. With 6 floats, at n2 = 4 the indices 6 and 7 wrap to
                // 0 and 1, which pairs the third vertex with the first.
                n3 = ((n2 + 2) % n1);
                x2 = vertices[n3];
                n3 = ((n2 + 3) % n1);
                y2 = vertices[n3];
                n2 = (n2 + 2);
                shapes.a(x+x2, y+y2, x+x1, y+y1);
            }
            n2 = vertices.length - 2;
            x1 = vertices[n2];
            y1 = vertices[n2 + 1];
            x2 = vertices[0];
            y2 = vertices[1];
            shapes.a(x+x1, y+y1, x+x2, y+y2);
        }
    }
}
