/*
 * Shows a single case offer. accept stores the commodity, fills the description and body text, and
 * asks ChapterApi to load a preview image whose id comes from SpecialOfferManager.dispatch; the
 * image arrives later through imageCallback. The buy button purchases the stored commodity and
 * hides the popup.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import app.core2.GameApp;
import app.util.Callbacks;
import app.functional.Consumer;

public class CaseOfferPopup extends PopupScreen implements Consumer<ShopCommodityItem> {
	private ShopCommodityItem commodity;

	/**
	 * Fetched once when the popup is constructed and reused for every purchase and description.
	 */
	private CaseService caseService = GameApp.getService(CaseService.class);

	public CaseOfferPopup() {
		super("base.popup.case_offer");

		content.b("btn_buy").a(new e() {

			@Override
			public final void a(k event) {
				// commodity stays null until accept runs; the popup hides on the press either way.
				if (commodity != null) {
					caseService.purchase(commodity);
				}
				requestHide();
			}
		});

	}

	@Override public final void accept(ShopCommodityItem item) {
		commodity = item;
		((j) content.b("description_casepass"))
				.a(L10n.get("base", item.descriptionLocKey));
		// Store items use the instance caseDescription; others use the static seasonDescription.
		if (CaseService.isStoreItem(item)) {
			((j) content.b("text")).a(caseService.caseDescription(item));
		} else {
			((j) content.b("text")).a(CaseService.seasonDescription(item));
		}

		String offerId = GameApp.getService(SpecialOfferManager.class).dispatch(item);
		GameApp.getService(ChapterApi.class).loadPreviewImage(offerId, true, imageCallback);
	}

	private Callbacks.Consumer<i> imageCallback = new Callbacks.Consumer<i>() {
		@Override
		public final void accept(i actor) {
			// A null result from the loader leaves whatever case_image already holds.
			if (actor != null) {
				((com.badlogic.gdx.scenes.scene2d.ui.i) content.b("case_image")).a(actor);
			}
		}
	};
}
