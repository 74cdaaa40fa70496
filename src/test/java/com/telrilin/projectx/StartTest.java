package com.telrilin.projectx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.screen.GameScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void stopServer() {
		com.telrilin.projectx.server.local.GameServer.stop();
	}

	@Test
	public void aNewPlayerAcceptsTheTermsOnTheTitleMenuAndPlaysOnToTheHub() throws Exception {
		GameRun.print = Boolean.getBoolean("start.print");
		final ScreenManager screens = GameRun.toHub();
		assertTrue(GameApp.getService(TermsManager.class).isTermsAccepted());
		assertNotNull(GameApp.getService(ChapterApi.class).currentChapter);
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
	}
}
