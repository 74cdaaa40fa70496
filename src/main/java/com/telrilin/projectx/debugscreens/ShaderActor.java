/*
 * Draws this actor's children while driving a com.a.a.b_2 renderer around that drawing, in one of
 * two sequences chosen by useFramebuffer. With no children nothing is drawn, and with
 * renderEnabled false the superclass draws the children alone. Subclasses feed the renderer
 * through addInput and may set blendEnabled and useFramebuffer; dispose releases the renderer.
 */
package com.telrilin.projectx.debugscreens;

import app.collections.ArrayUtils;
import app.core2.Environment;
import app.screen.ScreenLayout;
import com.a.a.c_2;
import com.a.b.b;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.r;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class ShaderActor extends com.badlogic.gdx.scenes.scene2d.e implements com.a.a.d, com.badlogic.gdx.utils.l {
    /**
     * Read once at class load; when true the framebuffer pass height gains r.d(119).
     */
    private static final boolean scaleUi = Environment.enabled;
    private com.a.a.b_2 batchRenderer;
    protected boolean blendEnabled;
    protected boolean useFramebuffer = false;
    private boolean renderEnabled = true;

    public ShaderActor() {
        // b.a and com.a.a.b_2.a are static, so each construction sets them for every renderer, not
        // only this one.
        b.a = "shaders/";
        this.batchRenderer = new com.a.a.b_2();
        // The renderer keeps a reference back to this actor.
        this.batchRenderer.d = this;
        com.a.a.b_2.a = false;
    }

    protected final void addInput(c_2 input) {
        this.batchRenderer.c.a(input);
    }

    @Override
    public final void a() {
        // Only with blendEnabled does this enable GL capability 3042 and set glBlendFunc(768,
        // 770); otherwise GL state is left untouched.
        if (this.blendEnabled) {
            Gdx.gl20.glEnable(3042);
            Gdx.gl20.glBlendFunc(768, 770);
        }
    }

    private static void clearScreen() {
        // Sets the clear colour to zero on all four channels before clearing.
        Gdx.gl20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl20.glClear(16384);
    }

    @Override
    public void dispose() {
        this.batchRenderer.dispose();
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // When this.I is null or empty nothing is drawn at all, not even by the superclass.
        if (!ArrayUtils.isNullOrEmpty(this.I)) {
            if (this.renderEnabled) {
                // A j object is taken with h.b for the renderer and, after either path, handed
                // back with h.a before the renderer is given null.
                this.batchRenderer.a((com.badlogic.gdx.graphics.g2d.j) com.badlogic.gdx.utils.h.b(com.badlogic.gdx.graphics.g2d.j.class));
                int fbowidth;
                int fboheigth;
                if (this.useFramebuffer) {
                    batch.b();
                    ((Buffer) G).clear();
                    Gdx.gl.glGetIntegerv(2978, G);
                    IntBuffer viewport = G;
                    int x = viewport.get(0);
                    int y = viewport.get(1);
                    int w = viewport.get(2);
                    int h = viewport.get(3);
                    com.badlogic.gdx.graphics.g2d.j pp2 = (com.badlogic.gdx.graphics.g2d.j) com.badlogic.gdx.utils.h.b(com.badlogic.gdx.graphics.g2d.j.class);
                    // The batch's blend factors and blending flag are saved before the passes and
                    // restored at the end, so the batch leaves this method in the state it arrived
                    // in.
                    int src = batch.h();
                    int dst = batch.i();
                    boolean blending = batch.m();
                    pp2.k.c();
                    batch.a();
                    clearScreen();
                    // Children are drawn after pp2.k.c() and a clear; batchRenderer.c() then runs
                    // before pp2.i is drawn.
                    super.a(batch, parentAlpha);
                    batch.b();
                    com.badlogic.gdx.graphics.glutils.c.d();
                    fbowidth = ScreenLayout.screenWidth;
                    // Width is the screen width; height is the screen height plus r.d(119) when
                    // scaleUi is set, else the screen height alone.
                    fboheigth = (int) (((float) ScreenLayout.screenHeight) + (scaleUi ? r.d(119.0f) : 0.0f));
                    this.batchRenderer.c();
                    batch.a();
                    // Passes fboheigth and its negation; pp2.h is drawn the same way after the
                    // renderer is given pp2.j_3.
                    batch.a(pp2.i, (float) fboheigth, (float) fbowidth, (float) (-fboheigth));
                    batch.b();
                    pp2.j_3.c();
                    clearScreen();
                    this.batchRenderer.a(pp2.j_3);
                    com.badlogic.gdx.graphics.glutils.c.d();
                    Gdx.gl.glViewport(x, y, w, h);
                    batch.a();
                    batch.a(pp2.h, (float) fboheigth, (float) fbowidth, (float) (-fboheigth));
                    batch.b();
                    com.badlogic.gdx.utils.h.a(pp2);
                    // Restores the blending flag, capability 3042 and the blend function from the
                    // values saved before the passes.
                    if (blending) {
                        batch.g();
                        Gdx.gl20.glEnable(3042);
                    } else {
                        batch.f();
                        Gdx.gl20.glDisable(3042);
                    }
                    Gdx.gl20.glBlendFunc(src, dst);
                    batch.a();
                } else {
                    // Without useFramebuffer the children are drawn between batchRenderer.c() and
                    // batchRenderer.a(null), each step bracketed by batch.b() and batch.a().
                    batch.b();
                    this.batchRenderer.c();
                    batch.a();
                    super.a(batch, parentAlpha);
                    batch.b();
                    this.batchRenderer.a((com.badlogic.gdx.graphics.glutils.c) null);
                    batch.a();
                }
                com.badlogic.gdx.utils.h.a(this.batchRenderer.b_3);
                this.batchRenderer.a((com.badlogic.gdx.graphics.g2d.j) null);
                return;
            }
            super.a(batch, parentAlpha);
        }
    }

    @Override
    protected final String x() {
        // Appends E to the superclass string while rendering is enabled.
        String p = super.x();
        return this.renderEnabled ? p + "E" : p;
    }

    /**
     * When false, drawing skips the renderer and the superclass draws the children alone.
     */
    public void setRenderEnabled(boolean renderEnabled) {
        this.renderEnabled = renderEnabled;
    }
}
