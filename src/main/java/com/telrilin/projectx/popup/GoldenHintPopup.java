/*
 * Shows the item CaseService reports as current, describing it as a case or a season item, and
 * buys it from the buy button before closing. register() opens this popup over GameScreen.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.c.specialoffer.CaseService;

public class GoldenHintPopup extends PopupScreen {
    public GoldenHintPopup() {
        super("base.popup.golden_hint");

        final CaseService caseService = GameApp.getService(CaseService.class);
        // Read once here, so the buy button later purchases this same item even if the service's
        // current item has changed since the popup was built.
        final ShopCommodityItem item = caseService.getCurrentItem();

        //update text
        if (CaseService.isStoreItem(item)) {
            setLabelText("text", caseService.caseDescription(item));
        } else {
            setLabelText("text", CaseService.seasonDescription(item));
        }

        addButtonListener("btn_buy", new e() {
            @Override
            public final void a(final k event) {
                //buy selected item
                if (item != null) {
                    caseService.purchase(item);
                }
                requestHide();
            }
        });
    }

    public static void register() {
        GameApp.getService(GameScreenManager.class).showPopup(GameScreen.class, GoldenHintPopup.class);
    }
}
