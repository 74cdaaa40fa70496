/*
 * Shows a gate between a mission and its target chapter, and offers two ways through it: spending
 * chapter stars equal to the gate item count, or buying a skip item. acceptPair binds the mission
 * and gate and builds one friend card per gate item. refresh then recomputes everything from that
 * state: the skip item and its price (passed to accept), the title and texts, the countdown timer
 * and which buttons show. acceptPair must run before refresh does anything, because refresh
 * returns early while no gate is set. Four notice handlers call refresh again when inventory,
 * cases, chapter missions or player resources change.
 */
package com.telrilin.projectx.popup;

import app.core.AppInfo;
import app.notice.ArgNoticeHandler;
import app.notice.Notice;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.util.Callbacks.BiConsumer;
import app.util.Callbacks.Supplier;
import app.common.Utils;
import app.functional.ContainerUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.Gate;
import com.telrilin.projectx.activity.GateItem;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.CaseDownloadScreen;
import com.telrilin.projectx.ui.widget.CountdownTimer;
import com.telrilin.projectx.ui.widget.GateFriendCard;
import com.telrilin.projectx.ui.widget.SelectableListScreen;

import java.util.ArrayList;
import java.util.List;

public class GatesPopup extends PopupScreen implements BiConsumer<ConsumableItem, com.badlogic.gdx.pay.a_2>, app.functional.BiConsumer<Mission, Gate> {
    private InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
    ChapterApi chapterApi = GameApp.getService(ChapterApi.class);

    /**
     * Same list as gate.gateItems, set in acceptPair; friendCards holds one card per entry.
     */
    private List<GateItem> gateItems;
    private Gate gate;
    private GateFriendCard[] friendCards;
    private Mission mission;

    // inventory changes
    private ArgNoticeHandler inventoryHandler = new ArgNoticeHandler(InventoryManager.class) {
        @Override
        public final void onMatched(Notice notice) {
            if (notice.matchesId(InventoryManager.eventInventoryUpdated, InventoryManager.eventItemConsumed)) {
                refresh();
            }
        }
    };

    // case changes
    private ArgNoticeHandler caseHandler = new ArgNoticeHandler(CaseService.class) {
        @Override
        public final void onMatched(Notice notice) {
            // A gate mission start also triggers a refresh here, as well as in chapterHandler.
            if (notice.matchesId(CaseService.EVENT_CASES_UPDATED, CaseService.EVENT_CASE_ADDED, ChapterApi.GATE_MISSION_STARTED_EVENT)) {
                refresh();
            }
        }
    };

    // listen for chapter update
    private ArgNoticeHandler chapterHandler = new ArgNoticeHandler(ChapterApi.class) {
        @Override
        public final void onMatched(Notice notice) {
            // Finish-mission notices trigger a refresh only when their argument at index 2
            // compares not equal to Boolean.TRUE; gate-mission starts always do.
            if (notice.matchesArgAt(ChapterApi.FINISH_MISSION_EVENT, Boolean.TRUE, Notice.Comparison.NOT_EQUAL, 2) ||
                notice.matchesId(ChapterApi.GATE_MISSION_STARTED_EVENT)) {
                refresh();
            }
        }
    };

    // resource changed
    private ArgNoticeHandler profileHandler = new ArgNoticeHandler(PlayerProfile.class, PlayerProfile.EVENT_RESOURCES_CHANGED) {
        @Override
        public final void onMatched(Notice notice) {
            refresh();
        }
    };

    /**
     * Builds new friend cards from the scene's "friendItem" widget; acceptPair calls it once per
     * gate item.
     */
    Supplier<GateFriendCard> friendCardSupplier = GameApp.getService(GameScreenManager.class).loadWidget("base.popup.gates", "friendItem");

