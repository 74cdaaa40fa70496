/*
 * Reads the shop catalog lazily from ChapterManager's config the first time items() finds it null,
 * and every lookup scans that list in order. setup() must run before purchase, getPaidAmount or
 * getLastOfferTime, because it creates the EnumStorage they use. A purchase either goes through
 * the object h.a() returns or spends resource costs through ResourceHelper. After that it stamps
 * the offer time, posts events and hands out goods via give(); restoring store purchases reuses
 * give(). Lockbox and key commodities are paired by the tier of the first consumable they hold.
 */
package com.telrilin.projectx.c.specialoffer;

import app.core2.GameApp;
import app.core2.Setupable;
import app.notice.NoticeHandler;
import app.platform.io.StorageManager;
import app.serial.EnumStorage;

import com.badlogic.gdx.pay.a_2;
import com.badlogic.gdx.pay.e;
import com.badlogic.gdx.pay.h;
import com.badlogic.gdx.pay.i;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.shop.commodity.ShopCategory;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.shop.commodity.ShopConfig;
import com.telrilin.projectx.shop.commodity.ShopItemKind;
import com.telrilin.projectx.shop.commodity.ShopPriceType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The shop: the commodities of the game config (cases, packs, keys, offers), their prices, and
 * buying them with in-game resources or through the store. Posts a notice for each change.
 */
public class CaseService extends NoticeHandler implements Setupable {
    /**
     * Every event name begins with this class's tag, which keeps the names distinct from other
     * handlers' events.
     */
    public static final String EVENT_PREFIX = tagOf(CaseService.class);
    /** A store purchase went through: args the commodity and its transaction. */
    public static final String EVENT_PURCHASED = EVENT_PREFIX + "EVENT_PURCHASED";
    /** A commodity was bought with resources: args the commodity and its costs. */
    public static final String EVENT_ITEM_PURCHASED = EVENT_PREFIX + "EVENT_ITEM_PURCHASED";
    /** Any commodity was bought (either way): arg the commodity. */
    public static final String EVENT_CASE_PURCHASED = EVENT_PREFIX + "EVENT_CASE_PURCHASED";
    /** The goods of a bought commodity were given: arg the commodity. */
    public static final String EVENT_CASE_OPENED = EVENT_PREFIX + "EVENT_CASE_OPENED";
    public static final String EVENT_CASE_ADDED = EVENT_PREFIX + "EVENT_CASE_ADDED";
    public static final String EVENT_CASE_CHANGED = EVENT_PREFIX + "EVENT_CASE_CHANGED";
    public static final String EVENT_CASES_UPDATED = EVENT_PREFIX + "EVENT_CASES_UPDATED";
    public static final String EVENT_CASE_PASS_END = EVENT_PREFIX + "EVENT_CASE_PASS_END";
    public static final String EVENT_COMMODITIES_CHANGED = EVENT_PREFIX + "EVENT_COMMODITIES_CHANGED";
    public static final String EVENT_KEY_RECEIVED = EVENT_PREFIX + "EVENT_KEY_RECEIVED";
    public static final String EVENT_KEY_CONSUMED = EVENT_PREFIX + "EVENT_KEY_CONSUMED";
    public static final String PACK_PURCHASED_EVENT = EVENT_PREFIX + "PACK_PURCHASED_EVENT";
    /** Commodities in their shop order. */
    public static final Comparator<ShopCommodityItem> ORDER = new Comparator<ShopCommodityItem>() {
        @Override
        public int compare(ShopCommodityItem left, ShopCommodityItem right) {
            // Ascending by order; under List.sort, which is stable, equal orders keep their
            // catalog order.
            return Integer.compare(left.order, right.order);
        }
    };

    /** The shop of the loaded game config. */
    public ShopConfig catalog;
    /**
     * Null until setup() runs.
     */
    private EnumStorage<ShopKey> storage;

    // the stored keys keep their ids: LAST_PURCHASE_TIME stands in saves, no longer written
    public enum ShopKey {PAID_AMOUNT, LAST_PURCHASE_TIME, LAST_OFFER_TIME}

    @Override
    public final void setup() {
        // The storage that add returns is the one kept and read afterwards.
        storage = GameApp.getService(StorageManager.class).add(new EnumStorage<ShopKey>("shop.save", "SHOP_SAVE_KEY"));
    }

