/*
 * Holds a label, an index, a total and a text, each set once by the constructor.
 */
package com.telrilin.projectx.results;

public final class Marker {

	public final String label;
	public final int index;
	public final int total;
	public final String text;
	
	public Marker(String label, int index, int total, String text) {
		this.label = label;
		this.index = index;
		this.total = total;
		this.text = text;
	}
}
