/*
 * Plays a third hidden-object scene from the hub, with the session's scene count preset to two,
 * then checks that the hub asks for a rating and that tapping rate stores it. openTheHogSlot and
 * playHog are public and static so other tests can use them. playHog expects the hub to be the
 * current screen with the slot already opened. Every step either waits on GameRun.until or runs
 * frames, so the game can change screens before the next step reads them.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.RateUsManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.popup.RatePopup;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rate us: asked on the hub once three hidden-object scenes have been played, until the player rates. The HOG is played from the hub's slot by touch. */
@RunWith(RobolectricTestRunner.class)
public class RateUsManagerTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	/** On the hub, the first mission done (as its play ends), so the office's HOG slot opens. */
	public static void openTheHogSlot() throws Exception {
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// postSync hands the completion to the game, and the three frames after it let the hub
		// react before the slot is read.
		GameApp.postSync(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		GameRun.frames(3);
	}

	/** From the hub, plays the office's HOG through its slot: started on its start popup, each item tapped as it comes up; answers its result. */
	public static LevelResultScreen playHog() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		GameRun.tap(((GameScreen) screens.getCurrentScreen()).hogViews.a(0).o("ui_scene_selected"));
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		// findActor gives null until the popup exists, so the null check must come before the
		// state is read in the same condition.
		assertTrue(GameRun.until(() -> popups.findActor(HogStartPopup.class) != null && popups.findActor(HogStartPopup.class).state == Popup.PopupState.SHOW, 50));
		GameRun.frames(5);
		GameRun.tap(popups.findActor(HogStartPopup.class).content.b("startButton"));
		final HogController hog = GameApp.getService(HogController.class);
		assertTrue(GameRun.until(() -> hog.active, 60));
		GameRun.frames(3);
		final GameStage board = ((HogScreen) screens.getCurrentScreen()).board;
		// At most ten taps are made, so a scene whose items never clear ends the loop instead of
		// hanging. Each round taps only the first filled slot and then counts the items again; for
		// example, three items left take three rounds.
		for (int taps = 0; taps < 10 && hog.countItems() > 0; taps++) {
			for (HogItem item : hog.slots) {
				if (item != null) {
					// The tap goes to the item's actor on the board's item stage, found by the
					// item's id, at a point 60 by 60 into it.
					HogScreenTest.tap(board.itemStage.b(item.itemId), 60, 60);
					break;
				}
			}
		}
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof LevelResultScreen, 100));
		return (LevelResultScreen) screens.getCurrentScreen();
	}

	/** A third HOG played from the hub (two played before: the session tracker counts them, the first one's lockbox was given): back on the hub the rate popup asks; rating stops the asking. */
	@Test
	public void afterTheThirdHogTheHubAsksToRateUntilRated() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		GameApp.postSync(() -> {
			// With the tracker's count set to 2, the scene played below is the third one, which is
			// when the hub starts asking.
			GameApp.getService(SessionTracker.class).store.put(SessionTracker.TrackerKey.hogCount, 2);
			GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_DROP, true);
		});
		openTheHogSlot();
		final b_2 next = playHog().findActorById("btn_continue");
		// This wait is the longest in the file because the result screen has to play out before
		// its continue button is checked.
		assertTrue(GameRun.until(() -> next.n(), 150));
		GameRun.tap(next);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		// getOrCreateActor gives the popup object even before it is shown, so the wait below can
		// watch its state change to SHOW.
		final RatePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(RatePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 50));
		GameRun.tap(popup.content.findActor("btn_rate"));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		// The stored flag is read with false as its default, so the test fails if the rated key
		// was never written.
		assertTrue(GameApp.getService(RateUsManager.class).storage.getBoolean("rated", false));
	}
}