    private ArrayList<ShopCommodityItem> items() {
        // While the config is unloaded, every call retries. Once found, the catalog is cached, and
        // this method never replaces a catalog already set.
        if (catalog == null) {
            ChapterManager chapters = GameApp.getService(ChapterManager.class);
            if (chapters.store.configData != null) catalog = chapters.store.configData.shop;
        }
        // Returns a fresh empty list when nothing is loaded, so callers can iterate without null
        // checks. Otherwise it returns the catalog's own list, not a copy.
        return catalog == null || catalog.items == null ? new ArrayList<ShopCommodityItem>() : catalog.items;
    }

    public final ArrayList<ShopCommodityItem> getAllCommodities() {
        // The list is copied, so callers may reorder or trim it without touching the catalog; the
        // commodities themselves are shared.
        return new ArrayList<ShopCommodityItem>(items());
    }

    /** The visible commodities of a category. */
    public final ArrayList<ShopCommodityItem> getCommodities(ShopCategory category) {
        ArrayList<ShopCommodityItem> result = new ArrayList<ShopCommodityItem>();
        for (ShopCommodityItem item : items()) {
            // Hidden commodities and those without categories are left out.
            if (item.visible && item.categories != null && item.categories.contains(category)) result.add(item);
        }
        return result;
    }

    /** Commodities that the store sells under the given kind of purchase id. */
    public final ArrayList<ShopCommodityItem> a(ShopItemKind kind) {
        ArrayList<ShopCommodityItem> result = new ArrayList<ShopCommodityItem>();
        for (ShopCommodityItem item : items()) {
            if (item.realPurchasesId != null && item.realPurchasesId.containsKey(kind)) result.add(item);
        }
        return result;
    }

    public final ShopCommodityItem getCommodityById(String id) {
        for (ShopCommodityItem item : items()) {
            // A null id matches nothing; if ids repeat, the first in catalog order wins.
            if (item.itemId.equals(id)) return item;
        }
        return null;
    }

    /** The first visible commodity that holds the consumable. */
    public final ShopCommodityItem findCommodity(ConsumableItem consumable) {
        if (consumable == null) return null;
        for (ShopCommodityItem item : items()) {
            // Matches the consumable's id against the commodity's item keys; the first visible
            // commodity in catalog order wins.
            if (item.visible && item.items != null && item.items.containsKey(consumable.id)) return item;
        }
        return null;
    }

    /** The commodity that sells an avatar item. */
    public final ShopCommodityItem findOffer(com.telrilin.projectx.customization2.CustomizationItem item) {
        for (ShopCommodityItem commodity : items()) {
            // Matches when the commodity's customizationItemId equals the item's id; commodities
            // without one never match.
            if (item.id.equals(commodity.customizationItemId)) return commodity;
        }
        return null;
    }

    /** The commodity of a category whose lockbox or key has the given tier. */
    public final ShopCommodityItem findCommodity(ShopCategory category, LockboxType tier) {
        for (ShopCommodityItem item : items()) {
            // A null tier also matches commodities whose items carry no tier, because tierOf
            // returns null for them too.
            if (item.categories != null && item.categories.contains(category) && tierOf(item) == tier) return item;
        }
        return null;
    }

    private static LockboxType tierOf(ShopCommodityItem commodity) {
        // Takes the tier of the first held consumable that has one. getItems resolves ids through
        // ChapterManager.findChapter and drops those it cannot find.
        for (ConsumableItem item : getItems(commodity)) {
            if (item.tier != null) return item.tier;
        }
        return null;
    }

    /** The lockbox commodity that a key commodity opens. */
    public final ShopCommodityItem getLockboxCommodity(ShopCommodityItem key) {
        // Example: a key commodity whose consumable has tier T yields the first LOCKBOX commodity
        // holding a tier-T consumable; a key without a tier pairs with a lockbox without one.
        return findCommodity(ShopCategory.LOCKBOX, tierOf(key));
    }

    /** The key commodity that opens a lockbox commodity. */
    public final ShopCommodityItem findSource(ShopCommodityItem lockbox) {
        return findCommodity(ShopCategory.KEYS, tierOf(lockbox));
    }

    /** The commodity that sells the hint booster. */
    public final ShopCommodityItem getCurrentItem() {
        for (ShopCommodityItem item : items()) {
            // Matches by name: the first visible commodity whose lower-cased itemName contains
            // "hint", e.g. "Hint Pack".
            if (item.visible && item.itemName != null && item.itemName.toLowerCase().contains("hint")) return item;
        }
        return null;
    }

    /** The case pass (the offer of the first case-pass kind). */
    public final ShopCommodityItem getDefaultCase() {
        for (ShopCommodityItem item : items()) {
            // Compares the offer type by identity and does not skip invisible commodities.
            if (item.temporaryOfferType == ShopPriceType.SHOP_PRICE_2) return item;
        }
        return null;
    }

