/*
 * Places notifications on the local server before the game starts, then checks how the mailbox
 * shows and handles them. The news and postFriendsGift go in through GameServer.post before toHub,
 * so the refresh task has them to fetch. The first test calls toHub twice: the mailbox screen is
 * expected on the second start, once the messages are held. The second test opens the mailbox from
 * the hub's button instead. row searches the actor tree for the first message view of a type, so
 * rows are found without relying on list order.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.inventory2.UserGift;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.mail.NotificationType;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.notification3.NewsNotification;
import com.telrilin.projectx.popup.NewsPopup;
import com.telrilin.projectx.rpc.GiftState;
import com.telrilin.projectx.rpc.ItemType;
import com.telrilin.projectx.rpc.StatusCode;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.MailMessageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mailbox: what the server sends a player is read and received there. */
@RunWith(RobolectricTestRunner.class)
public class MailboxScreenTest {

	/** The first message of the given type shown in the list. */
	static MailMessageView row(b_2 actor, NotificationType type) {
		// A view matches only if its g(), cast to MailMessage, has the requested type; otherwise
		// the children of a scene2d.j group are searched depth first, and null comes back when
		// nothing matches.
		if (actor instanceof MailMessageView && ((MailMessage) ((MailMessageView) actor).g()).type == type) return (MailMessageView) actor;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.j) {
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.j) actor).I) {
				MailMessageView row = row(child, type);
				if (row != null) return row;
			}
		}
		return null;
	}

	/** A friend's energy gift that the server holds for the player. */
	static void postFriendsGift() {
		// expirationTime at Long.MAX_VALUE lies past any clock time the run can reach, and the
		// gift is posted already in the RECEIVED state.
		UserGift gift = new UserGift();
		gift.id = "g1";
		gift.giftType = ItemType.FRIEND_RESOURCES;
		gift.giftSubId = "";
		gift.senderAuthType = StatusCode.CODE_1;
		gift.senderSocialId = "f1";
		gift.expirationTime = Long.MAX_VALUE;
		gift.state = GiftState.RECEIVED;
		GameServer.post(gift);
	}

	@After
	public void stop() {
		GameServer.stop();
	}

	/** A news and a friend's energy gift from the server: the next start opens the mailbox, the news reads, the gift adds its energy. */
	@Test
	public void aNewsIsReadAndAGiftReceivedInTheMailboxTheNextStartOpens() throws Exception {
		NewsNotification news = new NewsNotification();
		// The chained assignments give id and newsId the same value and set sender and both links
		// to the same empty text.
		news.id = news.newsId = "n1";
		news.sender = news.senderIconLink = news.imageLink = "";
		news.title = "Office closed";
		news.text = "Back on Monday";
		GameServer.post(news);
		postFriendsGift();
		// This first start fetches what was posted; the mailbox opening is checked only on the
		// second start below.
		GameRun.toHub();
		// the refresh task brings the server's notifications into the mailbox
		assertTrue(GameRun.until(() -> !GameApp.getService(MailManager.class).collectMessages().isEmpty(), 400));

		// The second start, with the messages now held, is expected to bring up the MailboxScreen
		// without any tap.
		final ScreenManager screens = GameRun.toHub();
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof MailboxScreen, 100));
		MailboxScreen mailbox = (MailboxScreen) screens.getCurrentScreen();
		MailMessageView row = row(mailbox.findActorById("content_area"), NotificationType.NEWS);
		assertEquals("Office closed", ((j) row.<b_2>b("title_text")).b_.toString());
		// View on the news row opens the NewsPopup; after two frames its text is read through
		// getOrCreateActor.
		GameRun.tap(row.<b_2>b("btnView"));
		GameRun.frames(2);
		NewsPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(NewsPopup.class);
		assertEquals("Back on Monday", ((j) popup.content.findActor("text")).b_.toString());
		GameRun.tap(popup.content.<b_2>o("close"));
		GameRun.frames(5);

		// the energy gift as the config ships it (MakeData's social part)
		GiftItemConfig energyGift = new GiftItemConfig();
		energyGift.type = GiftType.FRIEND_RESOURCES.id;
		energyGift.resources = new HashMap<>();
		// Worth 5 energy, the amount the check after the accept expects to be added.
		energyGift.resources.put(new Resource(ResourceType.ENERGY, "energy"), 5L);
		energyGift.consumableItems = new ArrayList<>();
		// Inserted at index 0, so it comes before any gift item already in the configured list.
		GameApp.getService(ChapterManager.class).store.configData.gifts.giftItems.add(0, energyGift);
		final InventoryManager inventory = GameApp.getService(InventoryManager.class);
		// Only the one gift, g1, was posted, so exactly one is held.
		assertEquals(1, inventory.getGifts().size());
		int energy = StatType.ENERGY.getValue();
		// The screen's accept_button, not a row's button, takes the gift in this test; the wait
		// below ends once the inventory's gift list is empty.
		GameRun.tap(mailbox.findActorById("accept_button"));
		assertTrue(GameRun.until(() -> inventory.getGifts().isEmpty(), 50));
		assertEquals(energy + 5, StatType.ENERGY.getValue());
	}

	/** A friend's energy gift: a tap on the centre of its row's Accept button (not on the +5 drawn over it) takes the energy, and the button then reads Accepted. */
	@Test
	public void aGiftIsAcceptedByATapOnItsRowsButton() throws Exception {
		postFriendsGift();
		final ScreenManager screens = GameRun.toHub();
		final InventoryManager inventory = GameApp.getService(InventoryManager.class);
		// Waiting on the inventory's gifts means the gift has arrived before the mailbox is
		// opened.
		assertTrue(GameRun.until(() -> !inventory.getGifts().isEmpty(), 400));
		// The start popups are closed so the hub's mailbox button can be tapped.
		GameRun.closePopups();
		GameRun.tap(((GameScreen) screens.getCurrentScreen()).findActorById("mailbox"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof MailboxScreen, 50));
		final MailMessageView row = row(((MailboxScreen) screens.getCurrentScreen()).findActorById("content_area"), NotificationType.GIFT);
		// The label is kept so its text can be read again after the tap without another lookup.
		final j word = row.b("buttonText");
		assertEquals("Accept", word.b_.toString());
		assertEquals("5", ((j) row.b("gift_digit_lbl")).b_.toString());

		// Read just before the tap, so the check after sees only the gift's 5.
		final int energy = StatType.ENERGY.getValue();
		GameRun.tap(row.<b_2>b("btnAccept"));
		assertTrue(GameRun.until(() -> inventory.getGifts().isEmpty(), 50));
		assertEquals(energy + 5, StatType.ENERGY.getValue());
		// The button's text is awaited separately, since it may change some frames after the
		// energy does.
		assertTrue(GameRun.until(() -> "Accepted".equals(word.b_.toString()), 20));
		assertTrue(row.<b_2>b("result").n());
	}
}
