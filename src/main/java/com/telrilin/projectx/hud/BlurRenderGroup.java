/*
 * Draws the group's content twice into off-screen buffers, once under the BLUR phase and once
 * under the CAPTURE phase. It combines both through TwoTextureShader into a third buffer and draws
 * that result into the frame buffer that was active before. Only then are the children drawn
 * normally under the DRAW phase. Phase changes and content drawing go through the phase field,
 * which is this group by default. The frame buffer, scissor state, batch matrix and batch colour
 * are saved first and restored after the passes.
 */
package com.telrilin.projectx.hud;

import app.core.ColorUtils;
import app.core2.Environment;
import app.screen.ScreenLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.c;
import com.badlogic.gdx.math.Matrix4;
import com.telrilin.projectx.ui.widget.BaseComponent;

/**
 * Group that renders its content into frame buffers and draws the result through a two-texture shader.
 */
public class BlurRenderGroup<T> extends BaseComponent<T> implements RenderPass {
    /**
     * Static values are computed once at class load. For example, 640*4 = 2560 times a widthRatio
     * of 0.5 gives 1280, and the height adds 119 to 1536 only when Environment.current.enabled is
     * set.
     */
    public static int blurWidth = (int) (640 * 4 * ScreenLayout.widthRatio);
    public static int blurHeight = (int) ((384 * 4 + (Environment.current.enabled ? 119 : 0)) * ScreenLayout.heightRatio);
    /**
     * Set on the batch for the composite draw and replaced by savedTransform afterwards.
     */
    static final Matrix4 IDENTITY = new Matrix4();
    /**
     * One per instance, reused every draw to hold the batch matrix copied at 101.
     */
    Matrix4 savedTransform = new Matrix4();

    /** if enabled, the group's bounds are checked first and drawing is skipped when the check fails */
    protected boolean blurEnabled = true;
    /**
     * Package-private, so same-package code can send phase changes and content drawing to another
     * RenderPass.
     */
    RenderPass phase = this;

    public BlurRenderGroup() {
    }

    @Override public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // A fully transparent parent draws nothing and changes no phase.
        if (parentAlpha == 0) return;

        if (blurEnabled) {
            phase.setPhase(BlurRenderGroup.RenderPhase.PHASE_BLUR);
            // The three pooled rectangles are returned on both branches below.
            com.badlogic.gdx.math.n blurRect = (com.badlogic.gdx.math.n) com.badlogic.gdx.utils.h.a(com.badlogic.gdx.math.n.class).b();
            com.badlogic.gdx.math.n currentFrameRec = (com.badlogic.gdx.math.n) com.badlogic.gdx.utils.h.a(com.badlogic.gdx.math.n.class).b();
            com.badlogic.gdx.math.n test = (com.badlogic.gdx.math.n) com.badlogic.gdx.utils.h.a(com.badlogic.gdx.math.n.class).b();

            com.badlogic.gdx.math.n t1 = com.badlogic.gdx.scenes.scene2d.r.a(this, blurRect);
            phase.setPhase(BlurRenderGroup.RenderPhase.PHASE_CAPTURE);
            com.badlogic.gdx.math.n t2 = com.badlogic.gdx.scenes.scene2d.r.a(this, currentFrameRec);
            com.badlogic.gdx.scenes.scene2d.r.a(t1, t2, test);
            // When this check on test passes, the frame ends here with the phase left at DRAW, and
            // even super.a is skipped.
            if (com.badlogic.gdx.scenes.scene2d.r.a(test)) {
                com.badlogic.gdx.utils.h.a(blurRect, currentFrameRec, test);
                phase.setPhase(BlurRenderGroup.RenderPhase.PHASE_DRAW);
                return;
            } else {
                com.badlogic.gdx.utils.h.a(blurRect, currentFrameRec, test);
            }
        }

