/*
 * Drives two popups reached from the case selection, through one shared StoryTest helper that
 * starts on the hub before each test and stops the server after. One test plays the first case up
 * to its report and reopens the selection. It then taps that case's Report and reads the report
 * popup's lines and title before closing it. The other sets Japanese, taps Play on the first case
 * and compares the language popup's rows. It then checks that Continue moves on to the case
 * progress screen and records the acceptance under ch1.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.popup.CaseReportSimplePopup;
import com.telrilin.projectx.popup.ChapterLanguagePopup;
import com.telrilin.projectx.ui.widget.CaseScreen;
import com.telrilin.projectx.ui.widget.ItemBox;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The case selection's popups: a reported case's card shows its Report once, which opens the case's report; on a device whose language the game doesn't speak, a case's Play first shows the languages the case is told in. */
@RunWith(RobolectricTestRunner.class)
public class CaseSelectionPopupsTest {
	/**
	 * JUnit makes a new instance of the class for each test, so each test gets a StoryTest of its
	 * own.
	 */
	final StoryTest story = new StoryTest();

	@Before
	public void startOnTheHub() throws Exception {
		story.startOnTheHub();
	}

	@After
	public void stopServer() {
		story.stopServer();
	}

	/** Drags the centred second case to the right, as a player does, and lets go: the first case comes to rest in the middle of the list's box. */
	static void toTheFirstCase(final CaseSelectionScreen selection) throws Exception {
		// A drag of 300 to the right on cases[1] must end with cases[0] centred within 1 on x. The
		// five frames come before that check, so the list is tested after the drag has been let
		// go.
		CaseSelectionTest.drag(selection.cases[1], 300);
		GameRun.frames(5);
		CaseSelectionTest.assertCentred(selection, selection.cases[0]);
	}

	@Test
	public void theReportedCasesCardOpensItsReport() throws Exception {
		// the first case up to its report, which the player stamps and sends away (as StoryTest plays it)
		story.complete("ch1.m1", "ch1.m3");
		story.play("ch1.m4");
		final b_2 stage = story.screens.getStage().e;
		// The three taps run in this order: btn_report, btn_continue, then btn_investigate. The
		// cast in the third lambda throws ClassCastException if CaseProgressScreen is not current
		// by then.
		StoryTest.run(() -> GameRun.tap(r.a("btn_report", stage)));
		StoryTest.run(() -> GameRun.tap(r.a("btn_continue", stage)));
		StoryTest.run(() -> GameRun.tap(((CaseProgressScreen) story.screens.getCurrentScreen()).findActorById("btn_investigate")));
		StoryTest.closeOffer(story.screens);

		// the gate opens the case selection: the first case's Report comes up before the second case unlocks
		final CaseSelectionScreen selection = story.play("ch1.m2");
		final CaseScreen first = selection.cases[0];
		// Both waits must succeed in turn: first the Report on the first case, then the ch2 unlock
		// recorded in ShownAnimStore.
		assertTrue(GameRun.until(() -> first.o("case_report").n(), 50));
		assertTrue(GameRun.until(() -> GameApp.getService(com.telrilin.projectx.chapter.ShownAnimStore.class).isAnimShown("ch2"), 50));
		// the second case is centred: a drag brings the first, whose Report then lies in the list's box
		toTheFirstCase(selection);
		StoryTest.run(() -> GameRun.tap(first.o("case_report")));
		// The popup is fetched from GameScreenManager after the tap, and its state is polled
		// rather than read once.
		final CaseReportSimplePopup report = GameApp.getService(GameScreenManager.class).getOrCreateActor(CaseReportSimplePopup.class);
		assertTrue(GameRun.until(() -> report.state == Popup.PopupState.SHOW, 20));
		// its lines as the case's report told them, one under another
		final com.badlogic.gdx.scenes.scene2d.j lines = ((ItemBox) report.content.findActor("report_container")).a();
		assertEquals("The agent trusted the witness, and the witness's story led to the truth.", ((j) lines.I.a(0)).b_.toString());
		assertEquals("The case is closed.", ((j) lines.I.a(1)).b_.toString());
		// The second line's t_2 plus v_2 must not exceed the first line's t_2. With t_2 of 100 and
		// 40 and a v_2 of 40, 40 + 40 = 80 ≤ 100 passes; a v_2 of 70 gives 110 and fails.
		assertTrue(lines.I.a(1).t_2 + lines.I.a(1).v_2 <= lines.I.a(0).t_2);
		// The title joins the fixed words with the case's name, and the whole string is compared
		// exactly.
		assertEquals("Case report The First Case", ((j) report.content.findActor("case_report_text")).b_.toString());
		StoryTest.run(() -> GameRun.tap(r.a("close", report)));
		// The popup must reach HIDE after close, not just leave SHOW.
		assertTrue(GameRun.until(() -> report.state == Popup.PopupState.HIDE, 20));
	}

	@Test
	public void playShowsTheCasesLanguagesAndContinueGoesOnToTheCase() throws Exception {
		// The language is set before any mission is completed or played, so the Play tap below
		// already meets Japanese.
		StoryTest.run(() -> GameSettings.SettingKey.LANGUAGE.setValue(Locale.JAPANESE));
		// the first case's story done, the gate opens the case selection (as StoryTest plays it)
		story.complete("ch1.m1", "ch1.m3", "ch1.m4");
		StoryTest.closeOffer(story.screens);
		final CaseSelectionScreen selection = story.play("ch1.m2");
		assertTrue(GameRun.until(() -> GameApp.getService(com.telrilin.projectx.chapter.ShownAnimStore.class).isAnimShown("ch2"), 50));
		toTheFirstCase(selection);
		// Play is looked up by the id "play" on the selection screen; CaseSelectionTest checks a
		// different id, "playChapter".
		StoryTest.run(() -> GameRun.tap(selection.findActorById("play")));

		final ChapterLanguagePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(ChapterLanguagePopup.class);
		// Once the popup shows, its rows are compared as one ordered list of strings from
		// LanguageRowsTest.rows. Any change in order, a language name, its flag or the trailing
		// number fails that check.
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
		// the languages the case is told in, each with its name and its own flag
		assertEquals(java.util.List.of("ENGLISH base-generic>US 16", "РУССКИЙ base-generic>RU 20", "FRANÇAIS base-generic>FR 4",
				"DEUTSCH base-generic>DE 0", "ESPAÑOL base-generic>ES 12", "ITALIANO base-generic>IT 8"),
				com.telrilin.projectx.popup.LanguageRowsTest.rows(popup.content.findActor("scroll_container")));
		// The case selection is still current while the popup shows, so the Play tap alone has not
		// left the screen.
		assertTrue(story.screens.getCurrentScreen() instanceof CaseSelectionScreen);
		StoryTest.run(() -> GameRun.tap(popup.content.findActor("btn_continue")));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		// Continue must both hide the popup and bring CaseProgressScreen.
		assertTrue(story.screens.getCurrentScreen() instanceof CaseProgressScreen);
		// The acceptance is stored under "ch1", not under the mission id "ch1.m2" that was played.
		assertTrue(GameApp.getService(PlayerProfile.class).getLanguagePopupAccepted().get("ch1"));
	}
}
