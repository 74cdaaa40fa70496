package com.telrilin.projectx.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import app.platform.io.FileIo;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.gdxfacebook.api.FacebookClient;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ScreenAssetController;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.inventory2.UserGift;
import com.telrilin.projectx.popup.InvitePopup;
import com.telrilin.projectx.rpc.ItemType;
import com.telrilin.projectx.rpc.StatusCode;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.LevelResultScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screen.MailboxScreen;
import com.telrilin.projectx.screen.RateUsManagerTest;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.RankedItemView;
import com.telrilin.projectx.ui.widget.UserPicItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Friends through Facebook: a player signs in, sees a friend who plays and sends the friend a gift. */
@RunWith(RobolectricTestRunner.class)
public class SendGiftTest {

	@After
	public void stop() {
		FacebookClient.setAccount(null, null);
		GameServer.stop();
	}

	/** The friends listed in the invite popup's list. */
	static List<UserPicItem> friends(b_2 actor, List<UserPicItem> found) {
		if (actor instanceof UserPicItem && ((UserPicItem) actor).model != null) found.add((UserPicItem) actor);
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.j) {
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.j) actor).I) friends(child, found);
		}
		return found;
	}

	/** Signed in on the title as Pat Doe, whose friend Fran Roe plays too: the friend becomes a partner; then plays on to the hub. Answers the gifts waiting for the friend. */
	static List<UserGift> signInAndPlay() throws Exception {
		GameRun.toHub(); // the terms accepted once
		GameRun.start();
		final List<UserGift> friendsGifts = GameServer.join(StatusCode.CODE_1, "f2");
		GameApp.putSetting("facebookGraphHost", GameApp.getSetting("internetCheckHost"));
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		final LoadingScreen loading = (LoadingScreen) screens.getCurrentScreen();
		FacebookClient.setAccount("p1", "Pat Doe", "f2", "Fran Roe");
		assertTrue(GameRun.until(() -> GameApp.getService(ScreenAssetController.class).appLoaded && loading.getMenu().n(), 300));
		GameRun.tap(loading.getMenu().findActor("login"));
		final SocialService social = GameApp.getService(SocialService.class);
		// the server knows the friend as a player: the friend becomes a partner
		assertTrue(GameRun.until(() -> social.hasAccount(SocialNetwork.FACEBOOK) && !social.getPartners().isEmpty(), 100));
		GameRun.tap(loading.getMenu().findActor("play"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		return friendsGifts;
	}

	/** Signed in on the title, the player's friend who plays is listed in the mailbox's send-gift popup; the gift sent waits for the friend on the server. */
	@Test
	public void aSignedInPlayerSendsAFriendAGift() throws Exception {
		final List<UserGift> friendsGifts = signInAndPlay();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);

		GameApp.postSync(() -> screens.transitionTo(MailboxScreen.class));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof MailboxScreen, 50));
		GameRun.tap(((MailboxScreen) screens.getCurrentScreen()).findActorById("send_button"));
		final InvitePopup<?> invite = GameApp.getService(GameScreenManager.class).getOrCreateActor(InvitePopup.class);
		final List<UserPicItem> listed = new ArrayList<>();
		assertTrue(GameRun.until(() -> invite.state == Popup.PopupState.SHOW && !friends(invite.content.findActor("popup_area"), listed).isEmpty(), 50));
		assertEquals("f2", ((UserSocialInfo) listed.get(0).model).socialId);
		assertEquals("Fran Roe", ((UserSocialInfo) listed.get(0).model).fullName); // the name as the friends' list has it
		GameRun.tap(invite.content.findActor("btn"));
		assertTrue(GameRun.until(() -> !friendsGifts.isEmpty(), 100));
		assertEquals(ItemType.FRIEND_RESOURCES, friendsGifts.get(0).giftType);
		assertEquals("p1", friendsGifts.get(0).senderSocialId);
	}

	/** Signed in, a HOG played from the hub ends on the friends' ranking, where the player's row has the player's picture (served on this machine) and name. */
	@Test
	public void aSignedInPlayersHogEndsOnTheFriendsRankingWithThePlayersRow() throws Exception {
		signInAndPlay();
		RateUsManagerTest.openTheHogSlot();
		final LevelResultScreen result = RateUsManagerTest.playHog();
		final RankedItemView[] own = {null};
		assertTrue(GameRun.until(() -> (own[0] = playersRow(result)) != null, 100));
		assertEquals(GameApp.getService(PlayerProfile.class).getName(), ((j) own[0].<b_2>o("item_name")).b_.toString());
		assertTrue(GameRun.until(() -> GameApp.getService(FileIo.class).open("downloads/p1").e(), 50));
	}

	/** The ranking's row of the signed-in player, among the places shown. */
	static RankedItemView playersRow(LevelResultScreen result) {
		for (String place : new String[] {"ui_place_1", "ui_place_2", "ui_place_3", "ui_place_n", "ui_place_n2"}) {
			final RankedItemView row = (RankedItemView) result.findActorById(place);
			if (row.n() && row.model != null && "p1".equals(row.model.friendId)) return row;
		}
		return null;
	}
}
