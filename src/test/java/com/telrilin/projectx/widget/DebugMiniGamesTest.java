/*
 * Walks the debug menu's fixed minigame options. Each row of cases names the option, the screen
 * class it must open, the chapter id that must then be current and a text a visible label must
 * show. After each row tapDebug reopens the menu, and the DebugScreen it returns replaces the one
 * held, so the next choose works on the menu now on screen. The basement script runs last: the
 * test waits through its two lines and back to the menu, and the first caption then leads on to
 * the hub. stop reuses DebugMenuTest's clean-up.
 */
package com.telrilin.projectx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.minigame3.BasementCutsceneScreen;
import com.telrilin.projectx.minigame3.ChallengeScene;
import com.telrilin.projectx.minigame3.ChemicalAnalysisScreen;
import com.telrilin.projectx.minigame3.LockScene;
import com.telrilin.projectx.minigame3.PanelScene;
import com.telrilin.projectx.minigame3.SearchAreaMinigame;
import com.telrilin.projectx.minigame3.ToolScreen;
import com.telrilin.projectx.minigame3.TriangulationScreen;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.screen.CaseRewardScreen;
import com.telrilin.projectx.screen.DialogCutsceneScreen;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.widget.DebugMenu.DebugOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debug menu's MiniG tab: its fixed options open their minigames on the contexts the shipped chapters hold. */
@RunWith(RobolectricTestRunner.class)
public class DebugMiniGamesTest {

	@After
	public void stop() {
		new DebugMenuTest().stop();
	}

	/** Whether a visible label on the stage reads the text. */
	static boolean shows(final ScreenManager screens, final String text) {
		// Labels are searched from the stage's e root down, and only labels passing n() count.
		for (j label : DebugMenuTest.find(screens.getStage().e, j.class))
			if (label.n() && text.equals(label.b_.toString())) return true;
		return false;
	}

	/** Each option, touched in the tab, opens its minigame (loading the chapter its context id begins with) showing the context's text; the HUD's Debug button brings the menu back. */
	@Test
	public void eachFixedOptionOpensItsMinigameAndTheMenuComesBack() throws Exception {
		final Object[][] cases = {
				{DebugOption.MG_SCOPE, ChemicalAnalysisScreen.class, "ch0", "Build the molecules of the blood on the clothes"},
				{DebugOption.MG_REPORT, CaseRewardScreen.class, "ch1", "Case report The First Case"},
				{DebugOption.MG_PUZZLE, PanelScene.class, "ch2", "Drag the pieces of the torn letter together"},
				{DebugOption.MG_PUZZLE_HAPPY_FAMILY, PanelScene.class, "ch0", "Drag the pieces of the family photo together"},
				{DebugOption.MG_TRIANGULATION, TriangulationScreen.class, "ch2", "Tap the three stations"},
				{DebugOption.MG_LOCKPICK, LockScene.class, "ch2", "Turn the pick to the right place and press"},
				{DebugOption.MG_FINDING_CLUE, ChallengeScene.class, "ch2", "Find the business card"},
				{DebugOption.MG_FINDING_CLUE3, ChallengeScene.class, "ch2", "Find the purse"},
				{DebugOption.MG_AUTOPSY, ToolScreen.class, "ch2", "Find the items on the body"},
				{DebugOption.MG_SEARCH_AREA, SearchAreaMinigame.class, "ch2", "Pick the building the thief went into"},
				{DebugOption.MG_DECISION, DialogCutsceneScreen.class, "ch0", "We search the house from top to bottom."},
		};
		DebugScreen menu = DebugMenuTest.openMenu();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		for (Object[] option : cases) {
			DebugMenuTest.choose(menu, (DebugOption) option[0]);
			// The wait is asserted with the option named in the message; the cast needs each row's
			// second entry to be a Class.
			assertTrue(option[0] + " opens", GameRun.until(() -> ((Class<?>) option[1]).isInstance(screens.getCurrentScreen()), 50));
			// Ten more frames let the screen fill its labels before they are read.
			GameRun.frames(10);
			assertEquals(option[2], chapters.currentChapter.item.id);
			// The chapter manager must hold no index for "ch0", even in rows whose current chapter
			// id is "ch0".
			assertTrue("no case of the config", chapters.chapterManager.getChapterIndex("ch0") < 0);
			assertTrue(option[0] + " shows " + option[3], shows(screens, (String) option[3]));
			menu = DebugMenuTest.tapDebug();
		}

		// the basement's test script: the basement, the partner's two lines as the monster passes twice, then the menu again
		DebugMenuTest.choose(menu, DebugOption.MG_BASEMENT_SCRIPT);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof BasementCutsceneScreen, 50));
		// The SpineActor named "basement" must be playing parallax.
		assertEquals("parallax", ((SpineActor) screens.getStage().e.b("basement")).currentAnimationName);
		// The two lines must show in order, within limits of 150 and 200, before the menu returns
		// within 100.
		assertTrue(GameRun.until(() -> shows(screens, "Did you see that? Something moved in the dark."), 150));
		assertTrue(GameRun.until(() -> shows(screens, "There it is again! Keep the light on it."), 200));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof DebugScreen, 100));

		// the game goes on: back to the hub
		GameRun.tap(DebugMenuTest.find(menu.getStage(), CaptionWidget.class).get(0));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
	}
}