    public GatesPopup() {
        super("base.popup.gates");
        persistent = true;
        dimmed = true;
        instant = true;
        // buy the item shown on the play now button
        a("play_now", (l) new e() {
            @Override
            public final void a(k event) {
                // The item arrives through the event and is cast to ConsumableItem; accept is what
                // stores the skip item on the play_now widget.
                ConsumableItem item = (ConsumableItem) event.f.C;
                CaseService caseService = GameApp.getService(CaseService.class);
                // Buys the shop commodity that CaseService matches to the item, then redraws so
                // the new inventory state is shown.
                caseService.purchase(caseService.findCommodity(item));
                refresh();
            }
        });
        // open the next case by spending chapter stars
        a("next_case", (l) new e() {
            @Override
            public final void a(k event) {
                // Set only once the stars are spent, so refresh and the mail update run only after
                // a real opening.
                boolean opened = false;
                Mission mission = GatesPopup.this.mission;
                Gate gate = GatesPopup.this.gate;
                // check if we have enough for open next case
                if (!StatType.UNLOCKED_CHAPTERS.hasValue(gate.goToChapter)) {
                    // The price in the chapter's star resource equals the number of gate items;
                    // for example, a gate with 3 items needs 3 stars of mission.chapterId.
                    if (ResourceHelper.canAfford(ResourceHelper.newResourceKey(mission.chapterId), chapterApi.countGateItems(mission, gate))) {
                        opened = true;
                        int gateStars = chapterApi.countGateItems(mission, gate);
                        List<GateItem> gateItems = gate.gateItems;
                        // Takes away the same count that canAfford just checked: for 3 gate items,
                        // 3 chapter stars are removed, tagged with the mission id.
                        StatType.CHAPTER_STAR.addWithEffects(mission.chapterId, -gateStars, mission.id);
                        InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
                        // move the owned gate items to the mission
                        for (int i = 0, size = gateItems.size(); i < size; i++) {
                            GateItem gateItem = gateItems.get(i);
                            GiftRecord gift = inventoryManager.findGiftByType(GiftType.GATE_ITEM, gateItem.giftSubId);
                            if (gift != null) {
                                // The mission's item group holds the gift ids tied to it.
                                inventoryManager.addToGroup(gift.giftId, mission.id);
                            }
                        }
                        // opened case
                        // Completing the gate mission saves the mission state straight away, so
                        // the opened gate persists if the app closes.
                        chapterApi.completeMission(mission, false);
                    }
                    if (opened) {
                        refresh();
                        GameApp.getService(MailManager.class).refresh();
                    }
                }

            }
        });

        // Close and play share the popup's common inputListener.
        addListener("close", inputListener); addListener("play", inputListener);
        // The scene's card is the template that friendCardSupplier copies: it is not shown itself.
        findActor("friendItem").b(false);

        // button that opens the gate at once
        if (AppInfo.initialized) {
            ActorBuilder.addLabel(content, FontType.roboto_condensed_l_border, "SKIP")
                    .size(300, 150).align(com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_LEFT).textAlign(com.badlogic.gdx.scenes.scene2d.f.b.CENTER)
                    .color(Color.GRAY).build().a(new e() {
                @Override
                public final void a(k event) {
                    // Completes the gate mission directly, without the star check or the gift
                    // moves that next_case does.
                    chapterApi.completeMission(mission, false);
                    refresh();
                }
            });
        }
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Until acceptPair supplies a gate, the base refresh is all that runs.
        if (gate == null) {
            return;
        }

        // Gives the current gate items to the friend cards that acceptPair made for them.
        ContainerUtils.feedArray(friendCards, gateItems);
        // load
        ChapterApi chapterApi = this.chapterApi;
        Mission mission = this.mission;
        // find the gate skip item
        ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
        CaseService caseService = null;
        com.badlogic.gdx.pay.a_2 skipPrice = null;
        ConsumableItem skipGateItem = null;
        // Only the first SKIP_GATE item in the consumable config is used.
        for (ConsumableItem consumableItem : chapterManager.store.configData.consumable.items) {
            if (consumableItem.type == ItemType.SKIP_GATE) {
                skipGateItem = consumableItem;
                break;
            }
        }
        //
        if (skipGateItem != null) {
            InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
            // A skip item in stock is used at once: it joins the mission's group and the gate
            // mission completes. skipPrice stays null here, so accept leaves the play_now text as
            // it was.
            if (inventoryManager.getItemCount(skipGateItem.id) > 0L) {
                inventoryManager.addToGroup(skipGateItem.id, mission.id);
                chapterApi.completeMission(mission, false);
            } else {
                caseService = GameApp.getService(CaseService.class);
                // The price starts as the sentinel a_2.a and keeps that value unless a visible
                // commodity holding the skip item is found; accept shows that sentinel as the
                // no-internet text.
                if (caseService.isStoreAvailable()) { // ready -- get price
                    skipPrice = com.badlogic.gdx.pay.a_2.a;
                    ArrayList<ShopCommodityItem> allTabItems = caseService.catalog.items;
                    search:
                    for (int i = 0, size = allTabItems.size(); i < size; i++) {
                        ShopCommodityItem commodityItem = allTabItems.get(i);
                        if (commodityItem.visible) {
                            for (String itemKey : commodityItem.items.keySet()) {
                                if (itemKey.equals(skipGateItem.id)) {
                                    skipPrice = caseService.getPrice(commodityItem);
                                    // The labelled break leaves both loops at the first matching
                                    // commodity.
                                    break search;
                                }
                            }
                        }
                    }
                    if (caseService.isStoreAvailable()) {
                        com.badlogic.gdx.pay.a_2 unavailable = com.badlogic.gdx.pay.a_2.a;
                    }
                    new StringBuilder("Unable to find gate skip item info: ").append(skipGateItem);
                } else {
                    // Without a store there is no item to offer, so play_now gets no item and
                    // stays hidden.
                    skipGateItem = null;
                }
            }
        }
        com.badlogic.gdx.pay.a_2 price = skipPrice;
        accept(skipGateItem, price);
        // set properties
        boolean isOpened = StatType.UNLOCKED_CHAPTERS.hasValue(gate.goToChapter);
        ((j) content.b("title")).a(L10n.get("base", isOpened ? "m.pp.gates.lets-go" : "pp.gates.title"));
        if (isOpened) {
            for (int i = 0; i < friendCards.length; i++) {
                GateFriendCard card = friendCards[i];
                // After opening, only cards without a gate reload their user picture.
                if (!card.hasGate) {
                    card.refreshUserPic();
                }
            }
        }
        // count the gate items already owned
        int count = 0;
        // Owned items are counted as gate-item gifts in the inventory; the description uses the
        // remainder, for example 5 items with 2 owned shows 3.
        for (GateItem gateItem : gateItems) {
            if (inventoryManager.findGiftByType(GiftType.GATE_ITEM, gateItem.giftSubId) != null) {
                count++;
            }
        }
        // timer
        final long endTime = chapterApi.getGateEndTime(mission);
        CountdownTimer timer = (CountdownTimer) content.b("timer");
        // With no gate end time recorded yet, the timer stands at the mission's time cost, or 0 when
        // there is none.
        if (!isOpened && endTime == -1) {
            timer.setModel(0L);
            timer.start(Utils.valueOrDefault(mission.cost.get(EnergyManager.TIME), 0L));
        }
        // The timer is shown only while the gate is still closed.
        timer.b(!isOpened);
        // An end time still in the future overrides the start value set above; a past one leaves
        // it unchanged.
        if (endTime > System.currentTimeMillis()) {
            timer.setModel(endTime);
        }
        // texts
        b_2 delimeter = content.b("delimeter");
        delimeter.b(!timer.n());
        b_2 gateArea = content.b("gate_area");
        com.badlogic.gdx.scenes.scene2d.f.b(gateArea.s_2 + gateArea.u_2 * 0.5f, r.d(0f), r.d(15f), r.d(1150f), r.h(content.b("buttons"), delimeter, timer, gateArea));
        ((j) content.b("descrText")).a(isOpened ? L10n.get("base", "m.pp.gates.information-from-riends-received") : L10n.format("base", "m.pp.gates.to-investigate-the-next-caset", gateItems.size() - count));
        ((j) content.b("button_descr")).a(L10n.get("base", isOpened ? "m.pp.gates.now-you-can-work-on-a-new-case" : "pp.gates.or-play-now"));
        //
        SelectableListScreen playNow = (SelectableListScreen) content.b("play_now");
        CaseDownloadScreen nextCase = (CaseDownloadScreen) content.b("next_case");
        // The condition passed for next_case is true once the gate is opened or when the gate asks
        // for no items.
        r.b(isOpened || chapterApi.countGateItems(mission, gate) == 0, nextCase);
        // The condition passed for play_now depends on next_case and needs a skip item stored by
        // accept.
        r.b(!nextCase.n() && playNow.C != null, playNow);
        // check if the case downloading
        nextCase.a(GameApp.getService(ChapterManager.class).getDownload(gate.goToChapter));
    }

