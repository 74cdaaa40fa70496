/*
 * Drives the whole game under Robolectric through GameRun and checks two start-up paths: a new
 * player accepting the terms and reaching the hub, and a pause and resume that swaps the speech
 * engine. stopServer stops the local GameServer after each test, so the next test does not find
 * one still running.
 */
package com.telrilin.projectx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.screen.GameScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void stopServer() {
		com.telrilin.projectx.server.local.GameServer.stop();
	}

	@Test
	public void aNewPlayerAcceptsTheTermsOnTheTitleMenuAndPlaysOnToTheHub() throws Exception {
		// Boolean.getBoolean reads the system property start.print and is true only when it equals
		// "true" (ignoring case), so GameRun.print stays off unless the run is started with
		// -Dstart.print=true.
		GameRun.print = Boolean.getBoolean("start.print");
		final ScreenManager screens = GameRun.toHub();
		assertTrue(GameApp.getService(TermsManager.class).isTermsAccepted());
		assertNotNull(GameApp.getService(ChapterApi.class).currentChapter);
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
	}

	@Test
	public void backInTheGameTheSpeechEngineItReplacesIsShutDown() throws Exception {
		final AndroidLauncher activity = GameRun.start();
		// until waits, with a limit of 200, for setupMillis to be set; the three frames after it
		// let the first speech engine be made before it is captured.
		GameRun.until(() -> GameApp.appHolder.setupMillis != 0, 200);
		GameRun.frames(3);
		final TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// the player leaves the game and comes back
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		GameRun.frames(3);
		// The resume must create a fresh engine and also shut the one taken before the pause; a
		// game that kept the old engine would fail both checks.
		assertNotSame(before, ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertTrue(shadowOf(before).isShutdown());
	}
}
