/*
 * Tests how SendGiftsCallback handles the network's answer to a FRIEND_RESOURCES gift request.
 * start reaches the hub, adds a gift config with a 3600000 ms cooldown, and registers two Facebook
 * partners, f1 and f2. networkSent runs the callback on the render thread with the ids the gift
 * went to, or null, and keeps what it reports in answer. registerScreen then returns the partners
 * still offered for each gift type.
 */
package com.telrilin.projectx.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.collect2.ArrayMap;
import app.core2.GameApp;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.server.local.GameServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gifts sent to friends (the out-of-energy popup's send and ask): a friend the network took the gift for waits out the gift's cooldown. */
@RunWith(RobolectricTestRunner.class)
public class GiftCooldownTest {
	SocialService social;
	Partner first, second;
	/**
	 * Starts as a marker string, so a test can tell a reported null from no report at all.
	 */
	final Object[] answer = {"none"};

	@Before
	public void start() throws Exception {
		GameRun.toHub();
		social = GameApp.getService(SocialService.class);
		GiftItemConfig energy = new GiftItemConfig();
		energy.type = GiftType.FRIEND_RESOURCES.id;
		energy.coolDown = 3600000L;
		// Added to the loaded config, so the callback can find a cooldown for this gift type.
		GameApp.getService(ChapterManager.class).store.configData.gifts.giftItems.add(energy);
		first = friend("f1");
		second = friend("f2");
	}

	@After
	public void stop() {
		GameServer.stop();
	}

	Partner friend(String id) {
		aa<SocialNetwork, String> ids = new aa<>();
		ids.a(SocialNetwork.FACEBOOK, id);
		// Only the Facebook id differs between the two partners; every other argument is the same
		// for both.
		Partner partner = new Partner(ids, 1, 0, 0, CustomizationItem.Gender.GENDER_MALE, new ArrayList<>(), "ch1", new ArrayMap<>(GiftType.class, Long.class));
		social.getPartners().add(partner);
		return partner;
	}

	/** The network's answer to a gift request: the friends it was sent to, or null when it failed. */
	void networkSent(final a_2<String> sentTo) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				new SendGiftsCallback(social, SocialNetwork.FACEBOOK, GiftType.FRIEND_RESOURCES, null, value -> answer[0] = value).accept(sentTo);
			}
		});
		GameRun.frames(1);
	}

	@Test
	public void aFriendTheGiftWentToWaitsOutItsCooldown() throws Exception {
		a_2<String> sentTo = new a_2<>();
		sentTo.a("f1");
		networkSent(sentTo);
		// A successful send reports Tier.VALUE_0. f1 then waits out the cooldown, so only f2 is
		// offered the gift, while asking still offers both partners.
		assertSame(Tier.VALUE_0, answer[0]);
		assertEquals(Arrays.asList(second), social.registerScreen(GiftType.FRIEND_RESOURCES));
		assertEquals(2, social.registerScreen(GiftType.ASK_RESOURCES).size());
	}

	@Test
	public void aFailedSendStartsNoCooldown() throws Exception {
		networkSent(null);
		// A null list is the failed send: the callback reports null, and both partners stay
		// offered in their original order.
		assertNull(answer[0]);
		assertEquals(Arrays.asList(first, second), social.registerScreen(GiftType.FRIEND_RESOURCES));
	}
}
