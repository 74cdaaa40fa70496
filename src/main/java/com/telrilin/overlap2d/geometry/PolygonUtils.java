/*
 * Merges a shape's polygons into one vertex array through ShapeUtils.flatten, with the same result
 * as ConvertUtils.toVectors.
 */
package com.telrilin.overlap2d.geometry;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.overlap2d.util.ShapeUtils;

/** Polygon helpers for item shapes. */
public final class PolygonUtils {
    private PolygonUtils() {}

    /** The vertices of all polygons of a shape as one vertex list. */
    public static Vector2[] merge(Vector2[][] polygons) {
        return ShapeUtils.flatten(polygons);
    }
}
