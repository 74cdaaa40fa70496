/*
 * Checks that the music and sound settings change their stored values together, and that music's
 * values survive a restart of the game. startGame brings a fresh game to the end of its setup
 * without going to the hub. toggle calls a switch's listener on the game's thread, the way the
 * settings screen does.
 */
package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;
import app.util.Callbacks;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameSettings.SettingKey;
import com.telrilin.projectx.screen.SettingsScreen;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Starts the game and lets its loading set the services up. */
	static void startGame() throws Exception {
		GameRun.start();
		// The game counts as set up once setupMillis is nonzero, waited for with a limit of 200;
		// the three frames after it let the settings be read before any toggle.
		GameRun.until(() -> GameApp.appHolder.setupMillis != 0, 200);
		GameRun.frames(3);
	}

	/** Flips a toggle the way the settings screen's switch does, on the game's thread. */
	static void toggle(final Callbacks.BooleanListener toggle, final boolean on) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				toggle.accept(on);
			}
		});
		// The three frames after posting give the call time to run before the caller asserts on
		// the settings.
		GameRun.frames(3);
	}

	@Test
	public void musicTurnedOffOnTheSettingsScreenStaysOffAfterARestart() throws Exception {
		GameRun.toHub();
		final SettingsScreen settings = GameRun.settings();
		assertTrue(SettingKey.MUSIC.getBoolean());
		GameRun.tap(settings.findActorById("music"));
		GameRun.frames(3);
		assertFalse(SettingKey.MUSIC.getBoolean());
		// Turning music off also sets MUSIC_VOLUME to 0.
		assertEquals(0f, SettingKey.MUSIC_VOLUME.getFloat(), 0f);

		// Stopping the server and starting again makes a new game run, so the values checked next
		// are the ones it reads back. SOUNDS staying true shows the tap changed only music.
		GameServer.stop();
		startGame();
		assertFalse(SettingKey.MUSIC.getBoolean());
		assertEquals(0f, SettingKey.MUSIC_VOLUME.getFloat(), 0f);
		assertTrue(SettingKey.SOUNDS.getBoolean());
	}

	@Test
	public void soundTurnedBackOnPlaysAtFullVolume() throws Exception {
		startGame();
		toggle(GameSettings.soundToggle, false);
		assertEquals(0f, SettingKey.SOUND_VOLUME.getFloat(), 0f);
		// Switching sound back on gives a volume of 1, not the 0 it had while sound was off.
		toggle(GameSettings.soundToggle, true);
		assertTrue(SettingKey.SOUNDS.getBoolean());
		assertEquals(1f, SettingKey.SOUND_VOLUME.getFloat(), 0f);
	}
}