        // The bound frame buffer and scissor rectangle are saved so they can be restored at 140
        // and 142.
        int currentFrameBuffer = com.badlogic.gdx.scenes.scene2d.e.B();
        com.badlogic.gdx.math.n scissors = com.badlogic.gdx.scenes.scene2d.e.C();
        batch.b();
        // Copied before IDENTITY replaces the batch matrix.
        savedTransform.a(batch.k());

        // Both pooled objects are freed together at 155.
        com.badlogic.gdx.graphics.g2d.j above = com.badlogic.gdx.utils.h.b(com.badlogic.gdx.graphics.g2d.j.class);
        com.badlogic.gdx.graphics.g2d.j below = com.badlogic.gdx.utils.h.b(com.badlogic.gdx.graphics.g2d.j.class);

        //draw content to textures
        int savedColor = ColorUtils.toRgba(batch.c());
        batch.c().set(Color.WHITE);

        // temporary disable scissors
        boolean scissorEnabled = Gdx.gl.glIsEnabled(GL20.GL_SCISSOR_TEST);
        if (scissorEnabled) Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);

        phase.setPhase(BlurRenderGroup.RenderPhase.PHASE_BLUR);

        above.d();
        below.d();
        a(batch, parentAlpha, above.k);

        // The second pass renders the same content under CAPTURE into a different buffer of above.
        phase.setPhase(BlurRenderGroup.RenderPhase.PHASE_CAPTURE);
        a(batch, parentAlpha, above.j_3);

        com.badlogic.gdx.graphics.g2d.d shader = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.TwoTextureShader.shaderProgram;
        // below's buffer is started and cleared to transparent before the composite is drawn into
        // it.
        below.k.c();
        batch.a();
        clearFramebuffer();

        batch.a(shader);
        // above.h is bound to texture unit 2, and z_texture1 points at unit 2; unit 0 is made
        // active again for the batch's own texture.
        above.h.a(2);
        shader.a("z_texture1", 2);
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        batch.b(IDENTITY);
        batch.a(above.i, 0, blurWidth, blurHeight);
        batch.b();
        com.badlogic.gdx.graphics.g2d.ShaderManager.b();
        c.d();
        // Passing null to the shader overload drops TwoTextureShader before normal drawing
        // resumes.
        batch.a((com.badlogic.gdx.graphics.glutils.q) null);
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
        Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, currentFrameBuffer);

        a(scissors);
        // restore scissor
        if (scissorEnabled) Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);

        // draw into batch
        batch.a();
        // The composite from below is drawn into the restored target at full blur size.
        batch.a(below.i, 0, blurWidth, blurHeight);
        batch.e();

        // restore color and transformation
        batch.b(savedTransform);
        batch.c().set(savedColor);

        com.badlogic.gdx.utils.h.a(above, below);
        com.badlogic.gdx.utils.h.a(scissors);

        phase.setPhase(BlurRenderGroup.RenderPhase.PHASE_DRAW);

        super.a(batch, parentAlpha);
    }

    @Override
    protected final void a(com.badlogic.gdx.graphics.g2d.a_2 d, float dt, c buffer) {
        buffer.c();
        d.a();
        clearFramebuffer();
        phase.drawContent(d, dt);
        d.b();
        com.badlogic.gdx.graphics.g2d.ShaderManager.b();
        c.d();
    }

    @Override
    public final void drawContent(com.badlogic.gdx.graphics.g2d.a_2 d, float parentAlpha) {
        super.a(d, parentAlpha);
    }

    /**
     * Clears only the colour bits, to transparent black.
     */
    private static void clearFramebuffer() {
        Gdx.gl20.glClearColor(0, 0, 0, 0);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void setPhase(int phase) {
    }

    public static final class RenderPhase {
        public static final int PHASE_CAPTURE = 1;
        public static final int PHASE_BLUR = 2;
        public static final int PHASE_DRAW = 3;
        private static final int[] VALUES = new int[] {PHASE_CAPTURE, PHASE_BLUR, PHASE_DRAW};

        public static int[] values() {
            // Returns a clone, so callers cannot alter VALUES.
            return VALUES.clone();
        }

        protected RenderPhase() {
        }
    }
}
