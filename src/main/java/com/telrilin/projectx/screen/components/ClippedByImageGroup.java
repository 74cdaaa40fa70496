/*
 * Draws the group's children through an offscreen mask. It renders them twice into two targets of
 * one framebuffer object: first in ClipedByMask mode, then in Mask mode. The two results are
 * blended with TwoTextureShader into a second framebuffer object, which is then drawn at maskWidth
 * by maskHeight. The draw mode is announced to drawModeHandler before each pass. Framebuffer
 * binding, viewport, scissor test, batch colour and batch transform are saved first and restored
 * afterwards.
 */
package com.telrilin.projectx.screen.components;

import app.core2.Environment;
import app.screen.ScreenLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.h;
import com.badlogic.gdx.scenes.scene2d.ui.ad;

import java.nio.Buffer;

public class ClippedByImageGroup<T> extends ad<T> implements DrawModeHandler {

	public enum DrawMode {
		Mask, ClipedByMask, AlwaysUnmasked
	}

	/**
	 * The 2560 base is scaled by widthRatio. For example, a ratio of 0.5 gives 1280. The height
	 * adds 119 to 1536 when Environment.current.enabled is true.
	 */
	public static int maskWidth = (int) (2560 * ScreenLayout.widthRatio);
	public static int maskHeight = (int) ((1536 + (Environment.current.enabled ? 119 : 0)) * ScreenLayout.heightRatio);
	final static Matrix4 identityMatrix = new Matrix4();

	Matrix4 savedTransform = new Matrix4();
	protected boolean useMask = true;
	/**
	 * Defaults to this object, whose setDrawMode does nothing. The mode switches only have an
	 * effect when another handler is assigned.
	 */
	DrawModeHandler drawModeHandler = this;

	@Override
	public void a(a_2 batch, float parentAlpha) {
		// A zero parentAlpha skips everything, including the children.
		if (parentAlpha != 0) {

			if (useMask) {
				// check for mask
				drawModeHandler.setDrawMode(DrawMode.ClipedByMask);

				n parentBounds = h.a(n.class).b();
				n contentBounds = h.a(n.class).b();
				n intersection = h.a(n.class).b();

				n caccaded = r.a(this, parentBounds);
				drawModeHandler.setDrawMode(DrawMode.Mask);
				r.a(caccaded, r.a(this, contentBounds), intersection);
				// When r.a reports true for the intersection, the three rectangles are handed back
				// to h and nothing is drawn.
				if (r.a(intersection)) {
					h.a(parentBounds, contentBounds, intersection);
					drawModeHandler.setDrawMode(DrawMode.AlwaysUnmasked);
					return; // skip
				}
				h.a(parentBounds, contentBounds, intersection);
			}

			// get current buffer to restore after we finish with drawing to
			// custom texture
			int defaultTexture;
			{
				((Buffer) e.G).clear();
				// The current framebuffer binding is kept so it can be rebound once the offscreen
				// passes finish. The shared e.G buffer is cleared before each query.
				Gdx.gl.glGetIntegerv(GL20.GL_FRAMEBUFFER_BINDING, e.G);
				defaultTexture = e.G.get(0);
			}
			n savedViewport = h.a(n.class).b();
			{
				((Buffer) e.G).clear();
				Gdx.gl.glGetIntegerv(GL20.GL_VIEWPORT, e.G);
				savedViewport.c = e.G.get(0);
				savedViewport.d = e.G.get(1);
				savedViewport.a(e.G.get(2), e.G.get(3));
			}

			batch.b();
			savedTransform.a(batch.k());

			final j fbo = h.b(j.class);
			final j resultFbo = h.b(j.class);

			// get color state and reset
			final Color color = batch.c();
			final float r = color.r;
			final float g1 = color.g;
			final float b = color.b;
			final float a = color.a;
			// Packs the saved colour as RGBA8888 for restoring later. For example, white becomes
			// 0xFFFFFFFF. The batch is then set to white so the offscreen passes are not tinted.
			final int newColor = (int) (r * 255) << 24 | (int) (g1 * 255) << 16 | (int) (b * 255) << 8 | (int) (a * 255);
			batch.c().set(Color.WHITE);
			// Scissoring is turned off during the offscreen passes and turned back on after the
			// original framebuffer is rebound.
			boolean isScissorsEnabled = Gdx.gl.glIsEnabled(GL20.GL_SCISSOR_TEST);
			if (isScissorsEnabled) {
				Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
			}
			// draw into MASK for Content
			drawModeHandler.setDrawMode(DrawMode.ClipedByMask);

			fbo.d();
			resultFbo.d();

			drawIntoFrameBuffer(batch, parentAlpha, fbo.k);

			// draw into MASK
			drawModeHandler.setDrawMode(DrawMode.Mask);
			drawIntoFrameBuffer(batch, parentAlpha, fbo.j_3);
			final d shader = ShaderManager.Shaders.TwoTextureShader.shaderProgram;

			// combine content and mask into the result buffer with the two-texture shader
			resultFbo.k.c();
			batch.a();

			clearBuffers();

			batch.a(shader);

			fbo.h.a(2);
			// The shader's second texture is read from unit 2.
			shader.a("z_texture1", 2);

			// Switches back to unit 0 so the batch's own texture binds there.
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

			batch.b(identityMatrix);
			// The identity matrix makes the quad cover the whole target, not the group's
			// transformed area.
			batch.a(fbo.i, 0.0F, maskWidth, maskHeight);
			batch.b();

			// restore state
			ShaderManager.b();

			com.badlogic.gdx.graphics.glutils.c.d();
			batch.a((com.badlogic.gdx.graphics.glutils.q) null);
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, defaultTexture);
			Gdx.gl.glViewport((int) savedViewport.c, (int) savedViewport.d, (int) savedViewport.e, (int) savedViewport.f);
			if (isScissorsEnabled) {
				Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
			}
			// draw rendered CONTENT texture
			batch.a();
			batch.a(resultFbo.i, 0.0F, maskWidth, maskHeight);
			batch.e();
			batch.b(savedTransform);

			// restore state
			batch.c().set(newColor);
			h.a(fbo, resultFbo);
			h.a(savedViewport);
			drawModeHandler.setDrawMode(DrawMode.AlwaysUnmasked);
			// After the composited result is drawn, the children are drawn again through super.a
			// in AlwaysUnmasked mode.
			super.a(batch, parentAlpha);
		}
	}

	/**
	 * Render the component into texture
	 */
	protected final void drawIntoFrameBuffer(a_2 batch, float parentAlpha, com.badlogic.gdx.graphics.glutils.c frameBuffer) {
		// Each pass starts from a target cleared to transparent. The content comes from
		// drawModeHandler, so a substitute handler can draw something other than the children.
		frameBuffer.c();
		batch.a();

		// clear buffer
		clearBuffers();

		drawModeHandler.drawContent(batch, parentAlpha);

		batch.b();
		// restore state
		ShaderManager.b();

		com.badlogic.gdx.graphics.glutils.c.d();
	}

	/**
	 * This is the default content for both passes: the children drawn by the parent class.
	 */
	public final void drawContent(a_2 batch, float parentAlpha) {
		// draw real content (draw children actors)
		super.a(batch, parentAlpha);
	}

	/**
	 * Clears with alpha 0 so areas that receive no drawing stay transparent when blended.
	 */
	private static void clearBuffers() {
		// clear buffer
		final float r = 0;
		final float g = 0;
		final float b = 0;
		final float a = 0; // fully transparent
		Gdx.gl20.glClearColor(r, g, b, a);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void setDrawMode(DrawMode mode) {
	}
}
