/*
 * Builds a chain of curve segments from points added one at a time. Each addPoint appends to
 * points and grows the last segment from two to three to four points. After four, it starts a new
 * segment that begins at the previous segment's last point, so neighbouring segments share an end
 * point. Segments come from segmentPool when it is set, clear hands them back to it, and toCurves
 * exposes them as an array.
 */
package com.telrilin.projectx.path.shape.draw;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.af;

public class PathBuilder {
	protected a_2<Vector2> points = new a_2<>();
	protected a_2<b<Vector2>> segments = new a_2<>();
	/**
	 * Optional; when it is null, each segment is created with new.
	 */
	public af<b> segmentPool;

	/**
	 * Segments are returned to the pool before the array is emptied. Without a pool they are
	 * simply dropped.
	 */
	public final void clear () {
		points.d();
		if (segmentPool != null) {
			for (b<Vector2> segment: segments) {
				segmentPool.a(segment);
			}
		}
		segments.d();
	}

	/**
	 * Returns the live array, so changes made by the caller affect this builder.
	 */
	public final a_2<Vector2> getPoints () {
		return points;
	}

	public final a_2<b<Vector2>> getSegments () {
		return segments;
	}

	public final void addPoint (Vector2 point) {
		points.a(point);

		// The first point creates a segment holding that point twice, a marker that case 2 below
		// detects by reference.
		if (segments.b == 0) {
			b<Vector2> segment = obtainSegment();
			segments.a(segment);
			segment.a(new Vector2[] {point, point});
			return;
		}

		b<Vector2> last = segments.a(segments.b - 1);

		// Tracing points A to E gives {A,A}, then {A,B}, {A,B,C}, {A,B,C,D}, then a new segment
		// {D,E}. Because case 2 compares references, adding the same first Vector2 object again
		// leaves {A,A} unchanged.
		switch (last.a.b) {
			case 2:
				Vector2 p0 = last.a.a(0);
				Vector2 p1 = last.a.a(1);
				// the first segment starts with the same point twice
				if (p0 == p1) last.a(new Vector2[] {p0, point});
				else
					last.a(new Vector2[] {p0, p1, point});
				return;
			case 3:
				Vector2 pp0 = last.a.a(0);
				Vector2 pp1 = last.a.a(1);
				Vector2 pp2 = last.a.a(2);
				last.a(new Vector2[] {pp0, pp1, pp2, point});
				return;
			case 4:
				// switch to next segment
				b<Vector2> next = obtainSegment();
				segments.a(next);
				Vector2 pppp2 = last.a.a(3);

				next.a(new Vector2[] {pppp2, point});
		}
	}

	private b<Vector2> obtainSegment () {
		return segmentPool == null ? new b<Vector2>() : segmentPool.b();
	}

	/**
	 * Builds a new array on each call, but its elements are the live segment objects.
	 */
	public final i<Vector2>[] toCurves () {
		a_2<b<Vector2>> segments = this.segments;
		i<Vector2>[] curves = new i[segments.b];
		for (int index = 0; index < curves.length; index++)
			curves[index] = segments.a(index);
		return curves;
	}
}
