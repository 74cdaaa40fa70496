/*
 * Makes the network API report server errors on the hub and checks the popup each one raises.
 * serverAnswers reaches the hub and posts a network_error carrying the given code. It waits for a
 * showing popup of the expected type on top, checks that it blocks, and returns it. It also keeps
 * the screen manager in screens for the test's later waits. The ban test then restarts against a
 * new server to see the ban lifted, and the session test taps the popup's button to reload.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.net.error.ErrorCode;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The popups the network's answers open on the hub. */
@RunWith(RobolectricTestRunner.class)
public class ServicePopupsTest {
	/**
	 * Set by serverAnswers and set again by the second toHub, so the lambdas that read it always
	 * see the current manager.
	 */
	ScreenManager screens;

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** On the hub a server call fails with this error, as the network API reports it: the popup it opens holds the game. */
	<T extends Popup> T serverAnswers(ErrorCode code, Class<T> type) throws Exception {
		screens = GameRun.toHub();
		final ProjectXException error = new ProjectXException();
		// The exception carries just the numeric code of the given ErrorCode.
		error.code = code.code;
		GameApp.postSync(() -> GameApp.getService(NetworkApi.class).post("network_error", error));
		// All three must hold at once: a listener is present, it is of the asked type, and it is
		// in its show state.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && type.isInstance(screens.getScreenListeners().b())
				&& screens.getScreenListeners().b().state == Popup.PopupState.SHOW, 50));
		assertTrue(screens.getScreenListeners().b().blocking);
		return type.cast(screens.getScreenListeners().b());
	}

	@Test
	public void aBannedPlayerIsHeldByTheBannedPopupAndToldOnTheNextStartOnceTheServerLetsThemIn() throws Exception {
		// Beyond the popup, a ban must suspend the app support service and store the banned flag
		// in the profile.
		serverAnswers(ErrorCode.USER_BANNED, BannedPopup.class);
		assertTrue(GameApp.getService(AppSupport.class).suspended);
		assertTrue(GameApp.getService(PlayerProfile.class).profile.getBoolean(PlayerProfile.ProfileField.BANNED, false));

		// Stopping the server lets the next toHub start a new one. The test relies on that one not
		// sending the ban again.
		GameServer.stop();
		screens = GameRun.toHub();
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().b() instanceof UnbannedPopup, 50));
		// The default here is true, the opposite of the earlier check, so the flag must be stored
		// as false rather than merely missing.
		assertFalse(GameApp.getService(PlayerProfile.class).profile.getBoolean(PlayerProfile.ProfileField.BANNED, true));
		assertFalse(GameApp.getService(AppSupport.class).suspended);
	}

	@Test
	public void aSessionTakenByAnotherDeviceIsReloadedFromTheSessionLostPopup() throws Exception {
		final SessionLostPopup popup = serverAnswers(ErrorCode.USER_SESSION_KILLED, SessionLostPopup.class);
		// The popup's button must bring the loading screen up within a bound of 50.
		GameRun.tap(popup.content.findActor("btn"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof LoadingScreen, 50));
	}
}
