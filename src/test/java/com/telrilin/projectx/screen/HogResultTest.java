package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.screen.ScreenLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.PulseValueActor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result of a hidden-object round played from the hub. */
@RunWith(RobolectricTestRunner.class)
public class HogResultTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** The round's final score shows on the stage, as a number formatted for the player. */
	@Test
	public void theResultShowsTheRoundsFinalScore() throws Exception {
		GameRun.toHub();
		RateUsManagerTest.openTheHogSlot();
		final LevelResultScreen result = RateUsManagerTest.playHog();
		assertTrue(GameRun.until(() -> result.continueButton.n(), 150));
		final int score = ((ChapterEventWrapper) result.getKey()).score;
		assertTrue(score > 0);
		final j value = ((PulseValueActor) result.findActorById("final_score")).valueLabel;
		assertEquals(L10n.formatLong(score), value.b_.toString());
		// where the stage is drawn
		final Vector2 low = value.b(new Vector2(0, 0)), high = value.b(new Vector2(value.u_2, value.v_2));
		assertTrue(low + " " + high, low.x >= 0 && low.y >= 0 && high.x <= ScreenLayout.screenWidth && high.y <= ScreenLayout.screenHeight);
	}

	/** Once the leaderboard shows, the add friend button shows with it and a tap on it shares the invitation. */
	@Test
	public void theLeaderboardShowsTheAddFriendButton() throws Exception {
		GameRun.toHub();
		RateUsManagerTest.openTheHogSlot();
		final LevelResultScreen result = RateUsManagerTest.playHog();
		assertTrue(GameRun.until(() -> result.continueButton.n(), 150));
		final b_2 addFriend = result.findActorById("btn_add_friend");
		assertTrue(GameRun.until(() -> addFriend.n(), 20));
		HogScreenTest.openTheLockboxOfTheTutorialIfShown();
		GameRun.tap(addFriend);
		final Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
	}
}
