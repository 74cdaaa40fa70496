/*
 * Drives the running game, under Robolectric with a local game server, from the hub through the
 * first case's gate into the second case's briefing. A second test checks that the second case's
 * gate leads to a coming-soon popup instead of a case. Both tests start on the hub through
 * GameRun.toHub and use StoryTest's helpers. Those helpers post each step to the game and let
 * frames pass before the next assertion reads screen state, so the order of taps and waits is the
 * order a player would follow.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.popup.ComingSoonPopup;
import com.telrilin.projectx.popup.GatesPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.CaseDownloadScreen;
import com.telrilin.projectx.ui.widget.MissionWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After the first case a player moves on: the gate, the case selection, the second case. */
@RunWith(RobolectricTestRunner.class)
public class NextCaseTest {

	/**
	 * JUnit runs this after every test, passed or failed, so the game server is stopped even when
	 * an assertion throws partway through a test.
	 */
	@After
	public void stopServer() {
		GameServer.stop();
	}

	@Test
	public void theFirstCasesGateOpensTheSecondCaseWhichLoadsOnTheHub() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// the story before the gate, done as StoryTest plays it; the case report closes the case
		for (String id : new String[]{"ch1.m1", "ch1.m3", "ch1.m4"}) StoryTest.run(() -> chapters.completeMission(chapters.getMission(id), false));
		// Completing the case brings up an offer on the hub by itself; it has to be closed first,
		// because closeOffer waits until the screen listener list is empty again before the hub is
		// refreshed and its cards are searched.
		StoryTest.closeOffer(screens);
		// the gate's time runs on the server from its issue: the hub's gate card counts it down
		assertTrue(GameRun.until(() -> chapters.getMissionTimestamp("ch1.m2") > System.currentTimeMillis(), 50));
		StoryTest.run(() -> ((GameScreen) screens.getCurrentScreen()).refresh()); // the hub shown again, as after the case report
		MissionWidget gateCard = null;
		// The last card with the gate's id is kept; if none matches, gateCard stays null and the
		// next line fails with a NullPointerException rather than with an assertion message.
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) if (card.model.id.equals("ch1.m2")) gateCard = card;
		assertTrue(gateCard.o("ui_timer_value").n());

		// the gate card opens the case selection on the new case, the gate button its gate
		GameScreenTest.tap(gateCard);
		// The card tap is not wrapped in StoryTest.run, so no frames follow it; the wait here is
		// what lets the case selection come in.
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CaseSelectionScreen, 50));
		final CaseSelectionScreen selection = (CaseSelectionScreen) screens.getCurrentScreen();
		assertEquals(CaseSelectionScreen.State.STATE_NEW, selection.cases[1].state);
		// Both checks on the gate actor must hold in the same poll before the tap below is sent.
		assertTrue(GameRun.until(() -> selection.findActorById("gate").n() && selection.findActorById("gate").B.a == 1, 50));
		StoryTest.run(() -> GameRun.tap(selection.findActorById("gate")));
		final GatesPopup gates = GameApp.getService(GameScreenManager.class).getOrCreateActor(GatesPopup.class);
		// its timer shows the time the gate has left: just under its twelve hours
		assertTrue(gates.content.b("timer").n());
		// The day, hours and min labels are joined with single spaces; twelve hours less the
		// seconds since the gate was issued read as 00 days, 11 hours and 59 minutes.
		assertEquals("00 11 59", text(gates.content.b("day")) + " " + text(gates.content.b("hours")) + " " + text(gates.content.b("min")));

		// the gate asks for no items, so its next case opens it at once: the second case is unlocked
		StoryTest.run(() -> GameRun.tap(gates.content.b("next_case")));
		// The unlock is read from the player's stat rather than from the screen, so the check
		// holds whatever the popup shows after the tap.
		assertTrue(StatType.UNLOCKED_CHAPTERS.hasValue("ch2"));
		StoryTest.run(() -> GameRun.tap(gates.content.b("close")));

		// the case selection's second case: its data is fetched if need be, then played
		final CaseDownloadScreen play = (CaseDownloadScreen) selection.findActorById("playChapter");
		// Either button may come up, depending on whether the second case's data is already
		// present, so the wait accepts both and the next line taps download only when it is shown.
		assertTrue(GameRun.until(() -> play.n() && (play.o("download").n() || play.o("play").n()), 50));
		if (play.o("download").n()) StoryTest.run(() -> GameRun.tap(play.o("download")));
		assertTrue(GameRun.until(() -> play.o("play").n(), 50));
		StoryTest.run(() -> GameRun.tap(play.o("play")));
		// The wait here is longer than the others because the play tap loads a whole chapter
		// before the hub for ch2 becomes current.
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen && "ch2".equals(chapters.getCurrentChapterId()), 100));
		// The result of this wait is not asserted; if no card turns up, the lookup of the first
		// card below is what fails.
		GameRun.until(() -> ((GameScreen) screens.getCurrentScreen()).missionViews.b > 0, 30);
		final MissionWidget briefing = ((GameScreen) screens.getCurrentScreen()).missionViews.a(0);
		assertEquals("ch2.m1", briefing.model.id);
		assertEquals("Your partner briefs you on the second case", text(briefing.o("mission_descr")));
		GameScreenTest.tap(briefing);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CutsceneDialogScreen, 50));
		final com.telrilin.projectx.ui.widget.DialogWindow panel = ((CutsceneDialogScreen) screens.getCurrentScreen()).dialogControls.dialogPanel;
		// Only the start of the partner's line is compared, so the check holds however the rest of
		// the line reads.
		assertTrue(GameRun.until(() -> text(panel.o("ui_message_label")).startsWith("A new case"), 50));
	}

	/** The second case's gate leads to no case yet: its card shows the coming-soon popup, whose close button leaves the hub with its cards. */
	@Test
	public void theSecondCasesGateShowsComingSoonAndTheHubGoesOn() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// the second case opened as the case selection's play opens it, its briefing done
		StoryTest.run(() -> screens.transitionTo(SplashScreen.class, "chapter", "ch2", "screen", GameScreen.class));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen && "ch2".equals(chapters.getCurrentChapterId()), 100));
		StoryTest.run(() -> chapters.completeMission(chapters.getMission("ch2.m1"), false));
		// Popups left from the briefing are closed before the hub is refreshed, so the listener
		// count checked at the end starts from the coming-soon popup alone.
		GameRun.closePopups();
		StoryTest.run(() -> ((GameScreen) screens.getCurrentScreen()).refresh());
		final GameScreen hub = (GameScreen) screens.getCurrentScreen();
		MissionWidget gateCard = null;
		for (MissionWidget card : hub.missionViews) if (card.model.id.equals("ch2.m2")) gateCard = card;
		GameScreenTest.tap(gateCard);
		// findActor is used rather than getOrCreateActor, so if the gate tap showed no popup, soon
		// is null and the wait below throws instead of passing on a newly made one.
		final ComingSoonPopup soon = GameApp.getService(GameScreenManager.class).findActor(ComingSoonPopup.class);
		assertTrue(GameRun.until(() -> soon.state == app.screen.Popup.PopupState.SHOW, 20));
		assertEquals("Coming soon", text(soon.content.b("title")));
		StoryTest.run(() -> GameRun.tap(soon.content.b("close")));
		assertSame(hub, screens.getCurrentScreen());
		// No screen listeners left means the close tap removed the popup without opening anything
		// else over the hub.
		assertEquals(0, screens.getScreenListeners().b);
		assertTrue(hub.missionViews.b > 0 && hub.currentScene.m());
	}

	/**
	 * Casts the actor to ui.j and returns the string form of its b_ field; an actor of any other
	 * type throws a ClassCastException.
	 */
	static String text(b_2 label) {
		return ((com.badlogic.gdx.scenes.scene2d.ui.j) label).b_.toString();
	}
}
