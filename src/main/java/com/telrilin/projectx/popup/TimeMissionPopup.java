/*
 * Offers ways to open a timed mission early. The caller hands in the mission through accept and a
 * completion callback through receive, and refresh picks the open button that fits, looking first
 * at the player's stock of the root chapter item and then at the mission's skip cost. Open buttons
 * either pass the mission to the callback and hide, or, when the mission is pending restore, buy
 * the root chapter's commodity. setConfig then follows purchase, inventory and case-opening
 * notices and finishes once the item is in stock; purchasePending links these steps and is cleared
 * by accept and refresh.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.shop.commodity.ShopRewardType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.CountdownTimer;
import app.core.AppInfo;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.notice.Notice;
import app.collections.ArrayUtils;
import app.util.Callbacks;
import app.functional.Consumer;
import app.functional.Receiver;

import java.util.HashMap;

public class TimeMissionPopup extends PopupScreen implements Consumer, Receiver {
    private Mission mission;
    /**
     * Set when a SHOP_REWARD_4 case-purchase notice arrives; while set, restore taps start no
     * second purchase and inventory updates are checked for the root chapter item.
     */
    private boolean purchasePending = false;
    private ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
    private CaseService shopService = GameApp.getService(CaseService.class);
    /**
     * Must be set through receive before any handler that calls accept on it runs.
     */
    private Callbacks.Consumer<Mission> callback;
    /**
     * Shared by the cash and free buttons: both only hand the mission to the callback and hide.
     */
    private final com.badlogic.gdx.scenes.scene2d.b.e proceedListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
            callback.accept(mission);
            requestHide();
        }
    };

    public TimeMissionPopup() {
        super("base.popup.time_mission");
        // The notices from these three services are the ones setConfig reacts to below.
        addNoticeProducers(new Class[]{ChapterApi.class, CaseService.class, InventoryManager.class});

        content.b("btn_open_cash").a(proceedListener);
        content.b("btn_open_free").a(proceedListener);
        content.b("btn_open_real").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                // A mission pending restore is paid for by buying the root chapter's commodity
                // instead of proceeding; completion then comes through setConfig.
                if (chapterApi.isPendingRestore(mission)) {
                    if (! purchasePending) {
                        shopService.purchase(shopService.findCommodity(GameApp.getService(ChapterManager.class).findRootChapter()));
                    }
                } else {
                    callback.accept(mission);
                    requestHide();
                }
            }
        });
        content.b("btn_open_coin").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                // Unlike the real-money button, the coin button buys the restore commodity only
                // when the mission has no skip cost of its own; with a skip cost set it proceeds
                // straight away.
                if (ArrayUtils.isEmptyMap(mission.skipCost) && chapterApi.isPendingRestore(mission)) {
                    if (! purchasePending) {
                        shopService.purchase(shopService.findCommodity(GameApp.getService(ChapterManager.class).findRootChapter()));
                    }
                }
                else {
                    callback.accept(mission);
                    requestHide();
                }
            }
        });
        content.b("btn_wait").a(inputListener);
        // The four buttons lie in one place: refresh shows the one that the mission's price asks for.
        com.badlogic.gdx.scenes.scene2d.r.a(false, content.b("btn_open_cash"), content.b("btn_open_coin"), content.b("btn_open_real"), content.b("btn_open_free"));
        // The SKIP label exists only when AppInfo.initialized is set; it completes the mission
        // with false and hides without calling the callback.
        if (AppInfo.initialized) {
            com.badlogic.gdx.scenes.scene2d.ui.j skip = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder.createLabel(content,
                    FontType.roboto_condensed_l_border, "SKIP")
                    .anchorTo(content.b("background"), com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_TOP)
                    .align(com.badlogic.gdx.scenes.scene2d.f.b.CENTER)
                    .size(300, 150)
                    .color(Color.GRAY)
                    .build();
            skip.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    chapterApi.completeMission(mission, false);
                    requestHide();
                }
            });
        }
    }

    @Override
    public final void accept(Object mission) {
        this.mission = (Mission) mission;
        // A new mission starts with no purchase in flight.
        purchasePending = false;
    }

    @Override
    public final void receive(Object callback) {
        this.callback = (Callbacks.Consumer<Mission>) callback;
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);

        // Only the finish notice for this exact mission instance closes the popup; finish notices
        // for other missions are ignored.
        if (notice.matchesId(ChapterApi.FINISH_MISSION_EVENT) && this.mission == notice.rawArg(0)) {
            requestHide();
        } else if (notice.matchesId(CaseService.EVENT_CASE_PURCHASED)) {
            ShopCommodityItem commodityItem = (ShopCommodityItem) notice.rawArg(0);
            // Other commodity types don't mark a pending purchase, so later inventory updates are
            // ignored for them.
            if (commodityItem.type == ShopRewardType.SHOP_REWARD_4) {
                purchasePending = true;
            }
        } else if (notice.matchesId(InventoryManager.eventInventoryUpdated)
                && purchasePending) {
            ConsumableItem rootChapter = GameApp.getService(ChapterManager.class).findRootChapter();
            long itemCount = GameApp.getService(InventoryManager.class).getItemCount(rootChapter.id);
            // Once the bought root chapter item is in stock, the mission proceeds as if a paid
            // button had been tapped.
            if (itemCount > 0) {
                callback.accept(mission);
                requestHide();
            }
        } else if (notice.matchesId(CaseService.EVENT_CASE_OPENED)) {
            ShopCommodityItem commodityItem = (ShopCommodityItem) notice.rawArg(0);
            // Opening a SHOP_REWARD_4 case checks the stock at once, without needing
            // purchasePending.
            if (commodityItem.type == ShopRewardType.SHOP_REWARD_4) {
                ConsumableItem rootChapter = GameApp.getService(ChapterManager.class).findRootChapter();
                long itemCount = GameApp.getService(InventoryManager.class).getItemCount(rootChapter.id);
                if (itemCount > 0) {
                    callback.accept(mission);
                    requestHide();
                }
            }
        }
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Cleared on each refresh, so a purchase still in flight during a refresh no longer
        // completes through an inventory notice.
        purchasePending = false;
        // With no mission yet, the base refresh still runs, but the timer and buttons are left as
        // they are.
        if (mission == null) return;

        CountdownTimer timer = (CountdownTimer) content.b("timer");
        long endTime = chapterApi.getMissionTimestamp(mission.id);
        timer.setModel(Long.valueOf(endTime));

        // The popup blocks until the TIME_MISSION_FINISH tutorial step is done.
        setBlocking(!GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.TIME_MISSION_FINISH));

        com.badlogic.gdx.scenes.scene2d.b_2 btnReal = content.b("btn_open_real");
        com.badlogic.gdx.scenes.scene2d.b_2 btnCoin = content.b("btn_open_coin");
        com.badlogic.gdx.scenes.scene2d.b_2 btnFree = content.b("btn_open_free");
        com.badlogic.gdx.scenes.scene2d.b_2 btnCash = content.b("btn_open_cash");
        // The open buttons, the wait button and glow are all reset here, so each refresh starts
        // from the same baseline before one option is chosen.
        com.badlogic.gdx.scenes.scene2d.r.a(false, btnCash, btnCoin, btnReal, btnFree);
        MultiStateButton actor = (MultiStateButton) content.b("btn_wait");
        actor.a(com.badlogic.gdx.scenes.scene2d.q.enabled);
        actor.setDisabled(false);
        com.badlogic.gdx.scenes.scene2d.b_2 glow = content.b("glow");
        glow.i();

        ConsumableItem rootChapter = GameApp.getService(ChapterManager.class).findRootChapter();
        long itemCount = GameApp.getService(InventoryManager.class).getItemCount(rootChapter.id);
        // Owning at least one root chapter item wins over any price: only the free button is
        // chosen, glow gets its action and waiting is disabled. For example, a count of 1 returns
        // here even when a skip cost is set.
        if (itemCount > 0) {
            btnFree.b(true);
            glow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.a(1.0F, com.badlogic.gdx.math.e.x),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F, com.badlogic.gdx.math.e.w))));
            actor.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
            actor.setDisabled(true);
            return;
        }
        HashMap<Resource, Long> skipCost = mission.skipCost;
        // With no skip cost, the price comes from the root chapter's shop commodity: a store item
        // gets its formatted real-money price, otherwise its coin cost is used, and a coin cost of
        // 0 leaves no open button chosen.
        if (ArrayUtils.isEmptyMap(skipCost)) {
            ShopCommodityItem commodity = shopService.findCommodity(rootChapter);
            // message is built but never used
            new StringBuilder("Unable to find mission skip shop item: ").append(rootChapter);
            if (CaseService.isStoreItem(commodity)) {
                setNamedValue("btn_open_real", "value", CaseService.formatPrice(shopService.getPrice(commodity)));
                btnReal.b(true);
            } else {
                int cost = EnergyManager.countXcoins(commodity.costs);
                if (cost > 0) {
                    setNamedValue("btn_open_coin", "value", cost);
                    btnCoin.b(true);
                }
            }
        } else {
            int cashCost = EnergyManager.countCash(skipCost);
            int coinCost = EnergyManager.countXcoins(skipCost);
            // Coins take precedence: a skip cost of 5 coins and 10 cash picks only the coin
            // button, with 5. Cash is used only when the coin count is 0, and with both at 0 no
            // open button is chosen.
            if (coinCost > 0) {
                setNamedValue("btn_open_coin", "value", coinCost);
                btnCoin.b(true);
            } else if (cashCost > 0) {
                setNamedValue("btn_open_cash", "value", cashCost);
                btnCash.b(true);
            }
        }
    }
}
