/*
 * Controls hints: how many are available (inventory boosters plus one pending hint flag), using
 * one, and a reminder that posts events after a delay. It also persists counters that trigger a
 * tip popup, and on desktop attaches hover tooltips to scene items. setup must run first, since
 * hintCounters and reminderTask are only created there.
 */
package com.telrilin.projectx.chapter;

import app.util.Callbacks.BiConsumer;
import app.common.TextUtils2;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core.PropertyReader;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.StorageManager;
import app.core2.GameApp;
import app.core2.Setupable;
import app.screen.ScreenManager;
import app.serial.Codecs;
import app.serial.EnumStorage;
import app.serial.TypedCache;

import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.au;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.scene.builder.AbstractSceneHandler;
import com.telrilin.projectx.scene.glow.Tooltip;
import com.telrilin.overlap2d.utils.CustomVars;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.popup.GoldenHintPopup;

public class HintManager extends NoticeHandler implements Setupable {
  public static final String TAG = tagOf(HintManager.class);
  public static final String remindHintEvent = TAG + "EVENT_REMIND_HINT";
  public static final String cancelReminderEvent = TAG + "EVENT_HINT_REMINDER_CANCELED";
  public static final String hintUsedEvent = TAG + "EVENT_HINT_USED";
  public static final String hintRefreshedEvent = TAG + "EVENT_HINT_REFRESHED";

  CustomVars localizer = new CustomVars();
  public boolean reminderCancelled = false;

  private TypedCache<HintKey> hintCounters;
  private au.a_2 reminderTask;
  public boolean hintActive;

  @Override
  public final void setup() {
    registerClass(HogController.class);
    // Counters are stored under "hint.save", so the first-time flag and the round counter survive
    // restarts.
    hintCounters = GameApp.getService(StorageManager.class).add(Codecs.wrap(new EnumStorage<HintKey>("hint.save", "HINT_SAVE_KEY")));

    // Every scene item built by AbstractSceneHandler passes through this callback, but only
    // desktop items get tooltips.
    AbstractSceneHandler.setItemCallback(new BiConsumer() {
      Tooltip popup;

      @Override
      public final void accept(Object o, Object o1) {
        final b_2 actor = (b_2) o;
        MainItemVO item = (MainItemVO) o1;
        if (PlatformUtils.isDesktop()) {
          // Actors whose p_3 is "hint_holder" or "hopa_hint" get no tooltip.
          if (actor.p_3.equals("hint_holder") || actor.p_3.equals("hopa_hint")) return;
          // The extracted custom-var text is parsed by localizer and its "hint" entry is used as a
          // key into the "base" bundle; an empty entry adds no listener.
          String hintText = TextUtils2.extract(item.customVars, "hint:hint-text:", "hint:");
          hintText = localizer.parse(hintText).get("hint");
          if (!TextUtils2.isEmpty(hintText)) {
            final String text = L10n.get("base", hintText);
            actor.a(e.b(new e() {
              @Override
              public final void a(k event) {
                r.b(popup, new com.badlogic.gdx.scenes.scene2d.a_2[]{b.d(0f, 1f, null), com.badlogic.gdx.scenes.scene2d.a.a_2.b()});
              }

              @Override
              public final void b() {
                // Any earlier tooltip is dismissed before a new one is built, so only one stays
                // attached.
                r.b(popup, new com.badlogic.gdx.scenes.scene2d.a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.b()});

                popup = new Tooltip();
                popup.b(false);
                popup.a(com.badlogic.gdx.scenes.scene2d.q.childrenOnly);
                ((com.badlogic.gdx.scenes.scene2d.e) GameApp.getService(ScreenManager.class).getStage().e.b("overlay_layer")).a(popup);
                popup.setText(text);
                r.b(popup, com.badlogic.gdx.scenes.scene2d.a.a_2.b(1f), b.d(0f, 0f, null), com.badlogic.gdx.scenes.scene2d.a.a_2.a(true), b.d(1f, 1f, null));

                float alpha = 0.45f;
                // The tooltip goes below the actor when actor.t_2 exceeds 1024 (offset -10) and
                // above it otherwise (offset 10). In both cases actor.u_2 times 0.45 is also
                // passed.
                if (actor.t_2 > 1024f) {
                  f.b(popup, actor, f.a_2.OUTSIDE_CENTER_BOTTOM, actor.u_2 * alpha, -10f);
                } else {
                  f.b(popup, actor, f.a_2.OUTSIDE_CENTER_TOP, actor.u_2 * alpha, 10f);
                }
              }
            }));
          }
        }
      }
    });

