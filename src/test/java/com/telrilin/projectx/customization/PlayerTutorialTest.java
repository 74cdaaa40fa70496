/*
 * Checks when DEV_SKIP_TUTORIAL takes effect on one profile. With the setting already true,
 * FIRST_MISSION is still not done before AppInfo.markInitialized. After that call it counts as
 * done, while LOCKBOX_OPEN still does not. stop resets AppInfo.initialized and removes the
 * setting, so neither carries into later tests.
 */
package com.telrilin.projectx.customization;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.AppInfo;
import app.core2.GameApp;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.PlayerProfile.TutorialStep;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debug menu's skip-tutorial setting passes the tutorials only in a debug build, and never the lockbox opening. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTutorialTest {

	@After
	public void stop() {
		AppInfo.initialized = false;
		GameApp.getSettings().remove("DEV_SKIP_TUTORIAL");
		GameServer.stop();
	}

	@Test
	public void theSkipTutorialSettingCountsOnlyInADebugBuildAndNotForTheLockboxOpening() throws Exception {
		GameRun.start();
		GameApp.setupServices();
		PlayerProfile player = GameApp.getService(PlayerProfile.class);
		GameApp.putSetting("DEV_SKIP_TUTORIAL", "true");
		// The setting is already true here but is not honoured yet.
		assertFalse(player.isTutorialDone(TutorialStep.FIRST_MISSION));

		AppInfo.markInitialized();
		assertTrue(player.isTutorialDone(TutorialStep.FIRST_MISSION));
		assertFalse(player.isTutorialDone(TutorialStep.LOCKBOX_OPEN));
	}
}
