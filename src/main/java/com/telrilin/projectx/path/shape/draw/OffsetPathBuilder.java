/*
 * Moves a path's control points to a fixed distance from their end points. In case 3, index 1
 * keeps its direction from index 0. In case 4, index 1 is set relative to index 0 and index 2
 * relative to index 3. Case 2 calls Utils.notAllowed.
 */
package com.telrilin.projectx.path.shape.draw;

import app.common.Utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.b;

public final class OffsetPathBuilder extends PathBuilder {
	@Override
	public final String toString() {
		for (Vector2 point : getPoints()) {
			new StringBuilder("addValue(").append((int) point.x).append(", ").append((int) point.y).append(")");
		}
		return super.toString();
	}

	public final void offset(float offset) {
		b<Vector2> bezier;
		Vector2 o, c, h;
		for (b<Vector2> curve : segments) {
			switch (curve.a.b) {
				case 2:
					Utils.notAllowed();
					break;
				case 3:
					bezier = curve;
					o = bezier.a.a(0);
					bezier.a.a(2);
					c = bezier.a.a(1);
					applyOffset(offset, o, c);
					break;
				case 4:
					bezier = curve;
					o = bezier.a.a(0);
					h = bezier.a.a(3);
					c = bezier.a.a(1);
					applyOffset(offset, o, c);
					c = bezier.a.a(2);
					applyOffset(offset, h, c);
					break;
			}
		}
	}

	/**
	 * Keeps c's direction from o but sets its distance to offset. For example, o = (0,0), c =
	 * (3,4) and offset 10 give c = (6,8). The intermediate math is done in Vector2.X.
	 */
	private static void applyOffset(float offset, Vector2 o, Vector2 c) {
		Vector2 hodograph = Vector2.X;
		hodograph.set(c).sub(o).angle();

		hodograph.setLength_2(offset);
		c.set(hodograph).add(o);
	}
}
