/*
 * Shape polygons, merged into one vertex list by ShapeUtils.flatten.
 */
package com.telrilin.overlap2d.model;

import com.badlogic.gdx.math.Vector2;

/** The polygons of an item's shape, each a list of points. */
public class ShapeVO {
    public Vector2[][] polygons;
}
