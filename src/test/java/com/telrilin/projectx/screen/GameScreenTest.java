/*
 * Checks the hub, the GameScreen current after GameRun.toHub: its HOG slots and mission cards
 * against ChapterApi, what tapping a card or a slot starts, a level-up popup after points are
 * added, and the hub buttons that open other screens. Each test starts from the hub with chapters
 * taken from the service, and the server is stopped after. The static tap posts the card tap
 * through GameApp.postSync and then runs two frames; CaseSelectionTest uses it to open the case
 * selection.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.ui.j;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.popup.LevelUpPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.LevelSlot;
import com.telrilin.projectx.ui.widget.MissionWidget;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	ChapterApi chapters;

	/** Starts the game and plays on to the hub as a new player does, on the shipped start chapter. */
	@Before
	public void startOnTheFirstChapter() throws Exception {
		GameRun.toHub();
		chapters = GameApp.getService(ChapterApi.class);
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/**
	 * Reads the current screen on each call, so after a mission completes the hub returned may be
	 * a different instance.
	 */
	GameScreen showHub() {
		return (GameScreen) GameApp.getService(ScreenManager.class).getCurrentScreen();
	}

	@Test
	public void theHubShowsASlotPerHogSceneAndACardPerAvailableMission() throws Exception {
		GameScreen hub = showHub();
		// There is one slot per HOG context and one card per available mission. At the start
		// exactly one mission is available, and its card holds that same Mission object.
		assertEquals(chapters.getHogContexts().size(), hub.hogViews.b);
		assertEquals(1, chapters.getAvailableMissions().size());
		assertEquals(1, hub.missionViews.b);
		assertSame(chapters.getAvailableMissions().get(0), hub.missionViews.a(0).model);
		assertNotNull(hub.headerPanel.l_2);
	}

	@Test
	public void aTappedMissionCardWhosePriceIsNotAffordableStartsNothing() throws Exception {
		GameScreen hub = showHub();
		final MissionWidget card = hub.missionViews.a(0);
		Mission mission = card.model;
		// The card's own Mission gets a fresh cost map of 1000000 under EnergyManager.CASH, so the
		// price is changed on the object the card holds.
		mission.cost = new HashMap<Resource, Long>();
		mission.cost.put(EnergyManager.CASH, 1000000L);
		tap(card);
		// currentMission stays null, and the hub's currentScene still returns true from m().
		assertNull(chapters.currentMission);
		assertTrue(hub.currentScene.m());
	}

	@Test
	public void aTappedMissionCardStartsItsMissionOnItsDialogue() throws Exception {
		GameScreen hub = showHub();
		Mission mission = hub.missionViews.a(0).model;
		tap(hub.missionViews.a(0));
		// The mission is current right after the tap, while the CutsceneDialogScreen is waited
		// for.
		assertSame(mission, chapters.currentMission);
		assertTrue(GameRun.until(() -> GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof CutsceneDialogScreen, 20));
	}

	@Test
	public void theHogSlotWaitsLockedUntilTheFirstMissionOpensItThenStartsItsHog() throws Exception {
		// the office's replayable HOG is on the hub from the start, locked
		LevelSlot slot = showHub().hogViews.a(0);
		assertEquals("ch1.hog.challenge.office", slot.model.id);
		assertFalse(slot.isInteractive());
		assertTrue(slot.o("state_locked").n());
		// the first mission's end opens it: first in its place, no stars yet
		StoryTest.run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		slot = showHub().hogViews.a(0);
		assertTrue(slot.isInteractive());
		assertFalse(slot.o("state_locked").n());
		assertTrue(slot.o("pos_1").n());
		// The stars text is compared exactly as "0/10".
		assertEquals("0/10", ((j) slot.o("stars_value")).b_.toString());
		// a tap on the open slot starts its HOG
		final LevelSlot open = slot;
		StoryTest.run(() -> GameRun.tap(open.o("ui_scene_selected")));
		assertTrue(GameRun.until(() -> GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof HogScreen, 50));
	}

	@Test
	public void aTapOnTheLockedHogSlotStartsNoHog() throws Exception {
		final LevelSlot slot = showHub().hogViews.a(0);
		assertFalse(slot.isInteractive());
		StoryTest.run(() -> GameRun.tap(slot.o("ui_scene_selected")));
		// The assertion is that the wait fails: no HogScreen becomes current.
		assertFalse(GameRun.until(() -> GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof HogScreen, 50));
	}

	@Test
	public void pointsThatCrossALevelShowTheLevelUpOnTheHub() throws Exception {
		// a level's worth of points earned by an activity and collected when it ends
		StoryTest.run(() -> {
			// Both steps run in one StoryTest.run: 1000000 points are added for the story HOG's
			// id, then its stash is collected, and only then is the popup read.
			StatType.LEVEL_POINTS.addAmountFor(1000000, "ch1.hog.story.office");
			ResourceHelper.collectStash("ch1.hog.story.office");
		});
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// The popup is taken as the first screen listener and cast, so any other listener in that
		// place fails the cast.
		final LevelUpPopup levelUp = (LevelUpPopup) screens.getScreenListeners().a(0);
		// Even 1000000 points give level 2, in both lvl_value and descr.
		assertEquals("2", ((j) levelUp.content.b("lvl_value")).b_.toString());
		assertEquals("You reached level 2", ((j) levelUp.content.b("descr")).b_.toString());
		// btn_close is only passed to screenPoint, not tapped. The popup is left by tapping
		// "button", after which b reads 0.
		StoryTest.run(() -> GameRun.screenPoint(levelUp.content.b("btn_close")));
		assertEquals(GameApp.getService(PlayerProfile.class).getName(), ((j) levelUp.content.b("player_name")).b_.toString());
		StoryTest.run(() -> GameRun.tap(levelUp.content.b("button")));
		assertEquals(0, screens.getScreenListeners().b);
	}

	@Test
	public void afterTheFirstMissionEachOfTheHubsCardsLiesOnTheScreen() throws Exception {
		StoryTest.run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		final GameScreen hub = showHub();
		// At least five cards must be on the hub after ch1.m1, and each is passed to
		// GameRun.screenPoint in its own StoryTest.run.
		assertTrue(hub.missionViews.b >= 5);
		for (final MissionWidget card : hub.missionViews) StoryTest.run(() -> GameRun.screenPoint(card));
	}

	@Test
	public void theHubsButtonsOpenTheMailboxTheCustomizationAndTheCaseSelection() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		GameRun.closePopups();
		// Each link pairs a hub actor name with the screen class it opens, and the order matters.
		for (final Object[] link : new Object[][] {{"mailbox", MailboxScreen.class}, {"customization", CustomizationScreen.class}, {"cases", CaseSelectionScreen.class}}) {
			StoryTest.run(() -> GameRun.tap(showHub().currentScene.o((String) link[0])));
			assertTrue(link[0] + "", GameRun.until(() -> ((Class<?>) link[1]).isInstance(screens.getCurrentScreen()), 50));
			// The case selection is left open and the loop ends there, so it must stay the last
			// link.
			if (link[1] == CaseSelectionScreen.class) break;
			// Other screens are closed with the close button on the stage's e, and the hub is
			// waited for before the next link.
			StoryTest.run(() -> GameRun.tap(screens.getStage().e.o("close")));
			assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		}
	}

	/**
	 * The tap runs through GameApp.postSync, and GameRun.frames(2) runs before returning, so
	 * callers check state after those frames.
	 */
	static void tap(final MissionWidget card) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				com.telrilin.projectx.GameRun.tap(card);
			}
		});
		GameRun.frames(2);
	}
}