    reminderTask = new au.a_2() {
      @Override
      public final void run() {
        // reminderCancelled is a separate flag that cancelReminder does not set.
        if (!reminderCancelled) {
          post(remindHintEvent);
        }
      }
    };
  }

  @Override
  public final void setConfig(Notice notice) {
    super.setConfig(notice);
    if (notice.matchesId(HogController.eventHogFinished)) {
      // The pending hint flag is refreshed when each hidden-object round ends.
      hintActive = GameApp.getService(InventoryManager.class).hasPendingOpener();
      // Rounds finished with no hints at all are counted, and once the count reaches 10 every
      // further such round shows the tip until a Hints Pack resets it to 0.
      if (getHintCount() == 0) {
        hintCounters.getAndIncrement(HintKey.HogCountWithoutGoldenHint);
        if (hintCounters.getInt(HintKey.HogCountWithoutGoldenHint) >= 10) {
          showFirstHintTip();
        }
      }
    } else if (notice.matchesId(CaseService.EVENT_CASE_OPENED, CaseService.EVENT_CASE_ADDED)) {
      ShopCommodityItem commodity = (ShopCommodityItem) notice.arg(0);
      if (commodity.itemName.equals("Hints Pack")) {
        hintCounters.put(HintKey.HogCountWithoutGoldenHint, 0);
      }
    }
  }

  public final void useHint(int timeout) {
    // A pending hint is used for free; otherwise a hint booster is spent, and without one in stock
    // the method returns with no event.
    if (!hintActive) {
      BoosterController booster = GameApp.getService(BoosterController.class);
      final Booster hintBooster = booster.profile.findRewardFor(BoosterType.HINT);
      boolean hintBoosterApplied = false;
      if (hintBooster != null) {
        ConsumableItem hintItem = booster.profile.findChapterByName(hintBooster.id);
        // can use only if have purchased hints
        if (booster.getBoosterCount(hintItem) > 0) {
          booster.applyBooster(hintItem, booster.selectedBoosterId, hintBooster);
          hintBoosterApplied = true;
        }
      }
      if (!hintBoosterApplied) return;
    }

    hintActive = false;
    post(hintUsedEvent);
    // Each use restarts the reminder with the given timeout.
    scheduleReminder(timeout);

    // The tip is shown once per save, the first time the last hint is used up.
    if (!hintCounters.getBoolean(HintKey.FirstTimeHintEnded, false) && getHintCount() == 0) {
      hintCounters.put(HintKey.FirstTimeHintEnded, true);
      showFirstHintTip();
    }
  }

  private static void showFirstHintTip() {
    if (GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.FIRST_MISSION)) {
      if (!GameApp.getService(InventoryManager.class).hasPendingOpener()) {
        GoldenHintPopup.register();
      }
    }
  }

  public final void scheduleReminder(int delay) {
    cancelReminder();
    // The "hintCheat" property forces a 3000 delay, but only when AppInfo.initialized is set.
    if (AppInfo.initialized && PropertyReader.getBoolean("hintCheat")) {
      delay = 3000;
    }
    // With no hints left there is nothing to remind about, so nothing is scheduled.
    if (getHintCount() > 0) {
      GameApp.scheduleLoop(reminderTask, delay);
    }
  }

  public final void cancelReminder() {
    if (reminderTask != null) {
      reminderTask.c();
      post(cancelReminderEvent);
    }
  }

  /**
   * Counts inventory hints plus one for the pending hint; for example, 2 boosters with hintActive
   * set gives 3.
   */
  public final long getHintCount() {
    BoosterController booster = GameApp.getService(BoosterController.class);
    long hintCountFromInventory = booster.getBoosterCount(booster.profile.findChapterFor(BoosterType.HINT));
    return hintCountFromInventory + (hintActive ? 1 : 0);
  }

  public final void refreshGoldenState() {
    hintActive = GameApp.getService(InventoryManager.class).hasPendingOpener();
  }

  private enum HintKey {
    FirstTimeHintEnded,
    HogCountWithoutGoldenHint
  }
}
