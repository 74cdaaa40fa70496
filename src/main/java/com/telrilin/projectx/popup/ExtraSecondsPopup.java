/*
 * Shows a popup that offers the booster found for BoosterType.VALUE_3, either for the costs of its
 * shop commodity or in return for a rewarded ad. The constructor looks up the booster item and
 * commodity once and captures them in the buy listener and in a notice handler for the ad reward.
 * Both paths apply the booster to hogController's current hogData id. updateButtons switches
 * between an offer state and a done state, onShown always resets to the offer state, and hide also
 * unpauses HogController.
 */
package com.telrilin.projectx.popup;

import static app.core2.GameApp.getService;

import app.notice.ArgNoticeHandler;
import app.notice.Notice;
import app.common.TextUtils2;
import app.common.Utils;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.f.a_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.booster.params.BoosterKeys;
import com.telrilin.projectx.ui.widget.SelectableListScreen;

import java.util.HashMap;

public class ExtraSecondsPopup extends PopupScreen {

    public ExtraSecondsPopup() {
        super("base.popup.extra_sec");

        final HogController hogController = getService(HogController.class);
        final BoosterController boosterController = getService(BoosterController.class);
        SelectableListScreen buyButton = getActor("buy");

        final ChapterManager chapterManager = getService(ChapterManager.class);
        // The booster item, its commodity and the cost map are looked up once here and captured by
        // the listeners below.
        final ConsumableItem boosterItem = chapterManager.findChapterFor(BoosterType.VALUE_3);
        final CaseService caseService = getService(CaseService.class);
        final ShopCommodityItem commodity = caseService.findCommodity(boosterItem);
        final HashMap<Resource, Long> costs = commodity.costs;
        // Each entry overwrites the button label, so with several resources the label shows the
        // amount of whichever entry the HashMap visits last; with a single cost of 50 it simply
        // reads 50.
        for (Resource resource : costs.keySet()) {
            ResourceType resourceType = resource.type;
            ResourceType coinsType = ResourceType.XCOINS;
            buyButton.setText(costs.get(resource).toString());
        }

        String boosterDescription = BoosterController.getBoosterDescription(boosterItem);
        // Fallback when the booster has no description of its own: the reward's DURATION parameter
        // is divided by 1000 before formatting, so 15000 is shown as 15; with no DURATION either,
        // the description stays as it was.
        if (TextUtils2.isEmpty(boosterDescription)) {
            Long boosterDuration = chapterManager.findReward(boosterItem.boosterId).parameters.get(BoosterKeys.DURATION);
            if (boosterDuration != null) {
                boosterDescription = L10n.format("base", "pp.extra-sec.descritext", boosterDuration / 1000);
            }
        }
        // A null description leaves the label's existing text in place.
        if (boosterDescription != null) setText("descrItext", boosterDescription);

        buyButton.a(new e() {
            @Override
            public void a(k event) {
                // A click does nothing unless every cost can be paid; the purchase comes before
                // the booster is applied, and requestHide is reached only in that case.
                if (ResourceHelper.canAffordAll(costs)) {
                    caseService.purchase(commodity);
                    boosterController.useBooster(boosterItem.boosterId, hogController.hogData.id);
                    requestHide();
                }
            }
        });
        addListener("watch_button", new e() {
            @Override
            public void a(k event) {
                RewardedAdOffer rewardedAdOffer = getService(RewardedAdOffer.class);
                rewardedAdOffer.showOffer(RewardedAdOffer.OfferType.HOG_EXTRA_TIME);
            }
        });
        addListener("play", new e() {
            @Override
            public void a(k event) {
                hide();
            }
        });

        // Not stored in a field. On the ad-received notice it grants the commodity's items,
        // switches to the done state and applies the booster, so the popup stays open and shows
        // the play button instead of closing.
        new ArgNoticeHandler(RewardedAdOffer.class, RewardedAdOffer.KEY_RECEIVED_EVENT) {

            @Override
            public void onMatched(Notice notice) {
                super.onMatched(notice);
                InventoryManager inventoryManager = getService(InventoryManager.class);
                inventoryManager.addItems(commodity.items);

                updateButtons(true);

                Booster item = boosterController.useBooster(boosterItem.boosterId, hogController.hogData.id);
                if (item != null) {
                    // A missing DURATION counts as 0; the value is cast to int and divided by 1000
                    // for display, e.g. 20000 gives 20.
                    int duration = (int) Utils.valueOrDefault(item.parameters.get(BoosterKeys.DURATION), 0L);
                    setText("descrItext_done", L10n.format("base", "pp.extra-sec.descritext-done", duration / 1000));
                }
            }
        };
    }

    @Override
    public void onShown() {
        super.onShown();
        // Every showing starts in the offer state, even after an earlier ad reward.
        updateButtons(false);
    }

    /**
     * With done true the offer widgets are hidden and play and text_group_done are shown;
     * watch_button additionally needs an available ad. Placement depends only on ad availability,
     * so buy keeps the right-hand slot even while hidden.
     */
    private void updateButtons(boolean done) {
        boolean rewardedAdsAvailable = getService(RewardedAdOffer.class).isAvailable();
        setActorVisible("watch_button", rewardedAdsAvailable && !done);
        setActorVisible("play", done); setActorVisible("text_group_done", done);
        setActorVisible("text_group", !done); setActorVisible("buy", !done);

        b_2 purchaseButton = getActor("buy");
        b_2 buttonArea = getActor("buttonArea");
        if (rewardedAdsAvailable) {
            f.a(getActor("watch_button"), buttonArea, a_2.CENTER_LEFT);
            f.a(purchaseButton, buttonArea, a_2.CENTER_RIGHT);
        } else {
            f.a(purchaseButton, buttonArea, a_2.CENTER);
        }
        f.a(getActor("play"), buttonArea, a_2.CENTER);
    }

    @Override
    public void hide() {
        // HogController is unpaused whenever this popup hides, including via the play button.
        super.hide();
        getService(HogController.class).setPaused(false);
    }

    public static void open() {
        // The HOG screen calls it to offer the booster.
        getService(GameScreenManager.class).showPopup(ExtraSecondsPopup.class);
    }

}
