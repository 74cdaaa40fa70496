/*
 * Runs a game whose server goes away and comes back, and checks the offline badge on the stage at
 * each step. The game first plays with the server, then restarts its loading while the server is
 * moved off its address, and reaches the hub offline with the badge shown. After the server
 * returns on the original port, the badge must hide while the game screen stays.
 */
package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.AndroidLauncher;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineOverlayTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/**
	 * Looks the badge up by the name offline on each call; it can be null while the screen shown
	 * has none.
	 */
	static b_2 badge(ScreenManager screens) {
		return screens.getStage().e.b("offline");
	}

	/** A game started while the server is away plays on offline with the badge; once the server is back, the same game starts its session and the badge goes. */
	@Test
	public void theHubReachedWithoutTheServerShowsTheOfflineBadgeUntilTheServerReturns() throws Exception {
		final AndroidLauncher game = GameRun.start();
		final ScreenManager screens = GameRun.play();
		// The port is whatever follows the last colon of the internetCheckHost extra, because the
		// greedy .* removes everything up to it: host:4567 leaves 4567, and parseInt throws if no
		// number remains.
		final int port = Integer.parseInt(game.getIntent().getStringExtra("internetCheckHost").replaceAll(".*:", ""));
		// the server leaves the game's address (it keeps its players); the game starts again
		GameServer.start(0);
		// The loading screen is shown on the game's thread.
		GameApp.postSync(AppLoader::showLoadingScreen);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof LoadingScreen, 50));
		final LoadingScreen loading = (LoadingScreen) screens.getCurrentScreen();
		// the login finds no server: the game goes on offline, and the loading screen works offline (no badge)
		assertTrue(GameRun.until(() -> loading.pendingState == LoadingScreen.State.END, 300));
		assertFalse(GameApp.getService(AppSupport.class).isAvailable());
		// The loading screen may have no badge at all, so a missing badge counts as hidden here,
		// unlike on the game screen below, where the badge must exist.
		assertTrue(badge(screens) == null || !badge(screens).n());
		// a player taps play once the title menu shows
		assertTrue(GameRun.until(() -> loading.getMenu().n(), 100));
		GameRun.tap(loading.getMenu().findActor("play"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 100));
		assertTrue(badge(screens).n());
		// the server is back at the game's address: the game's next refresh starts its session, and the badge goes
		GameServer.start(port);
		assertTrue(GameRun.until(() -> GameApp.getService(AppSupport.class).isAvailable(), 400));
		// One more frame after the service reports available lets the badge's visibility catch up
		// before it is checked.
		GameRun.frames(1);
		assertFalse(badge(screens).n());
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
	}
}
