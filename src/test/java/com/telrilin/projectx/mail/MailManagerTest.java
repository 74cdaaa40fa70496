/*
 * Starts the full game under Robolectric and hands MailManager server answers through receive on
 * the game thread. News is kept once per id even when the same answer repeats, and it is still
 * there after the server and game are restarted. Expired news is dropped both on receive and on a
 * later update, and a reward whose id is already in getMinigameRewards is not listed. startGame
 * must finish before any mail call.
 */
package com.telrilin.projectx.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.notification3.NewsNotification;
import com.telrilin.projectx.notification3.Notifications;
import com.telrilin.projectx.notification3.RewardNotification;
import com.telrilin.projectx.server.local.GameServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MailManagerTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Starts the game and lets its loading set the services up. */
	static MailManager startGame() throws Exception {
		GameRun.start();
		// setupMillis becomes nonzero once setup has run. The wait gives up after 200 frames
		// without failing the test, and three more frames follow before the service is fetched.
		GameRun.until(() -> GameApp.appHolder.setupMillis != 0, 200);
		GameRun.frames(3);
		return GameApp.getService(MailManager.class);
	}

	static NewsNotification news(String id, long expirationTime) {
		NewsNotification news = new NewsNotification();
		news.id = id;
		news.title = "title " + id;
		// The first test uses an expiration time of 0, and that news is kept.
		news.expirationTime = expirationTime;
		return news;
	}

	/** Hands the server's answer to the mailbox on the game's thread, as its refresh does. */
	static void receive(final MailManager mail, final Notifications result) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				mail.receive(result);
			}
		});
		GameRun.frames(3);
	}

	@Test
	public void newsFromTheServerIsKeptOnceAndStillThereAfterARestart() throws Exception {
		MailManager mail = startGame();
		Notifications result = new Notifications();
		result.news = new ArrayList<NewsNotification>();
		result.news.add(news("n1", 0));
		receive(mail, result);
		// The same answer arrives twice and must still leave one message, for the id n1.
		receive(mail, result);
		assertEquals(1, mail.collectMessages().size());
		assertEquals(MailAction.VIEW, mail.collectMessages().get(0).state);

		GameServer.stop();
		// Stopping the server and starting again gives a new MailManager, which must already list
		// n1 with its title.
		mail = startGame();
		assertEquals(1, mail.collectMessages().size());
		assertEquals("title n1", mail.collectMessages().get(0).getTitle());
		assertEquals(mail.collectMessages(), mail.getOldMessages());
	}

	@Test
	public void expiredNewsIsDroppedAndAClaimedMinigameRewardIsNotShownAgain() throws Exception {
		MailManager mail = startGame();
		// r1 is marked as claimed before the answer arrives, so its reward does not become a
		// message.
		mail.getMinigameRewards().add("r1");
		Notifications result = new Notifications();
		result.news = new ArrayList<NewsNotification>();
		// old expired a second ago and is dropped on receive. soon expires 1.5 seconds ahead and
		// is kept.
		result.news.add(news("old", System.currentTimeMillis() - 1000));
		result.news.add(news("soon", System.currentTimeMillis() + 1500));
		result.rewards = new ArrayList<RewardNotification>();
		RewardNotification reward = new RewardNotification();
		reward.id = "r1";
		result.rewards.add(reward);
		receive(mail, result);
		assertEquals(1, mail.collectMessages().size());
		assertEquals("soon", mail.collectMessages().get(0).getId());

		// After 1.6 seconds, which is past soon's expiry, update(0) removes it and leaves no
		// messages.
		Thread.sleep(1600);
		mail.update(0);
		assertTrue(mail.collectMessages().isEmpty());
	}
}
