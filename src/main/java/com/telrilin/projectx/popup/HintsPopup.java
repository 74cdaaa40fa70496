/*
 * Shows a hint offer. accept stores the commodity and puts its price on the buy button. The buy
 * handler purchases it, posts the hint-refreshed event and hides the popup.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.ui.widget.SelectableListScreen;
import app.core2.GameApp;
import app.functional.KeyedConsumer;

public class HintsPopup extends PopupScreen implements KeyedConsumer {
    ShopCommodityItem hint;
    /**
     * Looked up once per popup; both accept and the buy handler use it, for pricing and for
     * purchase.
     */
    final CaseService shop = GameApp.getService(CaseService.class);

    @Override
    public final void accept(Object hint) {
        this.hint = (ShopCommodityItem) hint;
        // A null hint leaves the previous price in place; the buy button is a text button that
        // shows the price of the hint it buys.
        if (this.hint != null) {
            ((SelectableListScreen) content.b("buy")).setText(shop.caseDescription(this.hint));
        }
    }

    public HintsPopup() {
        super("base.popup.hints");
        content.b("buy").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                final ShopCommodityItem offer = hint;
                // The handler reads the hint field at tap time, so it buys whatever accept stored
                // last; when canPurchase fails nothing happens and the popup stays open.
                if (shop.canPurchase(hint)) {
                    shop.purchase(hint);
                    GameApp.getService(HintManager.class).post(HintManager.hintRefreshedEvent);
                    requestHide();
                }
            }
        });
    }

    @Override
    public final Object getKey() {
        // Returns the current hint, or null before any accept.
        return hint;
    }

}
