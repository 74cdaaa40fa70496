/*
 * Converts a 2D vector into one of eight compass directions and supplies a two-segment easing
 * curve. Direction.fromVector normalizes the vector's angle and then checks each constant's
 * 44-degree sector in declaration order, returning the first match.
 */
package com.telrilin.projectx.screen.test.components;

import app.util.MathUtil;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.e;

public final class AreaFocusControl {
    // Piecewise linear easing: the first 30% of the input covers 72% of the output.
    static final e storage = new e() {
        @Override
        public final float a(float value) {
            // Example: 0.15 maps to 0.36, and 0.65 maps to 0.72 + (0.35 / 0.7) * 0.28 = 0.86.
            return MathUtil.isInRange(value, 0f, 0.3f) ? MathUtil.mapRange(value, 0f, 0.3f, 0f, 0.72f) : MathUtil.mapRange(value, 0.3f, 1f, 0.72f, 1f);
        }
    };

    public enum Direction {
        UP(90, new int[]{19}),
        UP_LEFT(135, new int[]{19, 57}),
        LEFT(180, new int[]{21}),
        LEFT_DOWN(225, new int[]{21, 57}),
        DOWN(270, new int[]{20}),
        DOWN_RIGHT(315, new int[]{20, 57}),
        RIGHT(0, new int[]{22}),
        RIGHT_UP(45, new int[]{22, 57}),
        ZOOM_IN(Integer.MIN_VALUE),
        ZOOM_OUT(Integer.MIN_VALUE);

        private int angle;
        /**
         * Integer codes kept per direction; the diagonal constants add 57 to their main
         * direction's code.
         */
        public final int[] frames;

        private Direction(int angle, int... frames) {
            this.angle = angle;
            this.frames = frames;
        }

        public static Direction fromVector(Vector2 vector) {
            Direction[] directions = Direction.values();
            float vectorAngle = MathUtil.normalizeDegrees(vector.angle());
            for(int i = 0; i < directions.length; ++i) {
                Direction direction = directions[i];
                // Example: RIGHT gives -22..22, which wraps to 338..22, so from > to and the check
                // below splits it into two ranges.
                float from = direction.angle - 22f;
                float to = direction.angle + 22f;
                if(from < 0f) {
                    from += 360f;
                }

                if(to < 0f) {
                    to += 360f;
                }

                from %= 360f;
                to %= 360f;
                // A sector crossing 0 degrees is checked as two ranges.
                if(from > to ? MathUtil.isInRange(vectorAngle, from, 360f) || MathUtil.isInRange(vectorAngle, 0f, to) : MathUtil.isInRange(vectorAngle, from, to)) {
                    return direction;
                }
            }

            // Reached when the angle lies in none of the sectors, so callers get null.
            return null;
        }
    }

}
