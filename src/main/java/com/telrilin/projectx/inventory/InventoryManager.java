/*
 * Keeps the player's item counts, usage records of timed items, gift records and lockbox pool data
 * in one enum-keyed storage, and works out from them which happy hours are active. After setup,
 * setupDone posts consumeItems, which walks the stored counts and applies the usages of timed
 * items that have run since each item's firstUseTime. consumeItem and consumeItemInternal lower
 * counts, add itemsToAdd and grant goods, while addItemCount is the single place that writes
 * counts and posts the add and remove events. addLockboxItem records a timed happy hour and calls
 * scheduleRefresh, which rebuilds activeItems and reschedules itself for the earliest expiration;
 * activeItems in turn drives the pending bonus in getItemCount. Gifts pass through claimGifts,
 * acceptGifts and advanceGiftState, and clearGroup settles the per-name gift, item and recipient
 * lists.
 */
package com.telrilin.projectx.inventory;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.collections.CodeWriter;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.StorageManager;
import app.core2.GameApp;
import app.core2.SetupListener;
import app.core2.Setupable;
import app.serial.EnumStorage;
import app.serial.StorableSerializers;
import app.util.Callbacks;
import app.collect2.ArrayMap;
import app.common.TextUtils2;
import app.common.Utils;
import app.lookup.Matcher;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.accessors.ConstantTable;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.mail.NotificationSpec;
import com.telrilin.projectx.mail.NotificationType;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourCasesType;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Inventory state: items, usage metadata of timed items, gifts and active happy hours.<p>
 * Does not operate with {@link ConsumableItem}s directly but retrieves them from {@link ChapterManager}
 */
public class InventoryManager extends NoticeHandler implements SetupListener, Setupable {
    /**
     * Keys of the persisted storage, each naming one entry; LOCKBOX_POOL_DATA holds a map from
     * LockboxType to a map of item id to count, created on first access by getLockboxPool.
     */
    private enum DataKey {
        /**
         * List of active gifts - List<GiftRecord>
         */
        GIFTS,
        /**
         * List of items in user's inventory - Map<String,Long>
         */
        INVENTORY_ITEMS,
        /**
         * List of usage metadata for inventory items - List<TimedItem>
         */
        INVENTORY_META,
        LOCKBOX_POOL_DATA
    }

    /**
     * Assigned only in setup(), so every accessor below that reads storage needs setup to have run
     * first.
     */
    public EnumStorage<DataKey> storage;

    /**
     * Lists of gift ids keyed by screen name; collectGifts leaves out a gift when any list reports
     * it, and clearGroup removes a list and forces its gifts to CONSUMED.
     */
    public ArrayMap<String, a_2> giftFilters;
    /**
     * Item ids keyed by group name, filled by addToGroup; clearGroup removes a group and runs
     * consumeItemInternal once for each id in it.
     */
    ArrayMap<String, a_2> itemsByGroup;
    /**
     * Item ids keyed by recipient, filled by addToRecipient; clearGroup removes the list and adds
     * one unit of each id to the inventory.
     */
    ArrayMap<String, a_2> itemsByRecipient;

    /**
     * Type-7 items won but not yet taken into the inventory, mapped to their expiry in
     * milliseconds; findReadyItem treats the value -1 as never expiring.
     */
    public ArrayMap<ConsumableItem, Long> itemExpirations = new ArrayMap<ConsumableItem, Long>(ConsumableItem.class, Long.class, (byte) 0);
    /**
     * Rebuilt only by scheduleRefresh, so before the first refresh hasPendingItem,
     * findConfigByType and addItemByType find nothing.
     */
    public ArrayList<ConsumableItem> activeItems = new ArrayList<ConsumableItem>();
    /**
     * Earliest expiration among activeItems after a refresh, or -1 when none are active.
     */
    public long nextRefreshTime;
    /**
     * While false, findReadyItem, addLockboxItem, scheduleRefresh and getActiveHappyHours return
     * at once with no effect.
     */
    private boolean enabled = true;
    /**
     * Created on the first scheduleRefresh and reused after that; its run method calls
     * scheduleRefresh again, so each refresh sets up the next one.
     */
    private au.a_2 refreshTask;
    /**
     * Config lookups by item id; null results are checked in some callers and not in others, so an
     * id that is not configured can fail in the methods that skip the check.
     */
    public final ChapterManager itemRepository = GameApp.getService(ChapterManager.class);

    /**
     * Every event name below starts with this class tag, which keeps them apart from other
     * handlers' events.
     */
    private static final String eventPrefix = tagOf(InventoryManager.class);
    public static final String eventItemConsumed = eventPrefix + "event_item_consumed";
    public static final String eventAddItem = eventPrefix + "event_add_item";
    public static final String eventHappyHourActivated = eventPrefix + "event_happy_hour_activated";
    public static final String eventHappyHourRefreshed = eventPrefix + "event_happy_hour_refreshed";
    public static final String eventOpenLockbox = eventPrefix + "event_open_lockbox";
    public static final String eventConsumeGifts = eventPrefix + "event_consume_gifts";
    public static final String eventInventoryBoosterAdded = eventPrefix + "event_inventory_booster_added";
    public static final String eventInventoryItemAdded = eventPrefix + "event_inventory_item_added";
    public static final String eventInventoryItemRemoved = eventPrefix + "event_inventory_item_removed";
    public static final String eventInventoryUpdated = eventPrefix + "event_inventory_updated";

