/*
 * Maps a drag vector to a compass direction, each direction carrying an angle in degrees and icon
 * ids, and supplies a two-segment easing curve. ZOOM_IN and ZOOM_OUT hold Integer.MIN_VALUE as
 * their angle and no icon ids.
 */
package com.telrilin.projectx.ui.hud;

import app.util.MathUtil;

import com.badlogic.gdx.math.e;
import com.badlogic.gdx.math.Vector2;

public final class Swipe {
	public static enum Direction {
		/**
		 * Angles step by 45 degrees counter-clockwise from RIGHT at 0; each diagonal carries a
		 * second icon id, 57.
		 */
		UP(90, 19), UP_LEFT(135, 19, 57), LEFT(180, 21), LEFT_DOWN(225, 21, 57), DOWN(270, 20), DOWN_RIGHT(315, 20, 57), RIGHT(0, 22), RIGHT_UP(45, 22, 57), ZOOM_IN(Integer.MIN_VALUE), ZOOM_OUT(Integer.MIN_VALUE);

		private int angle;
		public final int[] iconIds;

		Direction(int angle, int... iconIds) {
			this.angle = angle;
			this.iconIds = iconIds;
		}

		/** Returns the direction whose sector of 22 degrees to either side contains the vector's angle, or null. */
		public static Direction fromVector(Vector2 vector) {
			float vectorAngle = MathUtil.normalizeDegrees(vector.angle());

			for (Direction direction : Direction.values()) {
				float start = direction.angle - 22f;
				float end = direction.angle + 22;

				// For RIGHT, start is -22 and becomes 338, while end stays 22, so start > end
				// selects the wrap branch below.
				if (start < 0) start += 360;
				if (end < 0) end += 360;

				start %= 360;
				end %= 360;

				if (start > end) {
					// wrap around 0
					if (MathUtil.isInRange(vectorAngle, start, 360f) || MathUtil.isInRange(vectorAngle, 0f, end)) {
						return direction;
					}
				} else {
					if (MathUtil.isInRange(vectorAngle, start, end)) {
						return direction;
					}
				}
			}

			// Reached for angles in the one-degree gaps between sectors: 112.5 lies past UP's end
			// of 112 and before UP_LEFT's start of 113.
			return null;
		}
	}

	/** Rises to 0.72 over the first 30 percent, then linearly to 1. */
	static final e INTERPOLATION = new e() {
		@Override
		public final float a(final float input) {
			// Input 0.15 maps to 0.36; input 0.65 maps to 0.86, halfway from 0.72 to 1.
			if (MathUtil.isInRange(input, 0, 0.3f)) {
				return MathUtil.mapRange(input, 0, 0.3f, 0, 0.72f);
			} else {
				return MathUtil.mapRange(input, 0.3f, 1f, 0.72f, 1f);
			}
		}
	};
}
