/*
 * Tracks the player's inventory: item counts, per-item usage metadata, gifts and lockbox pool
 * data, all kept in one save store keyed by InventoryKey. init opens that store and subscribes to
 * player, mailbox and chapter notices, and onReady then posts updateItems, which settles the uses
 * that recharging items have earned over time. Happy hours are stored items of kind 7 whose
 * metadata expiry lies in the future; refreshHappyHours rebuilds the active list, keeps one winner
 * per matching pair and schedules itself again at the earliest expiry. Gifts, items and rewards
 * can be collected into in-memory groups keyed by an encounter id, which removeGroups settles
 * together. addItemAmount saves and fires an added or removed event on each change of a count.
 */
package com.telrilin.projectx.api.inventory;

import cm.common.gdx.ThreadGuard;
import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.app.ConfigRegistry;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeListener;
import cm.common.storage.SaveData;
import cm.common.storage.SaveFlags;
import cm.common.storage.SaveParams;
import cm.common.util.Callback;
import cm.common.util.array.EqualityPredicate;
import app.collect2.ArrayMap;
import cm.common.util.lang.CommonUtils;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.api.LockboxApi;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.notification.MailItem;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.api.notification.NotificationType;
import com.telrilin.projectx.api.notification.PushNotification;
import com.telrilin.projectx.api.social.GiftState;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.model.player.ActivityRewards;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.config.catalog.entry.ConfigItem;
import com.telrilin.projectx.protocol.config.catalog.entry.ConfigItemType;
import com.telrilin.projectx.protocol.config.happyhour.BoosterActivation;
import com.telrilin.projectx.protocol.config.happyhour.BoosterConfig;
import com.telrilin.projectx.protocol.config.happyhour.HappyHourKind;
import com.telrilin.projectx.protocol.config.happyhour.HappyHourRules;
import com.telrilin.projectx.protocol.config.lockbox.LockboxPoolKey;
import com.telrilin.projectx.config2.GiftConfig;
import com.telrilin.projectx.protocol.social.MailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Runs as a game module (init, then onReady) and as a notice listener. State here lives either in
 * the save store or in maps held only in memory.
 */
public class InventoryApi extends NoticeListener implements ConfigRegistry, GameModule {
	/**
	 * Keys of the save store; each key holds one of the stored structures read by the getters
	 * below.
	 */
	private static enum InventoryKey {GIFTS, INVENTORY_ITEMS, INVENTORY_META, LOCKBOX_POOL_DATA}

	/**
	 * Matches a config item against an id string using case-sensitive String.equals on the item's
	 * id.
	 */
	public static EqualityPredicate<ConfigItem, String> itemMatcher = new EqualityPredicate<ConfigItem, String>() {
        @Override
        public boolean isEqual(ConfigItem o1, String o2) {
            return o1.id.equals(o2);
        }
    };

    /**
     * Looked up once, when the object is constructed, rather than in init.
     */
    public final ConfigApi configApi = GameApp.getService(ConfigApi.class);
    /**
     * Assigned in init; every stored-data getter reads through it, so none of them can be used
     * before init has run.
     */
    public SaveData<InventoryKey> storage;
    /** group id -> gift ids */
    public ArrayMap<String, a_2> giftGroups;
    /**
     * Group id -> item ids that removeGroups consumes once each. These maps are rebuilt empty in
     * each init and are not saved.
     */
    ArrayMap<String, a_2> itemGroups;
    /**
     * Group id -> item ids that removeGroups credits with one unit each.
     */
    ArrayMap<String, a_2> rewardGroups;
    /** item -> availability end, epoch millis, or -1 if it does not expire */
    public ArrayMap<ConfigItem, Long> itemCounts = new ArrayMap<ConfigItem, Long>(ConfigItem.class, Long.class, (byte) 0);
    /** currently active happy hour items */
    public ArrayList<ConfigItem> happyHours = new ArrayList<ConfigItem>();
	/** expiration time of next happy hour deactivation, in millis, or -1 */
	public long nextExpiry;

