/*
 * Plays to the offers of case passes on the hub and checks that pressing buy closes each offer
 * with no pass added to the inventory. click and run post work through GameApp.postSync and then
 * run one frame, so state set by the posted code can be asserted right after; HubBarTest and
 * HubOfferAfterPurchaseTest use them too. No setup method fills screens and popups: each test sets
 * them before calling playAHogAtLowEnergy or shown, which read them. playAHogAtLowEnergy is called
 * from the hub, and it finishes ch1.m1 itself before tapping the HOG slot.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.CaseOfferPopup;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.popup.SeasonOfferPopup;
import com.telrilin.projectx.popup.TutorialLockboxPopup;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.server.local.GameServer;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offers of case passes on the hub: back from a HOG with little energy left (the season's pack while both cases are ahead), and at the case's gate (the next case's pass). */
@RunWith(RobolectricTestRunner.class)
public class HubOffersTest {
	/**
	 * Set by each test before the helpers run; null until then, so a helper called first would
	 * fail on it.
	 */
	ScreenManager screens;
	GameScreenManager popups;


	@After
	public void stop() {
		GameServer.stop();
	}

	/**
	 * The tap goes through run, so it happens inside the posted work and one frame follows it.
	 */
	static void click(final b_2 actor) throws Exception {
		run(() -> com.telrilin.projectx.GameRun.tap(actor));
	}

	static void run(Runnable runnable) throws Exception {
		// The runnable goes to the game through postSync, and the single frame after lets its
		// effects reach the screen before the caller checks them.
		GameApp.postSync(runnable);
		GameRun.frames(1);
	}

	/** With its energy spent down to 10 and the first mission done, the player plays the office HOG from its slot on the hub (for its 10 energy) to its end and continues back to the hub. */
	void playAHogAtLowEnergy() throws Exception {
		// Spends all but 10, e.g. 100 energy gives a map value of 90, leaving 10; the start below
		// is expected to take it to 0.
		run(() -> ResourceHelper.spendResources(Map.of(EnergyManager.ENERGY, (long) StatType.ENERGY.getValue() - 10)));
		assertEquals(10, StatType.ENERGY.getValue());
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		// The first entry of hogViews is the office HOG, and tapping its ui_scene_selected brings
		// up a HogStartPopup, not the HOG itself.
		click(((GameScreen) screens.getCurrentScreen()).hogViews.a(0).o("ui_scene_selected"));
		final HogController hog = GameApp.getService(HogController.class);
		assertTrue(GameRun.until(() -> popups.findActor(HogStartPopup.class) != null, 30));
		click(popups.findActor(HogStartPopup.class).content.b("startButton"));
		assertTrue(GameRun.until(() -> hog.active, 60));
		// Starting the HOG took the remaining 10 energy, leaving 0.
		assertEquals(0, StatType.ENERGY.getValue());
		GameRun.frames(3);
		GameStage board = ((HogScreen) screens.getCurrentScreen()).board;
		// At most 10 passes, each tapping one remaining item; the loop stops early once countItems
		// reaches 0, and the cap keeps it from running on if items remain.
		for (int taps = 0; taps < 10 && hog.countItems() > 0; taps++) {
			// The break leaves after one tap, so the slots are read again on the next pass.
			for (HogItem item : hog.slots) if (item != null) { HogScreenTest.tap(board.itemStage.b(item.itemId), 60, 60); break; }
		}
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof LevelResultScreen, 100));
		final LevelResultScreen result = (LevelResultScreen) screens.getCurrentScreen();
		// The continue button must be up before the lockbox tutorial, which comes over the result,
		// is looked for.
		assertTrue(GameRun.until(() -> result.continueButton.n(), 150));
		// a new player's first HOG brings the lockbox tutorial over the result: opened and its reward closed
		TutorialLockboxPopup lockbox = shown(TutorialLockboxPopup.class);
		click(lockbox.content.findActor("btn_use"));
		assertTrue(GameRun.until(() -> lockbox.content.findActor("closeReward").n(), 100));
		click(lockbox.content.findActor("closeReward"));
		// Continue is pressed only once the lockbox content's k_3 is null again.
		assertTrue(GameRun.until(() -> lockbox.content.k_3 == null, 50));
		click(result.continueButton);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
	}

	<T extends PopupScreen> T shown(final Class<T> type) throws Exception {
		// A popup counts as shown once findActor returns it and its content's k_3 is set; the same
		// lookup is repeated for the return value.
		assertTrue(GameRun.until(() -> popups.findActor(type) != null && popups.findActor(type).content.k_3 != null, 50));
		return popups.findActor(type);
	}

	/**
	 * Label text by actor name inside a popup's content, used for the offer texts checked below.
	 */
	static String text(PopupScreen popup, String name) {
		return ((j) popup.content.findActor(name)).b_.toString();
	}

	@Test
	public void whileBothCasesOfTheSeasonAreAheadTheSeasonsPackIsOfferedAndItsBuyEndsUnpaid() throws Exception {
		screens = GameRun.toHub();
		popups = GameApp.getService(GameScreenManager.class);
		playAHogAtLowEnergy();
		SeasonOfferPopup offer = shown(SeasonOfferPopup.class);
		assertEquals("Season pass", text(offer, "title"));
		click(offer.content.findActor("btn_buy"));
		assertTrue(GameRun.until(() -> offer.content.k_3 == null, 50));
		// The buy closes the offer, yet the count of item.casepass.ch1 stays 0.
		assertEquals(0, GameApp.getService(InventoryManager.class).getItemCount("item.casepass.ch1"));
	}

	@Test
	public void reachingTheCasesGateOffersTheNextCasesPassAndItsBuyEndsUnpaid() throws Exception {
		screens = GameRun.toHub();
		popups = GameApp.getService(GameScreenManager.class);
		// the partner's welcome and the office HOG done, the case's gate comes up: it opens the next case
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// Both missions are finished, each through run with one frame after, before the case offer
		// is awaited.
		for (String id : new String[]{"ch1.m1", "ch1.hogm"}) run(() -> chapters.completeMission(chapters.getMission(id), false));
		CaseOfferPopup offer = shown(CaseOfferPopup.class);
		assertEquals("A week of HOGs in this case at no energy.", text(offer, "description_casepass"));
		click(offer.content.findActor("btn_buy"));
		assertTrue(GameRun.until(() -> offer.content.k_3 == null, 50));
		// The count of item.casepass.ch2 stays 0 after the buy closes the offer.
		assertEquals(0, GameApp.getService(InventoryManager.class).getItemCount("item.casepass.ch2"));
	}
}
