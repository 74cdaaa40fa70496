/*
 * Draws d_4, a float array of interleaved x,y coordinates, as a dotted trail. A marker actor is
 * placed and drawn at intervals of stepLength along each segment, and optionally along the closing
 * segment back to the first point, until the maxLength budget runs out. getLength sums the segment
 * lengths in the same shifted coordinates. The Weighted methods read and write maxLength.
 */
package com.telrilin.projectx.path.shape.draw;

import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.events.NameReceiver;
import app.events.Scalable;
import app.events.Weighted;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.v;

public final class TrailActor extends v<float[]> implements Weighted, Scalable, NameReceiver {
	public i marker = (i) ActorBuilder.create(this, "base-generic>point")
			.parent(this).visible(false).build();
	boolean closed = true;
	public float maxLength = Float.MAX_VALUE;
	public float stepLength = .1f;
	Vector2 tmpPoint = new Vector2();

	@Override
	public final void a (a_2 batch, float parentAlpha) {
		// Needs at least two points, which means four floats.
		if (d_4 == null || d_4.length < 4) return;
		super.a(batch, parentAlpha);
		float offsetX = s_2;
		float offsetY = t_2;
		marker.b(true);
		float maxDuration = maxLength;
		float startSegX, startSegY, endSegX, endSegY;
		try {
			// Stepping i by 2 and stopping before length - 2 makes the final pair serve only as
			// the end of the last segment.
			for (int i = 0; i < d_4.length - 2; i += 2) {
				startSegX = d_4[i] + offsetX;
				startSegY = d_4[i + 1] + offsetY;
				endSegX = d_4[i + 2] + offsetX;
				endSegY = d_4[i + 3] + offsetY;
				maxDuration = drawStepped(batch, maxDuration, startSegX, startSegY, endSegX, endSegY);
				if (maxDuration <= 0) return;
			}
			// Closing runs from the last point back to the first.
			if (closed && d_4.length > 4) {
				// Runs only with more than two points, since with exactly two the closing segment
				// would retrace the only segment.
				startSegX = d_4[d_4.length - 2] + offsetX;
				startSegY = d_4[d_4.length - 1] + offsetY;
				endSegX = d_4[0] + offsetX;
				endSegY = d_4[1] + offsetY;
				float leftover = drawStepped(batch, maxDuration, startSegX, startSegY, endSegX, endSegY);
				if (leftover <= 0) return;
			}
		} finally {
			// Runs on every exit, including the early budget returns, so the marker's b(false)
			// call is not skipped.
			marker.b(false);
		}
	}

	/**
	 * tmpPoint starts as the vector from p1 to p0, and each step draws the marker at p1 plus
	 * tmpPoint, then resizes it. Tracing a length of 0.25 with a step of 0.1 places markers 0.25,
	 * 0.25 and 0.15 from p1 and then at p1, spending 0.3 of the budget. The return value is the
	 * budget left, and the caller stops once it is zero or below.
	 */
	private float drawStepped (a_2 batch, float maxDuration,
	                           float p0x, float p0y,
	                           float p1x, float p1y
	) {
		float segLength = tmpPoint.set(p0x, p0y).sub(p1x, p1y).len();
		while (segLength > 0f) {
			if (maxDuration <= 0) return maxDuration;
			// draw segment
			f.a(marker, tmpPoint.x + p1x, tmpPoint.y + p1y, f.a_2.CENTER);
			marker.a(batch, 1);

			tmpPoint.setLength_2(segLength);
			segLength -= stepLength;
			maxDuration -= stepLength;
		}
		// draw final segment end
		f.a(marker, p1x, p1y, f.a_2.CENTER);
		marker.a(batch, 1);
		return maxDuration;
	}

	/**
	 * The weight is maxLength, the trail's drawing budget.
	 */
	@Override
	public final float getWeight() {
		return maxLength;
	}

	@Override
	public final void setName(String name) {
		marker.b(name);
	}

	public final float getLength () {
		float offsetX = s_2;
		float offsetY = t_2;
		// start from the last point so a closed trail also counts its closing segment
		float prevX, prevY, curX, curY;
		// When closed with more than two points, the walk starts at the last point so its first
		// step adds the closing segment. Otherwise it starts at the first point and the first step
		// adds zero. For the square (0,0), (1,0), (1,1), (0,1), closed gives 4 and open gives 3.
		prevX = d_4[d_4.length - 2] + offsetX;
		prevY = d_4[d_4.length - 1] + offsetY;
		if (!closed || d_4.length == 4) {
			prevX = d_4[0] + offsetX;
			prevY = d_4[1] + offsetY;
		}
		int maxSegmentsLeft = Integer.MAX_VALUE;
		float result = 0;
		for (int i = 0; i < d_4.length && maxSegmentsLeft > 0; i += 2) {
			curX = d_4[i] + offsetX;
			curY = d_4[i + 1] + offsetY;
			float segmentLength = tmpPoint.set(prevX, prevY).sub(curX, curY).len();
			result += segmentLength;

			prevX = curX;
			prevY = curY;
			maxSegmentsLeft--;
		}
		return result;
	}

	@Override
	public final void setWeight(float value) {
		this.maxLength = value;
	}
}