    @Override
    public void init() {
        // Opens "inventory.save" with format value 2. The flags name the collection types of the
        // stored values: ArrayMap for item counts, ArrayList for gifts and metadata, HashMap for
        // the lockbox pool.
        storage = GameApp.getService(SaveApi.class).open(new SaveData<InventoryKey>("inventory.save", "<SAVE_KEY>", 2,
                new SaveFlags.Flag[]{SaveParams.ARRAY_MAP, SaveParams.ARRAY_LIST, SaveParams.HASH_MAP}));
        giftGroups = new ArrayMap<>(String.class, a_2.class, false, 2);
        itemGroups = new ArrayMap<>(String.class, a_2.class, false, 2);
        rewardGroups = new ArrayMap<>(String.class, a_2.class, false, 2);

        // onNotice handles three notices from these services: mail deletion, player registration
        // and chapter load.
        listenTo(PlayerApi.class, MailboxApi.class, ChapterApi.class);

        // The lockbox pool is created in storage here only while LockboxApi reports itself active;
        // getLockboxPool also creates it on first use later.
        if (GameApp.getService(LockboxApi.class).active) {
            getLockboxPool();
        }
	}

    @Override
    public void onReady() {
        // Defers updateItems through GameApp.postSync instead of running it directly inside
        // onReady.
        GameApp.postSync(new Runnable() {
            @Override
            public void run() {
                updateItems();
            }
        });
    }

