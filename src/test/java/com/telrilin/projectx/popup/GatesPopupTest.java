/*
 * Plays the first chapter up to its gate and inspects the gates popup opened from the case
 * selection. The first test adds three gate items and a Facebook partner before completing the
 * missions, then follows a card's add-friend tap into the invite popup. The second restarts the
 * server before completing the missions and reads the gate's time fields. all collects matching
 * actors depth-first through j containers in child order, and text reads one label's b_.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.collect2.ArrayMap;
import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Gate;
import com.telrilin.projectx.activity.GateItem;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.GateFriendCard;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.ui.widget.UserPicItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gate at the end of a case: its items are asked from friends. */
@RunWith(RobolectricTestRunner.class)
public class GatesPopupTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	/** The actors of a kind under the actor, in the order they are drawn. */
	static <T> List<T> all(Class<T> type, b_2 actor, List<T> found) {
		// The actor is added before its children, so parents precede their descendants and
		// siblings keep their order.
		if (type.isInstance(actor)) found.add(type.cast(actor));
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.j) {
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.j) actor).I) all(type, child, found);
		}
		return found;
	}

	/** The chapter's gate, opened from the case selection's gate button, shows a card for each gate item; a card's "add friend" asks the friends who can be asked for it. */
	@Test
	public void theGateShowsACardPerItemAndAsksTheFriendsForOne() throws Exception {
		final app.screen.ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		final Gate gate = chapters.currentChapter.item.gate;
		// Adds items with ids ch1.gate.item1 to item3 and giftSubIds gateItem1 to gateItem3, each
		// with an empty name and cost; the later count of 3 holds only if the gate had no items
		// before.
		for (String n : new String[]{"1", "2", "3"}) {
			GateItem item = new GateItem();
			item.id = "ch1.gate.item" + n;
			item.giftSubId = "gateItem" + n;
			item.name = "";
			item.cost = new HashMap<>();
			gate.gateItems.add(item);
		}
		aa<SocialNetwork, String> ids = new aa<>();
		ids.a(SocialNetwork.FACEBOOK, "f1");
		// A single partner with Facebook id f1 in chapter ch1; it must be the one friend the
		// invite lists.
		GameApp.getService(SocialService.class).getPartners().add(new Partner(ids, 1, 0, 0, CustomizationItem.Gender.GENDER_MALE,
				new ArrayList<>(), "ch1", new ArrayMap<>(GiftType.class, Long.class)));

		// the story up to the gate (as StoryTest plays it); the case pass offered as the gate comes up is closed
		for (String id : new String[]{"ch1.m1", "ch1.m3", "ch1.m4"}) PopupRun.run(() -> chapters.completeMission(chapters.getMission(id), false));
		// Waiting for the stack to empty after the close ensures nothing covers the hub when the
		// mission card is tapped.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0, 50));
		PopupRun.tap(r.a("close", (b_2) screens.getScreenListeners().a(0)));
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b == 0, 50));
		// the gate's card opens the case selection, whose gate button opens the gate
		PopupRun.tap(r.a(screens.getStage().e, (actor, index) -> actor instanceof MissionWidget && ((MissionWidget) actor).model.id.equals("ch1.m2")));
		// The gate button must exist, pass n() and have B.a equal to 1 before it is tapped.
		assertTrue(GameRun.until(() -> r.a("gate", screens.getStage().e) != null && r.a("gate", screens.getStage().e).n()
				&& r.a("gate", screens.getStage().e).B.a == 1, 50));
		PopupRun.tap(r.a("gate", screens.getStage().e));
		GatesPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(GatesPopup.class);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		List<GateFriendCard> cards = all(GateFriendCard.class, popup.content, new ArrayList<>());
		cards.removeIf(card -> card.model == null); // the scene's template
		assertEquals(3, cards.size());

		PopupRun.tap(cards.get(0).b("add_friend"));
		final InvitePopup invite = GameApp.getService(GameScreenManager.class).getOrCreateActor(InvitePopup.class);
		final List<UserPicItem> friends = new ArrayList<>();
		// the friends who can be asked arrive once the social network has answered
		assertTrue(GameRun.until(() -> {
			friends.clear();
			// The list is rebuilt on every poll, because the friends arrive later; rows whose
			// model is null are dropped each time.
			all(UserPicItem.class, invite.content, friends).removeIf(friend -> friend.model == null);
			return invite.state == Popup.PopupState.SHOW && !friends.isEmpty();
		}, 50));
		assertEquals(1, friends.size());
		assertEquals("f1", ((UserSocialInfo) friends.get(0).model).socialId);
	}

	/** Before the gate has started (the server, which starts it, is away), the gate opened from the case selection shows the gate's twelve hours. */
	@Test
	public void theGateNotStartedYetShowsItsHours() throws Exception {
		final app.screen.ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// Restarted through GameServer.start(0) before the missions, so the gate's end time is
		// still -1 when the popup opens.
		GameServer.start(0);
		for (String id : new String[]{"ch1.m1", "ch1.m3", "ch1.m4"}) PopupRun.run(() -> chapters.completeMission(chapters.getMission(id), false));
		GameRun.closePopups();
		PopupRun.tap(r.a(screens.getStage().e, (actor, index) -> actor instanceof MissionWidget && ((MissionWidget) actor).model.id.equals("ch1.m2")));
		assertTrue(GameRun.until(() -> r.a("gate", screens.getStage().e) != null && r.a("gate", screens.getStage().e).n()
				&& r.a("gate", screens.getStage().e).B.a == 1, 50));
		PopupRun.tap(r.a("gate", screens.getStage().e));
		final GatesPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(GatesPopup.class);
		assertEquals(-1, chapters.getGateEndTime(chapters.getMission("ch1.m2")));
		// Day, hour and minute fields joined with spaces: 00 days, 12 hours, 00 minutes, each
		// written with two digits.
		assertEquals("00 12 00", text(popup.content.b("day")) + " " + text(popup.content.b("hours")) + " " + text(popup.content.b("min")));
	}

	static String text(b_2 label) {
		// Fails with a ClassCastException when the actor is not a j.
		return ((com.badlogic.gdx.scenes.scene2d.ui.j) label).b_.toString();
	}
}
