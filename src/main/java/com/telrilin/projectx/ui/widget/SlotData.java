/*
 * A plain holder pairing an int index with a PuzzleNode, which start as 0 and null until assigned.
 */
package com.telrilin.projectx.ui.widget;

public class SlotData {
	public SlotData() {}
	public int index;
	public PuzzleNode node;
}
