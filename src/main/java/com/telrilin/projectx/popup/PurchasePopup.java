/*
 * Shows the state of one purchase. PurchaseState supplies the title, description and button keys
 * and the name of the icon actor for that state. acceptPair fills the texts and puts the item name
 * on its own line first, only for SUCCESS. It swaps the preview in the image slot for one built
 * from the item. Last, it hides the three state icons and shows only the current state's icon.
 */
package com.telrilin.projectx.popup;

import app.functional.BiConsumer;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.screens.PopupScreen;

public class PurchasePopup extends PopupScreen implements BiConsumer<ShopCommodityItem, PurchasePopup.PurchaseState> {

	private b_2 previewActor;

	@Override
	public final void acceptPair(ShopCommodityItem commodityItem, PurchaseState state) {
		setText("title", L10n.get("base", state.titleKey));
		String icon = state == PurchaseState.SUCCESS ? commodityItem.itemName + "\n" : "";
		setText("descrItext", icon + L10n.get("base", state.descriptionKey));

		if (previewActor != null) previewActor.h();
		b_2 image = content.b("image");
		if (image != null) {
			image.b(false);
			previewActor = CaseService.createPreview(commodityItem);
			image.l_2.a(image, previewActor);
			previewActor.h(Math.min(1, r.f(previewActor, image)));
			f.b(image, previewActor);
		}
		setText("text_1", L10n.get("base", state.buttonKey));
		// Hiding all three icons first leaves only the current state's icon visible, whatever
		// state came before.
		hideActors("process_icon", "icon_cancel", "icon_ok"); showActor(state.iconKey);
	}

	public PurchasePopup() {
		super("base.popup.purchase");
		// Sets the success button text up front, so the button has a label before the first state
		// arrives.
		setText("text_1", (CharSequence) L10n.get("base", "m.pp.purchase.successfully.get-it"));
	}

	/**
	 * Each constant gives, in order, the title key, description key, button key and icon actor
	 * name. The icon names match the three actors hidden in acceptPair.
	 */
	public enum PurchaseState {
		SUCCESS("m.pp.purchase.success-title", "m.pp.purchase.successfully.purchased", "m.pp.purchase.successfully.get-it", "icon_ok"),
		IN_PROGRESS("m.pp.purchase.progress-title", "m.pp.purchase.progress-description", "m.pp.purchase.btn-ok", "process_icon"),
		CANCELED("m.pp.purchase.cancel-title", "m.pp.purchase.cancel-description", "m.pp.purchase.btn-ok", "icon_cancel");
		private final String titleKey;
		private final String descriptionKey;
		private final String buttonKey;
		private final String iconKey;

		PurchaseState(String titleKey, String descriptionKey, String buttonKey, String iconKey) {
			this.titleKey = titleKey;
			this.descriptionKey = descriptionKey;
			this.buttonKey = buttonKey;
			this.iconKey = iconKey;
		}
	}

}
