/*
 * Marks a booster widget as selected only when its booster type is the one the popup's
 * BoosterController maps to the current hog's id; the index argument is not used.
 */
package com.telrilin.projectx.popup;

import app.lookup.IndexedPredicate;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.ui.widget.ShopItemWidget;

final class BoosterFilter implements IndexedPredicate
{
	final HogStartPopup popup;

	BoosterFilter(final HogStartPopup popup) {
		this.popup = popup;
	}

	@Override
	public final boolean test(final Object filter, final int index) {
		final ShopItemWidget widget = (ShopItemWidget)filter;
		final BoosterController controller = this.popup.boosterManager;
		final String hogId = this.popup.hogState.hogData.id;
		final BoosterType type = widget.model;
		// The type is compared by reference (==).
		return controller.boosterById.get(hogId) == type;
	}
}
