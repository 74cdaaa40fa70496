/*
 * Drives the office hidden-object round into each paid offer and checks that buying it takes the
 * shown price from cash and gives what was bought. The offers are a hint pack when no hints are
 * left, extra time when the clock runs out, and a time booster the player holds none of, bought
 * either on the start popup or mid-round. Each test reaches the hub in startOnTheHub and notes the
 * cash there. It then plays through a HogScreenTest instance, whose helpers fill that instance's
 * screen, hog and board fields. popup waits for each offer to show before its buttons are clicked,
 * and the local GameServer is stopped after every test.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.BoosterInfoPopup;
import com.telrilin.projectx.popup.ExtraSecondsPopup;
import com.telrilin.projectx.popup.HintsPopup;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.ShopItemWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HOG's offers of boosters, bought for cash from the shop's goods: the hints offer, the extra time when the time runs out, a booster the player has none of on the start popup and in the round. */
@RunWith(RobolectricTestRunner.class)
public class HogOffersTest {
	final HogScreenTest hogs = new HogScreenTest();
	/**
	 * Cash on the hub before any purchase; each test checks a price as this value minus what was
	 * paid.
	 */
	long cash;

	@Before
	public void startOnTheHub() throws Exception {
		hogs.chapters = HogScreenTest.toHub();
		// Read after toHub, so the baseline already holds whatever reaching the hub changed.
		cash = StatType.CASH.getValue();
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/**
	 * Fails the test if GameRun.until returns false before a popup of the type is found in state
	 * SHOW; it then looks the popup up again and returns it, so later clicks go to a popup that is
	 * showing.
	 */
	static <T extends app.screen.Popup> T popup(Class<T> type) throws Exception {
		final GameScreenManager screens = GameApp.getService(GameScreenManager.class);
		assertTrue(GameRun.until(() -> screens.findActor(type) != null && screens.findActor(type).state == app.screen.Popup.PopupState.SHOW, 30));
		return screens.findActor(type);
	}

	@Test
	public void outOfHintsTheHintsPackIsBoughtAndTheRoundPlaysOn() throws Exception {
		hogs.startOfficeHog();
		HintManager hints = GameApp.getService(HintManager.class);
		// Spends every hint, tapping the item each hint picks so that the next click on the hint
		// holder gives another hint.
		while (hints.getHintCount() > 0) {
			HogScreenTest.click(hogs.screen.hud.hintHolder);
			HogScreenTest.tap(hogs.board.itemStage.b(hogs.hog.pickCurrentItem().itemId), 60, 60);
		}
		// With no hints left, the same click opens the hints offer instead.
		HogScreenTest.click(hogs.screen.hud.hintHolder);
		HintsPopup offer = popup(HintsPopup.class);
		// The price label reads exactly CASH: 150 with a trailing space, and the cash check below
		// expects a drop of the same 150.
		assertEquals("CASH: 150 ", ((j) offer.content.b("buy_text")).b_.toString());
		HogScreenTest.click(offer.content.b("buy"));
		assertEquals(cash - 150, StatType.CASH.getValue());
		// The pack leaves three hints where there were none.
		assertEquals(3, hints.getHintCount());
		// The offer pauses the round; buying must let it resume.
		assertTrue(GameRun.until(() -> !hogs.hog.paused, 20));
	}

	@Test
	public void outOfTimeExtraTimeIsBoughtAndWindsTheClockBackAndItsEndFailsTheRoundForAReplay() throws Exception {
		hogs.startOfficeHog();
		// Progress and the limit share one unit; as elapsedIn shows, ten 100 ms frames add about
		// 1000 at full speed.
		final int limit = (int) hogs.hog.challenge.winConditions.timeLimit;
		// Puts the clock 100 short of the limit, so the next frames run it out and the extra-time
		// offer appears.
		HogScreenTest.run(() -> hogs.hog.progress = limit - 100);
		ExtraSecondsPopup offer = popup(ExtraSecondsPopup.class);
		assertTrue(hogs.hog.paused);
		// Its price reads 100, the amount the cash check below takes.
		assertEquals("100", ((j) offer.content.b("buy_text")).b_.toString());
		HogScreenTest.click(offer.content.b("buy"));
		assertEquals(cash - 100, StatType.CASH.getValue());
		assertTrue(GameRun.until(() -> !hogs.hog.paused, 20));
		assertTrue(hogs.hog.active);
		// Buying wound progress back: more than 25000 now remain before the limit, where 100 did
		// before.
		assertTrue(limit - hogs.hog.progress > 25000);
		// once the extra time runs out too, the round ends failed and its result offers a replay, which opens the round again
		final app.screen.ScreenManager screens = GameApp.getService(app.screen.ScreenManager.class);
		// The round now has to run through all of its extra time, which is why this wait's bound
		// is far larger than the others.
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof LevelResultScreen, 400));
		// A false rewardData.passed means the round counted as failed.
		assertFalse(GameApp.getService(com.telrilin.projectx.chapter.ChallengeRewardHandler.class).rewardData.passed);
		final LevelResultScreen result = (LevelResultScreen) screens.getCurrentScreen();
		assertTrue(GameRun.until(() -> result.replayButton.n() && result.replayButton.B.a == 1, 150));
		// This is the first finished round, so the lockbox tutorial is gone through before replay
		// is clicked.
		HogScreenTest.openTheLockboxOfTheTutorial();
		HogScreenTest.click(result.replayButton);
		// Replay opens the HOG screen again with its start popup rather than a running round.
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof HogScreen && GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class) != null, 100));
	}

	@Test
	public void aStartBoosterThePlayerHasNoneOfIsBoughtAndPicked() throws Exception {
		// The consumable for the time boost; a new player holds one, and consumeItem spends it so
		// the slot starts empty.
		final ConsumableItem freeze = GameApp.getService(ChapterManager.class).findChapterFor(BoosterType.TIME_BOOST);
		final InventoryManager inventory = GameApp.getService(InventoryManager.class);
		HogScreenTest.run(() -> inventory.consumeItem(freeze));
		HogStartPopup start = hogs.openOfficeHog();
		ShopItemWidget time = (ShopItemWidget) start.content.b("booster");
		// With none held, the slot shows btn_add, and the info it opens offers btn_buy.
		assertTrue(time.o("btn_add").n());
		HogScreenTest.click(time.o("btn_add"));
		BoosterInfoPopup info = popup(BoosterInfoPopup.class);
		assertTrue(info.content.b("btn_buy").n());
		assertEquals("100", ((j) info.content.b("value")).b_.toString());
		HogScreenTest.click(info.content.b("btn_buy"));
		assertEquals(cash - 100, StatType.CASH.getValue());
		// Buying gives exactly one, and the slot is picked with it.
		assertEquals(1, inventory.getItemCount(freeze.id));
		assertTrue(time.selected);
		hogs.start(start);
		// Starting spends the bought booster on the round as its first used booster.
		assertEquals(BoosterType.TIME_BOOST, GameApp.getService(com.telrilin.projectx.chapter.BoosterController.class).usedBoosters.get(0).type);
	}

	@Test
	public void midRoundABoosterThePlayerHasNoneOfIsBoughtAndUsedTillItsTimeRunsOut() throws Exception {
		final ConsumableItem freeze = GameApp.getService(ChapterManager.class).findChapterFor(BoosterType.TIME_BOOST);
		final InventoryManager inventory = GameApp.getService(InventoryManager.class);
		HogScreenTest.run(() -> inventory.consumeItem(freeze));
		hogs.startOfficeHog();
		// The HUD's first booster slot is the time boost, held at zero after consumeItem.
		com.telrilin.projectx.ui.widget.BoosterWidget time = hogs.screen.hud.boosters[0];
		assertEquals(BoosterType.TIME_BOOST, time.model.type);
		HogScreenTest.click(time);
		BoosterInfoPopup info = popup(BoosterInfoPopup.class);
		// Opening the info pauses the round until the purchase closes it.
		assertTrue(hogs.hog.paused);
		assertEquals("100", ((j) info.content.b("value")).b_.toString());
		HogScreenTest.click(info.content.b("btn_buy"));
		assertEquals(cash - 100, StatType.CASH.getValue());
		assertTrue(GameRun.until(() -> !hogs.hog.paused, 20));
		// Bought mid-round, the booster is used at once: the controller holds a TIME_FREEZE, and
		// the widget is active.
		assertTrue(GameApp.getService(com.telrilin.projectx.chapter.BoosterController.class).containsBoosterType(BoosterType.TIME_FREEZE));
		assertTrue(time.active);
		// time runs at half speed until the booster's 20 s (of the clock) run out, then at full speed again
		assertEquals(500, elapsedIn(10), 150);
		// Waits out the rest of the booster's time.
		assertTrue(GameRun.until(() -> !time.active, 3000));
		assertFalse(GameApp.getService(com.telrilin.projectx.chapter.BoosterController.class).containsBoosterType(BoosterType.TIME_FREEZE));
		// Back at full speed, the same ten frames give about 1000.
		assertEquals(1000, elapsedIn(10), 150);
	}

	/** The round's time that passes in the given frames of 100 ms. */
	int elapsedIn(final int frames) throws Exception {
		final int from = hogs.hog.progress;
		GameRun.frames(frames);
		return hogs.hog.progress - from;
	}
}
