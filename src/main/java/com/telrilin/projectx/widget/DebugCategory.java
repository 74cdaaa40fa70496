/*
 * Defines the groups that debug options are sorted into; each group's short label is returned as
 * its key, and CategoryHolder lets an item report its group.
 */
package com.telrilin.projectx.widget;

import app.events.Keyed;

enum DebugCategory implements Keyed {
	DEVELOPER("Dev"),
	QA("QA"),
	HOG("HOG"),
	HOPA("HOPA"),
	DIALOGUE("Dial."),
	CUTSCENE("Cutscene"),
	MINIGAME("MiniG"),
	AUDIO("audio"),
	POPUP("popup"),;
	private final String label;

	DebugCategory(String label) {
		this.label = label;
	}

	@Override
	public final CharSequence getKey2() {
		return label;
	}

	public interface CategoryHolder {
		DebugCategory getCategory();
	}
}
