/*
 * Plays the witness interrogation from the hub. After ch1.m1 and ch1.m3 are finished, the
 * ch1.interrogation card is tapped. The test then drives the InterrogationScreen, its widget of
 * the same name (found on the stage as InterrogationAllScreens) and the InterrogationStage
 * service, which holds the level and the current clue. readOn taps the dialogue panel until a
 * condition holds, so the test can wait on lines without knowing how many come. The result popup
 * must be closed before the mission counts among the finished ones.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.popup.MinigameResultPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.MissionWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interrogation of the witness, issued by the cutscene at the scene and played from the hub to its end. */
@RunWith(RobolectricTestRunner.class)
public class InterrogationTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/**
	 * Text of a label; the cast fails if the actor given is not a j.
	 */
	static String text(b_2 label) {
		return ((com.badlogic.gdx.scenes.scene2d.ui.j) label).b_.toString();
	}

	/** Taps the dialogue panel, as a player reads on, until the condition holds. */
	static boolean readOn(com.telrilin.projectx.ui.widget.InterrogationScreen hud, java.util.function.BooleanSupplier condition) throws Exception {
		// At most 20 taps, five frames apart, with the condition tested before each, so no tap is
		// made if it already holds; the final check is returned for the caller to assert.
		for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
			GameRun.tap(hud.dialogPanel);
			GameRun.frames(5);
		}
		return condition.getAsBoolean();
	}

	@Test
	public void theWitnessIsQuestionedUntilTheRightAnswerEndsTheInterrogation() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// Both missions are finished before the hub's cards are scanned for the interrogation.
		for (String id : new String[]{"ch1.m1", "ch1.m3"}) {
			final Mission mission = chapters.getMission(id);
			StoryTest.run(() -> chapters.completeMission(mission, false));
		}
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) {
			if (card.model.id.equals("ch1.interrogation")) GameScreenTest.tap(card);
		}
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof InterrogationScreen, 100));
		final InterrogationScreen screen = (InterrogationScreen) screens.getCurrentScreen();
		// The widget class shares its simple name with the screen class imported here, so it is
		// written out in full.
		final com.telrilin.projectx.ui.widget.InterrogationScreen hud = (com.telrilin.projectx.ui.widget.InterrogationScreen) r.a("InterrogationAllScreens", screens.getStage().e);
		final com.telrilin.projectx.minigame.InterrogationStage stage = GameApp.getService(com.telrilin.projectx.minigame.InterrogationStage.class);
		assertEquals("Prove the witness was at the scene", text(screen.findActorById("topText")));
		// The stage begins at level 300.
		assertEquals(300, stage.getLevel());

		// the witness's line read, a tap on the panel offers the answers: the wrong one costs reward and the line comes again
		assertTrue(readOn(hud, () -> hud.answer.n()));
		assertEquals("Who can say you were at home?", text(hud.chooseClues.answerButton2.o("answerLabel")));
		// The second answer is the wrong one: the level drops by 100, from 300 to 200, and the
		// witness replies instead of the interrogation ending.
		GameRun.tap(hud.chooseClues.answerButton2);
		assertEquals(200, stage.getLevel());
		assertTrue(GameRun.until(() -> hud.dialogPanel.n() && text(hud.dialogPanel.o("ui_message_label")).equals("That's none of your business."), 20));
		assertTrue(readOn(hud, () -> hud.answer.n()));

		// offered again, the answers wait for a clue: the knife proves the right one, which ends the interrogation
		assertFalse(hud.chooseClues.answerButton1.q_2 == com.badlogic.gdx.scenes.scene2d.q.enabled);
		assertTrue(hud.allClues.n());
		// Choosing the first clue makes the knife the current clue; after that, answerButton1 is
		// enabled and answerButton2 is not.
		GameRun.tap(hud.chooseClues.clueButton1);
		assertEquals("knife", stage.currentClue.correctClue);
		assertTrue(hud.chooseClues.answerButton1.q_2 == com.badlogic.gdx.scenes.scene2d.q.enabled);
		assertFalse(hud.chooseClues.answerButton2.q_2 == com.badlogic.gdx.scenes.scene2d.q.enabled);
		GameRun.tap(hud.chooseClues.answerButton1);
		assertTrue(GameRun.until(() -> text(hud.dialogPanel.o("ui_message_label")).equals("All right. I was there, but I didn't do it."), 20));
		// Cash is read before the last lines are read on, since the check after the stage finishes
		// measures the change from here.
		final int cash = com.telrilin.projectx.customization.StatType.CASH.getValue();
		assertTrue(readOn(hud, () -> stage.isFinished()));
		// Cash grows by 200, the same number as the level left after the one wrong answer.
		assertEquals(cash + 200, com.telrilin.projectx.customization.StatType.CASH.getValue());

		// its result closed, the mission is done and the hub is back
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		// Waits for the result popup to reach SHOW before its close actor is tapped.
		assertTrue(GameRun.until(() -> popups.findActor(MinigameResultPopup.class) != null
				&& popups.findActor(MinigameResultPopup.class).state == Popup.PopupState.SHOW, 60));
		GameRun.tap(r.a("close", popups.findActor(MinigameResultPopup.class).content));
		GameRun.frames(3);
		// The mission is checked among ch1's finished ones only after the result is closed and
		// three frames have run.
		assertTrue(chapters.missionState.getFinishedMissions("ch1").contains("ch1.interrogation"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
	}
}
