/*
 * Drives the game's notification choices on a started game. Tapping the settings entry must start
 * the system's notification-settings activity for this package. The game's own notification popup,
 * shown directly through PopupRun, must flip a stored setting when one of its toggles is tapped.
 * Robolectric records started activities instead of launching them, so the intent is read back
 * from the application's shadow. The game server started by each test is stopped after it.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameSettings.SettingKey;
import com.telrilin.projectx.screen.SettingsScreen;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notifications to get, chosen from the settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPopupTest {

	@After
	public void stop() {
		// Stops the server this test's start brought up, so the next test starts its own.
		GameServer.stop();
	}

	/**
	 * The settings' notifications open the system's notification settings of the game (Android 8 and later);
	 * the game's own popup (earlier Android) keeps two toggles, and one switched off turns its notifications off.
	 */
	@Test
	public void theSettingsNotificationsOpenTheSystemSettingsAndTheGamesPopupSwitchesOne() throws Exception {
		PopupRun.toHub();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		PopupRun.tap(GameRun.settings().findActorById("notifications"));
		// Robolectric queues started intents rather than running them; the next one taken here is
		// the one the settings tap started.
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

		NotificationPopup popup = PopupRun.show(NotificationPopup.class);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		assertEquals(null, popup.content.findActor("friends").l_2);
		// The refill setting starts on, so one tap on the refilling toggle must leave it off.
		assertTrue(SettingKey.NOTIFICATIONS_REFILL.getBoolean());
		PopupRun.tap(popup.content.findActor("refilling"));
		assertFalse(SettingKey.NOTIFICATIONS_REFILL.getBoolean());
	}
}
