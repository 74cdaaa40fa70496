/*
 * Awards and opens lockboxes and keys in response to game notices. When a hidden-object session
 * starts, it records the session's bar target and tier. On each computed challenge reward it
 * advances the HOGS_BAR stat, and once the target is reached it drops a lockbox of the session
 * tier, or of a weighted-random tier, into the inventory. Crossing keyDropStars also grants a
 * SECRET key. rollLockboxReward spends a key and lockbox, draws a reward from a persisted per-tier
 * pool and posts eventLockboxOpened. setup must run before any notice arrives, because it fetches
 * every service and builds dropWeights.
 */
package com.telrilin.projectx.chapter;

import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.core2.Setupable;
import app.lookup.Matcher;
import app.notice.ArgNoticeHandler;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.screen.ScreenManager;
import app.util.MathUtil;

import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.lockboxes.LockboxesConfig;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.HappyHoursPopup;
import com.telrilin.projectx.popup.KeyRewardPopup;
import com.telrilin.projectx.popup.LockboxPopup;
import com.telrilin.projectx.popup.TutorialLockboxPopup;
import com.telrilin.projectx.util.random.TierFormatter;
import com.telrilin.projectx.screen.CaseRewardScreen;
import com.telrilin.projectx.screen.ChapterInfoScreen;
import com.telrilin.projectx.screen.DialogCutsceneScreen;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.LevelResultScreen;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.validation.ValidationApi;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LockboxController extends NoticeHandler implements Setupable {
 static int instanceCount;
 /**
  * Set to true in the static initializer, so the two identity checks in the reward branch of
  * setConfig never throw.
  */
 static final boolean assertionsDisabled;

 @Override
 public final void setup() {
  // Lists the classes whose notices this handler receives; setConfig matches ids posted by several
  // of them.
  registerClasses(HogController.class, PlayerProfile.class, ChallengeRewardHandler.class, LockboxController.class, ValidationApi.class, InventoryManager.class);
  lockboxCatalog = GameApp.getService(ChapterManager.class);
  inventory = GameApp.getService(InventoryManager.class);
  lockboxFactory = GameApp.getService(CaseService.class);
  gameState = GameApp.getService(PlayerProfile.class);
  popups = GameApp.getService(GameScreenManager.class);
  // The lockboxes section of the loaded config, which holds the tier weights, bar lengths, star
  // threshold and per-tier reward defaults.
  lockboxPools = lockboxCatalog.store.configData.lockboxes;
  HashMap<LockboxType, Integer> probabilities = lockboxPools.boxesProbability;
  HashMap<String, Integer> weights = new HashMap<>();
  // Rekeys the tier weights by the string form of type.value, because TierFormatter.pick takes
  // String keys; a tier with value 1 and weight 30 becomes "1" -> 30, and onHogProgress maps the
  // picked string back to its tier.
  for (LockboxType type : probabilities.keySet()) {
   weights.put(String.valueOf(type.value), probabilities.get(type));
  }
  dropWeights = weights;
  int keyDropStars = lockboxPools.keyDropStars;
  int hogBar = lockboxPools.hogBar;
  // A zero hogBar leaves progressTarget at 0 unless a session supplies its own positive
  // lockboxBar, and onHogProgress treats a target of 0 or less as unset, so no box would drop.
  if (keyDropStars == 0 || hogBar == 0) {
   Toast2.show("ALERT: STARS DROP " + keyDropStars + " hogBAR " + hogBar);
  }
 }

 /**
  * Every event id carries the class tag as a prefix, so these ids cannot collide with other
  * handlers' ids.
  */
 public static final String eventPrefix = tagOf(LockboxController.class);
 public static final String eventLockboxOpened = eventPrefix + "EVENT_LOCKBOX_OPENED";
 public static final String eventLockboxGenerate = eventPrefix + "EVENT_LOCKBOX_GENERATE";
 public static final String eventLockboxAddSecretKey = eventPrefix + "EVENT_LOCKBOX_ADD_SECRET_KEY";

 public LockboxesConfig lockboxPools;
 public InventoryManager inventory;
 public CaseService lockboxFactory;
 public ChapterManager lockboxCatalog;
 public PlayerProfile gameState;

 static String[] keyFormats = {"itemsToAdd:{}", "timerMissionId:,", "gateChapter:,", "goods:{},", "bonusGoods:{},", "packItems:[],", "actionItemId:,", "realPurchasesId:{},", "boosterId:,"};

 /**
  * Session context stored on eventHogStart; the reward branch checks its id against the playing
  * id.
  */
 private HogContext progress;
 /**
  * Stays -1 until a session starts; onHogProgress treats any value of 0 or less as an unset
  * target.
  */
 private int progressTarget = -1;
 private GameScreenManager popups;
 private HashMap<String, Integer> dropWeights;
 /**
  * Tier fixed by the current session; when null, onHogProgress rolls one from dropWeights.
  */
 private LockboxType currentTier;

 public LockboxController() {
 }

 @Override
 public final void setConfig(Notice notice) {
  super.setConfig(notice);
  if (notice.matchesId(InventoryManager.eventInventoryItemAdded)) {
   // Unknown item ids resolve to null and are ignored.
   final ConsumableItem item = lockboxCatalog.findChapter(notice.argString(0));
   if (item == null) return;
   if (item.type == ItemType.KEY) {
    // No key popup is queued while a bank or lockbox popup is among the screen listeners.
    if (!ArrayUtils.containsInstanceOf((Iterable) GameApp.getService(ScreenManager.class).getScreenListeners(), new Class[]{BankPopup.class, LockboxPopup.class, TutorialLockboxPopup.class})) {

     final Class[] screens = ArrayUtils.arrayOf(new Class[]{CaseRewardScreen.class, DialogCutsceneScreen.class, ChapterInfoScreen.class});
     // On a reward, cutscene or chapter-info screen the popup is deferred: a one-shot handler
     // waits for each screen-shown event and shows the popup, then unsubscribes, once the current
     // screen is none of these.
     if (ArrayUtils.isInstanceOfAny(GameApp.getService(ScreenManager.class).getCurrentScreen(), screens)) {
      new ArgNoticeHandler(ScreenManager.class, "ScreenApi:EVENT_SCREEN_SHOWN") {
       @Override
       public final void onMatched(Notice notice) {
        if (!ArrayUtils.isInstanceOfAny(GameApp.getService(ScreenManager.class).getCurrentScreen(), screens)) {
         popups.showPopup(KeyRewardPopup.class, item);
         unsubscribe();
        }
        super.onMatched(notice);
       }
      };
     } else {
      popups.showPopup(KeyRewardPopup.class, item);
     }
    }
   } else if (item.type == ItemType.LOCKBOX) {
    // Boxes that arrive during play or on the level result screen open no screen here;
    // onHogProgress instead attaches its drop to chapterEvent.lockbox.
    if (ArrayUtils.isInstanceOfAny(GameApp.getService(ScreenManager.class).getCurrentScreen(), new Class[]{HogScreen.class, LevelResultScreen.class})) {
     return;
    }
    LockboxPopup.showLockboxScreen(item);
   }

  } else if (notice.matchesId(eventLockboxGenerate)) {
   // nothing to do when a lockbox is generated
  } else if (notice.matchesId(eventLockboxOpened)) {
   // Argument 3 is the reward name, matching the post made by rollLockboxReward.
   Toast2.show("box open: " + notice.arg(3));
  } else if (notice.matchesId(eventLockboxAddSecretKey)) {
   // Argument 0 is the key item posted by the star-threshold branch below.
   popups.showPopup(KeyRewardPopup.class, notice.arg(0));
  } else if (notice.matchesId(ChallengeRewardHandler.EVENT_REWARD_COMPUTED)) {
   ChapterEventWrapper chapterEventWrapper = notice.rawArg(0);
   String playingId = notice.argString(1);
   int oldPoints = notice.argInt(2);
   int newPoints = notice.argInt(3);
   if (!assertionsDisabled && chapterEventWrapper.hogData.id != playingId) {
    throw new AssertionError();
   }
   if (!assertionsDisabled && progress.id != playingId) {
    throw new AssertionError();
   }
   // The bar advances before the star check, so one reward can yield both a lockbox and a key.
   onHogProgress(chapterEventWrapper);
   int keyDropStars = lockboxPools.keyDropStars;
   // The key is granted only on the reward that crosses the threshold: with keyDropStars 3, going
   // from 2 to 3 points grants it, while going from 3 to 4 does not.
   if (oldPoints < keyDropStars && newPoints >= keyDropStars) {
    String id = chapterEventWrapper.hogData.id;
    // Picks the first playable item that is both a KEY and SECRET tier.
    ConsumableItem chapter = ArrayUtils.findFirstBoth(lockboxCatalog.getPlayableChapters(), ItemType.KEY, itemMatcher, LockboxType.SECRET, tierMatcher);
    inventory.addToRecipient(chapter.id, id);
    post(eventLockboxAddSecretKey, chapter, "stars");
    return;
   }

  } else if (notice.matchesId(HogController.eventHogStart)) {
   // The bar target defaults to hogBar. After the lockbox tutorial, a positive lockboxBar on the
   // session overrides it; before the tutorial, tutorialHogBar is used instead. For example, with
   // hogBar 10 and lockboxBar 6 after the tutorial, the target is 6.
   progress = notice.rawArg(0);
   int value = lockboxPools.hogBar;
   if (gameState.isTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_DROP)) {
    if (progress.lockboxBar > 0) value = progress.lockboxBar;
   } else {
    value = lockboxPools.tutorialHogBar;
   }
   progressTarget = value;
   currentTier = progress.lockboxTier;
   new StringBuilder("Lockbox Progress bar value is ").append(progressTarget);
  }
 }

 /**
  * Orders items by ascending type.value.
  */
 public static final Comparator<ConsumableItem> itemComparator = new Comparator<ConsumableItem>() {
  @Override
  public int compare(ConsumableItem box1, ConsumableItem box2) {
   return MathUtil.compareInts(box1.type.value, box2.type.value);
  }
 };

 /**
  * Paired with itemMatcher in findFirstBoth to select the first catalog item that matches both a
  * type and a tier.
  */
 public static final Matcher<ConsumableItem, LockboxType> tierMatcher = new Matcher<ConsumableItem, LockboxType>() {
  @Override
  public final boolean matches(ConsumableItem box1, LockboxType type) {
   return box1.tier == type;
  }
 };
 public static final Matcher<ConsumableItem, ItemType> itemMatcher = new Matcher<ConsumableItem, ItemType>() {
  @Override
  public final boolean matches(ConsumableItem box1, ItemType type) {
   return box1.type == type;
  }
 };

 /**
  * Each reward counts as one bar step, with barValue reporting HOGS_BAR + 1. For example, with
  * target 5 and HOGS_BAR 3, 4 < 5, so the stat rises to 4. On the next reward 5 < 5 fails, so a
  * box drops and HOGS_BAR returns to 0; the stat is not incremented on the drop step.
  */
 private void onHogProgress(final ChapterEventWrapper chapterEvent) {
  String eventId = chapterEvent.hogData.id;
  chapterEvent.barTarget = progressTarget;
  chapterEvent.barValue = StatType.HOGS_BAR.getValue() + 1;
  if (StatType.HOGS_BAR.getValue() + 1 < progressTarget
          || progressTarget <= 0 //progress not set
          ) {
   StatType.HOGS_BAR.addAmountFor(1, eventId);
   return;
  }

  LockboxType tier = currentTier;
  if (tier == null) {
   // The LOCKBOX_DROP count passed here is incremented further below after every drop.
   String seed = TierFormatter.pick(gameState.getAppId(), StatType.LOCKBOX_DROP.getValue(), dropWeights);
   // Matches the picked string back to the tier whose value has that string form.
   for (LockboxType type : lockboxPools.boxesProbability.keySet()) {
    if (!String.valueOf(type.value).equals(seed)) continue;
    tier = type;
    break;
   }
   Object[] os = {"checkToProvideNewLock tier", tier, "boxboxesProbability ", dropWeights};
  } else {
   Object[] os = {"checkToProvideNewLock tier", tier, "boxboxesProbability NOT USED ", dropWeights};
  }
  ConsumableItem boxItem = ArrayUtils.findFirstBoth(lockboxCatalog.getPlayableChapters(), ItemType.LOCKBOX, itemMatcher, tier, tierMatcher);
  inventory.addToRecipient(boxItem.id, eventId);
  // Resets the bar to zero by adding the negative of its current value.
  StatType.HOGS_BAR.addAmountFor(-StatType.HOGS_BAR.getValue(), eventId);
  StatType.LOCKBOX_DROP.addAmountFor(1, eventId);

  // Marking the tutorial done makes later sessions use hogBar or lockboxBar instead of
  // tutorialHogBar.
  gameState.setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_DROP, true);

  post(eventLockboxGenerate, boxItem, chapterEvent.hogData.id);
  // The box is attached to the event object so that consumers of the reward notice can see which
  // box dropped.
  chapterEvent.lockbox = boxItem;

  if (debugLog) Toast2.show("NEW LOCKBOX " + boxItem.name);
 }

 /**
  * Builds no new item; returns the first playable catalog item matching both type and tier.
  */
 public final ConsumableItem createLockbox(ItemType type, LockboxType tier) {
  ConsumableItem nextItem = ArrayUtils.findFirstBoth(lockboxCatalog.getPlayableChapters(), type, itemMatcher, tier, tierMatcher);
  return nextItem;
 }

 /**
  * The commodity's first reward item is the key, and its tier selects the pool. The method returns
  * null when either the key or the lockbox has a count of 0 or less, and in that case nothing is
  * spent.
  */
 public final ConsumableItem rollLockboxReward(ShopCommodityItem item) {
  ConsumableItem key = ArrayUtils.first(CaseService.getItems(item));
  ConsumableItem lockboxItem = findLockboxItem(item);
  String group = key.id;

  if (inventory.getItemCount(group) <= 0 || inventory.getItemCount(lockboxItem.id) <= 0) {
   return null;
  }
  LockboxType tier = key.tier;
  //  pick random item
  ConsumableItem acquired = null;
  // Loops until it rolls an id that exists in the catalog and still has a positive count in the
  // tier's pool. An id that fails the catalog lookup is dropped from the pool before rerolling.
  while (true) {
   HashMap<LockboxType, HashMap<String, Integer>> pools = inventory.getLockboxPool();
   HashMap<String, Integer> pool = pools.get(tier);
   // A missing or emptied pool is refilled from the configured defaults. putAll overwrites
   // existing counts, the refilled pool is stored back, and the storage is flagged as changed.
   if (pool == null || InventoryManager.sumCounts(pool) <= 0) {
    // refill the exhausted pool from the configured defaults
    HashMap<String, Integer> defaults = inventory.itemRepository.store.configData.lockboxes.probabilities.get(tier);
    if (pool == null) {
     pool = new HashMap<>(defaults);
    } else {
     pool.putAll(defaults);
    }
    pools.put(tier, pool);
    inventory.storage.markDirty();
    new StringBuilder("Empty lockbox pool tier: ").append(tier);
    inventory.validateEntries(pool);
   }
   // Draws from the tier pool using its remaining counts as weights, with the app id and the
   // LOCKBOX_OPEN count as the other inputs.
   String rolledId = TierFormatter.pick(gameState.getAppId(), StatType.LOCKBOX_OPEN.getValue(), pools.get(tier));
   acquired = lockboxCatalog.findChapter(rolledId);
   if (acquired == null) {
    pools.get(tier).remove(rolledId);
    continue;
   }
   //reduce output pool
   boolean r;
   // The drawn id's count drops by one and is persisted, so each reward can be drawn at most as
   // many times as its pool count before a refill; for example, a pool of {a:2} gives a twice, and
   // the draw after that refills it.
   if (tier != null) {
    HashMap<LockboxType, HashMap<String, Integer>> counts = inventory.getLockboxPool();
    HashMap<String, Integer> tierCounts = counts.get(tier);
    Integer count = tierCounts.get(acquired.id);
    r = count != null && count.intValue() > 0;
    new StringBuilder("Item amount in pool is empty: ").append(acquired.name).append(" count: ").append(count)
            .append(" box: ").append(acquired).append(" map: ").append(counts);
    tierCounts.put(acquired.id, count.intValue() - 1);
    inventory.storage.markDirty();
   } else {
    r = false;
   }
   if (r) {
    break;
   }
  }
  // The key id serves as the group name, collecting the key, the lockbox and the reward before the
  // stash is collected and the group cleared.
  inventory.addToGroup(key.id, group);
  inventory.addToGroup(lockboxItem.id, group);
  inventory.addToRecipient(acquired.id, group);
  StatType.LOCKBOX_OPEN.addAmountFor(1, group);
  post(eventLockboxOpened, key.id, lockboxItem, acquired, acquired.name);
  // Boosters additionally announce themselves through the inventory's booster event, tagged with
  // the "Lockbox" source.
  if (acquired.type == ItemType.BOOSTER) {
   post(InventoryManager.eventInventoryBoosterAdded, acquired, "Lockbox");
  }

  ResourceHelper.collectStash(group);
  inventory.clearGroup(group);

  // Happy-hour rewards are registered as lockbox items, and the popup opens only if findReadyItem
  // returns an item. Packs trigger consumeItems. Resources are consumed directly unless
  // lockboxFactory.handleItem accepts them.
  if (acquired.type == ItemType.HAPPY_HOUR) {
   inventory.addLockboxItem(acquired, false, "lockbox");

   ConsumableItem itemByName = inventory.findReadyItem();
   if (itemByName != null)
    GameApp.getService(GameScreenManager.class).showPopup(HappyHoursPopup.class, itemByName);
  } else if (acquired.type == ItemType.PACK) {
   inventory.consumeItems();
  } else if (acquired.type == ItemType.RESOURCE
          && !lockboxFactory.handleItem(acquired)) {
   String name = acquired.name;
   inventory.consumeItem(acquired);
  }

  return acquired;
 }

 /**
  * The lockbox is the first item of the lockbox commodity's reward list (the commodity holds
  * the lockbox alone).
  */
 public final ConsumableItem findLockboxItem(ShopCommodityItem item) {
  ShopCommodityItem box = lockboxFactory.getLockboxCommodity(item);
  com.badlogic.gdx.utils.a_2<ConsumableItem> rewardItems = CaseService.getItems(box);
  return ArrayUtils.first(rewardItems);
 }

 /**
  * Flat pairs of a lowercase item name followed by its texture path; a name is looked up and the
  * entry after it is returned, so "burger" gives "base-main>energy_burger".
  */
 private static final String[] textureLookup = {
         "lights up", "base-main>booster_lights_up",
         "lights up x2", "base-main>booster_lights_up",
         "lights up x3", "base-main>booster_lights_up",
         "lights up x5", "base-main>booster_lights_up",
         "lights up x10", "base-main>booster_lights_up",
         "show image", "base-main>booster_show_image",
         "show image x2", "base-main>booster_show_image",
         "show image x3", "base-main>booster_show_image",
         "show image x5", "base-main>booster_show_image",
         "show image x10", "base-main>booster_show_image",
         "time freeze", "base-main>booster_time_freeze",
         "time freeze x3", "base-main>booster_time_freeze",
         "time freeze x2", "base-main>booster_time_freeze",
         "time freeze x5", "base-main>booster_time_freeze",
         "time freeze x10", "base-main>booster_time_freeze",
         "5 hints", "base-main>booster_hints_big",
         "2x 5 hints booster", "base-main>booster_hints_x2",
         "3x 5 hints booster", "base-main>booster_hints_x3",
         "combo freeze", "base-main>booster_combofreeze",
         "combo freeze x2", "base-main>booster_combofreeze_x2",
         "combo freeze x3", "base-main>booster_combofreeze_x3",
         "combo freeze x5", "base-main>booster_combofreeze",
         "combo freeze x10", "base-main>booster_combofreeze",
         "x6 combo", "base-main>booster_combo",
         "2x x6 combo booster", "base-main>booster_combo_x2",
         "3x x6 combo booster", "base-main>booster_combo_x3",
         "x6 combo x5", "base-main>booster_combo",
         "x6 combo x10", "base-main>booster_combo",
         "points x2", "base-main>booster_x2_score",
         "x2 points x2", "base-main>booster_x2_score",
         "x2 points x3", "base-main>booster_x2_score",
         "x2 points x5", "base-main>booster_x2_score",
         "x2 points x10", "base-main>booster_x2_score",
         "7 day coffee income", "base-main>energy_coffee_month",
         "7 day burgers income", "base-main>energy_burger_month",
         "7 day x 20 000 cash income", "base-main>cash_month",
         "7 day x 1 000 cash income", "base-main>cash_month",
         "7 day x 2 000 cash income", "base-main>cash_month",
         "7 day pizzas income", "base-main>energy_pizza_month",
         "7 day x 10 000 cash income", "base-main>cash_month",
         "7 day x 5 000 cash income", "base-main>cash_month",
         "7 day 100 cash income", "base-main>cash_month",
         "7 day x 250 cash income", "base-main>cash_month",
         "7 day x 500 cash income", "base-main>cash_month",
         "7 day x 3000 cash income", "base-main>cash_month",
         "1 hour unlimited combo freeze booster", "base-main>booster_combofreeze_unlim",
         "8 hour unlimited combo freeze booster", "base-main>booster_combofreeze_unlim",
         "4 hour unlimited combo freeze booster", "base-main>booster_combofreeze_unlim",
         "1 hour unlimited 5-hints booster", "base-main>booster_hints_unlim",
         "4 hour unlimited 5-hints booster", "base-main>booster_hints_unlim",
         "8 hour unlimited 5-hints booster", "base-main>booster_hints_unlim",
         "1 hour cash x2", "base-main>happyhour_cash_x2",
         "4 hour cash x2", "base-main>happyhour_cash_x2",
         "8 hour cash x2", "base-main>happyhour_cash_x2",
         "1 hour 15 energy cost", "base-main>happyhour_energy_15x",
         "4 hour 15 energy cost", "base-main>happyhour_energy_15x",
         "8 hour 15 energy cost", "base-main>happyhour_energy_15x",
         "5 minutes exp x2", "base-main>exp_x2",
         "10 minutes exp x2", "base-main>exp_x2",
         "20 minutes exp x2", "base-main>exp_x2",
         "1 hour exp x2", "base-main>exp_x2",
         "4 hour exp x2", "base-main>exp_x2",
         "8 hour exp x2", "base-main>exp_x2",
         "1 hour unlimited x6 combo booster", "base-main>booster_combo_unlim",
         "4 hour unlimited x6 combo booster", "base-main>booster_combo_unlim",
         "8 hour unlimited x6 combo booster", "base-main>booster_combo_unlim",
         "slice of pizza", "base-main>energy_pizza",
         "2 pizza", "base-main>energy_pizza_x2",
         "cup of coffee", "base-main>energy_coffee",
         "2 coffee", "base-main>energy_coffee",
         "coffee x3", "base-main>energy_coffee",
         "burger", "base-main>energy_burger",
         "2 burger", "base-main>energy_burger",
         "burger x3", "base-main>energy_burger",
         "burger x5", "base-main>energy_burger",
         "50000 cash", "base-main>cash1",
         "7 day x 5 000 cash x10", "base-main>cash_month",
         "7 day burgers income x10", "base-main>energy_burger_month",
         "x6 combo x2", "base-main>booster_combo_x2",
         "7 day pizza income x10", "base-main>energy_pizza_month",
         "x6 combo x3", "base-main>booster_combo_x3",
         "7 day x 10 000 cash x10", "base-main>cash_month"
 };

 @Deprecated
 public static String getRewardText(ConsumableItem item) {
  if (item == null) {
   return "";
  }
  // Lowercasing with the ENGLISH locale keeps matches against the lowercase table independent of
  // the device locale.
  String lowerCase = item.name.toLowerCase(Locale.ENGLISH);
  return ArrayUtils.nextOrNull(lowerCase, textureLookup);
 }

 /**
  * Only values 0 to 2 have names; any other value gives an empty string.
  */
 public static String getTierName(LockboxType tier) {
  switch (tier.value) {
   case 0:
    return "CONFIDENTIAL";
   case 1:
    return "SECRET";
   case 2:
    return "TOPSECRET";
   default:
  }
  return "";
 }


 /**
  * Gates the new-lockbox message shown by onHogProgress.
  */
 public boolean debugLog = false;

 static {
  assertionsDisabled = true;
 }
}
