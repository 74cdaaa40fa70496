/*
 * Shop item view with a get button tied to purchasing the model; refresh shows the model's
 * localized description and the X-coins in its goods plus bonus goods.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.localization.L10n;

public class GetItemPanel extends ShopItemView {

	@Override
	public void setup() {
		super.setup();
		a("btn_buy", "btn_get", new e() {

			@Override
			public void a(k event) {
				purchaseService.purchase(model);
			}
		});
	}

	@SuppressWarnings("boxing")
	@Override
	public void refresh() {
		super.refresh();
		g("btn_get");
		// Example: 200 X-coins plus 50 bonus shows 250.
		a("data", "value", L10n.formatLong(EnergyManager.countXcoins(model.goods) + EnergyManager.countXcoins(model.bonusGoods)));
		b("item_descr", (CharSequence) L10n.get("base", model.descriptionLocKey));
	}
}
