package com.telrilin.projectx.geometry;

/**
 * element that holds a value of type T and can be positioned and sized
 */
public interface Layout<T> {
	/**
	 * get nested value of generic type
	 * @return value
	 */
	public T getValue();
	
	/**
	 * set position of this layout
	 * @param x position
	 * @param y position
	 */
	public void setPosition(float x, float y);
	
	/**
	 * set height of this element
	 * @param height height
	 */
	public void setHeight(float height);
}
