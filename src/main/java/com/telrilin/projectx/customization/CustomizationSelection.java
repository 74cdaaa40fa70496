/*
 * Holds a gender and two lists made from the given items through ArrayUtils.copyList, one kept as
 * originalItems and one, items, that addItem appends to.
 */
package com.telrilin.projectx.customization;

import app.collections.ArrayUtils;

import java.util.List;

public final class CustomizationSelection {

	CustomizationItem.Gender gender;
	List<CustomizationItem> originalItems;
	final List<CustomizationItem> items;
	boolean changed = false;
	
	public CustomizationSelection(CustomizationItem.Gender gender, final List<CustomizationItem> originalItems) {
		this.originalItems = ArrayUtils.copyList(originalItems);
		this.gender = gender;
		this.items = ArrayUtils.copyList(originalItems);
	}
	public final void addItem(final CustomizationItem item) {
		items.add(item);
	}
}
