/*
 * Blocking popup offering a missed special offer again: accept stores the offer item, "show" hides
 * the popup and passes that item to SpecialOfferManager.showOffer, and "out" hides it without
 * reopening the offer.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;

public class MissConfirmationPopup extends PopupScreen implements Consumer {
    private ShopCommodityItem missInfo;

    public MissConfirmationPopup() {
        super("base.popup.miss_confirmation");
        setBlocking(true);

        ((com.badlogic.gdx.scenes.scene2d.e) content.b("dale")).w();

        content.b("out").a(new e() {
            @Override
            public final void a(k event) {
                hide();
                GameApp.getService(SpecialOfferManager.class).getScreenType("time");
            }
        });

        content.b("show").a(new e() {
            @Override
            public final void a(k event) {
                hide();
                GameApp.getService(SpecialOfferManager.class);
                SpecialOfferManager.showOffer(missInfo);
            }
        });
    }

    @Override
    public final void accept(Object o) {
        // If accept has not run before "show" is pressed, showOffer receives null.
        missInfo = (ShopCommodityItem)o;
    }
}
