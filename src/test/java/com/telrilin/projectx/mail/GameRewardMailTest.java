/*
 * Posts a RewardNotification to the local GameServer once the hub is reached, then waits for the
 * game to open GameRewardPopup. It checks the title and reward text, closes the popup, and checks
 * that MailManager recorded r1 among its claimed minigame rewards. A later refresh, with the same
 * notification still on the server, must leave the popup hidden.
 */
package com.telrilin.projectx.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.notification3.RewardNotification;
import com.telrilin.projectx.popup.GameRewardPopup;
import com.telrilin.projectx.server.local.GameServer;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A minigame's reward that the server sends: its popup shows the reward, and once claimed it shows no more. */
@RunWith(RobolectricTestRunner.class)
public class GameRewardMailTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	@Test
	public void aMinigameRewardShowsItsPopupOnceAndIsClaimed() throws Exception {
		final RewardNotification reward = new RewardNotification();
		reward.id = "r1";
		reward.title = "pp.game-reward.title";
		reward.text = "pp.game-reward.description";
		reward.consumables = new HashMap<>();
		reward.consumables.put("item.booster.hint", 1L);
		reward.customizations = new ArrayList<>();
		GameRun.toHub();
		GameRun.closePopups();
		GameServer.post(reward);
		// getOrCreateActor returns the popup instance the reward will use, so the test can poll
		// its state.
		final GameRewardPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(GameRewardPopup.class);
		// the refresh task brings the server's notifications in
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 400));
		assertEquals("Reward", ((j) popup.content.findActor("title")).b_.toString());
		// The reward text puts the count before the item name: one item.booster.hint shows as x1
		// HINT.
		assertEquals("x1 HINT", ((j) popup.content.findActor("reward_text")).b_.toString());
		GameRun.tap(popup.content.findActor("close"));
		// Tapping close hides the popup within 20 frames, and after that r1 is in
		// getMinigameRewards.
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		final MailManager mail = GameApp.getService(MailManager.class);
		assertTrue(mail.getMinigameRewards().contains("r1"));

		// the server still sends it: claimed, it opens no popup again
		GameApp.postSync(mail::refresh);
		// Twenty frames give the refresh time to open a popup if it were going to.
		GameRun.frames(20);
		assertSame(Popup.PopupState.HIDE, popup.state);
	}
}
