/*
 * Runs one hidden-object search round. accept takes a HogContext, loads the scene's items, picks a
 * challenge by the player's stars, builds the collectable and visible pools and fills up to four
 * clue slots. tapItem checks each tap against the slots, refills them, updates the combo
 * multiplier and bonus, and records completion once the pool and slots are empty. update advances
 * a millisecond progress counter scaled by speed factors and drives the time limit, critical-time
 * warning and the cooldown after wrong taps. setup must run before accept because accept reads
 * chapterApi and the configs setup loads; booster notices then change factors through setConfig,
 * and a repeating timer posts item hint events.
 */
package com.telrilin.projectx.chapter;

import app.util.Callbacks;
import app.util.MathUtil;
import app.util.Startable;
import app.functional.KeyedConsumer;
import app.common.TextUtils2;
import app.common.Utils;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import app.core.AppInfo;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.AppSupport;
import app.core2.GameApp;
import app.core2.Setupable;
import app.core2.Updatable;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.au;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.booster.params.BoosterKeys;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.chapter.mission.MissionStorage;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.widget.DebugMenu;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.activity.ChallengeConfiguration;
import com.telrilin.projectx.activity.EmptyValue;
import com.telrilin.projectx.activity.HogActivity;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.HogMode;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.activity.ValueEnum;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.scoring.ScoringConfig;
import com.telrilin.projectx.scoring.ThogConfig;
import com.telrilin.projectx.scoring.ThogDifficultyAdjustmentConfig;
import com.telrilin.projectx.scoring.ThogRewardsConfig;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.hog.ObjectItemLoader;
import com.telrilin.projectx.hud.Notifiable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HogController extends NoticeHandler implements Updatable, Setupable, KeyedConsumer, Startable, Notifiable {
    /**
     * Every event id starts with this class tag, so listeners can tell these events apart from
     * those of other handlers.
     */
    public static final String eventPrefix = tagOf(HogController.class);
    public static final String eventCalmDown = eventPrefix + "EVENT_CALM_DOWN";
    public static final String eventItemFound = eventPrefix + "EVENT_ITEM_FOUND";
    public static final String eventHogStart = eventPrefix + "EVENT_HOG_START";
    public static final String eventHogFinished = eventPrefix + "EVENT_HOG_FINISED";
    public static final String eventPauseToggled = eventPrefix + "EVENT_PAUSE_TOGGLED";
    public static final String eventTimeUpdate = eventPrefix + "EVENT_TIME_UPDATE";
    public static final String eventTimeCritical = eventPrefix + "EVENT_TIME_CRITICAL";
    public static final String eventOfferBooster = eventPrefix + "EVENT_OFFER_BOOSTER";
    public static final String eventTwitchItem = eventPrefix + "EVENT_TWITCH_ITEM";
    public static final String eventTutorialItem = eventPrefix + "EVENT_TUTORIAL_ITEM";
    public static final String eventRemindHintItem = eventPrefix + "EVENT_REMIND_HINT_ITEM";

    public HogActivity scene;
    public ChallengeConfiguration challenge;
    public boolean paused, blocked, unlimited, active, timeCriticalSent, offerBoosterSent;
    /**
     * stars comes from getActivityStars and is capped at 10; multiplier and nextMultiplier run
     * from 1 to 6, and bonus adds up the combo rewards.
     */
    public int stars, progress, multiplier, nextMultiplier, bonus, maxLevelCount, totalItems;
    /**
     * lastProgress is the progress at the last found item, which sets the combo window; a limit of
     * zero or less means the round has no time limit in update.
     */
    int lastProgress, limit, foundCount;
    /**
     * Booster-driven factors, all reset to 1 in resetState: speedFactor slows the clock while a
     * time freeze runs, rewardFactor stretches combo windows, and doubleFactor multiplies bonus
     * gains.
     */
    float speedFactor, rewardFactor, doubleFactor;
    public float timeFactor, scoreFactor, bonusFactor;
    public a_2<HogItem> allItems = new a_2<>(false, 65);
    public a_2<HogItem> visibleItems = new a_2<>(false, 40), collectableItems = new a_2<>(false, 12);
    ObjectItemLoader itemLoader = new ObjectItemLoader(allItems);
    /**
     * Up to four items the player is currently asked to find; a null entry is an empty slot.
     */
    public HogItem[] slots = new HogItem[4];
    public Booster[] levelRewards = new Booster[3];
    public HogContext hogData;
    public final HogSession session = new HogSession();
    public ThogDifficultyAdjustmentConfig difficulty;
    /**
     * A slot index that tapItem ignores when matching; -1 leaves every slot open to a match.
     */
    public int excludedSlot = -1;

    static final boolean assertionsDisabled = true;
    ChapterApi chapterApi;
    ThogRewardsConfig config;
    int lastFreeSlot, wrongAttempts, wrongStartProgress;
    /**
     * Replaced in setup by the maximum value of the TIME resource parameters.
     */
    int maxTime = 10000000;
    HogItem currentItem;
    /**
     * True for quest items, meaning those that carry a clue id or a story id.
     */
    IndexedPredicate<HogItem> hasNameFilter = new IndexedPredicate<HogItem>() {
        public boolean test(HogItem o, int index) {
            return !TextUtils2.isEmpty(o.clueId) || !TextUtils2.isEmpty(o.storyId);
        }
    };
    /**
     * Used with removeWith in accept, so items whose disabledModes contain the challenge's scene
     * mode are removed from allItems.
     */
    Matcher<HogItem, SearchStage> matchesItemMode = new Matcher<HogItem, SearchStage>() {
        public boolean matches(HogItem item, SearchStage value) {
            return ArrayUtils.containsNullSafe(value, item.disabledModes);
        }
    };
    /**
     * Same as the scene-mode matcher, but checks the challenge's objects mode against
     * disabledImageModes.
     */
    Matcher<HogItem, ValueEnum> matchesObjectMode = new Matcher<HogItem, ValueEnum>() {
        public boolean matches(HogItem item, ValueEnum value) {
            return ArrayUtils.containsNullSafe(value, item.disabledImageModes);
        }
    };
    /**
     * Used in collectItems to learn whether the target collection already holds any item with an
     * over value.
     */
    IndexedPredicate<HogItem> hasItemFilter = new IndexedPredicate<HogItem>() {
        public boolean test(HogItem o, int index) {
            return o.over != null;
        }
    };

    private ScoringConfig scoreTable;
    private au.a_2 pendingTask;
    private boolean suspended;
    private HogItem hiddenItem;

    @Override
    public final Object getKey() {
        return hogData;
    }

    @Override
    public final void accept(Object arg) {
        // The argument must be a HogContext, or the cast throws ClassCastException.
        hogData = (HogContext) arg;
        scene = chapterApi.findHogById(hogData.activityId);
        // itemLoader was built around allItems, so the loaded scene objects end up in allItems.
        Scenes.loadConverted(scene.resourceId, itemLoader);
        // When the scene yields no items, the round is recorded as finished right away and no
        // challenge is set up.
        if (allItems.b == 0) {
            recordCompletion();
            return;
        }
        resetState();
        // Read after resetState, because resetState sets stars back to zero.
        stars = getActivityStars(chapterApi.resolveGrindId(hogData.id));
        final ArrayList<ChallengeConfiguration> challenges = hogData.challengesConfigurations;
        final boolean story = HogMode.ZERO == hogData.mode;
        if (challenges != null && !challenges.isEmpty() && !story) {
            challenges.size();
        }
        CodeWriter.getInstance().formatAll("Story: ", story + ", challenges size: ",
                challenges == null ? "null" : challenges.size(), ", stars: ", stars);

        // Story mode always uses the first configuration; otherwise the star count is the index,
        // so a player with 2 stars gets the third challenge.
        challenge = (ChallengeConfiguration) ArrayUtils.getAtOrNull(challenges, story ? 0 : stars);
        // A missing index is reported as a critical error, and play falls back to the last
        // configuration in the list.
        if (challenge == null) {
            GameApp.getService(NetworkApi.class).sendCriticalErrorReport(CodeWriter.getInstance().formatAll("Unable to find challenge [", hogData.id, " ,", hogData.activityId, " ,", stars, " ,",
                    challenges == null ? "-1" : challenges.size(), " ,", story, "]"), Callbacks.NOOP_CONSUMER);
            challenge = (ChallengeConfiguration) ArrayUtils.getLastOrNull(challenges);
        }

        // Each setting must parse as an integer, or Integer.valueOf throws NumberFormatException;
        // values that match no enum constant leave the challenge unchanged.
        if (AppInfo.initialized) { // development overrides of the challenge modes
            String sceneMode = GameApp.getSetting("TSceneModeType");
            if (sceneMode != null) {
                SearchStage mode = SearchStage.findByValue(Integer.valueOf(sceneMode));
                if (mode != null) {
                    challenge.sceneMode = mode;
                }
            }
            String setting = GameApp.getSetting("TObjectModeType");
            if (setting != null) {
                ValueEnum value = ValueEnum.findByValue(Integer.valueOf(setting));
                if (value != null) {
                    challenge.objectsMode = value;
                }
            }
        }

        // A difficulty config set on the hog itself takes priority over the chapter-wide default.
        difficulty = hogData.isSetDifficultyAdjustmentConfig() ?
                hogData.difficultyAdjustmentConfig :
                chapterApi.chapterManager.store.configData.hog.difficultyAdjustmentConfig;

        // Tutorial rounds skip mode filtering and random pooling: quest items go in their given
        // order and slots are filled in order, not at random.
        if (hogData.tutorial) {
            addQuestItems(hogData.collectingItems);
            fillSlots(false);
            totalItems = countItems();
            return;
        }

        final ChallengeConfiguration challenge = this.challenge;
        ArrayUtils.removeWith(allItems, challenge.sceneMode, matchesItemMode);
        ArrayUtils.removeWith(allItems, challenge.objectsMode, matchesObjectMode);

        int visibleObjects = challenge.objectsOnScene;
        int collectObjects = challenge.collectingObjects;

        // Quest items go into the pool first, so the random fill below only tops it up to
        // collectingObjects.
        fillQuestItems(collectObjects, hogData.collectingItems);

        // Players with more remaining progress start from easier items; for example, stars 4,
        // starsLeft 2 and subtraction 1 give clamp(4 - 2, 0, 5) = 2.
        int seed = MathUtil.clampInt(
                stars - (getStarsLeft() * difficulty.itemDifficultySubtraction), 0, 5);
        collectItems(collectObjects, collectableItems, allItems, seed);
        // Every collectable item is also visible; the next call then tops the visible set up to
        // objectsOnScene with no difficulty cap.
        visibleItems.a(collectableItems);
        collectItems(visibleObjects, visibleItems, allItems, Integer.MAX_VALUE);

        if (AppInfo.initialized && (GameApp.getService(DebugMenu.class).isOptionOn(DebugMenu.DebugOption.HOG_ALL_ITEMS.toString()))) {
            visibleItems.a(allItems);
            collectableItems.d();
            collectableItems.a(visibleItems);
        }
        // The time limit applies only when the first win-condition flag is set; otherwise -1 turns
        // the timer checks in update off.
        limit = challenge.winConditions.issetFlags[0] ? (int) challenge.winConditions.timeLimit : -1;

        // Counted before fillSlots, while all slots are still empty, so the total is the size of
        // the pool.
        totalItems = countItems();
        fillSlots(true);

        if (AppInfo.initialized) {
            HogItem key = ArrayUtils.findDuplicate(visibleItems);
            CodeWriter.getInstance().formatAll("Visible items not unique! Hog: ", hogData.id, "; Items: ", ArrayUtils.arrayToString(key));
            key = ArrayUtils.findDuplicate(collectableItems);
            CodeWriter.getInstance().formatAll("Collectable items not unique! Hog: ", hogData.id, "; Items: ", ArrayUtils.arrayToString(key));
        }
    }

    public final boolean hasCurrentItem() {
        return currentItem != null;
    }

    /**
     * The choice sticks until tapItem matches it: tutorial rounds take the first occupied slot,
     * and other rounds pick a random one.
     */
    public final HogItem pickCurrentItem() {
        if (currentItem == null) {
            Object[] slots = ArrayUtils.filterNonNull(this.slots);
            //to chose item in order to slot index
            currentItem = hogData.tutorial ? (HogItem) slots[0] : (HogItem) ArrayUtils.pickRandom(slots);
        }
        return currentItem;
    }

    /**
     * The combo must be a key of comboPoints, or unboxing the missing entry throws
     * NullPointerException. With 5 collecting objects the scale is 300/240 = 1.25, and 0 stars
     * gives 1.0, so 100 points become 125; with 10 objects the scale falls to 300/540.
     */
    public final int calcReward(int combo) {
        HashMap<Integer, Long> rewards = scoreTable.comboPoints;
        rewards.containsKey(Integer.valueOf(combo));
        return (int) (rewards.get(Integer.valueOf(combo)).intValue() * (300.0F / (240.0F + (60.0F * (challenge.collectingObjects - 5)))) * (0.9F + (0.1F * (1 + stars))));
    }

    /**
     * Returns the index of the matched slot, or -1 for a miss, which is also the result for a null
     * key.
     */
    public final int tapItem(final String key) {
        if (currentItem != null) {
            final HogItem item = currentItem;
            String itemId = item.itemId;
            // A match only clears the current hint item, so the next pickCurrentItem call chooses
            // a new one.
            if (itemId.equals(key)) {
                currentItem = null;
            }
        }

        int slot = -1;
        if (key != null) {
            for (int i = 0; i < slots.length; i++) {
                if (i != excludedSlot && slots[i] != null && key.equals(slots[i].itemId)) {
                    slot = i;
                    break;
                }
            }
        }

        if (slot >= 0) {
            final HogItem item = slots[slot];
            slots[slot] = null;

            // The freed slot is refilled before the events are posted, so listeners already see
            // the new slot contents.
            fillSlots(!hogData.tutorial);

            updateMultiplier(true);
            post(eventItemFound, slot, item);
            if (hogData.tutorial) {
                // The tutorial event gets the count before the increment below, and resetState
                // starts the count at 1.
                post(eventTutorialItem, foundCount);
            }
            ++foundCount;

            // The round ends only when the pool is empty and no slot still holds an item.
            if (collectableItems.b == 0 && ArrayUtils.isAllNull(slots)) {
                recordCompletion();
            }
            if (hiddenItem != null && key.equals(hiddenItem.itemId)) {
                hiddenItem = null;
            }

            // Each find restarts the hint timer with the full star-based delay.
            scheduleTimer(calcTimerDelay());
        } else {
            updateMultiplier(false);

            // The first miss in a streak stamps its progress time, which update uses to forgive
            // the streak later.
            if (wrongAttempts == 0) {
                wrongStartProgress = progress;
            }
            ++wrongAttempts;

            // From the sixth miss on, the calm-down event fires and the stamp moves forward, so
            // the cooldown in update starts again from this miss.
            if (wrongAttempts >= 6) {
                wrongStartProgress = progress;
                post(eventCalmDown, Boolean.TRUE);
            }
        }
        return slot;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
        post(eventPauseToggled, paused);
    }

    /**
     * Gives the combo window in milliseconds: the chapter's own comboTime table wins when it is
     * non-empty, so an entry of 3000 with both factors at 1 gives 3000 ms. The combo must be a key
     * of the chosen table.
     */
    public final int calcTimeLimit(int combo) {
        if (unlimited) {
            return Integer.MAX_VALUE;
        }
        final HashMap<Integer, Long> rewards = chapterApi.currentChapter.item.comboTime != null && chapterApi.currentChapter.item.comboTime.size() > 0 ?
                chapterApi.currentChapter.item.comboTime : scoreTable.comboTime;
        rewards.containsKey(combo);
        new StringBuilder(" requested ").append(combo).append(" existed ").append(rewards);
        return (int) ((rewards.get(combo) * rewardFactor) * scoreFactor);
    }

    /**
     * Sets every round field back to its start value: combo at 1, all factors at 1 and
     * lastFreeSlot on the last index, so words-mode filling moves on from there.
     */
    private void resetState() {
        collectableItems.d();
        visibleItems.d();
        ArrayUtils.fillNull(slots);
        currentItem = null;
        hiddenItem = null;
        unlimited = offerBoosterSent = timeCriticalSent = paused = blocked = active = false;
        bonus = limit = progress = lastProgress = 0;
        foundCount = nextMultiplier = multiplier = 1;
        wrongStartProgress = wrongAttempts = 0;
        maxLevelCount = 0;
        lastFreeSlot = slots.length - 1;
        doubleFactor = rewardFactor = speedFactor = bonusFactor = scoreFactor = timeFactor = 1.0F;
        ArrayUtils.fillNull(levelRewards);
        stars = 0;
    }

    /**
     * Adds items to collection until it reaches total, using only items whose difficulty is at or
     * below the given cap. Items with a clue or story id are never added here, and an item with an
     * over value is skipped when the check against a collected item with an over value holds.
     */
    private void collectItems(int total, a_2<HogItem> collection, a_2<HogItem> source, int difficulty) {
        if (source.b == 0) {
            return;
        }
        source.shuffle();
        boolean replics = ArrayUtils.anyMatch(collection, hasItemFilter);
        int i = 0;
        // The index only moves forward for items above the cap; every other visited item is passed
        // to source.b at the same index.
        while (i < source.b && collection.b < total) {
            HogItem item = source.a(i);
            if (item.difficulty > difficulty) {
                ++i;
                continue;//item from upper
            }
            // items with a clue or story id are only dropped from the pool
            if (TextUtils2.isEmpty(item.clueId) && TextUtils2.isEmpty(item.storyId)) {
                boolean skip = false;
                if (replics && item.over != null) {
                    for (HogItem collected : collection) {
                        if (collected.over != null && item.over.a(collected.over)) {
                            skip = true;
                            break;
                        }
                    }
                }
                if (!skip) {
                    replics |= item.over != null;
                    collection.a(item);
                }
            }
            source.b(i);
        }

        // When the pool is still short, the search runs again with the cap one higher, until the
        // pool is full, the source is used up, or the cap is Integer.MAX_VALUE.
        if (collection.b < total && source.b > 0 && difficulty < Integer.MAX_VALUE) {
            collectItems(total, collection, source, difficulty + 1);
        }

        // A shortfall is printed to stderr and, in initialized builds, shown on screen, but the
        // round still goes on with fewer items.
        if (collection.b != total) {
            String error = "Unable to collect required items amount: " + total + ", collected: " + collection.b + ", stars: " + stars;
            System.err.println(error);
            if (AppInfo.initialized) {
                Toast2.show(error);
            }
        }
    }

    /**
     * Takes at most getCount ids in list order; ids whose item is not found are skipped, so the
     * pool can end up below getCount.
     */
    private void fillQuestItems(int getCount, List<String> itemIds) {
        if (itemIds == null || itemIds.size() <= 0) {
            return;
        }
        itemIds.size();
        new StringBuilder("Too many quest items: ").append(itemIds.size()).append(" allowed: ").append(getCount);
        final int bound = Math.min(itemIds.size(), getCount);
        for (int i = 0; i < bound; i++) {
            HogItem item = findItem(itemIds.get(i));
            if (item != null) {
                collectableItems.a(item);
            }
        }
        ArrayUtils.hasNoDuplicates(collectableItems);
    }

    /**
     * Tutorial version: every listed id is added with no count cap, unknown ids are skipped, and
     * the visible set takes all quest items.
     */
    private void addQuestItems(List<String> itemIds) {
        for (String id : itemIds) {
            ArrayUtils.addIfNotNull(collectableItems, findItem(id));
        }
        visibleItems.a(collectableItems);

        if (!assertionsDisabled && ArrayUtils.first(collectableItems).clueId != null) {
            throw new AssertionError(ArrayUtils.first(collectableItems));
        }
    }

    /**
     * Turns the grind id into a resource id and returns the first scene item whose clue id or
     * story id equals it, or null when none does.
     */
    private HogItem findItem(String id) {
        final String resourceId = chapterApi.findGrindById(id).resourceId;
        for (HogItem item : allItems) {
            if (resourceId.equals(item.clueId) || resourceId.equals(item.storyId)) {
                return item;
            }
        }
        new StringBuilder("Item with such id not found: ").append(id).append(" resourceId ").append(resourceId);
        return null;
    }

    /**
     * In wordsMode EmptyValue only one slot is filled per call, cycling through the indexes with
     * lastFreeSlot, and only if that slot is empty. Otherwise every empty slot is filled. Random
     * choice also removes the picked item from collectableItems.
     */
    private void fillSlots(boolean randomChoise) {
        final boolean animate = challenge.wordsMode == EmptyValue.INSTANCE;
        if (animate) {
            if (slots[lastFreeSlot] == null && collectableItems.b > 0) {
                lastFreeSlot = MathUtil.nextIndex(lastFreeSlot, slots.length - 1);
                slots[lastFreeSlot] = (HogItem) (randomChoise ? ArrayUtils.random(collectableItems) : collectableItems.b(0));
            }
        } else {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null && collectableItems.b > 0) {
                    slots[i] = (HogItem) (randomChoise ? ArrayUtils.random(collectableItems) : collectableItems.b(0));
                }
            }
        }
    }

    /**
     * The number of items still to find, counting the pool and the filled slots.
     */
    public final int countItems() {
        return collectableItems.b + ArrayUtils.countWhereArray(slots, ArrayUtils.NON_NULL);
    }

    /**
     * The active guard makes sure a round is counted once, even though both the timeout and the
     * last find call this method.
     */
    private void recordCompletion() {
        if (active) {
            active = false;
            setSuspended(true);
            post(eventHogFinished, stars);
            GameApp.getService(AppSupport.class).onVisibilityChanged(false);
            // counts the completions per hog and star count in the current chapter
            final MissionStorage storage = chapterApi.missionState;
            final String chapterId = chapterApi.currentChapter.item.id;
            final aa<String, Integer> completions = storage.getHogChallengeAttempts(chapterId);
            // Counts are keyed by hog id and star count, so hog h7 played at 2 stars adds to the
            // entry "h7_2"; the profile is flushed right away.
            final String key = CodeWriter.getInstance().formatAll(hogData.id, "_", stars);
            final Integer count = completions.a(key);
            completions.a(key, count == null ? 1 : count + 1);
            storage.getProfile(chapterId).flush();
        }
    }

    /**
     * On a find, the combo starts from nextMultiplier and drops one level for each full window
     * that passed. For example, nextMultiplier 4, 7000 ms elapsed and 3000 ms windows: 7000 > 3000
     * gives level 3 with 4000 left, 4000 > 3000 gives level 2 with 1000 left, which fits, so the
     * combo is 2.
     */
    private void updateMultiplier(boolean success) {
        if (success) {
            int elapsedTime = progress - lastProgress;
            multiplier = nextMultiplier;

            while (multiplier > 1) {
                int limit = calcTimeLimit(multiplier);
                if (elapsedTime <= limit) {
                    break;
                }
                elapsedTime -= limit;
                --multiplier;
            }

            bonus += calcReward(multiplier) * doubleFactor * bonusFactor;

            // 6 is the highest combo multiplier
            nextMultiplier = Math.min(6, multiplier + 1);
            if (multiplier == 6) {
                ++maxLevelCount;
            }
        } else {
            // A miss drops the combo straight back to 1.
            nextMultiplier = multiplier = 1;
        }
        // Updated on both hits and misses, so the next combo window is measured from the latest
        // tap.
        lastProgress = progress;
    }

    @Override
    public final void update(float t) {
        if (active && !paused && !blocked) {
            GameApp.getService(HogSession.class);
            final int previous = progress;
            // The time freeze lasts while its booster is in use; its timer's end restores the speed.
            if (speedFactor != 1.0F && !GameApp.getService(BoosterController.class).containsBoosterType(BoosterType.TIME_FREEZE)) {
                speedFactor = 1.0F;
            }
            final float speed = speedFactor * timeFactor;
            //progress here is milliseconds count
            progress = (int) (progress + t * 1000.0F * speed);
            int display = progress;

            boolean timeLimit = limit > 0;
            if (timeLimit) {
                // With a limit, display becomes the time left, floored at zero.
                display = MathUtil.clampInt(limit - display, 0, Integer.MAX_VALUE);
                if (display <= 0) {
                    // The first timeout pauses the round and offers a booster; if time is still
                    // out after play resumes, the round is recorded as finished.
                    if (!offerBoosterSent) {
                        offerBoosterSent = true;
                        setPaused(true);
                        post(eventOfferBooster);
                    } else {
                        recordCompletion();
                    }
                }

            }

            // The time event fires only when the whole-second value changes, and the critical
            // warning fires once, when less than 10 s scaled by the current speed remains.
            if ((int) (previous * 0.001F) != (int) (0.001F * display)) {
                post(eventTimeUpdate, display);
                if (!timeCriticalSent && timeLimit && display < (10 * 1000) * speed) {
                    timeCriticalSent = true;
                    post(eventTimeCritical);
                }
            }

            // After six or more misses, a 3 s quiet period ends the calm-down state; a shorter
            // streak is forgotten after 2 s. Both times scale with speed, and the check runs only
            // while the streak stamp is positive.
            if (wrongStartProgress > 0) {
                if (wrongAttempts >= 6) {
                    if (progress - wrongStartProgress > (3 * 1000) * speed) {
                        wrongStartProgress = wrongAttempts = 0;
                        post(eventCalmDown, Boolean.FALSE);
                    }
                } else {
                    if (progress - wrongStartProgress > (2 * 1000) * speed) {
                        wrongStartProgress = wrongAttempts = 0;
                    }
                }
            }
        }
    }

    public static int getActivityStars(String id) {
        int starsCount = StatType.ACTIVITY_STAR.getValue(id);
        return Math.min(10, starsCount);
    }

    /**
     * Must run before accept: it loads the chapter service, the scoring and rewards configs and
     * the time maximum, and subscribes to BoosterController notices.
     */
    @Override
    public final void setup() {
        chapterApi = GameApp.getService(ChapterApi.class);
        final ThogConfig hogConf = chapterApi.chapterManager.store.configData.hog;
        scoreTable = hogConf.scoringConfig;
        config = hogConf.rewardsConfig;

        maxTime = (int) chapterApi.chapterManager.findResourceParameters(ResourceType.TIME).maxValue;

        resetState();
        registerClass(BoosterController.class);
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);
        if (notice.matchesId(BoosterController.boosterUsedEvent)) {
            final Booster booster = (Booster) notice.rawArg(0);
            // Booster type values: 0 sets rewardFactor from VALUE, 2 jumps to the top combo and
            // restarts its window, 3 takes TIME milliseconds off progress (not below 0), 4 slows
            // the clock to 1/VALUE (VALUE 2 gives 0.5, and 0.5 is also the default), and 7 doubles
            // bonus gains.
            switch (booster.type.value) {
                case 0:
                    rewardFactor = Utils.valueOrDefault(booster.parameters.get(BoosterKeys.VALUE), 1L);
                    break;
                case 2:
                    nextMultiplier = multiplier = 6;
                    lastProgress = progress;
                    break;
                case 3:
                    final int value = (int) Utils.valueOrDefault(booster.parameters.get(BoosterKeys.TIME), 0L);
                    progress = Math.max(0, progress - value);
                    break;
                case 4:
                    final Long valueFactor = booster.parameters.get(BoosterKeys.VALUE);
                    if (valueFactor != null) {
                        speedFactor = 1.0F / valueFactor.longValue();
                    } else {
                        speedFactor = 0.5F;
                    }
                    break;
                case 7:
                    doubleFactor = 2;
                    break;
                default:
                    break;
            }
        }
    }

    public final int getGrindStars(HogContext hogData) {
        return getActivityStars(chapterApi.resolveGrindId(hogData.id));
    }

    /**
     * Clears the item pools, slots and current item but leaves flags and factors as they are;
     * accept fills the pools again.
     */
    @Override
    public final void start() {
        allItems.d();
        collectableItems.d();
        visibleItems.d();
        ArrayUtils.fillNull(slots);
        currentItem = null;
    }

    /**
     * 15 s, shortened by the per-star reduction down to the configured floor; for example, a 0.1
     * reduction with 3 stars left and a 0.5 floor gives 0.7, which is 10500 ms.
     */
    private long calcTimerDelay() {
        final float itemReductionDelta = (float) difficulty.itemEffectIntervalReductionPercentage;
        final float percentage = MathUtil.clamp(
                1.0F - (itemReductionDelta * getStarsLeft()),
                (float) difficulty.itemEffectIntervalMaxReductionPercentage, 1.0F);
        return (long) (15000.0F * percentage);
    }

    /**
     * Does nothing while suspended. A single task is created once and reused; after it fires, it
     * posts a hint for the current or hidden item and schedules itself again after 5 s.
     */
    private void scheduleTimer(long delay) {
        if (suspended) {
            return;
        }
        if (pendingTask == null) {
            pendingTask = new au.a_2() {
                @Override
                public void run() {
                    post(eventTwitchItem, hasCurrentItem() ? pickCurrentItem() : pickHiddenItem());
                    scheduleTimer(5000L);
                }
            };
        } else {
            pendingTask.c();
        }
        GameApp.scheduleLoop(pendingTask, delay);
    }

    /**
     * Suspending drops the task, so the next schedule makes a new one; resuming schedules the hint
     * timer with the star-based delay.
     */
    public final void setSuspended(boolean suspended) {
        this.suspended = suspended;
        if (pendingTask != null && suspended) {
            pendingTask.c();
            pendingTask = null;
        } else if (!suspended) {
            scheduleTimer(calcTimerDelay());
        }
    }

    /**
     * Converts progress (milliseconds) back to unscaled whole seconds by dividing by the current speed
     * factors.
     */
    public final int getElapsedSeconds() {
        // For example, 10000 ms of progress at speed 0.5 gives 20 s.
        return (int) (progress / (speedFactor * timeFactor) / 1000);
    }

    /**
     * An active happy hour of type ONE replaces the cost outright; otherwise a story hog is
     * charged the energy cost of its linked story hog, and a missing cost counts as 0.
     */
    public final long getHogCost(HogContext hogData) {
        InventoryManager inventory = GameApp.getService(InventoryManager.class);
        HappyHourBonusConfig activeHH = inventory.findConfigByType(HappyHourType.ONE);
        if (activeHH != null) {
            if (AppInfo.initialized) {
                int cost = (int) Utils.valueOrDefault(hogData.cost.get(EnergyManager.ENERGY), 0L);
                long costValue = activeHH.costValue;
                new StringBuilder("Real cost: ").append(cost).append(" active HH: ").append(activeHH);
            }
            return activeHH.costValue;
        }
        String storyHogId = chapterApi.resolveStoryGrindId(hogData.id);
        return Utils.valueOrDefault(storyHogId == null ?//it's not story hog
                        hogData.cost.get(EnergyManager.ENERGY) :
                        chapterApi.findHogContext(storyHogId).cost.get(EnergyManager.ENERGY),
                0L);
    }

    /**
     * The chapter's progress value for this hog and star count minus the allowed fails, floored at
     * zero.
     */
    public final int getStarsLeft() {
        return Math.max(0, chapterApi.getProgressValue(hogData.id, stars) - difficulty.failsCount);
    }

    /**
     * Picks a random filled slot once and keeps it until tapItem finds it; returns null when every
     * slot is empty.
     */
    private HogItem pickHiddenItem() {
        if (hiddenItem == null) {
            Object[] availableItems = ArrayUtils.filterNonNull(slots);
            if (availableItems.length == 0) {
                return null;
            }
            hiddenItem = (HogItem) ArrayUtils.pickRandom(availableItems);
        }
        return hiddenItem;
    }

    @Override
    public final void onNotify() {
    }
}
