/*
 * Runs the shop's timed offers and decides when their popups should appear, reacting to the
 * notices handled in setConfig. App load either keeps the running offer, starts a new one once the
 * cooldown has passed, or restores a saved booster bundle. Hog finishes count runs made without
 * boosters to trigger booster bundles. Mission finishes and app load look up single-case and pack
 * offers for a chapter, and purchases end the running offer. Times, flags and counters persist in
 * offerStorage, so setup must run before any notice arrives; the public fields are the state other
 * code reads.
 */
package com.telrilin.projectx.c.specialoffer;

import app.collections.ArrayUtils;
import app.common.TextUtils2;
import app.core.AppInfo;
import app.core2.GameApp;
import app.core2.Setupable;
import app.lookup.IndexedPredicate;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.StorageManager;
import app.serial.EnumStorage;

import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.activity.RestoreStage;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourCasesType;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.mail.NotificationSpec;
import com.telrilin.projectx.popup.BoostersBundlePopup;
import com.telrilin.projectx.popup.SpecialBundlePopup;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.shop.commodity.ShopCategory;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.shop.commodity.ShopPriceType;
import com.telrilin.projectx.shop.commodity.ShopRewardType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Receives notices through setConfig and is set up once through setup.
 */
public class SpecialOfferManager extends NoticeHandler implements Setupable {
    public static final String EVENT_PREFIX = tagOf(SpecialOfferManager.class);
    public static final String EVENT_SPECIAL_OFFER_AVAILABLE = EVENT_PREFIX + "EVENT_SPECIAL_OFFER_AVAILABLE";
    public static final String EVENT_SPECIAL_OFFER_END = EVENT_PREFIX + "EVENT_SPECIAL_OFFER_END";
    public static final String EVENT_SPECIAL_OFFER_PURCHASED = EVENT_PREFIX + "EVENT_SPECIAL_OFFER_PURCHASED";
    public static final String EVENT_CASE_PASS_PURCHASED = EVENT_PREFIX + "EVENT_CASE_PASS_PURCHASED";
    /**
     * Minimum gap before the rotating offer's popup is shown again on load, and between booster
     * bundle activations on hog finish.
     */
    private static final long POPUP_DELAY = AppInfo.initialized ? 2 * 60 * 1000 : 8 * 3600 * 1000;//8h or 2min
    /**
     * Offer whose end timer is running; null when none, and reset to null by getScreenType.
     */
    public ShopCommodityItem currentOffer;
    /**
     * Single-case offer (SHOP_PRICE_2) for the last unlocked chapter or for a gate's target; null
     * when none matches.
     */
    public ShopCommodityItem pendingOffer;
    /**
     * Pack offer (SHOP_PRICE_3) covering that chapter and the later chapters of its season; only
     * looked up when pendingOffer is non-null.
     */
    public ShopCommodityItem alternateOffer;
    /**
     * Set on load when the rotating offer's popup should show; cleared by dismissPopup, by the
     * timer and on each load.
     */
    public boolean popupPending;
    private final CaseService offerData = GameApp.getService(CaseService.class);
    private final ChapterManager catalog = GameApp.getService(ChapterManager.class);
    /**
     * Wait after lastOfferTime and after the previous offer's end before a new rotating offer may
     * start.
     */
    private static final long NEW_OFFER_COOLDOWN = AppInfo.initialized ? 5 * 60 * 1000 : 3 * 24 * 3600 * 1000;//3d or 5min
    private static final long OFFER_DURATION = AppInfo.initialized ? 5 * 60 * 1000 : 3 * 24 * 3600 * 1000;//3d  or 5min
    /**
     * The position in this array is what SPECIAL_OFFER_TYPE stores, and the hog check tries the
     * types in this order, so reordering changes which bundle a saved index restores.
     */
    private ShopPriceType[] offerTypes = {ShopPriceType.SHOP_PRICE_4, ShopPriceType.SHOP_PRICE_5, ShopPriceType.SHOP_PRICE_6};
    private EnumStorage<OfferStorageKey> offerStorage;
    private au.a_2 offerTimer;

