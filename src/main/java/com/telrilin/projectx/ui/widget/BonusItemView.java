package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.popup.LockboxDropInfoPopup;

/**
 * Lockbox card variant with a simpler refresh: the key icon, title, plain description and the
 * lockbox count only.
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
