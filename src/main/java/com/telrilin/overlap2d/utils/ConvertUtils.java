/*
 * Flattens a shape's polygons into one vertex array through ShapeUtils.flatten; a null array or a
 * null polygon throws NullPointerException there.
 */
package com.telrilin.overlap2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.overlap2d.util.ShapeUtils;

/** Conversions of scene data. */
public final class ConvertUtils {
    private ConvertUtils() {}

    /** The points of a shape's polygons as one vertex list. */
    public static Vector2[] toVectors(Vector2[][] polygons) {
        return ShapeUtils.flatten(polygons);
    }
}
