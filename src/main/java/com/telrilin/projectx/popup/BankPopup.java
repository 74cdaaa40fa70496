/*
 * Shows a tabbed shop popup whose horizontal scroll area is rebuilt from the commodities of the
 * selected tab's shop category, with a resources header on top. Tab widgets and the KeyedConsumer
 * entry point both go through selectTab, which stores currentTab and calls refresh. refresh builds
 * tab-specific item views, then spaces them and sets the pager count. setConfig reacts to
 * inventory, offer, purchase, lockbox, connectivity and popup notices by rebuilding the list,
 * re-refreshing existing views or updating the header. The static openTab and openLockbox helpers
 * decide which popup to open through GameScreenManager.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.DialogOpeningListener;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.InviteType;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.TimedItem;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.shop.commodity.ShopCategory;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.ui.widget.BonusItemView;
import com.telrilin.projectx.ui.widget.BuyGetItemView;
import com.telrilin.projectx.ui.widget.BuyItemPanel;
import com.telrilin.projectx.ui.widget.GetItemPanel;
import com.telrilin.projectx.ui.widget.ImageItemView;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.LockboxView;
import com.telrilin.projectx.ui.widget.SelectableWidget;
import com.telrilin.projectx.ui.widget.ShopItemView;
import com.telrilin.projectx.ui.widget.TimedItemPanel;
import com.telrilin.projectx.ui.widget.TimedOfferView;
import com.telrilin.projectx.ui.widget.TimerItemView;
import com.telrilin.projectx.ui.widget.UseItemPanel;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.ShopHeaderPanel;
import com.telrilin.projectx.screen.GameScreen;
import app.util.Callbacks.Consumer;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import app.util.Refreshable.Refreshables;
import app.util.Selectable.Selectables;
import app.functional.KeyedConsumer;
import app.functional.ContainerUtils;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.core2.Environment;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;
import app.collections.ArrayUtils;
import app.util.Lifecycle;
import app.lookup.CollectionUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * Scrolling popup plus keyed consumer: the key reported by getKey is the selected tab, and accept
 * expects a Tab back.
 */
public class BankPopup extends PopupScreen implements KeyedConsumer {
    protected ItemBox scrollArea;
    /**
     * Widget order is paired by index with the Tab array in the constructor, so both arrays must
     * be reordered together.
     */
    public SelectableWidget<Tab>[] tabs;
    /**
     * Null until the first selectTab call, and refresh does nothing while it is null; the
     * constructor selects no tab.
     */
    Tab currentTab;
    /**
     * Set when an InvitePopup hides and cleared when a BankPopup is shown; while set, the close
     * listener swallows clicks.
     */
    private boolean blockedByPopup;
    /**
     * Fixed once at class load: 3 on narrow layouts, 5 on wide ones, 4 otherwise, so the spacing
     * formula in refresh never divides by zero.
     */
    private static final int visibleSlots = ScreenLayout.isNarrow ? 3 : ScreenLayout.isWide ? 5 : 4;
    ShopHeaderPanel window;

    @Override
    public void accept(Object item) {
        // A value that is not a Tab fails this cast with a ClassCastException.
        selectTab((Tab) item);
    }

    public BankPopup() {
        super("base.popup.bank2");
        dimmed = true;
        persistent = true;
        instant = true;
        // The header is the top bar's resources row, which hangs from its anchor as on the hub.
        window = (ShopHeaderPanel) ActorBuilder.add(content, new ShopHeaderPanel())
                .align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP).build();
        window.setLocked(true);
        // The row (1020 wide) hangs from the content's centre, so the content stays centred for the
        // row to lie on the narrow world too: a shift of the content would shift the row with it.

        addListener("close", new DialogOpeningListener(InviteType.ASK_ENERGY) {
            @Override
            public final void clicked(com.badlogic.gdx.scenes.scene2d.k event, float x, float y) {
                // The click reaches the super listener only when all four hold: no happy hour in
                // the current chapter, the current screen's class is exactly GameScreen, energy is
                // below 20, and no InvitePopup hide has been seen since this popup was last shown.
                if (GameApp.getService(InventoryManager.class).hasActiveHappyHour(GameApp.getService(ChapterApi.class).getCurrentChapterId()) || GameApp.getService(ScreenManager.class).getCurrentScreen().getClass() != GameScreen.class ||
                        StatType.ENERGY.getValue() >= 20 || blockedByPopup) {
                    return;
                }
                super.clicked(event, x, y);
            }
        });

