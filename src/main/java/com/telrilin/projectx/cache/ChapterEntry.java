/*
 * Pairs a Chapter with its integer order, both public and mutable.
 */
package com.telrilin.projectx.cache;

import com.telrilin.projectx.activity.Chapter;

public final class ChapterEntry {

	public Chapter item;
	public int order;

	public ChapterEntry(Chapter item, int order) {
		this.item = item;
		this.order = order;
	}

}