    public final boolean isSpecialCase(ShopCommodityItem commodity) {
        return commodity.hasTemporaryOfferType();
    }

    /** The hint offers of the same kind as the given one, in shop order. */
    public static ArrayList<ShopCommodityItem> buildOffers(ShopCommodityItem hint) {
        ArrayList<ShopCommodityItem> result = new ArrayList<ShopCommodityItem>();
        for (ShopCommodityItem item : GameApp.getService(CaseService.class).items()) {
            // Same kind means exactly the same set of consumable ids, with amounts ignored. The
            // given hint is itself included when visible, and a hint without items gives an empty
            // list.
            if (item.visible && item.items != null && hint.items != null && item.items.keySet().equals(hint.items.keySet())) result.add(item);
        }
        result.sort(ORDER);
        return result;
    }

    /** The consumables a commodity holds. */
    public static com.badlogic.gdx.utils.a_2<ConsumableItem> getItems(ShopCommodityItem commodity) {
        com.badlogic.gdx.utils.a_2<ConsumableItem> result = new com.badlogic.gdx.utils.a_2<ConsumableItem>();
        // A null commodity or one without items gives an empty array, never null.
        if (commodity == null || commodity.items == null) return result;
        ChapterManager chapters = GameApp.getService(ChapterManager.class);
        for (String id : commodity.items.keySet()) {
            ConsumableItem item = chapters.findChapter(id);
            if (item != null) result.a(item);
        }
        return result;
    }

    /** Bought with real money through the store. */
    public static boolean isStoreItem(ShopCommodityItem item) {
        // An empty purchase-id map does not count as a store item, so such a commodity is bought
        // with its costs.
        return item != null && item.realPurchasesId != null && !item.realPurchasesId.isEmpty();
    }

    /** A price the store knows. */
    public static boolean isPurchasable(a_2 price) {
        // a_2.a is compared by identity; it is the value getPrice returns when the item cannot be
        // priced.
        return price != null && price != a_2.a;
    }

    public static boolean isStoreAvailable() {
        return h.a() != null;
    }

    /** Locked while a lockbox's key is neither held nor for sale. */
    public static boolean isLocked(ShopCommodityItem lockbox) {
        ShopCommodityItem key = GameApp.getService(CaseService.class).findSource(lockbox);
        // Only the paired key commodity is checked: if it is missing or hidden, the lockbox is
        // locked.
        return key == null || !key.visible;
    }

    private static String productId(ShopCommodityItem item) {
        // Uses the first value in the map's iteration order. The callers check isStoreItem first,
        // so the map is non-empty and next() does not throw.
        return item.realPurchasesId.values().iterator().next();
    }

    /** The store's price of a commodity; {@code a_2.a} when the store doesn't know it. */
    public final a_2 getPrice(ShopCommodityItem item) {
        // Returns the a_2.a marker without asking the store when the item is not a store item or
        // h.a() is null.
        if (!isStoreItem(item) || !isStoreAvailable()) return a_2.a;
        return h.a().getInformation(productId(item));
    }

    public static String formatPrice(a_2 price) {
        if (price == null || price == a_2.a) return "";
        // Text preset in d wins. Otherwise e is taken as cents and f is appended: e = 1999 gives
        // "19.99 " followed by f, and a null e gives "0.00 ".
        if (price.d != null) return price.d;
        int cents = price.e == null ? 0 : price.e;
        return String.format("%d.%02d %s", cents / 100, cents % 100, price.f == null ? "" : price.f);
    }

    /** The text of a commodity: its store price, or its costs in resources. */
    public final String caseDescription(ShopCommodityItem item) {
        return isStoreItem(item) ? formatPrice(getPrice(item)) : seasonDescription(item);
    }

    public static String seasonDescription(ShopCommodityItem item) {
        // Gives empty text when there are no costs.
        return item.costs == null ? "" : ResourceHelper.describeResources(item.costs);
    }

    public final boolean canPurchase(ShopCommodityItem item) {
        if (item == null) return false;
        if (isStoreItem(item)) return isPurchasable(getPrice(item));
        // A non-store commodity with null costs always counts as affordable.
        return item.costs == null || ResourceHelper.canAffordAll(item.costs);
    }