    /**
     * Compares the item's id, not its name field, with the given string.
     */
    public static Matcher<ConsumableItem, String> itemNameMatcher = new Matcher<ConsumableItem, String>() {
        @Override
        public boolean matches(ConsumableItem item, String name) {
            return item.id.equals(name);
        }
    };

    @Override
    public final void setup() {
        // Registers this manager's save with StorageManager together with the serializers it
        // needs; the storage is what the return value refers to from here on.
        storage = GameApp.getService(StorageManager.class).add(new EnumStorage<DataKey>("inventory.save", "jhR$d;Ad", 2, StorableSerializers.mailSerializer, StorableSerializers.timerSerializer, StorableSerializers.levelSerializer));
        giftFilters = new ArrayMap<String, a_2>(String.class, a_2.class, false, 2);
        itemsByGroup = new ArrayMap<String, a_2>(String.class, a_2.class, false, 2);
        itemsByRecipient = new ArrayMap<String, a_2>(String.class, a_2.class, false, 2);
        registerClasses(PlayerProfile.class, MailManager.class, ChapterApi.class);

        // With the lockbox controller's debugLog on, the pool entry is created and stored during
        // setup instead of on first use.
        if (GameApp.getService(LockboxController.class).debugLog) {
            getLockboxPool();  // force init
        }
    }

    @Override
    public final void setupDone() {
        // Runs consumeItems through GameApp.postSync instead of inside setupDone itself.
        GameApp.postSync(new Runnable() {
            @Override
            public void run() {
                consumeItems();
            }
        });
    }

