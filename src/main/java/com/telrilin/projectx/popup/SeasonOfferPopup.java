/*
 * Shows one offer set through accept: a title and description from its localization keys, plus
 * body text. Store items take that text from the case service, and other items from the static
 * season description. The buy button buys the stored offer if one is set, then hides the popup.
 */
package com.telrilin.projectx.popup;

import app.functional.Consumer;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.screens.PopupScreen;

public class SeasonOfferPopup extends PopupScreen implements Consumer<ShopCommodityItem> {
	private ShopCommodityItem offer;
	private CaseService caseService = GameApp.getService(CaseService.class);

	@Override
	public final void accept(ShopCommodityItem data) {
		offer = data;
		((j) content.b("title")).a(L10n.get("base", offer.titleLocKey));
		((j) content.b("description")).a(L10n.get("base", offer.descriptionLocKey));
		if (CaseService.isStoreItem(offer)) {
			((j) content.b("text")).a(caseService.caseDescription(offer));
			// Returning here keeps the case text, so store items never get the season description.
			return;
		}
		((j) content.b("text")).a(CaseService.seasonDescription(offer));
	}

	public SeasonOfferPopup() {
		super("base.popup.season_offer");
		content.b("btn_buy").a(new e() {
			@Override
			public final void a(k event) {
				if (offer != null) {
					caseService.purchase(offer);
				}
				SeasonOfferPopup.this.requestHide();
			}
		});
	}
}
