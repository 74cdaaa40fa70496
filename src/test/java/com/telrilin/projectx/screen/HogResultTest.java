package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.PulseValueActor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result of a hidden-object round played from the hub. */
@RunWith(RobolectricTestRunner.class)
public class HogResultTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	@Test
	public void theResultShowsTheRoundsFinalScore() throws Exception {
		GameRun.toHub();
		RateUsManagerTest.openTheHogSlot();
		final LevelResultScreen result = RateUsManagerTest.playHog();
		assertTrue(GameRun.until(() -> result.continueButton.n(), 150));
		final int score = ((ChapterEventWrapper) result.getKey()).score;
		assertTrue(score > 0);
		assertEquals(L10n.formatLong(score), ((PulseValueActor) result.findActorById("final_score")).valueLabel.b_.toString());
	}
}
