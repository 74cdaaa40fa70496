package com.telrilin.projectx.geometry;

import app.screen.ScreenLayout;

import com.badlogic.gdx.math.Vector2;

/**
 * Axis-aligned rectangle with integer size. Negative sizes are turned positive by moving the
 * origin.
 */
public final class Rect {

    public final Vector2 position = new Vector2();
	public int width, height;

    public Rect() {
        this(0, 0, 0, 0);
    }

    public Rect(float x, float y, int width, int height) {
        this.position.x = x;
        this.position.y = y;
        this.width = width;
        this.height = height;
        normalize();
    }

    /**
     * Makes a negative width or height positive, moving the origin so the covered area stays the same.
     *
     * @return whether anything was changed
     */
    private boolean normalize() {
        boolean reOrient = false;

        if (height < 0) {
            height = -height;
            // Height is already positive here, so subtracting moves y down by the old height. For
            // example, y=10 and h=-4 become y=6 and h=4.
            position.y -= height;
            reOrient = true;
        }

        if (width < 0) {
            width = -width;
            position.x -= width;
            reOrient = true;
        }
        return reOrient;
    }

	
	public final float getX() {
        // Size fields are public and can be set negative from outside, so every getter normalizes
        // first.
        normalize();
		return position.x;
	}

	
	public final float getY() {
        normalize();
		return position.y;
	}

	
	public final int getWidth() {
        normalize();
		return width;
	}

	/**
	 * Gets the height.
	 * 
	 * @return height value
	 */
	public final int getHeight() {
        normalize();
		return height;
	}
	
	
	public final Rect scale() {
        position.scl(ScreenLayout.widthRatio, ScreenLayout.heightRatio);
		// The product is truncated to an int by the compound assignment. For example, width 15
		// with a ratio of 1.5 gives 22.
		width *= ScreenLayout.widthRatio;
		height *= ScreenLayout.heightRatio;
		return this;
	}
	
	public final void setSize(float width, float height) {
       // Unlike the constructor, this scales by the screen ratios, truncates the result, and does
       // not normalize.
       this.width =  (int) (width * ScreenLayout.widthRatio);
       this.height = (int) (height * ScreenLayout.heightRatio);
	}
	
	public final void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
	}

	
	public final String toString() {
		return "Rect [x=" + position.x + ", y=" + position.y + ", width=" + width + ", height=" + height + "]";
	}

	public static boolean overlaps(Rect top, Rect bottom) {
		// True when an edge crosses an edge, or when a corner of top lies inside bottom. A bottom
		// fully inside top is found through a corner of bottom lying inside top.
		return (segmentsIntersect(top.getX(), top.getY(), top.getRight(), top.getY(), bottom.getX(), bottom.getY(), bottom.getX(), bottom.getTop())
				|| segmentsIntersect(top.getX(), top.getY(), top.getRight(), top.getY(), bottom.getRight(), bottom.getY(), bottom.getRight(), bottom.getTop())
				|| segmentsIntersect(top.getX(), top.getTop(), top.getRight(), top.getTop(), bottom.getX(), bottom.getY(), bottom.getX(), bottom.getTop())
				|| segmentsIntersect(top.getX(), top.getTop(), top.getRight(), top.getTop(), bottom.getRight(), bottom.getY(), bottom.getRight(), bottom.getTop())
				|| contains(top.getX(), top.getY(), bottom)
				|| contains(top.getRight(), top.getY(), bottom)
				|| contains(top.getRight(), top.getTop(), bottom)
				|| contains(top.getX(), top.getTop(), bottom)
				|| segmentsIntersect(top.getX(), top.getY(), top.getX(), top.getTop(), bottom.getX(), bottom.getY(), bottom.getRight(), bottom.getY())
				|| segmentsIntersect(top.getRight(), top.getY(), top.getRight(), top.getTop(), bottom.getX(), bottom.getY(), bottom.getRight(), bottom.getY())
				|| contains(bottom.getX(), bottom.getY(), top));
	}

	private static boolean contains(float x, float y, Rect rect) {
		return x >= rect.getX() &&
				x <= rect.getWidth() + rect.getX() &&
				y >= rect.getY() &&
				y <= rect.getHeight() + rect.getY();
	}

	public final void setY(float y) {
		this.position.y = y;
	}

	public final float getTop() {
		// Reads the fields directly without normalizing, unlike the getters.
		return position.y + height;
	}

	public final float getRight() {
		return position.x + width;
	}

	public final void setX(float x) {
		this.position.x = x;
	}

	/** Checks if the segments intersect
	 * Segments in form (x1, y1) (x2, y2) and (x3, y3) (x4, y4)
	 *
	 * @param x1 the first x coordinate of the first segment
	 * @param y1 the first y coordinate of the first segment
	 * @param x2 the second x coordinate of the first segment
	 * @param y2 the second y coordinate of the first segment
	 * @param x3 the first x coordinate of the second segment
	 * @param y3 the first y coordinate of the second segment
	 * @param x4 the second x coordinate of the second segment
	 * @param y4 the second y coordinate of the second segment
	 * @return whether the segments intersect */
	private static boolean segmentsIntersect (float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		float a = x2 - x1;
		float b = y2 - y1;
		float c = x4 - x3;
		float d = y4 - y3;
		// When the segments are parallel, det is 0, the division gives Infinity or NaN, and the
		// range checks return false.
		float det = -c * b + a * d;
		// r and s are the positions along each segment, from 0 to 1, where the two lines cross.
		float r = (a * (y1 - y3) - b * (x1 - x3)) / det;
		float s = (c * (y1 - y3) - d * (x1 - x3)) / det;
		return r >= 0 && r <= 1 && s >= 0 && s <= 1;
	}
}
