/*
 * Joins polygon point arrays in two passes: the first sums the lengths, the second copies each
 * polygon after the previous one.
 */
package com.telrilin.overlap2d.util;

import com.badlogic.gdx.math.Vector2;

/** Helpers for item shapes. */
public final class ShapeUtils {
    private ShapeUtils() {}

    /** All points of all polygons, in order, as one list. */
    public static Vector2[] flatten(Vector2[][] polygons) {
        int count = 0;
        for (Vector2[] polygon : polygons) count += polygon.length;
        Vector2[] points = new Vector2[count];
        int i = 0;
        for (Vector2[] polygon : polygons) {
            // References are copied, not points: polygons of 3 and 4 points give 7 entries, the
            // second polygon starting at index 3, and they share the shape's Vector2 objects.
            System.arraycopy(polygon, 0, points, i, polygon.length);
            i += polygon.length;
        }
        return points;
    }
}