    /**
     * SHOP_PRICE_1, 4, 5 and 6 open the boosters bundle popup; every other type, including null,
     * opens the special bundle popup.
     */
    public static void showOffer(ShopCommodityItem offerItem) {
        ShopPriceType type = offerItem.temporaryOfferType;
        if (type == ShopPriceType.SHOP_PRICE_1 || type == ShopPriceType.SHOP_PRICE_4 || type == ShopPriceType.SHOP_PRICE_5 || type == ShopPriceType.SHOP_PRICE_6) {
            GameApp.getService(GameScreenManager.class).showPopup(GameScreen.class, BoostersBundlePopup.class, offerItem);
        } else {
            GameApp.getService(GameScreenManager.class).showPopup(GameScreen.class, SpecialBundlePopup.class, offerItem);
        }
    }

    @Override
    public final void setup() {
        // Lists the classes whose notice ids setConfig tests.
        registerClasses(CaseService.class, PlayerProfile.class, HogController.class, ChapterApi.class, BoosterController.class);
        // Persistent store for every OfferStorageKey value; all handlers read and write it, so it
        // must exist before setConfig runs.
        offerStorage = GameApp.getService(StorageManager.class).add(new EnumStorage<OfferStorageKey>("poff.save", "zHq!!TqdOf>>=^6^=<<A0PxTe2Zhj%ka3oQoWBz&tRCDFMqgZ3kWNCXrCNdaBRP*iO4iF1cS3z"));
    }

