package com.telrilin.projectx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.screen.LoadingScreen;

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
	public void theLauncherStartsTheGameOnItsLoadingScreen() throws Exception {
		GameRun.start();
		GameRun.frames(10);
		final LoadingScreen loading = (LoadingScreen) GameApp.getService(ScreenManager.class).getCurrentScreen();
		assertNotNull(loading.statusLabel);
		assertTrue(loading.stepTracker.getTotal() > 0);
		assertNotNull(GameApp.getService(ChapterApi.class));
	}
}
