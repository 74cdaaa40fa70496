/*
 * Draws a curve preview as a repeated marker actor instead of lines. The inherited drawCurves
 * walks each curve, and the drawSegment override here places and draws the marker at each
 * segment's start, shifted by offset. It does this only when that point lies within 0..2560 by
 * 0..1536. shouldDraw skips a whole curve unless five sampled points fall inside that range.
 */
package com.telrilin.projectx.path.shape.draw;

import app.events.ActorBuilder;
import app.events.NameReceiver;
import app.util.MathUtil;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.i;

public final class ClampedPointActor extends CurvePreviewActor implements NameReceiver {
	Vector2 offset;
	i marker;
	private int drawCount;
	protected a_2 batch;

	public ClampedPointActor() {
		ActorBuilder.Builder builder = ActorBuilder.create(this, "base-generic>point");
		marker = (i) builder.parent(this).visible(false).build();
		offset = new Vector2();
	}

	/**
	 * Stores the batch in a field because drawSegment, which is reached through drawCurves, takes
	 * no batch parameter. The marker's b(true) and b(false) calls bracket the whole walk.
	 */
	@Override
	public final void a (a_2 batch, float parentAlpha) {
		this.batch = batch;
		if (curves == null) return;
		marker.b(true);
		drawCurves();
		marker.b(false);
	}

	/**
	 * Zeroes offset in place and passes that same vector on to a.
	 */
	@Override
	protected final void q() {
		super.q();
		a((b_2) null, offset.setZero_2());
	}

	@Override
	protected final void drawSegment(com.badlogic.gdx.math.i<Vector2> bezier, float fromSegT, float targetSegT) {
		Vector2 p = bezier.a(tmpStart, fromSegT);
		float x = p.x + offset.x;
		float y = p.y + offset.y;
		// Out-of-range points are skipped, not moved to the edge, so drawCount counts only the
		// markers actually drawn.
		if (MathUtil.isInRange(x, 0, 2560) && MathUtil.isInRange(y, 0, 1536)) {
			f.a(marker, x, y, f.a_2.CENTER);
			marker.a(batch, 1);
			drawCount++;
		}
	}

	private boolean isInside(com.badlogic.gdx.math.i<Vector2> bezier, float segT) {
		Vector2 point = bezier.a(tmpStart, segT).add(offset);
		return MathUtil.isInRange(point.x, 0, 2560) && MathUtil.isInRange(point.y, 0, 1536);
	}

	/**
	 * Samples t at 0, 1, 0.5, 0.25 and 0.75 and stops at the first point outside. A curve that
	 * leaves the range only between samples is still drawn, and drawSegment then filters it point
	 * by point.
	 */
	@Override
	protected final boolean shouldDraw(com.badlogic.gdx.math.i<Vector2> bezier) {
		return
			isInside(bezier, 0) &&
			isInside(bezier, 1) &&
			isInside(bezier, .5f) &&
			isInside(bezier, .25f) &&
			isInside(bezier, .75f)
		;
	}

	@Override
	public final void setName(String name) {
		marker.b(name);
	}
}