    /**
     * Schedules the popup for when the current offer ends; the timer object is created on first
     * use and reused afterwards.
     */
    private void scheduleOfferTimer(long delay) {
        if (offerTimer == null) {
            offerTimer = new au.a_2() {
                @Override
                public final void run() {
                    // currentOffer is read when the timer fires, not when it was scheduled.
                    popupPending = false;
                    showOffer(currentOffer);
                }
            };
        } else {
            offerTimer.c();
        }
        GameApp.scheduleLoop(offerTimer, delay);
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);
        ChapterApi api = GameApp.getService(ChapterApi.class);
        // Purchases of items without a temporary offer type are ignored.
        if (notice.matchesId(CaseService.EVENT_CASE_PURCHASED)) {
            final ShopCommodityItem offer = (ShopCommodityItem) notice.rawArg(0);
            if (!offer.hasTemporaryOfferType()) return;//not offer
            // Buying an offer of the running offer's type posts the purchase with the stored start
            // time (-1 if none) and then ends the offer with reason "purchase".
            if (currentOffer != null && offer.temporaryOfferType == currentOffer.temporaryOfferType) {//normal offer
                post(EVENT_SPECIAL_OFFER_PURCHASED, offer.itemName, offerStorage.getLong(OfferStorageKey.START_TIME, -1L));
                getScreenType("purchase");
            } else {
                // Buying a single-case or pack offer drops both chapter suggestions.
                if (offer.temporaryOfferType == ShopPriceType.SHOP_PRICE_2 || offer.temporaryOfferType == ShopPriceType.SHOP_PRICE_3) {//case pass purchased
                    this.alternateOffer = this.pendingOffer = null;
                    post(SpecialOfferManager.EVENT_CASE_PASS_PURCHASED);
                }
            }
        } else if (notice.matchesId(PlayerProfile.EVENT_APP_LOADED)) {
            // The offer logic below runs only once the player is past chapter "ch0".
            if (isUnlocked()) {
                currentOffer = null;
                popupPending = false;
                // Lead time of the end-of-offer notification: the notification fires this long
                // before END_TIME.
                long DELAY = AppInfo.initialized ? 1 * 60 * 1000 : 1 * 60 * 60 * 1000;
                final long currentTimeMillis = System.currentTimeMillis();
                long lastOfferTime = offerData.getLastOfferTime();
                // No rotating offer is considered until NEW_OFFER_COOLDOWN has passed since the
                // service's last offer time.
                if ((lastOfferTime + NEW_OFFER_COOLDOWN) <= currentTimeMillis) {//time to activate new offer
                    ShopCommodityItem commodity = findOfferByType(ShopPriceType.SHOP_PRICE_0);
                    if (commodity != null) {
                        long endTime = getEndTime();
                        // An offer still marked active is kept. Its popup is pending when it was
                        // last dismissed more than POPUP_DELAY ago or the offer has already ended;
                        // a POPUP_SHOW_TIME of -1 (never shown) makes the gap huge, so the popup
                        // is pending.
                        if (offerStorage.getBoolean(OfferStorageKey.ACTIVE, false)) {
                            if (((currentTimeMillis - offerStorage.getLong(OfferStorageKey.POPUP_SHOW_TIME, -1L)) > POPUP_DELAY) || endTime < currentTimeMillis) {
                                popupPending = true;
                            }
                            currentOffer = commodity;
                            NotificationSpec.SpecialBundleFinish.fireTime = endTime - DELAY;
                        } else if (currentTimeMillis > (endTime + NEW_OFFER_COOLDOWN)) {//next offer
                            offerStorage.put(OfferStorageKey.START_TIME, currentTimeMillis);
                            offerStorage.put(OfferStorageKey.END_TIME, currentTimeMillis + OFFER_DURATION);
                            offerStorage.put(OfferStorageKey.POPUP_SHOW_TIME, -1L);
                            offerStorage.put(OfferStorageKey.ACTIVE, true);
                            popupPending = true;
                            currentOffer = commodity;
                            post(EVENT_SPECIAL_OFFER_AVAILABLE, currentOffer.itemName);
                            NotificationSpec.SpecialBundleFinish.fireTime = currentTimeMillis + OFFER_DURATION - DELAY;
                        }
                    }
                }
                // Without a rotating offer, a booster bundle saved by the hog handler is restored
                // while its END_TIME is still in the future; otherwise the saved index is reset to
                // -1.
                if (currentOffer == null) {//restore from save
                    popupPending = false;
                    int offerType = offerStorage.getInt(OfferStorageKey.SPECIAL_OFFER_TYPE, -1);
                    if (offerType >= 0 && offerStorage.getLong(OfferStorageKey.END_TIME, 0) > System.currentTimeMillis()) {
                        currentOffer = findOfferByType(offerTypes[offerType]);
                        popupPending = true;
                    } else {
                        offerStorage.put(OfferStorageKey.SPECIAL_OFFER_TYPE, -1);
                    }
                }
                // One timer covers whichever offer was chosen above, scheduled for the time left
                // until END_TIME.
                long dt = getEndTime() - System.currentTimeMillis();
                if (currentOffer != null && dt > 0) {
                    scheduleOfferTimer(dt);
                }
            }
            //chapter pass logic
            GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.TIME_MISSION_FINISH, true);
            String chapterId = api.getLastUnlockedChapterId();
            this.pendingOffer = findOfferById(chapterId);
            this.alternateOffer = this.pendingOffer == null ? null : findCompletedPack(chapterId);
        } else if (notice.matchesId(ChapterApi.FINISH_MISSION_EVENT)) {
            // Looks for a MISSION reward pointing at a PLACEHOLDER gate, then for that gate's
            // first VALUE_2 reward, whose target is used as the chapter id for the offer lookup.
            List<MissionReward> rewards = ((Mission) notice.rawArg(0)).rewards;
            for (int i = 0, size = rewards.size(); i < size; i++) {
                MissionReward reward = rewards.get(i);
                if (reward.type == RestoreStage.MISSION) {
                    Mission gate = api.getMission(reward.target);
                    if (gate == null || gate.kind != GateType.PLACEHOLDER) {
                        continue;
                    }
                    for (int j = 0, length = gate.rewards.size(); j < length; j++) {
                        MissionReward gateReward = gate.rewards.get(j);
                        if (gateReward.type == RestoreStage.VALUE_2) {
                            String caseId = gateReward.target;
                            pendingOffer = findOfferById(caseId);
                            alternateOffer = pendingOffer == null ? null : findCompletedPack(caseId);
                            if (pendingOffer != null) {
                                GameApp.getService(GameScreenManager.class).showOffer(pendingOffer, alternateOffer);
                            }
                            // Stops after the first such gate reward even if no offer matched it.
                            return;
                        }
                    }
                }
            }
        } else if (notice.matchesId(HogController.eventHogFinished)) {
            // The comparison below adds one to this value; for example, an offer with
            // hogsNumOfferShown 3 triggers when the call returns 2.
            int hogWithoutBoosterCount = offerStorage.getAndIncrement(OfferStorageKey.HOG_WITHOUT_BOOSTER_COUNT);
            // BOOSTER_BUNDLE_ACTIVATED_TIME defaults to 0, so the first bundle is not held back by
            // POPUP_DELAY.
            if (System.currentTimeMillis() > (offerStorage.getLong(OfferStorageKey.BOOSTER_BUNDLE_ACTIVATED_TIME, 0) + POPUP_DELAY) && isUnlocked()) {
                // The first offer type whose threshold matches wins, and the loop breaks.
                for (int i = 0; i < offerTypes.length; i++) {
                    ShopPriceType offerType = offerTypes[i];
                    ShopCommodityItem offerItem = findOfferByType(offerType);
                    if (offerItem != null) {
                        if ((hogWithoutBoosterCount + 1) == offerItem.hogsNumOfferShown) {
                            // Overwrites the same END_TIME key that the rotating offer uses, so
                            // getEndTime now reports the bundle's end.
                            offerStorage.put(OfferStorageKey.END_TIME, System.currentTimeMillis() + OFFER_DURATION);
                            offerStorage.put(OfferStorageKey.SPECIAL_OFFER_TYPE, i);
                            currentOffer = offerItem;
                            GameApp.getService(GameScreenManager.class).showPopup(GameScreen.class, BoostersBundlePopup.class, offerItem);
                            long dt = getEndTime() - System.currentTimeMillis();
                            if (currentOffer != null && dt > 0) {
                                scheduleOfferTimer(dt);
                            }
                            // Only SHOP_PRICE_6 resets the count and starts the cooldown; after
                            // SHOP_PRICE_4 or 5 the count keeps rising, so a later type's higher
                            // threshold can still match.
                            if (offerType == ShopPriceType.SHOP_PRICE_6) {
                                offerStorage.put(OfferStorageKey.HOG_WITHOUT_BOOSTER_COUNT, 0);
                                offerStorage.put(OfferStorageKey.BOOSTER_BUNDLE_ACTIVATED_TIME, System.currentTimeMillis());
                            }
                            break;
                        }
                    }
                }
            }
        } else if (notice.matchesId(BoosterController.boosterUsedEvent)) {
            // Any booster use restarts the hog count from zero.
            offerStorage.put(OfferStorageKey.HOG_WITHOUT_BOOSTER_COUNT, 0);
        }
    }

    /**
     * True only when the last unlocked chapter index is greater than the index of "ch0".
     */
    private boolean isUnlocked() {
        ChapterApi api = GameApp.getService(ChapterApi.class);
        return api.getLastUnlockedIndex() > catalog.getChapterIndex("ch0");
    }

    /**
     * return chapterId locked by the last single three-case item of the offer
     */
    public final String dispatch(ShopCommodityItem offerItem) {
        String chapterId = "";
        for (String itemID : offerItem.items.keySet()) {
            long count = offerItem.items.get(itemID);
            if (count != 1) continue;
            ConsumableItem item = catalog.findChapter(itemID);
            if (item.type != ItemType.VALUE_7) continue;
            HappyHourBonusConfig bonusConfig = catalog.findDescriptor(item.boosterId);
            if (bonusConfig.casesType != HappyHourCasesType.THREE) continue;//not three
            if (!TextUtils2.isEmpty(chapterId)) {
                chapterId.equals(bonusConfig.chapterLock);
            }
            chapterId = bonusConfig.chapterLock;
        }
        return chapterId;
    }

    /**
     * Ends the running offer. Setting END_TIME to now makes the next rotating offer wait a full
     * cooldown from this moment. The end event carries the offer name, or "none", and the caller's
     * reason, and the end-of-offer notification is cleared by setting its time to 0.
     */
    public final void getScreenType(String from) {
        offerStorage.put(OfferStorageKey.ACTIVE, false);
        offerStorage.put(OfferStorageKey.END_TIME, System.currentTimeMillis());
        String offerLog = currentOffer == null ? "none" : currentOffer.itemName;
        currentOffer = null;
        post(EVENT_SPECIAL_OFFER_END, offerLog, from);
        if (offerTimer != null) {
            offerTimer.c();
        }
        NotificationSpec.SpecialBundleFinish.fireTime = 0L;
    }

    public final long getEndTime() {
        // Returns -1 when no end time has been stored.
        return offerStorage.getLong(OfferStorageKey.END_TIME, -1L);
    }

    public final void dismissPopup() {
        // The stored time is what app load compares against POPUP_DELAY.
        popupPending = false;
        offerStorage.put(OfferStorageKey.POPUP_SHOW_TIME, System.currentTimeMillis());
    }

    /**
     * Returns the first offer in OFFERS-category order with the given temporary type, or null.
     */
    private ShopCommodityItem findOfferByType(ShopPriceType offerShopPriceType) {
        ArrayList<ShopCommodityItem> commodities = offerData.getCommodities(ShopCategory.OFFERS);
        for (int i = 0, offerSize = commodities.size(); i < offerSize; i++) {
            ShopCommodityItem offerItem = commodities.get(i);
            if (offerItem.hasTemporaryOfferType() && offerItem.temporaryOfferType == offerShopPriceType) {
                return offerItem;
            }
        }
        return null;
    }

    /**
     * Returns null when a happy hour is active for the id or the catalog has no chapter containing
     * it. Otherwise it returns the first SHOP_PRICE_2 offer whose dispatch result equals the id.
     */
    private ShopCommodityItem findOfferById(String id) {
        if (GameApp.getService(InventoryManager.class).hasActiveHappyHour(id)) return null;
        {//filter by exist in chapter catalog
            ChapterDataConfig chapter = catalog.findChapterContaining(id);
            if (chapter == null) return null;//not contains
        }
        ArrayList<ShopCommodityItem> commodities = offerData.getCommodities(ShopCategory.OFFERS);
        for (int i = 0, offerSize = commodities.size(); i < offerSize; i++) {
            ShopCommodityItem offerItem = commodities.get(i);
            if (!offerItem.hasTemporaryOfferType()) {
                continue;
            }
            if (offerItem.temporaryOfferType != ShopPriceType.SHOP_PRICE_2) continue;//single case offer
            String chapterId = dispatch(offerItem);
            if (TextUtils2.isEmpty(chapterId)) {
                continue;//no available reward
            }
            if (!chapterId.equals(id)) continue;//not same
            return offerItem;
        }
        return null;
    }

    /**
     * Finds a SHOP_PRICE_3 pack whose case items cover exactly the chapters of the given chapter's
     * season from that chapter onward. Returns null on an active happy hour or an unknown chapter.
     */
    private ShopCommodityItem findCompletedPack(String chapterId) {
        if (GameApp.getService(InventoryManager.class).hasActiveHappyHour(chapterId)) {
            return null;
        }
        ChapterDataConfig config = catalog.findChapterContaining(chapterId);
        if (config == null) {
            return null;
        }
        int season = config.season;
        ArrayList<ChapterDataConfig> chapters = catalog.getChaptersByType(season);
        {//drop chapters indexed below the given chapter
            // Keeps chapters whose index is at least the given chapter's index; for example,
            // season indexes 4, 5 and 6 with the given chapter at 5 leave 5 and 6.
            final int limit = catalog.getChapterIndex(chapterId);
            ArrayUtils.removeWhereIndexed(chapters, new IndexedPredicate<ChapterDataConfig>() {
                @Override
                public final boolean test(ChapterDataConfig chapter, int index) {
                    return limit > catalog.indexOfChapter(chapter);
                }
            });
        }
        ArrayList<ShopCommodityItem> commodities = offerData.getCommodities(ShopCategory.OFFERS);
        for (int i = 0, offerSize = commodities.size(); i < offerSize; i++) {
            ShopCommodityItem offerItem = commodities.get(i);
            if (!offerItem.hasTemporaryOfferType() || offerItem.temporaryOfferType != ShopPriceType.SHOP_PRICE_3) {
                continue;//only pack offers
            }
            //test, all chapter are available
            HashMap<String, Long> nameToCount = offerItem.pack;
            // Packs with no contents are skipped.
            if (nameToCount.isEmpty()) continue;
            boolean flag = false;
            int caseCount = 0;
            // Each SHOP_REWARD_2 entry counts as one case and must lock a remaining chapter; the
            // first entry that does not rejects the pack, and a pack with no case entries also
            // fails.
            for (String commodityId : nameToCount.keySet()) {
                ShopCommodityItem commodityItem = offerData.getCommodityById(commodityId);
                new StringBuilder("Missing shop item: ").append(commodityId).append(", from pack: ").append(offerItem);
                if (commodityItem == null) continue;
                if (commodityItem.type != ShopRewardType.SHOP_REWARD_2) continue;
                caseCount++;
                long caseCountInPack = nameToCount.get(commodityId); //items count
                String maxItemHolder = dispatch(commodityItem);
                boolean stopFlag = false;
                for (int k = 0; k < chapters.size(); k++) {
                    stopFlag = chapters.get(k).chapterId.equals(maxItemHolder);
                    if (stopFlag) break;
                }
                if (stopFlag) {
                    flag = true;
                    continue;//all ok
                }
                flag = false;
                break;
            }
            {
                if (!flag) continue;
                // The case count must equal the number of remaining chapters; for example, two
                // remaining chapters need exactly two case entries.
                if (chapters.size() != caseCount) continue;
            }
            return offerItem;
        }
        return null;
    }

    /**
     * Collects every commodity with the same temporary offer type as the argument, sorted from the
     * smallest to the largest total of pack counts.
     */
    public final ArrayList<ShopCommodityItem> recycle(ShopCommodityItem offerItem) {
        ArrayList<ShopCommodityItem> result = new ArrayList<ShopCommodityItem>();
        ArrayList<ShopCommodityItem> commodities = GameApp.getService(CaseService.class).getAllCommodities();
        for (int i = 0, offerSize = commodities.size(); i < offerSize; i++) {
            ShopCommodityItem item = commodities.get(i);
            if (!item.hasTemporaryOfferType()) {
                continue;
            }
            if (item.temporaryOfferType != offerItem.temporaryOfferType) continue;
            result.add(item);
        }
        ArrayUtils.bubbleSortList(result, new Comparator<ShopCommodityItem>() {
            @Override
            public final int compare(ShopCommodityItem left, ShopCommodityItem right) {
                Long leftValues = 0L;
                Long rightValues = 0L;
                for (Long value : left.pack.values()) {
                    leftValues += value;
                }
                for (Long value : right.pack.values()) {
                    rightValues += value;
                }
                return (int) (leftValues - rightValues);
            }
        });
        return result;
    }

    /**
     * START_TIME, END_TIME, ACTIVE and POPUP_SHOW_TIME describe the rotating offer, with END_TIME
     * shared by booster bundles. SPECIAL_OFFER_TYPE holds an index into offerTypes or -1.
     */
    private enum OfferStorageKey {
        OFFER_TYPE, START_TIME, END_TIME, POPUP_SHOW_TIME, ACTIVE, HOG_WITHOUT_BOOSTER_COUNT, BOOSTER_BUNDLE_ACTIVATED_TIME, SPECIAL_OFFER_TYPE

    }

}
