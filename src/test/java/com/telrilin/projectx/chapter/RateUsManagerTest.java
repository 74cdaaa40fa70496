package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.popup.RatePopup;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.LevelResultScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.LevelSlot;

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

	/** The first actor of the type on the stage, children first in order. */
	@SuppressWarnings("unchecked")
	public static <T> T find(b_2 actor, Class<T> type) {
		if (type.isInstance(actor)) return (T) actor;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.j) {
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.j) actor).I) {
				T found = find(child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** On the hub, the first mission done (as its play ends), so the office's HOG slot opens. */
	public static void openTheHogSlot() throws Exception {
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		GameApp.postSync(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		GameRun.frames(3);
	}

	/** A finger's touch on the screen point over the actor's point x, y (in scene units). */
	static void touch(final b_2 actor, final float x, final float y) throws Exception {
		final com.badlogic.gdx.scenes.scene2d.p stage = actor.k_3;
		final com.badlogic.gdx.math.Vector2 at = actor.b(new com.badlogic.gdx.math.Vector2(com.badlogic.gdx.scenes.scene2d.r.a(x), com.badlogic.gdx.scenes.scene2d.r.b(y)));
		final com.badlogic.gdx.math.Vector2 origin = stage.a(new com.badlogic.gdx.math.Vector2(0, 0)), unit = stage.a(new com.badlogic.gdx.math.Vector2(100, 100));
		final int screenX = Math.round((at.x - origin.x) * 100 / (unit.x - origin.x)), screenY = Math.round((at.y - origin.y) * 100 / (unit.y - origin.y));
		com.badlogic.gdx.Gdx.input.touch(0, screenX, screenY, 0);
		com.badlogic.gdx.Gdx.input.touch(1, screenX, screenY, 0);
		GameRun.frames(1);
	}

	/** From the hub, plays the office's HOG through its slot: started on its start popup, each item tapped as it comes up; answers its result. */
	public static LevelResultScreen playHog() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		GameRun.tap(find(screens.getStage().e, LevelSlot.class).o("ui_scene_selected"));
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		assertTrue(GameRun.until(() -> popups.findActor(HogStartPopup.class) != null, 50));
		GameRun.tap(popups.findActor(HogStartPopup.class).content.b("startButton"));
		final HogController hog = GameApp.getService(HogController.class);
		assertTrue(GameRun.until(() -> hog.active, 60));
		GameRun.frames(3);
		final GameStage board = find(screens.getStage().e, GameStage.class);
		for (int taps = 0; taps < 10 && hog.countItems() > 0; taps++) {
			for (HogItem item : hog.slots) {
				if (item != null) {
					touch(board.itemStage.b(item.itemId), 60, 60);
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
			GameApp.getService(SessionTracker.class).store.put(SessionTracker.TrackerKey.hogCount, 2);
			GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_DROP, true);
		});
		openTheHogSlot();
		final b_2 next = playHog().findActorById("btn_continue");
		assertTrue(GameRun.until(() -> next.n(), 150));
		GameRun.tap(next);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		final RatePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(RatePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 50));
		GameRun.tap(popup.content.findActor("btn_rate"));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		assertTrue(GameApp.getService(RateUsManager.class).storage.getBoolean("rated", false));
	}
}
