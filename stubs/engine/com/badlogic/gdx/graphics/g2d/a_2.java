/*
 * Records the state callers set and read back but renders nothing, while libGDX's SpriteBatch
 * draws through its mesh and shader on flush and end.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the engine's sprite batch. Nothing is drawn; it keeps the state callers set and read
 * back (drawing flag, colour, matrices, shader, blend function) and counts the draw calls.
 */
public class a_2 implements com.badlogic.gdx.utils.l {
    public boolean drawing, blending = true;
    public final Color color = new Color(1, 1, 1, 1);
    public final Matrix4 projection = new Matrix4(), transform = new Matrix4();
    public q shader;
    public int blendSrc = 770, blendDst = 771, renderCalls;

    /** begin */
    public void a() {
        if (drawing) throw new IllegalStateException("batch.end must be called before begin.");
        drawing = true;
    }

    /** end */
    public void b() {
        if (!drawing) throw new IllegalStateException("batch.begin must be called before end.");
        drawing = false;
    }

    /** the batch colour, changed in place by callers */
    public Color c() {
        return color;
    }

    public void a(Color tint) {
        color.set(tint);
    }

    public void a(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** flush */
    public void e() {
    }

    public void f() {
        blending = false;
    }

    public void g() {
        blending = true;
    }

    public int h() {
        return blendSrc;
    }

    public int i() {
        return blendDst;
    }

    public boolean m() {
        return blending;
    }

    public void a(int src, int dst) {
        blendSrc = src;
        blendDst = dst;
    }

    /** projection matrix */
    public Matrix4 j() {
        return projection;
    }

    public void a(Matrix4 matrix) {
        projection.a(matrix);
    }

    /** transform matrix */
    public Matrix4 k() {
        return transform;
    }

    public void b(Matrix4 matrix) {
        transform.a(matrix);
    }

    public void a(q program) {
        shader = program;
    }

    public q l() {
        return shader;
    }

    public void a(l texture, float x, float y, float width, float height) {
        // Each draw call adds one to renderCalls and none checks drawing, unlike libGDX's
        // SpriteBatch, which throws outside begin/end, counts one per flush and resets the count
        // on begin.
        renderCalls++;
    }

    /** draws a texture at x 0 */
    public void a(l texture, float y, float width, float height) {
        renderCalls++;
    }

    public void a(l texture, float x, float y) {
        renderCalls++;
    }

    public void a(v region, float x, float y, float width, float height) {
        renderCalls++;
    }

    public void a(v region, float x, float y) {
        renderCalls++;
    }

    public void a(v region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        renderCalls++;
    }

    public void a(l texture, float[] vertices, int offset, int count) {
        renderCalls++;
    }

    @Override
    public void dispose() {
        shader = null;
    }
}
