/*
 * Shop item view whose buy button sends the shown model to the purchase service, and whose refresh
 * shows the cash in the model's goods plus its bonus goods.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.localization.L10n;

public class BuyItemPanel extends ShopItemView {

	@Override
	public void setup() {
		super.setup();
		a("btn_buy", (l) new e() {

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
		int cash = EnergyManager.countCash(model.goods);
		int bonusCash = EnergyManager.countCash(model.bonusGoods);
		a("data", "value", L10n.formatLong(cash + bonusCash));
		String mainPart = L10n.format("base", "m.pp.bank.x-cash", L10n.formatLong(cash));
		// Example: 500 cash and 100 bonus shows 600 as the value and adds a second description
		// line for the 100 free; a zero bonus keeps one line.
		if (bonusCash > 0) {
			mainPart += "\n" + L10n.format("base", "m.pp.bank.free-x-cash", L10n.formatLong(bonusCash));
		}
		b("item_descr", (CharSequence) mainPart);
	}
}