    /**
     * Scan inventory items and consume usages of timed items since last app launch
     */
    public final void consumeItems() {
        ArrayMap<String, Long> items = getInventoryItems();
        // Iterates over a copy of the keys because consumeItem writes to the same map through
        // addItemCount during the loop.
        for (String itemName : new HashSet<String>(items.keySet())) {
            if (itemName == null) {
                continue;
            }
            // This count includes the pending happy-hour bonus, so an id with a stored count of
            // zero can still go on.
            if (getItemCount(itemName) == 0) {
                // item could be consumed during iteration
                continue;
            }
            ConsumableItem desc = itemRepository.findChapter(itemName);
            if (desc == null) {
                continue;
            }
            // Type 0 items that add other items and name a booster are consumed once here, unless
            // they also carry goods.
            int type = desc.type.value;
            if (type == 0 && desc.getItemsToAddCount() > 0 && TextUtils2.isNotEmpty(desc.boosterId)) {
                if ((desc.goods == null ? 0 : desc.goods.size()) > 0) {
                    continue;
                }

                consumeItem(desc);
                continue;
            }
            // automatically consume Happy Hours timers and booster chargers (with duration)
            if (type == 4 || type == 8) {
                final boolean recharger = type == 8;
                final boolean happyHour = type == 4;
                if ((!recharger || TextUtils2.isNotEmpty(desc.boosterId)) && happyHour) {
                    TextUtils2.isNotEmpty(desc.boosterId);
                }
                // The usage record is created on first sight and added to the stored list, so
                // later launches count from the same firstUseTime.
                TimedItem record = findInventoryMeta(itemName);
                if (record == null) {
                    record = new TimedItem(itemName, desc.usePeriod);
                    getInventoryMeta().add(record);
                }

                // Example: usePeriod 1h, firstUseTime 3.5h ago, usageCount 1 gives 3 - 1 = 2; a
                // happy hour makes it 3; durability 3 caps it at 3 - 1 = 2.
                final long sinceFirst = System.currentTimeMillis() - record.firstUseTime;
                int timesUsed = (int) (sinceFirst / desc.usePeriod) - record.usageCount;
                if (happyHour) {
                    timesUsed += 1;     // +1 for duration
                }
                timesUsed = Math.min(timesUsed, desc.durability - record.usageCount);

                // A recharger with usages due gives up one unit and sends no further usages while
                // its booster is still held; findChapterByName must return a config here because
                // its id is read without a check.
                if (recharger && timesUsed > 0) {
                    ConsumableItem boosterDesc = itemRepository.findChapterByName(desc.boosterId);
                    if (getItemCount(boosterDesc.id) > 0) {
                        addItemCount(desc.id, -1);
                        post(eventInventoryBoosterAdded, boosterDesc, "Recharge");
                        timesUsed = 0;
                    }
                }

                // Logging runs only after AppInfo is initialized and changes no state.
                if (AppInfo.initialized) {
                    CodeWriter.getInstance().formatTriple(
                            "Item (", happyHour ? "p): " : "r): ", desc.name);
                    String meta = record.toString();
                    CodeWriter.getInstance().formatQuad("Times to consume: ", timesUsed, ", Meta: ", meta);

                    String period = TextUtils2.formatDuration(desc.usePeriod);
                    CodeWriter.getInstance().formatQuad("Durability: ", desc.durability, ", period: ", period);
                }
                // consume charge of item
                for (int iteration = 0; iteration < timesUsed; ++iteration) {
                    consumeItem(desc);
                }
                // Uses the usageCount left after the loop above; example: firstUseTime T,
                // usePeriod 1h, usageCount 2 gives a fire time of T + 2h.
                if (happyHour && desc.durability > record.usageCount) {
                    long nextTime = record.firstUseTime + desc.usePeriod * record.usageCount;
                    NotificationSpec.DailyIncomeOffer.fireTime = nextTime;
                }
                // Posts one booster-added event per usage applied, for each VALUE_1 item the happy
                // hour adds; findChapter must return a config for each of those ids.
                if (happyHour && timesUsed > 0) {
                    // recreate effect of happy hour
                    for (String itemToAdd : desc.itemsToAdd.keySet()) {
                        ConsumableItem descToAdd = itemRepository.findChapter(itemToAdd);
                        if (descToAdd.type == ItemType.VALUE_1) {
                            for (int iteration = 0; iteration < timesUsed; ++iteration) {
                                post(eventInventoryBoosterAdded, descToAdd, "Prolonged");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For a type 4 or 8 item with durability left, returns the time of its next usage by the same
     * formula as consumeItems; returns -1 for any other type, for no record, or when durability is
     * used up.
     */
    public final long getScreenType(String champion) {
        ConsumableItem desc = itemRepository.findChapter(champion);
        if (desc == null || !(desc.type.value == 4 || desc.type.value == 8)) {
            return -1;
        }

        TimedItem record = findInventoryMeta(champion);
        if (record != null) {
            if (desc.durability > record.usageCount) {
                return record.firstUseTime + desc.usePeriod * record.usageCount;
            }
        }
        return -1;
    }

    /**
     * The gift lookups, removal and filtering below all work on the list returned here.
     */
    public final ArrayList<GiftRecord> getGifts() {
        return storage.getOrCreateList(DataKey.GIFTS);
    }

    /**
     * Without filter lists every gift is copied to dest; otherwise a gift is copied only when the
     * result of a(giftId, false) is false for every list.
     */
    public final void collectGifts(a_2 dest) {
        ArrayList<GiftRecord> gifts = getGifts();
        final int N = gifts.size();
        for (int i = 0; i < N; ++i) {
            GiftRecord gift = gifts.get(i);
            if (giftFilters.size == 0) {
                dest.a(gift);
            } else {
                boolean filtered = false;
                for (int g = 0; g < giftFilters.size; ++g) {
                    filtered |= giftFilters.values[g].a(gift.giftId, false);
                }
                if (!filtered) {
                    dest.a(gift);
                }
            }
        }
    }

    public final ArrayList<TimedItem> getInventoryMeta() {
        return storage.getOrCreateList(DataKey.INVENTORY_META);
    }

    /**
     * Returns the first record with this id; addLockboxItem and consumeItemInternal remove an old
     * record before adding one, and consumeItems adds one only when none is found.
     */
    public final TimedItem findInventoryMeta(String id) {
        List<TimedItem> meta = getInventoryMeta();
        for (TimedItem entry : meta) {
            if (id.equals(entry.itemId)) {
                return entry;
            }
        }
        return null;
    }

    public final ArrayMap<String, Long> getInventoryItems() {
        // A missing map is created empty and stored right away, without markDirty, so callers
        // always get a non-null map.
        ArrayMap<String, Long> items = storage.getMap(DataKey.INVENTORY_ITEMS);
        if (items == null) {
            items = new ArrayMap<String, Long>(String.class, Long.class, (byte) 0);
            storage.put(DataKey.INVENTORY_ITEMS, items);
        }
        return items;
    }

    /**
     * @param itemType item id
     */
    public final long getItemCount(String itemType) {
        // A missing id counts as zero.
        Long itemCount = getInventoryItems().get(itemType);
        itemCount = itemCount == null ? 0 : itemCount;
        // Adds one for an active type-FOUR happy hour whose consumableId equals this id. The
        // result can be larger than the stored count; a removal through addItemCount starts from
        // that larger sum.
        itemCount += hasPendingItem(itemType) ? 1 : 0;
        return itemCount;
    }

    /**
     * Returns null when the screen has no filter list.
     */
    public final a_2<String> getFilterList(String screen) {
        PlatformUtils.isRenderThread();
        return giftFilters.get(screen);
    }

    /**
     * Only the first active happy-hour item whose boosterId equals the config id is grouped;
     * nothing happens when none matches.
     */
    public final void addItemByType(HappyHourBonusConfig type, String group) {
        for (ConsumableItem item : activeItems) {
            if (item.boosterId.equals(type.id)) {
                addToGroup(item.id, group);
                break;
            }
        }
    }

    /**
     * Creates the group's list on first use and appends the id, plus the id of an active FOUR
     * happy hour pointing at it, so clearGroup later consumes both.
     */
    public final void addToGroup(String item, String group) {
        PlatformUtils.isRenderThread();
        long itemCount = getItemCount(item);
        a_2<String> list = itemsByGroup.get(group);
        if (list == null) {
            list = h.b(a_2.class);
            itemsByGroup.put(group, list);
        }
        list.a(item);
        ConsumableItem desc = findItemByKey(item);
        if (desc != null) {
            list.a(desc.id);
        }
    }

    public final a_2<String> getGroup(String group) {
        PlatformUtils.isRenderThread();
        return itemsByGroup.get(group);
    }

    /**
     * Creates the recipient's list on first use; a repeated id is appended again and yields one
     * extra unit in clearGroup.
     */
    public final void addToRecipient(String id, String recipient) {
        PlatformUtils.isRenderThread();
        a_2<String> list = itemsByRecipient.get(recipient);
        if (list == null) {
            list = h.b(a_2.class);
            itemsByRecipient.put(recipient, list);
        }
        list.a(id);
    }

    public final a_2<String> getOwnedItems(String recipient) {
        PlatformUtils.isRenderThread();
        return itemsByRecipient.get(recipient);
    }

    /**
     * Clear, release and return to pool
     */
    public static void releaseList(a_2 list) {
        list.d();
        h.a(list);
    }

    /**
     * Returns the first gift whose id equals giftId, or null; giftId must not be null because
     * equals is called on it.
     */
    public final GiftRecord findGift(String giftId) {
        List<GiftRecord> gifts = getGifts();
        for (int index = 0, giftsSize = gifts.size(); index < giftsSize; index++) {
            if (giftId.equals(gifts.get(index).giftId)) {
                return gifts.get(index);
            }
        }
        return null;
    }

    /**
     * Matches the gift type by identity and the recipient against subId, returning the first hit.
     */
    public final GiftRecord findGiftByType(GiftType giftType, String recipient) {
        List<GiftRecord> gifts = getGifts();
        for (int i = 0, giftsSize = gifts.size(); i < giftsSize; i++) {
            GiftRecord gift = gifts.get(i);
            if (giftType == gifts.get(i).giftType && recipient.equals(gift.subId)) {
                return gifts.get(i);
            }
        }
        return null;
    }

    /**
     * Removes and returns only the first gift with this id; a later duplicate stays in the list.
     */
    private GiftRecord removeGift(String giftId) {
        List<GiftRecord> gifts = getGifts();
        for (int index = 0, giftsSize = gifts.size(); index < giftsSize; index++) {
            if (giftId.equals(gifts.get(index).giftId)) {
                return gifts.remove(index);
            }
        }
        return null;
    }

    /**
     * Entries with value -1 or an expiry still ahead qualify; casesType 2 always matches, 0 needs
     * getLastUnlockedIndex above 0, and 1 needs the last unlocked chapter not to be an active
     * mission; the first match in map order wins.
     */
    public final ConsumableItem findReadyItem() {
        if (!enabled) {
            return null;
        }
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        final boolean completedOnce = chapterApi.getLastUnlockedIndex() > 0;
        final boolean inLockbox = !chapterApi.isActiveMission(chapterApi.getLastUnlockedChapterId());
        for (Map.Entry<ConsumableItem, Long> entry : itemExpirations.entrySet()) {
            if (entry.getValue() != -1 && entry.getValue() < System.currentTimeMillis()) {
                continue;
            }
            HappyHourCasesType casesType = itemRepository.findDescriptor(entry.getKey().boosterId).casesType;
            if (casesType.value == 2 ||
                    (casesType.value == 0 && completedOnce) ||
                    (casesType.value == 1 && inLockbox)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public final void addLockboxItem(ConsumableItem desc, boolean lockboxReward, String source) {
        if (!enabled) {
            return;
        }
        if (desc != null) {
            ItemType type = desc.type;
            ItemType happyHourType = ItemType.VALUE_7;
        }
        // Only type-7 happy-hour items act here; any other item or null returns with no change.
        if (desc != null && desc.type.value == 7) {
            // A lockbox reward goes straight into the inventory count and leaves the not-yet-shown
            // list.
            if (lockboxReward) {
                // add to inventory directly!
                itemExpirations.containsKey(desc);
                itemExpirations.remove(desc);
                String itemType = desc.id;
                addItemCount(itemType, 1);
                post(eventAddItem, itemType);
            }
            HappyHourBonusConfig descriptor = itemRepository.findDescriptor(desc.boosterId);
            // Every activation replaces any earlier TimedItem with the same id, so lookups see the
            // current one.
            TimedItem oldMeta = findInventoryMeta(desc.id);
            if (oldMeta != null) {
                getInventoryMeta().remove(oldMeta);
            }
            getInventoryMeta().add(new TimedItem(desc.id, descriptor.duration));
            // won, not yet shown: findReadyItem offers it (the happy-hours popup) until it runs out
            if (!lockboxReward) itemExpirations.put(desc, System.currentTimeMillis() + descriptor.duration);
            // Both paths post the activation with the source and refresh activeItems, so the new
            // happy hour applies at once.
            post(eventHappyHourActivated, descriptor, source);
            scheduleRefresh();
        }
    }

    public final void scheduleRefresh() {
        if (!enabled) {
            return;
        }

        // A pending run is cancelled and the same task rescheduled, so only one loop is queued at
        // a time.
        if (refreshTask == null) {
            refreshTask = new au.a_2() {
                @Override
                public void run() {
                    scheduleRefresh();
                }
            };
        } else {
            refreshTask.c();
        }
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        final String chapterId = chapterApi.getCurrentChapterId();
        activeItems.clear();
        activeItems.addAll(getActiveHappyHours(chapterId, false));
        nextRefreshTime = -1;
        // Example: items expiring at now + 5 min and now + 20 min give nextRefreshTime now + 5
        // min, and the loop is scheduled 5 minutes ahead.
        for (ConsumableItem item : activeItems) {
            long expiration = getExpiration(item.id);
            nextRefreshTime = nextRefreshTime >= 0 ? Math.min(nextRefreshTime, expiration) : expiration;
        }
        // No loop is scheduled when nothing is active, but the refreshed event is posted in every
        // case.
        if (!activeItems.isEmpty()) {
            GameApp.scheduleLoop(refreshTask, nextRefreshTime - System.currentTimeMillis());
        }
        post(eventHappyHourRefreshed);
    }

    /**
     * True only for an unexpired type-7 item whose config has casesType THREE and whose
     * chapterLock is contained, per TextUtils2.contains, in currentId.
     */
    public final boolean hasActiveHappyHour(String currentId) {
        Set<String> itemIds = getInventoryItems().keySet();
        for (String id : itemIds) {
            ConsumableItem desc = itemRepository.findChapter(id);
            if (desc == null || desc.type.value != 7) {
                continue;
            }
            final long expiration = getExpiration(id);
            if (expiration <= System.currentTimeMillis()) {
                continue;
            }
            HappyHourBonusConfig descriptor = itemRepository.findDescriptor(desc.boosterId);
            if (descriptor.casesType == HappyHourCasesType.THREE && TextUtils2.contains(currentId, descriptor.chapterLock)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects unexpired type-7 items; an item without a record has expiration 0 and is left out
     * because 0 is never after the current time.
     */
    public final List<ConsumableItem> getActiveHappyHours(String currentId, boolean ignoreLock) {
        ArrayList<ConsumableItem> items = new ArrayList<ConsumableItem>();
        if (!enabled) {
            return items;
        }
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        final boolean unlockedChapter = chapterApi.isChapterUnlocked(currentId);
        Set<String> itemIds = getInventoryItems().keySet();
        for (String id : itemIds) {
            ConsumableItem desc = itemRepository.findChapter(id);
            if (desc == null || desc.type.value != 7) {
                continue;
            }
            final long expiration = getExpiration(id);
            if (expiration <= System.currentTimeMillis()) {
                continue;
            }
            HappyHourBonusConfig descriptor = itemRepository.findDescriptor(desc.boosterId);
            HappyHourCasesType casesType = descriptor.casesType;
            // TWO always applies, THREE needs ignoreLock false and a chapter-lock match, ZERO
            // needs the current chapter unlocked, and ONE needs it locked.
            if (casesType == HappyHourCasesType.TWO ||
                    (casesType == HappyHourCasesType.THREE &&
                            !ignoreLock && TextUtils2.contains(currentId, descriptor.chapterLock)) ||
                    (casesType == HappyHourCasesType.ZERO && unlockedChapter) ||
                    (casesType == HappyHourCasesType.ONE && !unlockedChapter)) {
                // fold better-duplicate checks
                for (int i = 0; i < items.size(); ++i) {
                    ConsumableItem other = items.get(i);
                    HappyHourBonusConfig otherDescriptor = itemRepository.findDescriptor(other.boosterId);
                    if (!HappyHourDescriptions.matchesDescriptor(descriptor, otherDescriptor)) {
                        continue;
                    }
                    boolean betterValue = HappyHourDescriptions.matchesDescriptor(descriptor, otherDescriptor);
                    long diff = 0;
                    switch (descriptor.type.value) {
                        case 0:
                        case 2:
                        case 3:
                            diff = descriptor.multiplierValue - otherDescriptor.multiplierValue;
                            break;
                        case 1:
                            // For cost-based types the lower cost wins, so the order of
                            // subtraction is reversed.
                            diff = otherDescriptor.costValue - descriptor.costValue;
                            break;
                        case 4:
                            diff = descriptor.duration - otherDescriptor.duration;
                            break;
                        default:
                            Utils.fail("Unimplemented HappyHourType: " + descriptor.type.value);
                            break;
                    }
                    // A positive diff removes the listed item and the new one is added below;
                    // otherwise desc is cleared so it is not added.
                    if (diff > 0) {
                        items.remove(i);    // remove older best of this type from the list
                    } else {
                        desc = null;
                    }
                    break;
                }
                if (desc != null) {
                    items.add(desc);
                }
            }
        }
        return items;
    }

    /**
     * Returns the first active item whose config is type FOUR and whose consumableId equals key,
     * so only activeItems from the last refresh are searched.
     */
    private ConsumableItem findItemByKey(String key) {
        for (ConsumableItem activeItem : activeItems) {
            HappyHourBonusConfig activeCfg = itemRepository.findDescriptor(activeItem.boosterId);
            if (activeCfg.type == HappyHourType.FOUR && key.equals(activeCfg.consumableId)) {
                return activeItem;
            }
        }
        return null;
    }

    public final boolean hasPendingItem(String itemId) {
        return findItemByKey(itemId) != null;
    }

    /**
     * Returns the config of the first active item with this happy-hour type, or null.
     */
    public final HappyHourBonusConfig findConfigByType(HappyHourType saleType) {
        HappyHourType itemType = HappyHourType.FOUR;
        for (ConsumableItem activeItem : activeItems) {
            HappyHourBonusConfig activeCfg = itemRepository.findDescriptor(activeItem.boosterId);
            if (activeCfg.type == saleType) {
                return activeCfg;
            }
        }
        return null;
    }

    /**
     * For temporary items returns their expiration time
     */
    public final long getExpiration(String item) {
        // Returns 0 when there is no record, which every expiry check in this class reads as
        // already expired.
        TimedItem meta = findInventoryMeta(item);
        return meta == null ? 0 : meta.endTime;
    }

    public final void validateEntries(HashMap<String, Integer> poolData) {
        if (!AppInfo.initialized || (poolData == null)) {
            return;
        }
        for (String typeStr : poolData.keySet()) {
            itemRepository.findChapter(typeStr);
        }
    }

    /**
     * Negative counts add nothing; example: {a:3, b:-2, c:1} sums to 4.
     */
    public static int sumCounts(HashMap<String, Integer> poolData) {
        int sum = 0;
        for (String key : poolData.keySet()) {
            int count = Math.max(0, poolData.get(key));
            sum += count;
        }
        return sum;
    }

    public final HashMap<LockboxType, HashMap<String, Integer>> getLockboxPool() {
        // The pool map is created and stored on first access, so later calls return the same
        // stored entry.
        HashMap<LockboxType, HashMap<String, Integer>> lockboxData = storage.getAs(DataKey.LOCKBOX_POOL_DATA, null);
        if (lockboxData == null) {
            lockboxData = new HashMap<LockboxType, HashMap<String, Integer>>();
            storage.put(DataKey.LOCKBOX_POOL_DATA, lockboxData);
        }
        return lockboxData;
    }

    public final void consumeItem(ConsumableItem item) {
        boolean lockboxUsed = consumeItemInternal(item);
        if (lockboxUsed) {
            // The event is posted only when consumeItemInternal applied a usage.
            post(eventItemConsumed, item.id, item);
        }
    }

    private boolean consumeItemInternal(ConsumableItem toConsume) {
        // Returns false with no change when the count, pending bonus included, is zero or below.
        final long amount = getItemCount(toConsume.id);
        if (amount <= 0) {
            new StringBuilder("consumeItemInternal amount == 0 ").append(toConsume.id).append(" ").append(toConsume.name);
            return false;
        }
        boolean consumeItem = true;
        // An item with durability needs a usage record, since meta is read without a null check;
        // example: durability 3 and usageCount 0 give two calls that only raise usageCount, a
        // third that also lowers the count, and a fourth that returns false.
        if (toConsume.durability > 0) {
            TimedItem meta = findInventoryMeta(toConsume.id);
            if (toConsume.durability - meta.usageCount <= 0) {
                return false;  // already consumed
            } else if (toConsume.durability - meta.usageCount <= 1) {
                ++meta.usageCount;
            } else {
                ++meta.usageCount;
                consumeItem = false;
            }
        }

        switch (toConsume.type.value) {
            case 1: {
                // When the last booster of type 1 is used, the first type-8 recharger for the same
                // booster is put into the inventory if absent and its usage record is restarted;
                // the break leaves the recharger loop, not the switch.
                if (amount <= 1) {  // try recharge
                    // Booster recharger
                    List<ConsumableItem> items = itemRepository.getPlayableChapters();
                    Booster booster = itemRepository.findReward(toConsume.boosterId);
                    for (ConsumableItem item : items) {
                        if (item.type == ItemType.VALUE_8) {
                            if (item.isSetBoosterId() && item.type == ItemType.VALUE_8 && booster.id.equals(item.boosterId)) {
                                if (AppInfo.initialized) {
                                    for (String itemToAdd : item.itemsToAdd.keySet()) {
                                        if (item.itemsToAdd.get(itemToAdd) > 0) {
                                            ConsumableItem descToAdd = itemRepository.findChapter(itemToAdd);
                                            if (descToAdd.type == ItemType.VALUE_1) {
                                                booster.id.equals(descToAdd.boosterId);
                                            }
                                            new StringBuilder("Booster recharger should add corresponding booster only! ").append(item.name).append(" -> ").append(descToAdd.name);
                                        }
                                    }
                                }
                                String itemId = item.id;
                                Long pending = getItemCount(itemId);
                                if (pending == 0) {
                                    addItemCount(itemId, 1);
                                }
                                TimedItem timed = findInventoryMeta(itemId);
                                if (timed != null) {
                                    getInventoryMeta().remove(timed);
                                }
                                timed = new TimedItem(itemId, item.usePeriod);
                                getInventoryMeta().add(timed);
                                break;
                            }
                        }
                    }
                }
                break;
            }
            // Type-7 happy-hour items keep their count when used.
            case 7:
                // happy hour items keep their count
                consumeItem = false;
                break;
        }
        if (consumeItem) {
            addItemCount(toConsume.id, -1);
        }
        // itemsToAdd is granted on every applied usage, even those that keep the count.
        if (toConsume.getItemsToAddCount() > 0) {
            addItems(toConsume.itemsToAdd);
        }
        storage.markDirty();

        // Energy is read before goods are granted so notifyEnergyFull receives the value from
        // before the gain.
        int energy = StatType.ENERGY.getValue();
        ResourceHelper.gainResources(toConsume.goods);
        GameApp.getService(PlayerProfile.class).notifyEnergyFull(energy, "item used");
        return true;
    }

    /**
     * Each entry goes through addItemCount, so a negative value removes units and posts the
     * removed event.
     */
    public final void addItems(HashMap<String, Long> toAdd) {
        for (String item : toAdd.keySet()) {
            addItemCount(item, toAdd.get(item));
        }
    }

    private void addItemCount(String itemId, long value) {
        // An addition goes onto the stored count, without any pending bonus. A removal counts the
        // pending unit of an unlimited happy hour, so using that unit leaves the stored count as it
        // is. A negative value can take the count below zero because there is no floor.
        Long stored = getInventoryItems().get(itemId);
        // Example: stored 2 with a pending bonus gives getItemCount 3, so value -1 stores 2; value
        // +1 on stored 2 stores 3.
        final long count = (value < 0 ? getItemCount(itemId) : stored == null ? 0 : stored) + value;
        getInventoryItems().put(itemId, count);
        storage.markDirty();
        if (value > 0) {
            post(eventInventoryItemAdded, itemId);
        } else if (value < 0) {
            post(eventInventoryItemRemoved, itemId);
        }
    }

    @Override
    public final void setConfig(Notice notice) {
        // Deleting a gift mail removes the gift record with the same id.
        if (notice.matchesId("mail_message_deleted")) {
            MailMessage message = (MailMessage) notice.rawArg(0);
            if (message.type == NotificationType.GIFT) {
                removeGift(message.getId());
            }
        } else if (notice.matchesId(PlayerProfile.EVENT_PLAYER_REGISTERED)) {
            // After a player registers, counts are seeded from every playable item with
            // onProfileInit above zero.
            storage.invalidate();   // recreate inventory at login
            List<ConsumableItem> startingItems = itemRepository.getPlayableChapters();
            for (int i = 0, startingItemsSize = startingItems.size(); i < startingItemsSize; i++) {
                ConsumableItem item = startingItems.get(i);
                if (item.onProfileInit > 0) {
                    getInventoryItems().put(item.id, item.onProfileInit);
                }
            }
            storage.markDirty();

        } else if (notice.matchesId(ChapterApi.CHAPTER_LOADED_EVENT)) {
            // A loaded chapter can change which happy hours apply, so activeItems is rebuilt.
            scheduleRefresh();
        }
    }

    /**
     * Add relevant loot and mark them as consumed
     */
    public final void acceptGifts(a_2<GiftRecord> gifts) {
        // Each of the first gifts.b entries is advanced one lifecycle step, and one event is then
        // posted with the whole list.
        final int count = gifts.b;
        for (int i = 0; i < count; ++i) {
            advanceGiftState(gifts.a(i), false);
        }
        post(eventConsumeGifts, gifts);
    }

    /**
     * Without a lifecycle, or with zombie set, the gift goes straight to CONSUMED; otherwise it
     * moves one step on, stays on the last state, and a state not found gives index -1 and so the
     * first state.
     */
    private void advanceGiftState(GiftRecord gift, boolean zombie) {
        final GiftItemConfig desc = itemRepository.registerScreen(gift.giftType);
        ArrayList<com.telrilin.projectx.rpc.GiftState> lifecycle = desc.lifecycle;
        com.telrilin.projectx.rpc.GiftState nextState = com.telrilin.projectx.rpc.GiftState.CONSUMED;
        if (lifecycle != null && !zombie) {
            int index = lifecycle.indexOf(gift.giftState.status);
            if (index < 0) {
                new StringBuilder("state not found in gift lifecycle: ").append(gift.giftState);
            }
            nextState = lifecycle.get(Math.min(index + 1, lifecycle.size() - 1));
        }

        gift.giftState = GiftState.fromStatus(nextState);
        // A consumed gift is removed from the list, its resources are granted, and then its items
        // are added.
        if (nextState == com.telrilin.projectx.rpc.GiftState.CONSUMED) {
            GiftRecord removed = removeGift(gift.giftId);
            assert removed != null : "gift can't be null";
            if (removed != null) {
                final GiftItemConfig itemDesc = itemRepository.registerScreen(removed.giftType);
                assert itemDesc != null : "couldn't find config for gift: " + removed;
                if (itemDesc != null) {
                    int energy = StatType.ENERGY.getValue();
                    ResourceHelper.gainResources(itemDesc.resources);
                    GameApp.getService(PlayerProfile.class).notifyEnergyFull(energy, "gift");
                }
            }
            grantGiftItems(removed);
        }
        storage.markDirty();
    }

    private void grantGiftItems(GiftRecord gift) {
        assert null != gift : "gift can't be null";
        if (gift == null) {
            return;
        }
        final GiftItemConfig desc = itemRepository.registerScreen(gift.giftType);
        assert desc != null : "couldn't find config for gift: " + gift;
        if (desc == null) {
            return;
        }
        // Adds one unit for each configured id, so an id listed twice gives two units; findChapter
        // must return a config for each.
        for (String cnstItemId : desc.consumableItems) {
            ConsumableItem itemDesc = itemRepository.findChapter(cnstItemId);
            addItemCount(itemDesc.id, 1);
        }
    }

    /**
     * Gifts are accepted only when validation returns Tier.VALUE_0; the callback, if given,
     * receives the tier in every case.
     */
    public final void claimGifts(final a_2<GiftRecord> gifts, final Callbacks.Consumer<Tier> callback) {
        GameApp.getService(ValidationApi.class).validatePending(new Callbacks.Consumer<Tier>() {
            @Override
            public void accept(Tier tier) {
                if (tier == Tier.VALUE_0) {
                    acceptGifts(gifts);
                }
                if (callback != null) {
                    callback.accept(tier);
                }
            }
        });
    }

    /**
     * Gives "name typeLabel id" for a known id and the bare id otherwise.
     */
    public static String describeItem(String id) {
        ChapterManager itemRepository = GameApp.getService(ChapterManager.class);
        ConsumableItem item = itemRepository.findChapter(id);
        if (item != null) {
            return item.name + ' ' + localize(item.type) + ' ' + id;
        }
        return id;
    }

    public static String describeItemShort(String id) {
        ChapterManager itemRepository = GameApp.getService(ChapterManager.class);
        ConsumableItem item = itemRepository.findChapter(id);
        if (item != null) {
            return item.name + ' ' + id;
        }
        return id;
    }

    /**
     * Matches the key by identity against ConstantTable and returns the trimmed name at the same
     * index, or toString when there is no match.
     */
    private static String localize(Object key) {
        for (int c = 0, size = ConstantTable.constantRefs.length; c < size; ++c) {
            if (key == ConstantTable.constantRefs[c]) {
                return ConstantTable.constantNames[c].trim();
            }
        }
        return key.toString();
    }

    /**
     * Sums stored counts of VALUE_5 items, leaving out the pending bonus and ids with no config.
     */
    public final int countPremiumItems() {
        int result = 0;
        for (Map.Entry<String, Long> entry : Collections.unmodifiableMap(getInventoryItems()).entrySet()) {
            ConsumableItem config = GameApp.getService(ChapterManager.class).findChapter(entry.getKey());
            if (config != null) {
                if (config.type == ItemType.VALUE_5) {
                    result += entry.getValue();
                }
            }
        }
        return result;
    }

    /**
     * Finds the first unlimited VALUE_1 item whose booster is of type VALUE_10 and reports whether
     * its stored count, without any pending bonus, is above zero.
     */
    public final boolean hasPendingOpener() {
        ChapterManager itemRepository = GameApp.getService(ChapterManager.class);
        ConsumableItem openItem = null;
        consr:
        for (ConsumableItem item : itemRepository.store.configData.consumable.items) {
            if (item.type == ItemType.VALUE_1 && item.unlimited) {
                Booster bonus = itemRepository.findReward(item.boosterId);
                if (bonus.type == BoosterType.VALUE_10) {
                    openItem = item;
                    break consr;
                }
            }
        }
        if (openItem != null) {
            String itemType = openItem.id;
            Long pending = getInventoryItems().get(itemType);
            if ((pending == null ? 0 : pending) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the gift list, the item group and the recipient list stored under this one name,
     * marking storage dirty after each that existed.
     */
    public final void clearGroup(String groupName) {
        PlatformUtils.isRenderThread();
        a_2<String> gifts = giftFilters.remove(groupName);
        if (gifts != null) {
            for (int i = 0; i < gifts.b; ++i) {
                // findGift can return null for a gift already removed; such ids are skipped.
                GiftRecord gift = findGift(gifts.a(i));
                if (gift != null) {
                    // zombie true sends the gift straight to CONSUMED, which removes it and grants
                    // its rewards.
                    advanceGiftState(gift, true);
                }
            }
            releaseList(gifts);
            storage.markDirty();
        }

        PlatformUtils.isRenderThread();
        a_2<String> items = itemsByGroup.remove(groupName);
        if (items != null) {
            for (int i = 0; i < items.b; ++i) {
                ConsumableItem item = itemRepository.findChapter(items.a(i));
                if (item != null) {
                    switch (item.type.value) {
                    }
                }
                // Runs consumeItemInternal directly, so no consumed event is posted for these
                // items.
                consumeItemInternal(item);
            }
            releaseList(items);
            storage.markDirty();
        }

        PlatformUtils.isRenderThread();
        a_2<String> owned = itemsByRecipient.remove(groupName);
        if (owned != null) {
            for (int i = 0; i < owned.b; ++i) {
                // Each listed id gets one unit, and a repeated id gets one for each time it is
                // listed.
                addItemCount(owned.a(i), 1);
            }
            releaseList(owned);
            storage.markDirty();
        }
    }
}
