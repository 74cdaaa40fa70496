/*
 * Shop card whose picture is fetched by URL rather than built locally. setModel flags a pending
 * load, and the next refreshImage, which the base refresh calls once a model is set, gets the URL
 * from SpecialOfferManager.dispatch and asks ChapterApi for the preview. The listener then puts
 * the loaded result into the image actor. The get button purchases the model.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;

public class ImageItemView extends ShopItemView {
    /**
     * Set by each setModel and cleared by the first refreshImage after it, so one model starts one
     * load however often the card refreshes.
     */
    private boolean needsImageLoad;
    private Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> imageListener =
            new Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i>() {
        @Override
        public void accept(com.badlogic.gdx.scenes.scene2d.b.i data) {
            // A null result leaves the image actor as it was.
            if (data != null) {
                ((com.badlogic.gdx.scenes.scene2d.ui.i) o("image")).a(data);
            }
        }
    };

    @Override
    public final void setModel(ShopCommodityItem o) {
        ShopCommodityItem m = (ShopCommodityItem) o;
        needsImageLoad = true;
        super.setModel(m);
    }

    @Override
    public final void setup() {
        super.setup();
        a("btn_get", new e() {
            public void a(k event) {
                purchaseService.purchase(model);
            }
        });
    }

    @Override
    public final void refresh() {
        super.refresh();
        setLocalizedText("title", model.titleLocKey);
        setLocalizedText("item_descr", model.descriptionLocKey);
    }

    @Override
    protected final void refreshImage() {
        if (needsImageLoad) {
            // Cleared before the request is made, so a refresh during the load starts no second
            // request.
            needsImageLoad = false;
            String url = GameApp.getService(SpecialOfferManager.class).dispatch(model);
            GameApp.getService(ChapterApi.class).loadPreviewImage(url, true, imageListener);
        }
    }
}
