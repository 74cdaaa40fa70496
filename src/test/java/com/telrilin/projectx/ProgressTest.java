/*
 * Plays a first session through the real game, records what the player holds, then checks that a
 * later start gives it all back: either on the same files, or after the files directory is wiped
 * and the signed-in player picks the server's save in the merge popup. buyAndPlay fills screens,
 * resources and items, and assertKept compares against them, so buyAndPlay runs first in each
 * test.
 */
package com.telrilin.projectx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.MergeConfirmPopup;
import com.telrilin.projectx.popup.MergeSelectPopup;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.GetItemPanel;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.ui.widget.TextInputField;
import com.telrilin.gdxfacebook.api.FacebookClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's progress kept by the game server: given back on a second start, and on a new device through the merge popup. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
	ScreenManager screens;
	/** What the player holds once played: cash, xcoins, energy, and the items. */
	long[] resources;
	Map<String, Long> items;

	@After
	public void stopServer() {
		GameServer.stop();
		// The account set in the second test is cleared so the next test starts without one.
		FacebookClient.setAccount(null, null);
	}

	Popup top() {
		return screens.getScreenListeners().b == 0 ? null : screens.getScreenListeners().b();
	}

	/** The first actor of the type under the actor (itself included) that the condition takes, or null. */
	static <T extends b_2> T find(b_2 actor, Class<T> type, java.util.function.Predicate<T> condition) {
		// Depth first in child order: the actor itself is tested before its descendants, and the
		// first match ends the walk.
		if (type.isInstance(actor) && condition.test(type.cast(actor))) return type.cast(actor);
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) {
			final com.badlogic.gdx.utils.ao<b_2> children = ((com.badlogic.gdx.scenes.scene2d.e) actor).I;
			for (int i = 0; i < children.b; i++) {
				T found = find(children.a(i), type, condition);
				if (found != null) return found;
			}
		}
		return null;
	}

	List<String> missionsOnTheHub() {
		List<String> ids = new ArrayList<>();
		// The predicate always answers false, since ArrayList.add returns true, so find never
		// stops early: it visits every MissionWidget under the stage and ids collects their model
		// ids in tree order.
		find(screens.getStage().e, MissionWidget.class, card -> !ids.add(card.model.id));
		return ids;
	}

	/** From the start to the hub, where a player buys 10 xcoins with cash in the bank and plays the first mission's dialogue. */
	void buyAndPlay() throws Exception {
		screens = GameRun.toHub();
		GameRun.closePopups(); // the start's chapter download popup
		// Read before the purchase, so the checks below hold whatever the start values are.
		final long cash = StatType.CASH.getValue(), xcoins = StatType.XCOINS.getValue();
		GameRun.tap(screens.getStage().e.o("energy_res_add")); // the bank, from the energy's plus (the shop button gives way to the new player's offer)
		final BankPopup bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		assertTrue(GameRun.until(() -> bank.state == Popup.PopupState.SHOW, 50));
		GameRun.tap(bank.tabs[1]);
		GameRun.frames(3);
		GameRun.tap(find(bank.content, GetItemPanel.class, p -> p.getItem().itemId.equals("shop.xcoins.small")).findNamedActor("btn_buy"));
		GameRun.frames(3);
		// The small xcoins pack costs 100 cash and gives 10 xcoins: with 500 cash and 0 xcoins
		// before, 400 and 10 after.
		assertEquals(cash - 100, StatType.CASH.getValue());
		assertEquals(xcoins + 10, StatType.XCOINS.getValue());
		GameRun.closePopups();

		GameRun.tap(find(screens.getStage().e, MissionWidget.class, card -> card.model.id.equals("ch1.m1")));
		// 30 frames, 3 seconds of looper time, before the answer is tapped.
		GameRun.frames(30);
		GameRun.tap(screens.getStage().e.o("answerButton4"));
		GameRun.frames(5);
		// a tap anywhere (here on the partner) goes on: the text shown whole, then the dialogue ends
		for (int i = 0; i < 3 && !(screens.getCurrentScreen() instanceof GameScreen); i++) {
			// At most three taps, each followed by 10 frames; the loop stops as soon as the hub is
			// back.
			GameRun.tap(screens.getStage().e.o("rightActor"));
			GameRun.frames(10);
		}
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		assertTrue(GameRun.until(() -> missionsOnTheHub().contains("ch1.m3"), 50));
		// Indexes 0, 1 and 2 hold cash, xcoins and energy, the order assertKept reads them in.
		resources = new long[] {StatType.CASH.getValue(), StatType.XCOINS.getValue(), StatType.ENERGY.getValue()};
		// Copied into a HashMap so the snapshot stays as it is whatever later happens to the map
		// the inventory returns.
		items = new HashMap<>(GameApp.getService(InventoryManager.class).getInventoryItems());
		assertFalse(items.isEmpty()); // a new player's boosters
	}

	/** The hub holds the cash, xcoins, energy and items the player had, and the missions of the first one done. */
	void assertKept() {
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		assertEquals(resources[0], StatType.CASH.getValue());
		assertEquals(resources[1], StatType.XCOINS.getValue());
		assertEquals(resources[2], StatType.ENERGY.getValue());
		assertEquals(items, new HashMap<>(GameApp.getService(InventoryManager.class).getInventoryItems()));
		assertTrue(missionsOnTheHub().contains("ch1.m3"));
		assertFalse(missionsOnTheHub().contains("ch1.m1"));
		assertTrue(GameApp.getService(ChapterApi.class).missionState.getFinishedMissions("ch1").contains("ch1.m1"));
	}

	@Test
	public void aSecondStartGivesBackTheCashXcoinsEnergyAndMissions() throws Exception {
		buyAndPlay();
		final String appId = GameApp.getService(PlayerProfile.class).getAppId();

		screens = GameRun.toHub();
		// Both starts share the files directory, so the appId has to be the one the first start
		// had.
		assertEquals(appId, GameApp.getService(PlayerProfile.class).getAppId());
		assertKept();
	}

	/** A player signed in on the title plays on a new device: the title's login finds the save, which the merge popup restores. */
	@Test
	public void aSaveRestoredOnANewDeviceThroughTheMergePopupGivesBackTheProgress() throws Exception {
		buyAndPlay();
		final String appId = GameApp.getService(PlayerProfile.class).getAppId();
		FacebookClient.setAccount("p1", "Pat Doe");
		// The game is on the hub here, so login starts it again before signing in.
		login();

		// a new device: nothing of the game's files
		final java.util.concurrent.CountDownLatch saved = new java.util.concurrent.CountDownLatch(1);
		GameApp.postAsync(saved::countDown); // the saves queued end first
		saved.await(30, java.util.concurrent.TimeUnit.SECONDS);
		// The whole files directory goes, the directory itself included, so the next start finds
		// none of the last game's files.
		delete(RuntimeEnvironment.getApplication().getFilesDir());
		GameRun.start();
		screens = GameApp.getService(ScreenManager.class);
		// Right after start the loading screen is current, so this login does not restart the
		// game.
		login();
		assertNotEquals(appId, GameApp.getService(PlayerProfile.class).getAppId());
		assertTrue(GameRun.until(() -> top() instanceof MergeSelectPopup && top().state == Popup.PopupState.SHOW, 100));
		final MergeSelectPopup select = (MergeSelectPopup) top();
		// each save shows whose it is, its level, cases resolved and stars
		assertEquals("Server save", text(select, "item@1", "text"));
		assertEquals("Local save", text(select, "item@2", "text"));
		assertEquals("1", text(select, "item@1", "level"));
		assertEquals("0", text(select, "item@1", "cases"));

		GameRun.tap(select.content.findActor("item@1"));
		assertTrue(GameRun.until(() -> top() instanceof MergeConfirmPopup && top().state == Popup.PopupState.SHOW, 50));
		final MergeConfirmPopup confirm = (MergeConfirmPopup) top();
		final TextInputField input = (TextInputField) confirm.content.findActor("text");
		MergeTest.type(input, "confirm");
		final MultiStateButton button = (MultiStateButton) confirm.content.findActor("button");
		assertTrue(GameRun.until(() -> !button.disabled, 10));
		GameRun.tap(button);
		// the save restored, the loading runs again and the title's play opens the hub
		final LoadingScreen loading = (LoadingScreen) screens.getCurrentScreen();
		// 300 frames, 30 seconds of looper time, for the loading to run again after the restore:
		// no popup left, the state at END and getMenu().n() true.
		assertTrue(GameRun.until(() -> top() == null && loading.pendingState == LoadingScreen.State.END && loading.getMenu().n(), 300));
		GameRun.frames(10);
		GameRun.tap(loading.getMenu().findActor("play"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		assertKept();
	}

	static String text(MergeSelectPopup popup, String item, String label) {
		// Finds the named child inside the item card and reads its b_ as a string; a cast fails if
		// the found actors are not of type e and j.
		return ((j) ((com.badlogic.gdx.scenes.scene2d.e) popup.content.findActor(item)).o(label)).b_.toString();
	}

	/** The title's login, once the loading has ended: the social account signs in. */
	void login() throws Exception {
		screens = GameApp.getService(ScreenManager.class);
		// On any screen other than the loading one, a new game is started, giving acceptTerms the
		// loading screen it needs.
		if (!(screens.getCurrentScreen() instanceof LoadingScreen)) {
			GameRun.start();
			screens = GameApp.getService(ScreenManager.class);
		}
		final LoadingScreen loading = acceptTerms();
		assertTrue(GameRun.until(() -> loading.pendingState == LoadingScreen.State.END && loading.getMenu().n(), 200));
		GameRun.tap(loading.getMenu().findActor("login"));
		final SocialService social = GameApp.getService(SocialService.class);
		// The wait ends on either outcome, an account signed in or a merge popup, and its result
		// is left to the callers' checks.
		GameRun.until(() -> social.hasAccount(SocialNetwork.FACEBOOK) || top() instanceof MergeSelectPopup, 100);
	}

	/** On the loading screen: a new player accepts the terms in their popup. */
	LoadingScreen acceptTerms() throws Exception {
		final LoadingScreen loading = (LoadingScreen) screens.getCurrentScreen();
		// until answers true both when END comes and when a popup opens; the second test tells
		// them apart, and with END and no popup nothing is tapped.
		if (GameRun.until(() -> loading.pendingState == LoadingScreen.State.END || top() != null, 200) && top() != null) {
			final PopupScreen terms = (PopupScreen) top();
			GameRun.tap(terms.content.findActor("checkBox"));
			GameRun.tap(terms.content.findActor("continue"));
		}
		return loading;
	}

	static void delete(File file) {
		File[] children = file.listFiles();
		// Children go first, since File.delete does not remove a directory that still has entries;
		// listFiles gives null for a plain file, which ends the recursion.
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}
}
