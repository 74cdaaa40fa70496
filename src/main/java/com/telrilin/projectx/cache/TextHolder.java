/*
 * Mutable box around a single public String field.
 */
package com.telrilin.projectx.cache;

public class TextHolder {
	public String text;
}
