/*
 * Builds MailMessage objects from a NotificationType and a GiftRecord or Notification2 and checks
 * the MailAction each starts in. A received request waits for SEND and a received gift for ACCEPT.
 * An accepted or consumed gift of any type shows ACCEPTED, and a news notification is only VIEW.
 */
package com.telrilin.projectx.mail;

import static org.junit.Assert.assertEquals;

import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.inventory.GiftRecord;

import org.junit.Test;

public class MailMessageTest {

	/**
	 * Only id, type and state are set here, so the action these tests see depends on type and
	 * state alone.
	 */
	static GiftRecord gift(GiftType type, GiftState state) {
		GiftRecord gift = new GiftRecord();
		gift.giftId = "g1";
		gift.giftType = type;
		gift.giftState = state;
		return gift;
	}

	@Test
	public void aRequestWaitsToBeAnsweredAndAReceivedGiftToBeAccepted() {
		assertEquals(MailAction.SEND, new MailMessage(NotificationType.GIFT, gift(GiftType.ASK_RESOURCES, GiftState.RECEIVED)).state);
		assertEquals(MailAction.ACCEPT, new MailMessage(NotificationType.GIFT, gift(GiftType.FRIEND_RESOURCES, GiftState.RECEIVED)).state);
	}

	@Test
	public void anAcceptedOrConsumedGiftIsDoneWhateverItsKind() {
		assertEquals(MailAction.ACCEPTED, new MailMessage(NotificationType.GIFT, gift(GiftType.ASK_GATE_ITEM, GiftState.ACCEPTED)).state);
		assertEquals(MailAction.ACCEPTED, new MailMessage(NotificationType.GIFT, gift(GiftType.GATE_ITEM, GiftState.CONSUMED)).state);
	}

	@Test
	public void aServerNotificationIsOnlyViewed() {
		assertEquals(MailAction.VIEW, new MailMessage(NotificationType.NEWS, new Notification2()).state);
	}
}
