/*
 * Feeds LoginResponse objects straight into AppLoader.LoginCallback on a game brought to the hub
 * by GameRun.toHub, and checks what a redeem code does. An empty code lets the login go on at
 * once; a given code opens a blocking CompensationPopup, and closing it stores the code as the
 * profile's session token and schedules an alarm with the AlarmManager.
 */
package com.telrilin.projectx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.ScreenManager;

import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.popup.CompensationPopup;
import com.telrilin.projectx.rpc.LoginResponse;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompensationTest {

	@After
	public void stopServer() {
		// The local server is static, so each test stops it for the next one to start its own.
		GameServer.stop();
	}

	/** Hands the login's answer with this redeem code to the game's login callback, on the game's thread. */
	static void login(String redeemCode, Runnable then) throws Exception {
		final LoginResponse response = new LoginResponse();
		response.redeemCode = redeemCode;
		GameApp.postSync(() -> new AppLoader.LoginCallback(null, GameApp.getService(NetworkApi.class), then,
				GameApp.getService(AppSupport.class)).accept(response));
	}

	@Test
	public void anEmptyRedeemCodeIsRefusedAndAGivenOneOpensTheCompensationThenStartsTheSessionWithIt() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final boolean[] loggedIn = {false};
		login("", () -> loggedIn[0] = true);
		assertTrue(GameRun.until(() -> loggedIn[0], 100));
		assertEquals(0, screens.getScreenListeners().b);

		// This continuation would set the flag to false; the flag is still true at the end, which
		// shows the second login's continuation has not run.
		login("GIFT-42", () -> loggedIn[0] = false);
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b == 1, 50));
		final CompensationPopup popup = (CompensationPopup) screens.getScreenListeners().a(0);
		assertTrue(popup.blocking);
		GameRun.tap(popup.content.findActor("close"));
		// the code is the new session's token, and the game schedules its own relaunch to start that session
		final AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// Up to 50 frames, that is 5 seconds of looper time.
		assertTrue(GameRun.until(() -> shadowOf(alarms).getScheduledAlarms().size() == 1, 50));
		assertEquals("GIFT-42", GameApp.getService(PlayerProfile.class).sessionToken);
		assertTrue(loggedIn[0]);
	}
}