    @Override
    public final void accept(ConsumableItem consumableItem, com.badlogic.gdx.pay.a_2 priceInfo) {
        SelectableListScreen playNow = (SelectableListScreen) content.b("play_now");
        // Stored even when null; the play_now click handler reads the item from the event, and
        // refresh uses it to decide whether play_now shows.
        playNow.C = consumableItem;
        Object[] traceArgs = {"GatePopup.call", consumableItem, priceInfo};
        // A null price leaves the button text unchanged; the sentinel a_2.a shows the no-internet
        // text; any other price is formatted into the play-now text.
        if (priceInfo != null) {
            if (priceInfo == com.badlogic.gdx.pay.a_2.a) {
                playNow.setText(L10n.get("base", "m.base.no-internet"));
            } else {
                playNow.setText(L10n.format("base", "pp.gates.play-now-for-0", CaseService.formatPrice(priceInfo)));
            }
        }
    }

    @Override
    public final void acceptPair(Mission newMission, Gate newGate) {
        // Replaces the bound mission and gate; the next refresh works from these.
        this.mission = newMission;
        gate = newGate;
        gateItems = newGate.gateItems;
        r.e(friendCards);
        // One friend card per gate item, in a row starting at the gate area.
        friendCards = ContainerUtils.newArray(GateFriendCard.class, friendCardSupplier, gateItems.size());
        b_2 gateArea = content.b("gate_area");
        r.a((com.badlogic.gdx.scenes.scene2d.ui.b) content, friendCards);
        com.badlogic.gdx.scenes.scene2d.f.a(gateArea.s_2, r.c(20f), friendCards);
        for (GateFriendCard card : friendCards) card.d(gateArea.t_2);
        // The background key is the chapter id plus ".bg.gate", for example chapter "ch2" gives
        // "ch2.bg.gate".
        c("background", newMission.chapterId + ".bg.gate");
    }
}
