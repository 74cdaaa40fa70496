/*
 * Shop card where one purchase listener serves both the btn_buy/btn_get pair and the info actor,
 * so all of them buy the model; refresh adds the localized title and description after the base
 * refresh.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;

public class BuyGetItemView extends ShopItemView {
    @Override
    public final void setup() {
        super.setup();
        e buy = new e() {
            public void a(k event) {
                purchaseService.purchase(model);
            }
        };
        a("btn_buy", "btn_get", buy);
        a("info", buy);
    }

    @Override
    public final void refresh() {
        super.refresh();
        setLocalizedText("title", model.titleLocKey);
        setLocalizedText("item_descr", model.descriptionLocKey);
    }
}
