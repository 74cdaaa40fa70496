package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.notice.Notice;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.popup.RatePopup;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.SettingsScreen;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rate us: asked on the hub once hidden-object scenes have been played, until the player rates. */
@RunWith(RobolectricTestRunner.class)
public class RateUsManagerTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	/** A HOG finished with three played: back on the hub the rate popup shows; rating stops the asking. */
	@Test
	public void afterThreeHogsTheHubAsksToRateUntilRated() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final RatePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(RatePopup.class);
		// the third scene played ends (as HogController posts it)
		final Notice finished = new Notice();
		finished.id = HogController.eventHogFinished;
		GameApp.getService(SessionTracker.class).store.put(SessionTracker.TrackerKey.hogCount, 3);
		GameApp.postSync(() -> GameApp.getService(RateUsManager.class).setConfig(finished));
		// back from the scene to the hub
		GameApp.postSync(() -> screens.transitionTo(SettingsScreen.class));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof SettingsScreen, 50));
		GameApp.postSync(() -> screens.transitionTo(GameScreen.class));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 50));

		GameRun.tap(popup.content.findActor("btn_rate"));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		assertTrue(GameApp.getService(RateUsManager.class).storage.getBoolean("rated", false));
	}
}