    /**
     * Buys a commodity: a store item through the store (gives its goods when the store answers
     * with a transaction), any other by spending its costs. Answers whether it was bought.
     */
    public final boolean purchase(ShopCommodityItem item) {
        if (item == null) return false;
        if (isStoreItem(item)) {
            e store = h.a();
            // With no store or a null transaction, this returns false before anything is stored or
            // posted.
            i transaction = store == null ? null : store.a(productId(item));
            if (transaction == null) return false;
            // Adds the transaction's h to the running total; for example, a total of 499 and h =
            // 199 stores 698.
            storage.put(ShopKey.PAID_AMOUNT, getPaidAmount() + transaction.h);
            post(EVENT_PURCHASED, item, transaction);
        } else {
            if (item.costs != null) {
                // Affordability is checked before spending, so a failed check spends nothing; null
                // costs make the commodity free.
                if (!ResourceHelper.canAffordAll(item.costs)) return false;
                ResourceHelper.spendResources(item.costs);
            }
            // The event carries the costs even when they are null.
            post(EVENT_ITEM_PURCHASED, item, item.costs);
        }
        // Only commodities with a temporary offer type stamp LAST_OFFER_TIME, in wall-clock
        // milliseconds, whichever way they were paid.
        if (item.hasTemporaryOfferType()) storage.put(ShopKey.LAST_OFFER_TIME, System.currentTimeMillis());
        // Listeners see the payment event, then EVENT_CASE_PURCHASED, then give() with its own
        // events, so goods arrive after all purchase events.
        post(EVENT_CASE_PURCHASED, item);
        give(item);
        return true;
    }

    private void give(ShopCommodityItem item) {
        // Goods and bonus goods both go to resources, and the held consumables go to the inventory
        // with their amounts.
        if (item.goods != null) ResourceHelper.gainResources(item.goods);
        if (item.bonusGoods != null) ResourceHelper.gainResources(item.bonusGoods);
        if (item.items != null) GameApp.getService(InventoryManager.class).addItems(item.items);
        // Key commodities also post EVENT_KEY_RECEIVED, before EVENT_CASE_OPENED.
        if (item.categories != null && item.categories.contains(ShopCategory.KEYS)) post(EVENT_KEY_RECEIVED, item);
        post(EVENT_CASE_OPENED, item);
    }

    /** Takes the store's restored purchases that the shop still sells and gives their goods. */
    public static void restoreNonConsumableTransactions() {
        if (!isStoreAvailable()) return;
        h.e();
        CaseService shop = GameApp.getService(CaseService.class);
        for (i transaction : h.b()) {
            for (ShopCommodityItem item : shop.items()) {
                // Each transaction gives every commodity that lists its id among its purchase ids.
                // No payment events are posted and no paid amount is recorded, only give() and its
                // events.
                if (isStoreItem(item) && item.realPurchasesId.containsValue(transaction.a)) shop.give(item);
            }
        }
    }

    /** Opens the bank. */
    public static void open() {
        GameApp.getService(GameScreenManager.class).openBankTab(BankPopup.Tab.CASH);
    }

    /** A picture of the commodity (its icon). */
    public static b_2 createPreview(ShopCommodityItem item) {
        com.badlogic.gdx.scenes.scene2d.ui.i image = new com.badlogic.gdx.scenes.scene2d.ui.i();
        image.b(item.iconId);
        image.p_3 = item.itemId;
        return image;
    }

    /** Cents paid in the store so far. */
    public final long getPaidAmount() {
        // 0 when nothing has been paid or stored yet.
        return storage.getLong(ShopKey.PAID_AMOUNT, 0L);
    }

    /** When an offer (a commodity of a temporary offer type) was last bought. */
    public final long getLastOfferTime() {
        // 0 until an offer is bought; it is in the same milliseconds as
        // System.currentTimeMillis().
        return storage.getLong(ShopKey.LAST_OFFER_TIME, 0L);
    }

    /** The amount of a reward in the commodities that hold it. */
    public final long getRewardValue(ConsumableItem reward) {
        ShopCommodityItem commodity = findCommodity(reward);
        // The amount comes from the first visible commodity holding the reward; if there is none,
        // the result is 0.
        return commodity == null ? 0L : commodity.items.get(reward.id);
    }

    /** A key won in a lockbox stays in the inventory for its lockbox: answers whether the item was one. */
    public final boolean handleItem(ConsumableItem item) {
        // Only tiered consumables count. The event carries the KEYS commodity of that tier, which
        // is null when none exists.
        if (item.tier == null) return false;
        post(EVENT_KEY_RECEIVED, findCommodity(ShopCategory.KEYS, item.tier));
        return true;
    }
}
