/*
 * Renders a set of curves by splitting each into straight segments drawn with the static renderer
 * shapes2, which all instances share. Curves arrive through a(Object) as a single curve, or
 * through acceptAll or setCurves as an array. The draw method calls batch.b() before the renderer
 * work and batch.a() after it, then calls the parent. drawCurves is the common loop, and
 * subclasses change its output by overriding drawSegment and shouldDraw.
 */
package com.telrilin.projectx.path.shape.draw;

import app.util.MathUtil;
import app.functional.VarargConsumer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.scenes.scene2d.ui.v;

public class CurvePreviewActor extends v implements VarargConsumer<i<Vector2>> {
	static q shapes2 = t.a;
	protected i<Vector2>[] curves = null;
	Vector2 tmpStart = new Vector2();
	Vector2 tmpEnd = new Vector2();
	int lineWidth2 = 1;
	/**
	 * Multiplies each curve's a() value to set how many sample points it gets.
	 */
	public float smoothness = 0.4f;

	@Override
	public final void a (Object data) {
		i<Vector2> bez = (i<Vector2>) data;
		super.a(bez);
		curves = new i[]{bez};
	}

	@Override
	public final void acceptAll(i<Vector2>... values) {
		curves = values;
	}

	public final void setCurves (i<Vector2>[] curves) {
		this.curves = curves;
	}

	@Override
	public void a (a_2 batch, float parentAlpha) {
		if (curves == null) return;
		batch.b();
		shapes2.a(batch);
		shapes2.a(r.a_2.Line);
		Gdx.gl.glLineWidth(lineWidth2);
		shapes2.a(B);

		drawCurves();

		shapes2.a(Color.WHITE);

		shapes2.b();

		batch.a();
		super.a(batch, parentAlpha);
	}

	protected final void drawCurves () {
		if (curves == null) return;
		float curveShare = 1.0F / curves.length;
		float segmentDuration;
		for (i<Vector2> bezier : curves) {
			if (!shouldDraw(bezier)) continue;
			// split bezier into segments
			final int maxSegments = (int) (bezier.a() * smoothness);
			// maxSegments is a() times smoothness, truncated. For example, an a() of 20 with 0.4
			// gives 8, so 7 segments are drawn, each spanning t = 1/7, and together they cover 0
			// to 1.
			int segmentCount = maxSegments - 1;
			segmentDuration = 1.0F / segmentCount;
			// draw each segment
			float fromSegT = 0;
			float targetSegT = segmentDuration;
			int segNum = 0;
			while (segNum < segmentCount) {
				MathUtil.mapRange(segNum, 0, maxSegments, 0, curveShare);
				drawSegment(bezier, fromSegT, targetSegT);
				fromSegT += segmentDuration;
				targetSegT += segmentDuration;
				segNum++;
			}
		}
	}

	/**
	 * Sums a() over every curve, so curves must already be set.
	 */
	public final float getTotalDuration () {
		float result = 0;
		for (i<Vector2> bezier : curves) {
			result += bezier.a();
		}
		return result;
	}
	
	/**
	 * Passes the reusable tmpStart and tmpEnd fields to bezier.a for the two ends, so the vectors
	 * it returns are reused on the next call.
	 */
	protected void drawSegment(i<Vector2> bezier, float fromSegT, float targetSegT) {
		Vector2 start = bezier.a(tmpStart, fromSegT);
		Vector2 end = bezier.a(tmpEnd, targetSegT);
		// draw segment
		r renderer = shapes2;
		renderer.a(start.x, start.y, end.x, end.y, renderer.c, renderer.c);
	}
	/**
	 * By default every curve is drawn; ClampedPointActor overrides this to filter by range.
	 */
	protected boolean shouldDraw(i<Vector2> bezier) {
		return true;
	}
}
