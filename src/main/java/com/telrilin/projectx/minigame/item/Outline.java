/*
 * Declares the contract for an outline shape. Subclasses build a shape from a path, a scale and
 * nested point data, and they track rotation, per-point flags and whether the outline is closed.
 * They also compare themselves with another outline under a mask. The one concrete helper flattens
 * nested points into an interleaved x,y float array.
 */
package com.telrilin.projectx.minigame.item;

import app.collect2.ArrayMap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.overlap2d.util.ShapeUtils;

/** Base class of an outline shape. */
public abstract class Outline {
	public byte kind;
	
	/**
	 * Returns null for a null shape. Otherwise it flattens the rows in order and writes each
	 * point's x, passed through r.a, at index 2i and its y, passed through r.b, at 2i+1, so three
	 * points give a six-float array.
	 */
	public static k toPolygon(Vector2[][] shape) {
		if (shape == null) return null;
		k shapePolygon = new k();
		Vector2[] points = ShapeUtils.flatten(shape);
		float[] polygonArray = new float[points.length * 2];
		for (int i = 0; i < points.length; i++) {
			polygonArray[i * 2] = r.a(points[i].x);
			polygonArray[i * 2 + 1] = r.b(points[i].y);
		}
		shapePolygon.a(polygonArray);
		return shapePolygon;
	}
	
	public abstract k createShape(String path, int upscale, Vector2[][] data);
	
	public abstract float getRotation();
	
	public abstract void rotate(float degrees);
	
	public abstract void setFlag(int point, boolean flag);
	
	public abstract void setClosed(boolean closed);
	
	public abstract boolean hasFlag(int point);
	
	protected abstract boolean fitsShape(int flagMask, k polygon);
	
	public abstract boolean matches(int mask, Outline outline);
	
	public abstract boolean isClosed();
	
	public abstract ArrayMap<String, Integer> getProperties();
}
