/*
 * Two start-up checks on the running game: the loading screen's status label shows only a
 * percentage, and the hub's first mission card lies inside the screen at its set width. Each test
 * starts the game itself, and the server is stopped after each one.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.MissionWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	@Test
	public void theLoadingLabelShowsAPlainPercentage() throws Exception {
		GameRun.start();
		final LoadingScreen loading = (LoadingScreen) GameApp.getService(ScreenManager.class).getCurrentScreen();
		assertTrue(GameRun.until(() -> loading.statusLabel.b_.length() > 0, 50));
		// The pattern accepts one to three digits followed by a percent sign, such as 7% or 100%,
		// but not 7 % or any added words; the label text is also the failure message.
		assertTrue(loading.statusLabel.b_.toString(), loading.statusLabel.b_.toString().matches("\\d{1,3}%"));
	}

	@Test
	public void theHubShowsTheMissionCardOnScreenAtItsSceneSize() throws Exception {
		final GameScreen hub = (GameScreen) GameRun.toHub().getCurrentScreen();
		final MissionWidget card = hub.missionViews.a(0);
		// With zero tolerance the card's u_2 has to be exactly 380.
		assertEquals(380f, card.u_2, 0f);
		// The results for the card's origin and for the point (u_2, v_2) must both lie between
		// zero and ScreenLayout's screen width and height.
		final Vector2 low = card.b(new Vector2()), high = card.b(new Vector2(card.u_2, card.v_2));
		assertTrue(low + " " + high, low.x >= 0 && low.y >= 0 && high.x <= ScreenLayout.screenWidth && high.y <= ScreenLayout.screenHeight);
	}
}