    /**
     * Walks each stored item that has a nonzero count and settles the uses that are due. Kind 0
     * items with a duration and a booster id but no rewards are consumed once right away. Kinds 4
     * and 8 are consumed once for each full period that has passed since their metadata start.
     */
    public final void updateItems() {
        ArrayMap<String, Long> items = getItems();

        // Iterates over a copy of the keys, because consume and addItemAmount write into this same
        // map during the loop.
        for (String key : new HashSet<String>(items.keySet())) {
            if (key == null) {
                continue;
            }

            // getItemCount includes the bonus of one from an active targeted happy hour, so an id
            // with no stored units can still pass this check.
            long amount = getItemCount(key);
            if (amount == 0) {
                continue;
            }

            ConfigItem item = configApi.findEntry(key);
            if (item == null) {
                continue;
            }

            ConfigItemType type = item.type;
            switch (type.kind) {
            case 0:
                if (item.duration() > 0 && TextUtils2.hasText(item.boosterId)) {
                    int rewardCount = (item.rewards == null ? 0 : item.rewards.size());
                    if (rewardCount == 0) {
                        consume(item);
                    }
                }
                break;
            // kinds 4 and 8 recharge over time
            case 4:
            case 8:
                final boolean isBooster = type.kind == 8;
                final boolean isHappyHour = type.kind == 4;

                if ((!isBooster || TextUtils2.hasText(item.boosterId)) && isHappyHour) {
                    TextUtils2.hasText(item.boosterId);
                }

                // On the first visit, a metadata entry built from the id and the item's period is
                // appended to the stored list. Later passes find it through findMeta.
                InventoryEntry meta = findMeta(key);
                if (meta == null) {
                    ArrayList<InventoryEntry> inventoryMeta = getInventoryMeta();
                    meta = new InventoryEntry(key, item.period);
                    inventoryMeta.add(meta);
                }

                long now = System.currentTimeMillis();
                // Integer division drops partial periods. Example: period 3,600,000 ms, start
                // 10:00, now 12:30 and usedCount 1 give 9,000,000 / 3,600,000 = 2 elapsed periods,
                // so toConsume is 2 - 1 = 1.
                int toConsume = (int) ((now - meta.startedAt) / item.period) - meta.usedCount;

                if (isHappyHour) {
                    // Kind 4 also counts the period that is currently running, so the example
                    // above gives 2.
                    toConsume += 1;
                }

                // Capped by the uses left. For example, maxCount 3 with usedCount 2 allows at most
                // 1. A result of zero or less makes the consume loop below run no times.
                toConsume = Math.min(toConsume, item.maxCount - meta.usedCount);
                // For kind 8, holding the booster named by boosterId replaces the whole due
                // amount. One unit of this item is removed and the booster event fires instead of
                // any consume.
                if (isBooster && toConsume > 0) {
                    ConfigItem booster = configApi.findNamedEntry(item.boosterId);
                    long boosterCount = getItemCount(booster.id);
                    if (boosterCount > 0) {
                        toConsume = 0;
                        addItemAmount(item.id, -1);
                        fire("event_inventory_booster_added", booster, "Recharge");
                    }
                }

                for (int i = 0; i < toConsume; i++) {
                    consume(item);
                }
                // Publishes the next recharge time with the same formula as getRechargeTime:
                // startedAt plus period times usedCount.
                if (isHappyHour && item.maxCount > meta.usedCount) {
                    long nextTime = meta.startedAt + item.period * meta.usedCount;
                    PushNotification.DailyIncomeOffer.nextTime = nextTime;
                }
                // Each linked item of type PROLONGED fires one event for every use consumed in
                // this pass.
                if (isHappyHour && toConsume > 0) {
                    for (String linked : item.linkedItems.keySet()) {
                        ConfigItem dailyBonus = configApi.findEntry(linked);
                        if (dailyBonus.type == ConfigItemType.PROLONGED) {
                            for (int i = 0; i < toConsume; i++) {
                                fire("event_inventory_booster_added", dailyBonus, "Prolonged");
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /** item id -> next recharge timestamp, in epoch millis, or -1 */
    public final long getRechargeTime(String id) {
        // Only items of kind 4 or 8 that have metadata and uses left get a time. Example: start
        // 1000, period 500, usedCount 2 gives 1000 + 500 × 2 = 2000. Every other case returns -1.
        ConfigItem item = configApi.findEntry(id);
        if (item != null) {
            switch (item.type.kind) {
            case 4:
            case 8:

                InventoryEntry meta = findMeta(id);
                if (meta != null && item.maxCount > meta.usedCount) {
                    return meta.startedAt + item.period * meta.usedCount;
                }
                break;
            }
        }

        return -1;
    }

    // -------------------------------------------
    // Gift section
    // -------------------------------------------

    /** @return stored gifts */
    public final ArrayList<Gift> getGifts() {
        return storage.getList(InventoryKey.GIFTS);
    }

    /**
     * Adds to result each stored gift that is in no gift group. When no groups exist, every gift
     * is added.
     */
    public final void collectGifts(a_2<Gift> result) {
        final boolean accept = true;
        final boolean none = false;

        for (Gift gift : getGifts()) {
            if (giftGroups.size == 0) {
                result.add(gift);
            } else {
                boolean found = none;
                for (int i = 0; i < giftGroups.size; i++) {
                    // Every group is checked with no early exit; a gift is skipped if any group's
                    // contains check reports it.
                    boolean take = giftGroups.values[i].contains(gift.id, !accept);
                    found |= take;
                }
                if (!found) {
                    result.add(gift);
                }
            }
        }
    }

    // -------------------------------------------
    // Happy hours, items
    // -------------------------------------------

    /** per-item usage metadata */
    public ArrayList<InventoryEntry> getInventoryMeta() {
        return storage.getList(InventoryKey.INVENTORY_META);
    }

    /**
     * Linear search that returns the first entry with this id, or null when there is none. The id
     * must be non-null, since equals is called on it.
     */
    public final InventoryEntry findMeta(String id) {
        for (InventoryEntry meta : getInventoryMeta()) {
            if (id.equals(meta.id)) {
                return meta;
            }
        }

        return null;
    }

    /** item id -> quantity */
    public final ArrayMap<String, Long> getItems() {
        // When the map is absent, an empty one is created and stored, so callers never receive
        // null.
        ArrayMap<String, Long> items = storage.getMap(InventoryKey.INVENTORY_ITEMS);
        if (items == null) {
            items = new ArrayMap<String, Long>(String.class, Long.class, (byte) 0);
            storage.put(InventoryKey.INVENTORY_ITEMS, items);
        }
        return items;
    }

    /** @return quantity */
    public final long getItemCount(String id) {
        // A missing key counts as zero.
        Long amount = getItems().get(id);
        if (amount == null) {
            amount = 0L;
        }
        // Adds one while an active targeted happy hour names this id. That bonus depends on the
        // happyHours list as of the last refresh.
        long happyHourAmount = hasActiveHappyHour(id) ? 1 : 0;
        return amount + happyHourAmount;
    }

    public final a_2<String> getGiftGroup(String id) {
        // Each accessor for the in-memory groups calls ThreadGuard.check before reading or writing
        // them.
        ThreadGuard.check();
        a_2<String> items = giftGroups.get(id);
        return items;
    }

    /**
     * Adds the first active happy-hour item whose boosterId equals the activation id. If none
     * matches, nothing is added.
     */
    public final void addItemToGroupOfType(BoosterActivation type, String group) {
        for (ConfigItem config : happyHours) {
            if (config.boosterId.equals(type.id)) {
                addItemToGroup(config.id, group);
                break;
            }
        }
    }

    /**
     * Adds the id to the group, creating the group on first use. If an active targeted happy hour
     * targets this id, that happy-hour item joins the same group, so removeGroups consumes both.
     */
    public final void addItemToGroup(String id, String group) {
        ThreadGuard.check();
        long amount = getItemCount(id);

        a_2<String> items = itemGroups.get(group);
        if (items == null) {
            items = h.b(a_2.class);
            itemGroups.put(group, items);
        }

        items.a(id);

        ConfigItem otherEntry = null;
        for (ConfigItem item : happyHours) {
            BoosterActivation task = configApi.findTask(item.boosterId);
            if (task.kind == HappyHourKind.TARGETED) {
                if (id.equals(task.targetId)) {
                    otherEntry = item;
                    break;
                }
            }
        }
        if (otherEntry != null) {
            items.add(otherEntry.id);
        }
    }

    public final a_2<String> getItemGroup(String id) {
        ThreadGuard.check();
        a_2<String> items = itemGroups.get(id);
        return items;
    }

    /**
     * Same create-on-first-use pattern as addItemToGroup, without the happy-hour lookup.
     */
    public final void addToRewardGroup(String itemId, String group) {
        ThreadGuard.check();
        a_2<String> items = rewardGroups.get(group);
        if (items == null) {
            items = h.b(a_2.class);
            rewardGroups.put(group, items);
        }
        items.a(itemId);
    }

    public final a_2<String> getRewardGroup(String id) {
        ThreadGuard.check();
        a_2<String> items = rewardGroups.get(id);
        return items;
    }

    /**
     * removeGroups calls this once for each group it has just removed from its map and settled.
     */
    public static void disposeGroup(a_2 group) {
        group.d();
        h.a(group);
    }

    public final Gift findGiftById(String id) {
        List<Gift> gifts = getGifts();
        for (int i = 0, n = gifts.size(); i < n; i++) {
            if (id.equals(gifts.get(i).id)) {
                return gifts.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the first gift whose type matches and whose groupId equals sourceId, or null when
     * none does.
     */
    public final Gift findGift(GiftType sourceType, String sourceId) {
        List<Gift> gifts = getGifts();
        for (int i = 0, n = gifts.size(); i < n; i++) {
            Gift gift = gifts.get(i);
            if (sourceType == gifts.get(i).giftType && sourceId.equals(gift.groupId)) {
                return gifts.get(i);
            }
        }
        return null;
    }

    /**
     * Removes and returns the first gift with this id, or null. The caller is responsible for
     * saving.
     */
    private Gift removeGiftById(String mailItemId) {
        List<Gift> gifts = getGifts();
        for (int i = 0, n = gifts.size(); i < n; i++) {
            if (mailItemId.equals(gifts.get(i).id)) {
                return gifts.remove(i);
            }
        }
        return null;
    }

    // -------------------------------------------
    // Happy hours, items
    // -------------------------------------------

    public final ConfigItem findAvailableItem() {
        // Returns the first itemCounts entry that has not expired (value -1, or not before now)
        // and whose rules mode fits the chapter state. Iteration order of the map decides which
        // entry wins when several fit.
        if (enabled) {
            ChapterApi chapter = GameApp.getService(ChapterApi.class);
            final boolean hasOpened = chapter.getOpenedCount() > 0;
            // True while the current chapter is not completed; this is what rules mode 1 needs.
            final boolean isReleased = !chapter.isCompleted(chapter.getCurrentId());

            for (Map.Entry<ConfigItem, Long> entry : itemCounts.entrySet()) {
                if (entry.getValue() == -1 || entry.getValue() >= System.currentTimeMillis()) {
                    BoosterActivation config = configApi.findTask(entry.getKey().boosterId);
                    HappyHourRules rules = config.rules;
                    // mode 2 always applies, mode 0 needs opened chapters, mode 1 an uncompleted current chapter
                    if ((rules.mode == 2)
                            || (rules.mode == 0 && hasOpened)
                            || (rules.mode == 1 && isReleased)) {
                        return entry.getKey();
                    }
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Starts true; when it is false, the happy-hour methods return without any effect.
     */
    private boolean enabled = true;

    /**
     * Acts only on kind 7 items. When now is false, the item leaves itemCounts and gains one
     * stored unit. In both cases a metadata entry carrying the activation's startTime is appended,
     * the activated event fires and the active list is rebuilt.
     */
    public final void activateHappyHour(ConfigItem type, boolean now) {
        if (enabled) {
            if (type != null) {
                ConfigItemType itemType = type.type;
                ConfigItemType defaultType = ConfigItemType.DEFAULT;
            }

            if (type != null && type.type.kind == 7) {
                if (!now) {
                    itemCounts.containsKey(type);
                    itemCounts.remove(type);
                    String id = type.id;
                    addItemAmount(id, 1);
                    fire("event_add_item", id);
                }

                BoosterActivation config = configApi.findTask(type.boosterId);
                getInventoryMeta().add(new InventoryEntry(type.id, config.startTime));
                fire("event_happy_hour_activated", config, now);

                refreshHappyHours();
            }
        }
    }

    /**
     * Created once on the first refresh and reused; when it runs, it calls refreshHappyHours
     * again.
     */
    private au.a_2 refreshTask;

    public final void refreshHappyHours() {
        if (!this.enabled) return;

        if (refreshTask == null) {
            refreshTask = new au.a_2() {
                @Override
                public void run() {
                    refreshHappyHours();
                }
            };
        } else {
            refreshTask.c();
        }

        ChapterApi chapter = GameApp.getService(ChapterApi.class);
        // Whether the current chapter is open; buildActiveHappyHours uses it to check rule modes 0
        // and 1.
        boolean opened = chapter.isOpen(chapter.getCurrentChapter());
        happyHours.clear();
        List<ConfigItem> list = buildActiveHappyHours(opened);
        happyHours.addAll(list);

        // Minimum of the active expiries, for example 5000 and 3000 give 3000. It stays -1 when
        // the list is empty.
        nextExpiry = -1;
        for (ConfigItem item : happyHours) {
            long expiry = getExpiry(item.id);
            nextExpiry = nextExpiry < 0 ? expiry : Math.min(nextExpiry, expiry);
        }
        if (!happyHours.isEmpty()) {
            // Runs again at the earliest expiry so that expired happy hours drop out. Nothing is
            // scheduled when none are active.
            GameApp.scheduleTask(refreshTask, nextExpiry - System.currentTimeMillis());
        }

        fireNotice("event_happy_hour_refreshed");
    }



    /**
     * Candidates are stored kind 7 items whose expiry is in the future and whose mode qualifies:
     * mode 2 always, mode 0 when the chapter is open, mode 1 when it is not. Each candidate is
     * compared with the first chosen entry that HappyHourMatcher matches. The winner stays, and a
     * tie keeps the entry already chosen.
     */
    public final List<ConfigItem> buildActiveHappyHours(boolean opened) {
        ArrayList<ConfigItem> result = new ArrayList<ConfigItem>();
        if (enabled) {
            for (String key : getItems().keySet()) {
                ConfigItem item = configApi.findEntry(key);
                if (item != null && item.type.kind == 7) {
                    // getExpiry gives 0 for items without metadata, so those items never pass this
                    // check.
                    if (getExpiry(key) > System.currentTimeMillis()) {
                        boolean include = true;

                        BoosterActivation task = configApi.findTask(item.boosterId);
                        final boolean isQualified = task.rules.mode == 2
                                || (task.rules.mode == 0 && opened)
                                || (task.rules.mode == 1 && !opened);

                        if (isQualified) {
                            int i = 0;
                            for (int n = result.size(); i < n; i++) {
                                ConfigItem other = result.get(i);
                                BoosterActivation otherTask = configApi.findTask(other.boosterId);
                                    if (HappyHourMatcher.matches(task, otherTask)) {
                                    HappyHourMatcher.matches(task, otherTask);
                                    boolean delta = false;
                                    // the stronger of two matching happy hours replaces the other
                                    switch (task.kind.code) {
                                    case 0:
                                    case 2:
                                    case 3:
                                        // A larger amount wins: a candidate amount of 30 against
                                        // 20 gives a positive difference, so the candidate
                                        // replaces the other.
                                        delta = task.amount - otherTask.amount > 0;
                                        break;
                                    case 1:
                                        // A lower priority number wins: a candidate of 1 against 3
                                        // gives 3 - 1 > 0, so the candidate replaces the other.
                                        delta = otherTask.priority - task.priority > 0;
                                        break;
                                    case 4:
                                        delta = task.startTime - otherTask.startTime > 0;
                                        break;

                                    default:
                                        delta = false;
                                        // Unknown kind codes are logged and the candidate is
                                        // dropped, because delta stays false.
                                        CommonUtils.log("Unimplemented HappyHourType: " + task.kind.code);
                                        break;
                                    }

                                    if (delta) {
                                        // The loser is removed and the winner is appended at the
                                        // end, so the order of the result can change.
                                        result.remove(i);
                                    } else {
                                        include = false;
                                    }

                                    // Only the first matching entry is compared; the loop stops
                                    // here.
                                    break;
                                }
                            }
                            if (include) {
                                result.add(item);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /** whether an active targeted happy hour adds the item */
    public boolean hasActiveHappyHour(String id) {
        // Scans happyHours, which only refreshHappyHours fills, so the answer reflects the last
        // refresh.
        for (int i = 0; i < happyHours.size(); i++) {
            ConfigItem happyHour = happyHours.get(i);
            BoosterActivation task = configApi.findTask(happyHour.boosterId);
            if (task.kind == HappyHourKind.TARGETED && id.equals(task.targetId)) {
                return true;
            }
        }
        return false;
    }

    public final BoosterActivation findHappyHourByType(HappyHourKind type) {
        HappyHourKind targeted = HappyHourKind.TARGETED;
        for (int i = 0; i < happyHours.size(); i++) {
            ConfigItem happyHour = happyHours.get(i);
            BoosterActivation result = configApi.findTask(happyHour.boosterId);
            if (result.kind == type) {
                return result;
            }
        }
        return null;
    }

    public final long getExpiry(String id) {
        InventoryEntry expiry = findMeta(id);
        // Returns 0 when there is no metadata, a time that every check against the current time
        // treats as past.
        return expiry == null ? 0 : expiry.expiry;
    }

    // -------------------------------------------
    // Lockbox data
    // -------------------------------------------

    public static int sumCounts(HashMap<String, Integer> counts) {
        // Negative counts add nothing. Example: {a: 3, b: -2, c: 4} sums to 7.
        int sum = 0;
        for (String key : counts.keySet()){
            sum += Math.max(0, counts.get(key));
        }
        return sum;
    }

    public final HashMap<LockboxPoolKey, HashMap<String, Integer>> getLockboxPool() {
        // When the pool is absent, an empty one is created and stored, so callers never receive
        // null.
        HashMap<LockboxPoolKey, HashMap<String, Integer>> pool = storage.getObject(InventoryKey.LOCKBOX_POOL_DATA, null);
        if (pool == null) {
            pool = new HashMap<LockboxPoolKey, HashMap<String, Integer>>();
            storage.put(InventoryKey.LOCKBOX_POOL_DATA, pool);
        }

        return pool;
    }

    // -------------------------------------------
    // Inventory item consumption
    // -------------------------------------------

    public final void consume(ConfigItem item) {
        // Fires event_item_consumed only when consumeItem reports that a use happened.
        if (consumeItem(item)) {
            fire("event_item_consumed", item.id);
        }
	}

    /**
     * Needs a count above zero, bonus included. With maxCount > 0, uses are tracked in metadata
     * and the stored unit is removed only on the last use. Example with maxCount 3 and usedCount
     * 1: remaining is 2, so the unit is kept and usedCount becomes 2; on the next call remaining
     * is 1, so the unit is removed. With maxCount 0 or below, one unit is always removed.
     */
    private boolean consumeItem(ConfigItem item) {
        boolean needSave = false;
        long amount = getItemCount(item.id);

        if (amount > 0) {
            boolean removeStorageItem;

            // limit the number of applies
            if (item.maxCount > 0) {
                // Items with a use limit need metadata to exist already; updateItems creates it
                // for kinds 4 and 8 before it consumes them.
                InventoryEntry meta = findMeta(item.id);
                int remaining = item.maxCount - meta.usedCount;
                if (remaining <= 0) {
                    return needSave;
                }
                removeStorageItem = remaining <= 1;
                meta.usedCount++;
            } else {
                removeStorageItem = true;
            }

            ConfigItemType type = item.type;
            switch (type.kind) {

                // Only on the last unit: finds the first RESERVABLE item whose reserve call
                // succeeds and whose boosterId equals the quest's boosterId. It grants one unit if
                // none is held and restarts that item's metadata.
                case 1:
                BoosterConfig booster = null;
                if (amount <= 1) {
                    List<ConfigItem> items = configApi.getEntryList();
                    booster = configApi.findQuest(item.boosterId);
                    search: for (ConfigItem config : items) {
                        if (config.type == ConfigItemType.RESERVABLE) {
                            config.reserve();
                        }
                        if (config.type == ConfigItemType.RESERVABLE && config.reserve()) {
                            if (booster.boosterId.equals(config.boosterId)) {
                                String id = config.id;
                                if (getItemCount(id) == 0) {
                                    addItemAmount(id, 1);
                                }
                                InventoryEntry meta = findMeta(id);
                                if (meta != null) {
                                    getInventoryMeta().remove(meta);
                                }
                                getInventoryMeta().add(new InventoryEntry(id, config.period));
                                break search;
                            }
                        }
                    }
                }
                break;

                case 7:
                // Happy-hour items keep their stored unit when used.
                removeStorageItem = false;
                break;

                default:
                break;
            }

            if (removeStorageItem) {
                addItemAmount(item.id, -1);
            }
            // Items with a duration also add their linked items, each by its listed amount.
            if (item.duration() > 0) {
                addItems(item.linkedItems);
            }

            // Saves the count and metadata changes before the rewards are granted.
            storage.save();

            // The energy amount is captured before the grant, so checkEnergyFull can compare
            // before and after.
            int oldEnergyCount = Resource.ENERGY.getAmount();
            ActivityRewards.grant(item.rewards);
            GameApp.getService(PlayerApi.class).checkEnergyFull(oldEnergyCount, "item used");
            needSave = true;
        } else {
            new StringBuilder("consumeItemInternal amount == 0 ").append(item.id).append(" ").append(item.name);
        }

        return needSave;
    }

    /**
     * Each entry goes through addItemAmount, so each one saves and fires an event; negative
     * amounts subtract.
     */
    public final void addItems(HashMap<String, Long> linked) {
        for (String key : linked.keySet()) {
            Long amount = linked.get(key);
            addItemAmount(key, amount);
        }
    }

    /**
     * The new count is getItemCount plus amount. Example: a count of 2 and amount -1 store 1 and
     * fire the removed event. An amount of zero saves but fires nothing.
     */
    private void addItemAmount(String itemId, long amount) {
        long old = getItemCount(itemId);
        long count = old + amount;
        getItems().put(itemId, count);
        storage.save();

        if (amount > 0) {
            fire("event_inventory_item_added", itemId);
        } else if (amount < 0) {
            fire("event_inventory_item_removed", itemId);
        }
    }

    // -------------------------------------------
    // Notices and gift consumption
    // -------------------------------------------

    @Override
    public void onNotice(Notice notice) {
        if (notice.isSameId("mail_message_deleted")) {
            MailItem mailItem = (MailItem) notice.getRawArg(0);
            // Only gift-type mail removes the matching gift; this branch does not save storage.
            if (mailItem.type == NotificationType.GIFT) {
                removeGiftById(mailItem.getId());
            }
        } else
        if (notice.isSameId("EVENT_PLAYER_REGISTERED")) {
            // Reloads storage, then sets the count of each item with a positive initialCount,
            // overwriting any stored value. Items with zero or negative initialCount keep what
            // they had.
            storage.reload();
            // apply initial counts
            List<ConfigItem> configs = configApi.getEntryList();
            for (int i = 0, n = configs.size(); i < n; i++) {
                ConfigItem config = configs.get(i);
                long amount = config.initialCount;
                if (amount > 0) {
                    getItems().put(config.id, amount);
                }
            }
            storage.save();
        } else
        if (notice.isSameId("chapter_loaded")) {
            // Loading a chapter can change which rule modes qualify, so the active list is
            // rebuilt.
            refreshHappyHours();
        }
    }

    /**
     * Moves each gift one step through its lifecycle, then fires a single event with the whole
     * collection.
     */
    public final void consumeGifts(a_2<Gift> gifts) {
        for (int i = 0, n = gifts.size; i < n; i++) {
            Gift gift = gifts.get(i);
            consumeGift(gift, false);
        }

        fire("event_consume_gifts", gifts);
    }
    private void consumeGift(Gift gift, boolean single) {
        // With no lifecycle, or with single set, the gift goes straight to CONSUMED. Otherwise it
        // takes the state after its current one: in [A, B, C], B becomes C and C stays C. A state
        // not in the list gives index -1, which selects the first entry.
        ArrayList<com.telrilin.projectx.rpc.GiftState> lifecycle = configApi.findGiftEntry(gift.giftType).lifecycle;
        com.telrilin.projectx.rpc.GiftState nextState = com.telrilin.projectx.rpc.GiftState.CONSUMED;
        if (lifecycle != null && !single) {
            int pos = lifecycle.indexOf(gift.state.protocolValue);
            new StringBuilder("state not found in gift lifecycle: ").append(gift.state);
            nextState = lifecycle.get(Math.min(pos + 1, lifecycle.size() - 1));
        }

        gift.state = GiftState.fromProtocol(nextState);

        // Only on reaching CONSUMED is the gift removed from storage, its rewards granted and its
        // configured items added.
        if (nextState == com.telrilin.projectx.rpc.GiftState.CONSUMED) {
            gift = removeGiftById(gift.id);
            assert gift != null : "gift can't be null";
            if (gift != null) {
                GiftConfig config = configApi.findGiftEntry(gift.giftType);
                assert config != null : "couldn't find config for gift: " + gift;
                if (config != null) {
                    int oldEnergyCount = Resource.ENERGY.getAmount();
                    ActivityRewards.grant(config.giftType);
                    GameApp.getService(PlayerApi.class).checkEnergyFull(oldEnergyCount, "gift");
                }
            }
            consumeGiftItems(gift);
        }

        storage.save();
    }

    private void consumeGiftItems(Gift gift) {
        assert gift != null : "gift can't be null";
        if (gift != null) {
            GiftConfig config = configApi.findGiftEntry(gift.giftType);
            assert config != null : "couldn't find config for gift: " + gift;

            if (config != null) {
                for (String id : config.itemIds) {
                    // Each configured id is resolved through findEntry, and one unit of it is
                    // added.
                    addItemAmount(configApi.findEntry(id).id, 1);
                }

            }
        }
    }

    /**
     * Settles and drops all three groups for the encounter; a group absent from its map is
     * skipped. Gifts go straight to CONSUMED, items are consumed once each and reward ids each
     * gain one unit.
     */
    public final void removeGroups(String encounterId) {
        ThreadGuard.check();
        a_2<String> gifts = giftGroups.remove(encounterId);
        if (gifts != null) {
            for (int i = 0; i < gifts.b; i++) {
                String id = gifts.a(i);
                Gift gift = findGiftById(id);
                if (gift != null) {
                    consumeGift(gift, true);
                }
            }
            disposeGroup(gifts);

            storage.save();
        }

        ThreadGuard.check();
        a_2<String> ownedItems = itemGroups.remove(encounterId);
        if (ownedItems != null) {
            for (int i = 0; i < ownedItems.b; i++) {
                String id = ownedItems.a(i);
                ConfigItem item = configApi.findEntry(id);
                if (item != null) {
                    int kind = item.type.kind;
                }
                // Uses consumeItem rather than consume, so no event_item_consumed fires from this
                // path.
                consumeItem(item);
            }
            disposeGroup(ownedItems);

            storage.save();
        }

        ThreadGuard.check();
        a_2<String> rewards = rewardGroups.remove(encounterId);
        if (rewards != null) {
            for (int i = 0; i < rewards.b; i++) {
                // One unit per listed id, so an id listed twice gains two.
                addItemAmount(rewards.a(i), 1);
            }
            disposeGroup(rewards);

            storage.save();
        }
    }

    /**
     * Consumes the gifts only when the sync response is SUCCESS. The optional callback receives
     * every response, whether or not it succeeded.
     */
    public final void syncGifts(final a_2<Gift> gifts, final Callback.ForEachCallback<MailResponse> callback) {
        GameApp.getService(SyncApi.class).syncWith(new Callback.ForEachCallback<MailResponse>() {
            @Override
            public void accept(MailResponse mailResponse) {
                if (mailResponse == MailResponse.SUCCESS) {
                    consumeGifts(gifts);
                }
                if (callback != null) {
                    callback.accept(mailResponse);
                }
            }
        });
    }

    /**
     * Returns the item name followed by the id when the item is known, for example "Key k1", and
     * the bare id otherwise.
     */
    public static String getItemDisplayName(String id) {
        ConfigApi config = GameApp.getService(ConfigApi.class);
        ConfigItem itemConfig = config.findEntry(id);
        return itemConfig != null ? itemConfig.name + " " + id : id;
    }
}
