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
import com.telrilin.projectx.popup.CaseReportSimplePopup;
import com.telrilin.projectx.ui.widget.CaseScreen;
import com.telrilin.projectx.ui.widget.ItemBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A case played through its report: on the case selection its card's Report button comes up once, and opens the case's report. */
@RunWith(RobolectricTestRunner.class)
public class CaseReportPopupTest {
	final StoryTest story = new StoryTest();

	@Before
	public void startOnTheHub() throws Exception {
		story.startOnTheHub();
	}

	@After
	public void stopServer() {
		story.stopServer();
	}

	@Test
	public void theReportedCasesCardOpensItsReport() throws Exception {
		// the first case up to its report, which the player stamps and sends away (as StoryTest plays it)
		story.complete("ch1.m1", "ch1.m3");
		story.play("ch1.m4");
		final b_2 stage = story.screens.getStage().e;
		StoryTest.run(() -> GameRun.tap(r.a("btn_report", stage)));
		StoryTest.run(() -> GameRun.tap(r.a("btn_continue", stage)));
		StoryTest.run(() -> GameRun.tap(((CaseProgressScreen) story.screens.getCurrentScreen()).findActorById("btn_investigate")));
		StoryTest.closeOffer(story.screens);

		// the gate opens the case selection: the first case's Report comes up before the second case unlocks
		final CaseSelectionScreen selection = story.play("ch1.m2");
		final CaseScreen first = selection.cases[0];
		assertTrue(GameRun.until(() -> first.o("case_report").n(), 50));
		assertTrue(GameRun.until(() -> GameApp.getService(com.telrilin.projectx.chapter.ShownAnimStore.class).isAnimShown("ch2"), 50));
		// drags down bring the first case back, until its Report lies in the list's view
		final ItemBox cases = selection.content();
		final com.badlogic.gdx.math.Vector2 centre = cases.b(new com.badlogic.gdx.math.Vector2(cases.u_2 / 2, cases.v_2 / 2));
		for (int i = 0; i < 10 && first.o("case_report").b(new com.badlogic.gdx.math.Vector2()).y < cases.b(new com.badlogic.gdx.math.Vector2()).y; i++)
			GameRun.drag(cases, centre.x, centre.y - 100, 1);
		GameRun.frames(5);
		StoryTest.run(() -> GameRun.tap(first.o("case_report")));
		final CaseReportSimplePopup report = GameApp.getService(GameScreenManager.class).getOrCreateActor(CaseReportSimplePopup.class);
		assertTrue(GameRun.until(() -> report.state == Popup.PopupState.SHOW, 20));
		// its lines as the case's report told them, one under another
		final com.badlogic.gdx.scenes.scene2d.j lines = ((ItemBox) report.content.findActor("report_container")).a();
		assertEquals("The agent trusted the witness, and the witness's story led to the truth.", ((j) lines.I.a(0)).b_.toString());
		assertEquals("The case is closed.", ((j) lines.I.a(1)).b_.toString());
		assertTrue(lines.I.a(1).t_2 + lines.I.a(1).v_2 <= lines.I.a(0).t_2);
		assertEquals("Case report The First Case", ((j) report.content.findActor("case_report_text")).b_.toString());
		StoryTest.run(() -> GameRun.tap(r.a("close", report)));
		assertTrue(GameRun.until(() -> report.state == Popup.PopupState.HIDE, 20));
	}
}
