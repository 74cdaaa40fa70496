package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for the engine's shape renderer: keeps its shape type, colour and drawing state; counts shapes. e is the auto shape type flag (the type may be changed while drawing). */
public class r implements com.badlogic.gdx.utils.l {
    public enum a_2 { Point, Line, Filled }

    public final Color c = new Color(1, 1, 1, 1);
    public final com.badlogic.gdx.math.Matrix4 projection = new com.badlogic.gdx.math.Matrix4();
    public a_2 d;
    public boolean e, drawing;
    public int shapes;

    /** projection matrix */
    public void a(com.badlogic.gdx.math.Matrix4 matrix) {
        projection.a(matrix);
    }

    /** begin with a shape type */
    public void a(a_2 type) {
        d = type;
        drawing = true;
    }

    /** change the shape type while drawing */
    public void b(a_2 type) {
        d = type;
    }

    /** end */
    public void b() {
        drawing = false;
    }

    public void a(Color color) {
        c.set(color);
    }

    public void setColor(Color color) {
        c.set(color);
    }

    /** line */
    public void a(float x1, float y1, float x2, float y2) {
        shapes++;
    }

    /** line with a colour at each end */
    public void a(float x1, float y1, float x2, float y2, Color color1, Color color2) {
        shapes++;
    }

    /** triangle */
    public void a(float x1, float y1, float x2, float y2, float x3, float y3) {
        shapes++;
    }

    /** rectangle */
    public void b(float x, float y, float width, float height) {
        shapes++;
    }

    /** circle */
    public void a(float x, float y, float radius) {
        shapes++;
    }

    /** polygon */
    public void a(float[] vertices) {
        shapes++;
    }

    public void dispose() {
    }
}
