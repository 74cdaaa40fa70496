/*
 * Widget that draws its content normally and can also render it into an offscreen RGB888 frame
 * buffer, read the pixels back as RGBA and hand them to BinaryWriter. captureScreen first saves
 * the batch projection, batch color, bound frame buffer and viewport. It restores each of them
 * afterwards and redraws the content, so stage drawing continues unchanged.
 */
package com.telrilin.projectx.hud;

import app.core.ColorUtils;
import app.core2.GameApp;
import app.cache.CacheStore;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;
import com.telrilin.projectx.chapter.BinaryWriter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.c;
import com.badlogic.gdx.math.Matrix4;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Utils class for actor make a screenshot */
public class ScreenshotActor<T> extends com.badlogic.gdx.scenes.scene2d.ui.v<T> implements RenderPass {
	private Matrix4 savedMatrix = new Matrix4();

	@Override
	public final void setPhase(int index) {
	}

	@Override
	public final void drawContent(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);
	} //drawContent

	public final void captureScreen() {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		ScreenManager screenManager = GameApp.getService(ScreenManager.class);
		com.badlogic.gdx.graphics.g2d.a_2 batch = screenManager.getStage().d;
		try {
			// setup
			e(ScreenLayout.screenWidth / u_2, ScreenLayout.screenHeight / v_2);
			batch.a();
			int currentFrameBuffer = com.badlogic.gdx.scenes.scene2d.e.B();
			com.badlogic.gdx.math.n currentViewportSize = com.badlogic.gdx.scenes.scene2d.e.C();
			batch.b();
			// save current projection matrix
			Matrix4 batchMatrix = batch.k();
			savedMatrix.a(batchMatrix);
			// render to frame buffer
			c finalBuffer = new c(com.badlogic.gdx.graphics.j.c.RGB888,
					(int) u_2, (int) v_2);
			// The batch color is kept as packed RGBA and forced to white so the captured content
			// is untinted; it is set back before the redraw.
			int color = ColorUtils.toRgba(batch.c());
			batch.c().set(Color.WHITE);
			finalBuffer.c();
			batch.a();
			this.c(batch, 1f);
			batch.b();
			// encode image
			BinaryWriter binaryWriter = GameApp.getService(BinaryWriter.class);
			int width = finalBuffer.f();
			int height = finalBuffer.e();
			// Pack alignment 1 makes glReadPixels write rows with no padding, matching the
			// pixmap's tightly packed buffer.
			Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
			com.badlogic.gdx.graphics.j pixmap = new com.badlogic.gdx.graphics.j(width, height,
					com.badlogic.gdx.graphics.j.c.RGBA8888);
			ByteBuffer pixels = pixmap.d();
			Gdx.gl.glReadPixels(0, 0, width, height, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
			binaryWriter.writeTo(byteStream, pixmap);
			// cleanup
			pixmap.dispose();
			c.d();
			finalBuffer.dispose();
			batch.a((com.badlogic.gdx.graphics.glutils.q) null);
		    Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			// Rebinds the frame buffer that was current before the capture, so later drawing goes
			// back to it rather than the disposed buffer.
			Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, currentFrameBuffer);
			a(currentViewportSize);
			batch.a();
			batch.e();
			batch.b(savedMatrix);
			batch.c().set(color);
			super.a(batch, 1f);
			batch.b();
			GameApp.getService(BinaryWriter.class).writeBytes(byteStream.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on every path, including after an IOException.
			CacheStore.closeQuietly(byteStream);
		}
	} //captureScreen
}
