/*
 * Creates a bare GameApp holding a ChapterManager whose gift config maps each gift type to the
 * gift sent back for it, then checks GiftRecord.copy against that config. A received request
 * copies into a record of the return type for the same friend and gift id; a type with no return
 * gift gives null. The rows added in setUp are the config these calls see. tearDown drops the
 * AppHolder so no test sees another's services.
 */
package com.telrilin.projectx.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core2.AppHolder;
import app.core2.GameApp;

import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.config2.GiftConfig;
import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.inventory2.GiftItemConfig;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Answering a friend's request: the gift sent back is the one the gift config names for it. */
public class GiftRecordTest {

	static GiftItemConfig config(GiftType type, GiftType returnGift) {
		GiftItemConfig config = new GiftItemConfig();
		config.type = type.id;
		// A null return gift leaves returnGift null; the second test relies on this to get a gift
		// that is not answered.
		config.returnGift = returnGift == null ? null : returnGift.id;
		return config;
	}

	static GiftRecord received(GiftType type, String subId) {
		GiftRecord gift = new GiftRecord();
		gift.giftId = "g7";
		gift.giftType = type;
		gift.giftState = GiftState.RECEIVED;
		gift.socialId = "friend";
		gift.subId = subId;
		return gift;
	}

	@Before
	public void setUp() {
		// Each test gets a fresh AppHolder before its ChapterManager is registered.
		GameApp.appHolder = new AppHolder();
		ChapterManager chapters = new ChapterManager();
		chapters.store.configData = new GameConfig();
		chapters.store.configData.gifts = new GiftConfig();
		chapters.store.configData.gifts.giftItems = new ArrayList<>();
		chapters.store.configData.gifts.giftItems.add(config(GiftType.ASK_RESOURCES, GiftType.FRIEND_RESOURCES));
		chapters.store.configData.gifts.giftItems.add(config(GiftType.ASK_GATE_ITEM, GiftType.GATE_ITEM));
		// FRIEND_RESOURCES is listed with no return gift, which is the case
		// aGiftWithoutAReturnGiftIsNotAnswered checks.
		chapters.store.configData.gifts.giftItems.add(config(GiftType.FRIEND_RESOURCES, null));
		GameApp.addServiceByType(chapters);
	}

	@After
	public void tearDown() {
		GameApp.appHolder = null;
	}

	@Test
	public void aRequestIsAnsweredWithItsReturnGiftToTheSameFriend() {
		// Following the setUp rows, ASK_RESOURCES becomes FRIEND_RESOURCES, while the friend's
		// social id and the gift id g7 carry over.
		GiftRecord answer = received(GiftType.ASK_RESOURCES, "x").copy();
		assertEquals(GiftType.FRIEND_RESOURCES, answer.giftType);
		assertEquals("friend", answer.socialId);
		assertEquals("g7", answer.giftId);
		// energy gifts carry no sub id; a gate item keeps the gate it was asked for
		assertNull(answer.subId);
		// The sub id mission1 of a gate-item request is still there after the copy.
		assertEquals("mission1", received(GiftType.ASK_GATE_ITEM, "mission1").copy().subId);
	}

	@Test
	public void aGiftWithoutAReturnGiftIsNotAnswered() {
		assertNull(received(GiftType.FRIEND_RESOURCES, null).copy());
		// resolveGiftType is also null here, matching the null returnGift in the FRIEND_RESOURCES
		// row.
		assertNull(received(GiftType.FRIEND_RESOURCES, null).resolveGiftType());
	}
}
