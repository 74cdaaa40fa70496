/*
 * Opens the social and mail popups on the hub through PopupRun and checks what they show and what
 * they store. The session tracker's store holds the next-show times of the connect and invite
 * popups. The tests read these back against the clock, with a minute of slack. The connect test
 * first replaces the gift config's reward table and backdates the install by a day. The invite
 * test reads the share intent Robolectric recorded. The news test builds a mail message by hand.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.cache.SessionTracker.TrackerKey;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.config2.GiftConfig;
import com.telrilin.projectx.mail.NotificationType;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.mail.Notification2;
import com.telrilin.projectx.notification3.NewsNotification;
import com.telrilin.projectx.notification3.Severity;
import com.telrilin.projectx.server.local.GameServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The social and mail popups: connecting to Facebook, inviting friends, a news from the server; opened as the game opens them. */
@RunWith(RobolectricTestRunner.class)
public class SocialPopupsTest {
	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000.
	 */
	static final long DAY = 86400000L;
	SessionTracker session;

	@Before
	public void start() throws Exception {
		PopupRun.toHub();
		session = GameApp.getService(SessionTracker.class);
	}

	@After
	public void stop() {
		GameServer.stop();
	}

	/** The reward shown is the one of the latest day reached since install; "no" stops the reminders. */
	@Test
	public void connectToFacebookShowsTheRewardOfTheDayReachedAndNoStopsTheReminders() throws Exception {
		GiftConfig gifts = GameApp.getService(ChapterManager.class).store.configData.gifts;
		// A fresh table replaces the configured one: day 1 gives 5 and day 3 gives 10.
		gifts.facebookConnectReward = new HashMap<>();
		gifts.facebookConnectReward.put(1, 5);
		gifts.facebookConnectReward.put(3, 10);
		// Install is set a day and a second ago, so day 1 is reached and day 3 is not, and the
		// popup must offer 5.
		session.store.put(TrackerKey.installTime, System.currentTimeMillis() - DAY - 1000);

		ConnectToFacebookPopup popup = PopupRun.show(ConnectToFacebookPopup.class);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		assertEquals("5 now", ((j) popup.content.findActor("get_now_btn_text")).b_.toString());
		// Showing the popup schedules its next show, so next must fall within the minute before a
		// full day from now; the minute allows for the time the show took.
		long next = session.store.getLong(TrackerKey.connectToFacebookPopupTime, 0L) - System.currentTimeMillis();
		assertTrue(next > DAY - 60000 && next <= DAY);

		PopupRun.tap(popup.content.findActor("no"));
		assertEquals(Popup.PopupState.HIDE, popup.state);
		// Long.MAX_VALUE as the next time means the popup is never due again.
		assertEquals(Long.MAX_VALUE, session.store.getLong(TrackerKey.connectToFacebookPopupTime, 0L));
	}

	/** Inviting hands the game's invitation to the platform's share sheet; each show puts the next one a day off. */
	@Test
	public void inviteFriendsSharesTheInvitationAndPutsTheNextShowADayOff() throws Exception {
		InviteFriendsPopup popup = PopupRun.show(InviteFriendsPopup.class);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		// The same window as the connect popup: a day from now, less up to a minute.
		long next = session.store.getLong(TrackerKey.inviteFriendsPopupTime, 0L) - System.currentTimeMillis();
		assertTrue(next > DAY - 60000 && next <= DAY);

		PopupRun.tap(popup.content.findActor("invite"));
		assertEquals(Popup.PopupState.HIDE, popup.state);
		// The started intent is a chooser, so the share intent it wraps is read from its
		// EXTRA_INTENT extra.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Invite friends to play and help", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** A news from the server opened from the mailbox shows its title and text on the background of its severity. */
	@Test
	public void newsShowsItsTextOnTheBackgroundOfItsSeverity() throws Exception {
		NewsNotification news = new NewsNotification();
		news.id = "n1";
		news.title = "Office closed";
		news.text = "Back on Monday";
		news.severity = Severity.GOOD;
		// The news is wrapped as a NEWS mail message, as it would come from the mailbox.
		final MailMessage message = new MailMessage(NotificationType.NEWS, Notification2.of(news));
		// NewsPopup.open runs on the game's thread and returns nothing, so the popup is fetched
		// from the screen manager afterwards.
		PopupRun.run(() -> NewsPopup.open(message));
		NewsPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(NewsPopup.class);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		assertEquals("Office closed", ((j) popup.content.findActor("title")).b_.toString());
		assertEquals("Back on Monday", ((j) popup.content.findActor("text")).b_.toString());
		// With GOOD severity, the bg_good actor must answer true and the other two background
		// actors false.
		assertTrue(popup.content.findActor("bg_good").r_2);
		assertFalse(popup.content.findActor("bg_news").r_2);
		assertFalse(popup.content.findActor("bg_warnng").r_2);
	}
}
