package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.popup.LockboxDropInfoPopup;

/**
 * Lockbox card of a lockbox whose key the player lacks: the lockbox card's refresh, then the key
 * icon, title, plain description and the lockbox count, and the lockbox for sale.
 */
public class BonusItemView extends LockboxView {

	@Override
	public final void setup() {
		super.setup();
        // Adds a second info listener on top of the one LockboxView.setup already attached.
        o("info").a(new e() {
			@Override
			public void a(k event) {
				screenRouter.showPopup(LockboxDropInfoPopup.class, selectedItem);
			}
		});
	}
	
	@Override
	public final void refresh() {
		// The parent's refresh gives the price button its model and hides the use and ad buttons,
		// which need a key; without a key this tile still sells its lockbox, so its buy stays.
		super.refresh();
		a(true, "btn_buy");
		// Holds the owned count of the model's first item, not a difference.
		final int difference = getKeyCount();
		
		a(false, "topKey", "secretKey", "confidentialKey");
		// The tier is looked up in keyPairs, so only the key icon matching the selected item's
		// tier is shown.
		a((String) ArrayUtils.mapOrDefault(selectedItem.tier, null, keyPairs), true);
		setLocalizedText("title", model.titleLocKey);
        c("item_descr", L10n.get("base", model.descriptionLocKey));
		setValue("counter", "value", difference);
	}
}