        scrollArea = (ItemBox) content.b("scrollArea");
        // The goods run in a row: the arrows step left and right, and the gaps are measured in widths.
        scrollArea.ak = true;
        scrollArea.getPager().autoScroll = false;
        scrollArea.setSnapping(true);
        scrollArea.resetScroll();
        com.badlogic.gdx.scenes.scene2d.b_2 a = content.b("arrow_left");
        a.a(com.badlogic.gdx.scenes.scene2d.b.e.a((Lifecycle) scrollArea));
        com.badlogic.gdx.scenes.scene2d.b_2 a2 = content.b("arrow_right");
        a2.a(com.badlogic.gdx.scenes.scene2d.b.e.b((Lifecycle) scrollArea));
        scrollArea.setArrows(a, a2);

        if (Environment.enabled) {
            com.badlogic.gdx.scenes.scene2d.b.e.c(scrollArea);
        }

        // Pairs each widget with a Tab by position: energyTab with ENERGY, coinTab with XCOINS,
        // cashTab with CASH, lockboxTab with LOCKBOX and offersTab with OFFERS.
        tabs = new SelectableWidget[]{findActor("energyTab"), findActor("coinTab"), findActor("cashTab"), findActor("lockboxTab"), findActor("offersTab")};
        ContainerUtils.feedPairwise(tabs, new Tab[]{Tab.ENERGY, Tab.XCOINS, Tab.CASH, Tab.LOCKBOX, Tab.OFFERS});
        // Selecting a tab widget routes its Tab value into selectTab, the same path as accept.
        com.badlogic.gdx.scenes.scene2d.b.e.c(new Consumer<Tab>() {
            @Override
            public void accept(Tab item) {
                selectTab(item);
            }
        }, tabs);
        // These are the sources of the events that setConfig branches on, including connectivity
        // from AppSupport and popup show and hide from ScreenManager.
        addNoticeProducers(SpecialOfferManager.class, InventoryManager.class, PlayerProfile.class, CaseService.class, LockboxController.class,
                RewardedAdOffer.class, AppSupport.class, ScreenManager.class);
    }

    /**
     * Opens the bank on a tab directly, unless the energy tutorial is still pending, energy is
     * below 20, there is no happy hour, and the player holds energy items, in which case the
     * tutorial popup is shown on the energy tab instead.
     */
    public static void openTab(Tab key) {
        if (GameApp.getService(InventoryManager.class).hasActiveHappyHour(GameApp.getService(ChapterApi.class).getCurrentChapterId()) || StatType.ENERGY.getValue() >= 20 ||
                GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.ENERGY)) {
            GameApp.getService(GameScreenManager.class).openBankTab(key);
            return;
        }
        // The energy bundle is found by its exact item name among all commodities; if none
        // matches, energyCount stays 0 and the bank opens normally.
        ShopCommodityItem item = app.lookup.CollectionUtils.findFirst(GameApp.getService(CaseService.class).getAllCommodities(), "Cup of Coffee", new Matcher<ShopCommodityItem, String>() {
            @Override
            public boolean matches(ShopCommodityItem item, String text) {
                return item.itemName.equals(text);
            }
        });
        long energyCount = 0;
        ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
        InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
        if (item != null) {
            // Each listed item adds its held count once per unit of its amount: an entry with
            // amount 2 and 3 held adds 6.
            for (String key2 : item.items.keySet()) {
                ConsumableItem consumable2 = chapterManager.findChapter(key2);
                for (int amount = 0; amount < item.items.get(key2); amount++) {
                    energyCount += inventoryManager.getItemCount(consumable2.id);
                }
            }
        }
        if (energyCount > 0) {
            GameApp.getService(GameScreenManager.class).showPopup(TutorialPopup.class, Tab.ENERGY);
        } else {
            GameApp.getService(GameScreenManager.class).openBankTab(key);
        }
    }

    public void selectTab(Tab key) {
        // Widget selection is updated on every call, but the list is rebuilt only when the tab
        // actually changes, so reselecting the current tab keeps its views.
        Selectables.selectByValue(key, tabs);
        if (currentTab != key) {
            currentTab = key;
            refresh();
        }
    }

    @Override
    public void refresh() {
        // Base refresh runs first, even before any tab is chosen.
        super.refresh();
        if (currentTab == null) return;
        CaseService caseService = GameApp.getService(CaseService.class);
        ArrayList<ShopCommodityItem> commodities = caseService.getCommodities(currentTab.category);
        // Sorting by CaseService.ORDER fixes the order in which views are added, which every
        // branch below relies on.
        commodities.sort(CaseService.ORDER);
        final float delayBetweenElements = 8;
        // Lockbox tab: a commodity whose source's first item is held gets an openable LockboxView
        // wired to openLockbox; any other commodity gets a BonusItemView.
        if (currentTab == Tab.LOCKBOX) {
            scrollArea.b();
            int size = commodities.size();
            com.badlogic.gdx.utils.a_2<LockboxView> missingKeyTiles = new com.badlogic.gdx.utils.a_2<>();
            for (int i = 0; i < size; i++) {
                ShopCommodityItem commodity = commodities.get(i);
                ShopCommodityItem source = GameApp.getService(CaseService.class).findSource(commodity);
                if (GameApp.getService(InventoryManager.class).getItemCount(CollectionUtils.firstOf(source.items.keySet())) > 0) {
                    LockboxView lockboxView = ContainerUtils.newInstanceWith(LockboxView.class, commodity);
                    lockboxView.purchaseListener = lockboxOpenListener;
                    missingKeyTiles.a(lockboxView);
                    scrollArea.h(lockboxView);
                } else {
                    scrollArea.h(ContainerUtils.newInstanceWith(BonusItemView.class, commodity));
                }
            }

            // Staggers layoutItems across the LockboxViews: with three of them the leading values
            // are 2, 10 and 18, each step adding 8, and every sequence also gets 10 + 3 * 8 = 34.
            float delay = 2;
            for (final LockboxView lockboxView : missingKeyTiles) {
                lockboxView.a(com.badlogic.gdx.scenes.scene2d.a.b.a(
                        delay, com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                            @Override
                            public void run() {
                                lockboxView.layoutItems();
                            }
                        }), com.badlogic.gdx.scenes.scene2d.a.b.b(10 + missingKeyTiles.b * delayBetweenElements)))
                ));
                delay += delayBetweenElements;
            }
        } else if (currentTab == Tab.OFFERS) {
            scrollArea.b();
            com.badlogic.gdx.utils.a_2<ConsumableItem> offerAbleConsumables = new com.badlogic.gdx.utils.a_2<>();
            InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
            ArrayList<ConsumableItem> list = new ArrayList<>();
            for (String key : inventoryManager.getInventoryItems().keySet()) {
                ConsumableItem consumableItem = inventoryManager.itemRepository.findChapter(key);

                if (consumableItem != null) {
                    // Only items of type value 4 that have inventory meta qualify; one with
                    // durability 3 and usageCount 1 is kept, one with usageCount 3 is dropped.
                    if (consumableItem.type.value == 4) {
                        TimedItem timedItem = inventoryManager.findInventoryMeta(key);
                        if (timedItem != null) if (consumableItem.durability > timedItem.usageCount) {
                            list.add(consumableItem);
                        }
                    }
                }
            }

            offerAbleConsumables.a(ArrayUtils.toTypedArray(ConsumableItem.class, list));

            // Commodities with a temporary offer type get no view of their own here.
            ArrayUtils.removeWhere(commodities, new IndexedPredicate<ShopCommodityItem>() {
                @Override
                public boolean test(ShopCommodityItem shopCommodityItem, int index) {
                    return shopCommodityItem.hasTemporaryOfferType();
                }
            });

            for (int i = 0; i < commodities.size(); i++) {
                ShopCommodityItem commodity = commodities.get(i);
                // A special case becomes a TimedOfferView for the first matching held timed item;
                // without a match it falls back to a TimerItemView like any other commodity.
                if (GameApp.getService(CaseService.class).isSpecialCase(commodity)) {
                    ConsumableItem key = findOfferFor(commodity, offerAbleConsumables);
                    if (key != null) {
                        scrollArea.b(i, ContainerUtils.newInstanceWith(TimedOfferView.class, key));
                    } else {
                        scrollArea.b(i, ContainerUtils.newInstanceWith(TimerItemView.class, commodity));
                    }
                } else {
                    scrollArea.b(i, ContainerUtils.newInstanceWith(TimerItemView.class, commodity));
                }
            }

            // Current offer, pending offer and the default case pass are added in that order, each
            // at index 0 and each only when present; the pass is added only when there is no
            // pending opener.
            ShopCommodityItem specialOffer = GameApp.getService(SpecialOfferManager.class).currentOffer;
            if (specialOffer != null) {
                scrollArea.b(0, ContainerUtils.newInstanceWith(TimedItemPanel.class, specialOffer));
            }
            specialOffer = GameApp.getService(SpecialOfferManager.class).pendingOffer;
            if (specialOffer != null) {
                scrollArea.b(0, ContainerUtils.newInstanceWith(ImageItemView.class, specialOffer));
            }
            if (!GameApp.getService(InventoryManager.class).hasPendingOpener()) {
                ShopCommodityItem pass = GameApp.getService(CaseService.class).getDefaultCase();
                scrollArea.b(0, ContainerUtils.newInstanceWith(BuyGetItemView.class, pass));
            }
        } else if (currentTab == Tab.CASH) {
            scrollArea.fillWith(BuyItemPanel.class, commodities);
        } else if (currentTab == Tab.ENERGY) {
            // Energy tab: each panel's total energy is read once, here, so a changed total shows
            // only after the list is rebuilt.
            for (final UseItemPanel panel : scrollArea.fillWith(UseItemPanel.class, commodities)) {
                final int energy = panel.totalEnergy();
                panel.useListener = new Consumer<com.badlogic.gdx.scenes.scene2d.b_2>() {
                    @Override
                    public void accept(final com.badlogic.gdx.scenes.scene2d.b_2 from) {
                        // Animates the header from the live energy value toward MAX_ENERGY by the
                        // captured amount; the fly animation to the energyImage actor runs only
                        // when a source actor is given.
                        window.animateEnergy(StatType.ENERGY.getValue(), EnergyManager.MAX_ENERGY, energy, null);
                        if (from != null) {
                            // show fly energy
                            window.flyCoins(from, content.o("energyImage"), new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                };
            }
            final int max = EnergyManager.MAX_ENERGY;

            final int force = StatType.ENERGY.getValue();
        } else if (currentTab == Tab.XCOINS) {
            scrollArea.fillWith(GetItemPanel.class, commodities);
        }
        // spread the items so that visibleSlots of them fill the scroll area
        {
            // Spacing is taken from the first child: with a u_2 of 1000 on the scroll area, 220 on
            // the child and 4 slots, padding is (1000 - 880) / 3 = 40.
            int size = scrollArea.f().size();
            if (size > 0) {
                com.badlogic.gdx.scenes.scene2d.b_2 groupActor = scrollArea.f().get(0);
                float padding = (scrollArea.u_2 - groupActor.u_2 * visibleSlots) / (visibleSlots - 1);
                // Spacing is set and the follow-up call made only when the value changes, so
                // repeated refreshes with the same sizes skip that work.
                if (Float.compare(scrollArea.getSpacing(), padding) != 0) {
                    scrollArea.setSpacing(padding);
                    scrollArea.H();
                }
                // One pager position per possible first visible item: 6 items with 4 slots give 3
                // positions, and 2 items give max(1, -1) = 1.
                int position = Math.max(1, size - visibleSlots + 1);
                scrollArea.getPager().setPositionCount(position);
            }
        }

        // Header refresh runs last, after every branch, including tabs that build nothing.
        refreshWindow();
    }

    /**
     * Scans the commodity's entries in order and returns the first consumable whose id equals an
     * entry key, so entry order wins over list order; returns null when nothing matches.
     */
    private static ConsumableItem findOfferFor(ShopCommodityItem commodity, com.badlogic.gdx.utils.a_2<ConsumableItem> consumables) {
        for (Map.Entry<String, Long> entry : commodity.items.entrySet()) {
            for (ConsumableItem key : consumables) {
                if (key.id.equals(entry.getKey())) {
                    return key;
                }
            }
        }
        return null;
    }

    private void rebuildIfShown() {
        // Rebuilds the list only while the popup is shown. Hidden popups skip the work and get
        // refreshed on the next tab selection.
        if (state == Popup.PopupState.SHOW) {
            refreshWindow();
            refresh();
        }
    }

    /**
     * Refreshes the header if it is refreshable, then always updates its level progress.
     */
    private void refreshWindow() {
        Refreshables.refreshIfRefreshable(window);
        window.refreshLevelProgress();
    }

    /**
     * Re-refreshes the existing item views without rebuilding them, for tabs whose set of views
     * does not depend on inventory.
     */
    private void relayoutItems() {
        Refreshables.refreshAll(scrollArea.f());
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);

        // Only on the lockbox tab: a CONFIDENTIAL_BOX reward maps to the CONFIDENTIAL tier and any
        // other offer type to SECRET, then the first commodity whose first item has type value 5
        // and that tier is opened, and the break stops at one.
        if (notice.matchesId(RewardedAdOffer.KEY_RECEIVED_EVENT)) {
            if (currentTab == Tab.LOCKBOX) {
                ArrayList<ShopCommodityItem> commodities = GameApp.getService(CaseService.class).getCommodities(currentTab.category);
                RewardedAdOffer.OfferType offer = (RewardedAdOffer.OfferType) notice.rawArg(0);
                LockboxType tier = offer == RewardedAdOffer.OfferType.CONFIDENTIAL_BOX ? LockboxType.CONFIDENTIAL : LockboxType.SECRET;
                for (ShopCommodityItem item : commodities) {
                    String id = CollectionUtils.firstOf(item.items.keySet());
                    ConsumableItem crate = GameApp.getService(ChapterManager.class).findChapter(id);
                    if (crate.type.value == 5 && crate.tier == tier) {
                        openLockbox(item);
                        break;
                    }
                }
            }
        } else if (notice.matchesId(InventoryManager.eventInventoryUpdated)) {
            // Lockbox and offers views are chosen from inventory contents, so only those two tabs
            // rebuild on a general inventory update.
            if (currentTab == Tab.OFFERS || currentTab == Tab.LOCKBOX) {
                rebuildIfShown();
            }
        } else if (notice.matchesId(InventoryManager.eventInventoryItemAdded, InventoryManager.eventInventoryItemRemoved)) {
            if (currentTab == Tab.LOCKBOX || currentTab == Tab.OFFERS) {
                rebuildIfShown();
            } else {
                relayoutItems();
            }
        } else if (notice.matchesId(PlayerProfile.EVENT_RESOURCES_CHANGED)) {
            // Resource changes touch the header and the existing views only, and only while the
            // popup is shown.
            if (state == Popup.PopupState.SHOW) {
                refreshWindow();
                relayoutItems();
            }
        } else if (notice.matchesId(CaseService.EVENT_COMMODITIES_CHANGED)) {
            if (currentTab == Tab.LOCKBOX || currentTab == Tab.OFFERS) {
                rebuildIfShown();
            } else {
                relayoutItems();
            }
        } else if (notice.matchesId(LockboxController.eventLockboxOpened)) {
            if (state == Popup.PopupState.SHOW) {
                // The opened item is read from argument 1; both branches refresh the header and
                // rebuild the list.
                ConsumableItem itemGot = notice.rawArg(1);
                if (GameApp.getService(InventoryManager.class).getItemCount(itemGot.id) > 0) {
                    rebuildIfShown();
                } else {
                    refreshWindow();
                    refresh();
                }
            }
        } else if (notice.matchesId("connectivity_changed")) {
            // Going offline leaves the views as they are; only the switch to online re-refreshes
            // them.
            if (notice.<AppSupport.ConnectionMode>rawArg(0) == AppSupport.ConnectionMode.ONLINE) {
                relayoutItems();
            }
        } else if (notice.matchesId("ScreenApi:EVENT_POPUP_HIDE")) {
            // An InvitePopup hiding blocks the close listener until a BankPopup shown event clears
            // the flag below.
            if (notice.<Class>arg(0) == InvitePopup.class) {
                blockedByPopup = true;
            }
        } else if (notice.matchesId("ScreenApi:EVENT_POPUP_SHOWN")) {
            if (notice.<Class>arg(0) == BankPopup.class) {
                blockedByPopup = false;
            }
        } else if (notice.matchesId(CaseService.EVENT_ITEM_PURCHASED)) {
            if (state == Popup.PopupState.SHOW) {
                ShopCommodityItem commodity = notice.rawArg(0);
                // The view is found by identity with the purchased commodity, so a purchase with
                // no view among the children shows nothing.
                ShopItemView itemView = (ShopItemView) ContainerUtils.findByIdentity(commodity, scrollArea.f());
                if (itemView != null) {
                    ReceiveItemPopup.show(itemView, new Runnable() {
                        @Override
                        public void run() {
                            // The tab is checked when the receive popup finishes, not when the
                            // purchase arrived, so a tab switch in between changes which path
                            // runs.
                            if (currentTab == Tab.LOCKBOX || currentTab == Tab.OFFERS) {
                                rebuildIfShown();
                            } else {
                                relayoutItems();
                            }
                        }
                    });
                }
            }
        } else {
            // Special offer events are matched by reference, and the loop stops at the first hit;
            // a hit rebuilds the list if the popup is shown.
            boolean isNoticeTypeSpecial = false;
            String[] list = {SpecialOfferManager.EVENT_SPECIAL_OFFER_AVAILABLE, SpecialOfferManager.EVENT_SPECIAL_OFFER_END, SpecialOfferManager.EVENT_SPECIAL_OFFER_PURCHASED, SpecialOfferManager.EVENT_CASE_PASS_PURCHASED};
            for (int j = 0; !isNoticeTypeSpecial && j < list.length; j++) {
                String string = list[j];
                // Guards the identity comparison below: an equal id held in a different string
                // instance would be missed by ==, and the assert reports that case when assertions
                // are on.
                assert notice.id == string || !notice.id.equals(string) : "Notice matching id must be the same instance it was created with";
                isNoticeTypeSpecial = notice.id == string;
            }
            if (isNoticeTypeSpecial) {
                rebuildIfShown();
            }
        }
    }

    @Override
    public final Object getKey() {
        // Returns null before any tab has been selected.
        return currentTab;
    }

    /**
     * Each tab carries the shop category that refresh and the reward handling in setConfig use to
     * fetch its commodities.
     */
    public static enum Tab {
        ENERGY(ShopCategory.ENERGY),
        CASH(ShopCategory.CASH),
        LOCKBOX(ShopCategory.LOCKBOX),
        OFFERS(ShopCategory.OFFERS),
        XCOINS(ShopCategory.XCOINS);

        private final ShopCategory category;

        private Tab(ShopCategory category) {
            this.category = category;
        }
    }

    /**
     * After the lockbox-open tutorial, the lockbox popup opens only if LockboxController finds an
     * opener item; inventory notification flags are cleared just before, and with no opener
     * nothing happens. Before the tutorial, the tutorial popup gets the crate's first item
     * instead.
     */
    private static void openLockbox(ShopCommodityItem crate) {
        if (GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN)) {
            ConsumableItem openerKey = GameApp.getService(LockboxController.class).findLockboxItem(crate);
            if (openerKey != null) {
                GameApp.getService(NotificationController.class).setActiveFlags(false, ProfileDataKey.INVENTORY);
                GameApp.getService(GameScreenManager.class).showPopup(LockboxPopup.class, ArrayUtils.first(CaseService.getItems(crate)), openerKey);
            }
        } else {
            // show tutorial
            GameApp.getService(GameScreenManager.class).showPopup(TutorialLockboxPopup.class, ArrayUtils.first(CaseService.getItems(crate)));
        }
    }

    /**
     * Given to each openable LockboxView built in refresh, so a tap there takes the same
     * openLockbox path as a rewarded-ad notice.
     */
    private Consumer<ShopCommodityItem> lockboxOpenListener = new Consumer<ShopCommodityItem>() {
        @Override
        public void accept(ShopCommodityItem data) {
            openLockbox(data);
        }
    };
    /**
     * Works only on actors for which l() is true, capturing x from s_2 and a step y of u_2 plus
     * the current spacing.
     */
    private Consumer<com.badlogic.gdx.scenes.scene2d.b_2> itemAddedListener = new Consumer<com.badlogic.gdx.scenes.scene2d.b_2>() {
        @Override
        public void accept(final com.badlogic.gdx.scenes.scene2d.b_2 actor) {
            if (actor.l()) {
                final float x = actor.s_2;
                final float y = actor.u_2 + scrollArea.getSpacing();
                actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.25f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                            @Override
                            public void run() {
                                // Lowers the pager's position count by one around the removal: a
                                // count of 5 becomes 4.
                                int firstPosition = scrollArea.getPager().positionCount - 1;
                                scrollArea.i(actor);
                                com.badlogic.gdx.scenes.scene2d.r.b(1.0f, actor);
                                scrollArea.getPager().setPositionCount(firstPosition);

                                // Pulls the scroll position back by the step only if it would stay
                                // beyond x: with x 300 and y 240, a position of 800 becomes 560,
                                // while 500 would give 260 and is left unchanged.
                                float xx = scrollArea.getScrollPosition() - y;
                                if (xx > x) {
                                    scrollArea.setScrollPosition(xx);
                                }
                            }
                        })));

                // Children lying past x get an action with an offset of minus the step, applied
                // only when the scroll position is still left of x.
                if (scrollArea.getScrollPosition() < x) {
                    for (com.badlogic.gdx.scenes.scene2d.b_2 actor2 : scrollArea.f()) {
                        if (actor2.s_2 > x) {
                            actor2.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(0.1f),
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(-y, 0, 0.1f, null)
                            ));
                        }
                    }
                }

            }
        }
    };
}
