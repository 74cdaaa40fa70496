/*
 * Shows a case pass and a season pass side by side, both set through acceptPair. acceptPair stores
 * the two items, fills their texts, and requests the case preview image, which imageListener puts
 * in place when it arrives. It then writes the season pass price and its price before the
 * discount. Store items use the service's store price, and other items use the cash amount from
 * their costs map. Each buy button buys its stored item if acceptPair has set one, and always
 * hides the popup.
 */
package com.telrilin.projectx.popup;

import app.functional.Consumer;
import app.functional.BiConsumer;
import app.common.Utils;
import app.collections.CodeWriter;
import app.core2.GameApp;
import com.badlogic.gdx.pay.a_2;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.screens.PopupScreen;

import java.util.HashMap;

public class PassOfferPopup extends PopupScreen implements BiConsumer<ShopCommodityItem,ShopCommodityItem> {
	private CaseService passService = GameApp.getService(CaseService.class);
	private ShopCommodityItem casePass;
	private ShopCommodityItem seasonPass;

	@Override
	public final void acceptPair(ShopCommodityItem casePass, ShopCommodityItem seasonPass) {
		this.casePass = casePass;
		this.seasonPass = seasonPass;
		((j) content.b("description_casepass")).a(L10n.get("base", casePass.descriptionLocKey));
		// Store items get their text from the service instance; any other item gets the static
		// season description.
		if (CaseService.isStoreItem(casePass)) {
			((j) content.b("text")).a(passService.caseDescription(casePass));
		} else {
			((j) content.b("text")).a(CaseService.seasonDescription(casePass));
		}

		String path = GameApp.getService(SpecialOfferManager.class).dispatch(casePass);
		// The image does not come back here; it reaches imageListener, which skips a null
		// drawable.
		GameApp.getService(ChapterApi.class).loadPreviewImage(path, true, imageListener);

		((j) content.b("description_seasonpass")).a(L10n.get("base", seasonPass.descriptionLocKey));
		if (!seasonPass.presenceFlags[5]) {
		} else if (seasonPass.discountPercent > 0) {

		}

		// The badge flag is true only when presence flag 5 is set and the discount is above zero.
		content.b("badge").b(seasonPass.presenceFlags[5] && seasonPass.discountPercent > 0);
		((j) content.b("discount")).a(L10n.format("base", "pp.pass-offer.discount", seasonPass.discountPercent));
		if (CaseService.isStoreItem(seasonPass)) {
			a_2 price = GameApp.getService(CaseService.class).getPrice(seasonPass);
			((j) content.b("price")).a(CaseService.formatPrice(price));
			if (price != a_2.a) {
				// price before the discount, written as units.cents
				long oldPrice = price.e * 100 / (100 - seasonPass.discountPercent);
				// The remainder of 1000 is 0, so the zero-padding step below writes ".00".
				int cents = (int) (oldPrice % 100);
				ar buffer = CodeWriter.getInstance().buffer;
				buffer.a(Utils.firstNonNull(price.f, ""));
				// The whole-units part comes after the prefix taken from price.f.
				ar writer = buffer.a(oldPrice / 100);
				writer.a('.');
				// Puts a zero before single-digit cents, so 5 cents is written as ".05".
				if (cents < 10) {
					buffer.a('0');
				}
				writer.c(cents);
				((j) content.b("price_old")).a(buffer.toString());
			}
		} else {
			HashMap<Resource, Long> map = seasonPass.costs;
			if (map != null && map.containsKey(EnergyManager.CASH)) {
				int price = EnergyManager.countCash(map);
				((j) content.b("price")).a(String.valueOf(price));
				// Same reversal on the cash amount: 60 with 40% off gives 6000 / 60 = 100.
				long oldPrice = price * 100 / (100 - seasonPass.discountPercent);
				((j) content.b("price_old")).a(oldPrice);
			}
		}
	}

	private app.util.Callbacks.Consumer<i> imageListener = new app.util.Callbacks.Consumer<i>() {
		@Override
		public final void accept(i drawable) {
			if (drawable != null) ((com.badlogic.gdx.scenes.scene2d.ui.i) content.b("case_image")).a(drawable);
		}
	};

	public PassOfferPopup() {
		super("base.popup.pass_offer");
		content.b("btn_buy").a(new e() {
			@Override
			public final void a(k event) {
				// Nothing is bought before acceptPair has run, but the popup still hides.
				if (casePass != null) {
					passService.purchase(casePass);
				}
				PassOfferPopup.this.requestHide();
			}
		});
		content.b("btn_buy_bundle").a(new e() {
			@Override
			public final void a(k event) {
				if (seasonPass != null) {
					passService.purchase(seasonPass);
				}
				PassOfferPopup.this.requestHide();
			}
		});
	}
}
