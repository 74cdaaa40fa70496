package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.CharacterSlot;
import com.telrilin.projectx.ui.widget.DialogWindow;
import com.telrilin.projectx.ui.widget.MissionWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first case of the shipped start chapter, played from the hub's mission cards: its dialogue, cutscene and case report. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	ScreenManager screens;
	ChapterApi chapters;

	@Before
	public void startOnTheHub() throws Exception {
		screens = GameRun.toHub();
		chapters = GameApp.getService(ChapterApi.class);
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Taps the hub's card of that mission and lets the screen it opens come in. */
	<T> T play(String missionId) throws Exception {
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) {
			if (card.model.id.equals(missionId)) GameScreenTest.tap(card);
		}
		GameRun.frames(30);
		return (T) screens.getCurrentScreen();
	}

	static void run(Runnable runnable) throws Exception {
		GameApp.postSync(runnable);
		GameRun.frames(30);
	}

	/** Closes the offer that the game shows by itself on the hub once the case's gate comes up, as a player does. */
	static void closeOffer(ScreenManager screens) throws Exception {
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0, 50));
		final com.telrilin.projectx.screens.PopupScreen offer = (com.telrilin.projectx.screens.PopupScreen) screens.getScreenListeners().a(0);
		run(() -> GameRun.tap(r.a("close", offer)));
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b == 0, 50));
	}

	/** The missions done as the story before them ends them. */
	void complete(String... ids) throws Exception {
		for (String id : ids) {
			final Mission mission = chapters.getMission(id);
			run(() -> chapters.completeMission(mission, false));
		}
	}

	List<String> missionsOnTheHub() {
		List<String> ids = new ArrayList<String>();
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) ids.add(card.model.id);
		return ids;
	}

	@Test
	public void theFirstMissionsDialogueOffersTwoAnswersAndTheOneTakenLeadsOnToTheCutscene() throws Exception {
		CutsceneDialogScreen dialogue = play("ch1.m1");
		final DialogWindow panel = dialogue.dialogControls.dialogPanel;
		// the partner's line offers two answers, on the lower two buttons
		assertEquals("Welcome to the team, agent. Our first case is waiting. Do you trust what the witness told us?",
				((j) panel.o("ui_message_label")).b_.toString());
		assertEquals(2, GameApp.getService(com.telrilin.projectx.chapter.DialogManager.class).activeDialogs.b);
		assertEquals("I trust the witness.", ((j) panel.o("answer3_text")).b_.toString());
		assertEquals("I doubt the witness.", ((j) panel.o("answer4_text")).b_.toString());

		// the tap on the second answer also reaches the dialogue under it, which the answer keeps from skipping on
		run(() -> { GameRun.tap(panel.o("answerButton4")); panel.resetClickListener(); });
		assertEquals("Then we check every word of it.", ((j) panel.o("ui_message_label")).b_.toString());
		assertTrue(StatType.MARKER.getValue("ch1_doubt") > 0);
		assertEquals(0, StatType.MARKER.getValue("ch1_trust"));

		// a tap on the last line ends the dialogue: the mission is done and the hub offers the cutscene
		run(() -> GameRun.tap(panel));
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		assertTrue(missionsOnTheHub().contains("ch1.m3"));
		assertFalse(missionsOnTheHub().contains("ch1.m1"));
	}

	@Test
	public void withThreeAnswersTheKeyOneTakesTheFirstAnswer() throws Exception {
		// a third answer to the partner's question, as the doubting one
		final com.telrilin.projectx.activity.DialogActivity d1 = chapters.findTaskById("ch1.d1");
		final com.telrilin.projectx.activity.DialogNode start = com.telrilin.projectx.chapter.DialogManager.findForcedDialog(d1.nodes);
		final com.telrilin.projectx.activity.DialogNode doubt = com.telrilin.projectx.chapter.DialogManager.findDialogById(start.links.get(1), d1.nodes);
		final com.telrilin.projectx.activity.DialogNode third = new com.telrilin.projectx.activity.DialogNode();
		third.id = "ch1.d1.a3";
		third.actorId = doubt.actorId;
		third.menuText = doubt.menuText;
		third.dialogueText = doubt.dialogueText;
		third.pay = doubt.pay;
		d1.nodes.add(third);
		start.links.add(third.id);

		CutsceneDialogScreen dialogue = play("ch1.m1");
		final DialogWindow panel = dialogue.dialogControls.dialogPanel;
		assertEquals(3, GameApp.getService(com.telrilin.projectx.chapter.DialogManager.class).activeDialogs.b);
		assertTrue(GameRun.until(() -> panel.o("answerButton1").n(), 30));
		assertEquals("I trust the witness.", ((j) panel.o("answer1_text")).b_.toString());

		// the key 1 (key code 8) answers with the first answer
		com.badlogic.gdx.Gdx.input.key(8, true);
		com.badlogic.gdx.Gdx.input.key(8, false);
		GameRun.frames(30);
		assertEquals("Then we start from the witness's story.", ((j) panel.o("ui_message_label")).b_.toString());
		assertTrue(StatType.MARKER.getValue("ch1_trust") > 0);
	}

	@Test
	public void theCutsceneStartsItsLineByItselfAndEndsOnceTheLineIsRead() throws Exception {
		complete("ch1.m1");
		final CutsceneScreen cutscene = play("ch1.m3");
		assertTrue(cutscene.speaker.n());
		assertEquals("So this is where it happened. Let's look around.", ((j) cutscene.speaker.dialogPanel.o("ui_message_label")).b_.toString());

		run(() -> GameRun.tap(cutscene.blackFade));
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		assertTrue(missionsOnTheHub().contains("ch1.m4"));
	}

	@Test
	public void theCaseReportOfTheCaseIsStampedAndClosesTheCase() throws Exception {
		complete("ch1.m1", "ch1.m3");
		// the answer the player gave in the first dialogue picks the report's first paragraph; the second has one text
		run(() -> com.telrilin.projectx.customization.ResourceHelper.addMarkers(java.util.List.of("ch1_trust"), "ch1.d1.a1"));
		final int cash = com.telrilin.projectx.customization.StatType.CASH.getValue();
		play("ch1.m4");
		final com.badlogic.gdx.scenes.scene2d.b_2 stage = screens.getStage().e;
		assertEquals("Case report The First Case", ((j) r.a("case_report_text", stage)).b_.toString());
		final com.badlogic.gdx.scenes.scene2d.j paragraphs = ((com.telrilin.projectx.ui.widget.ItemBox) r.a("report_container", stage)).a();
		assertEquals(2, paragraphs.I.b);
		assertEquals("The agent trusted the witness, and the witness's story led to the truth.", ((j) paragraphs.I.a(0)).b_.toString());
		assertEquals("The case is closed.", ((j) paragraphs.I.a(1)).b_.toString());

		// the report is stamped and sent away: the case report mission is done and the gate to the next case is open
		run(() -> GameRun.tap(r.a("btn_report", stage)));
		GameRun.frames(30);
		assertTrue(chapters.getAvailableMissions().contains(chapters.getMission("ch1.m2")));
		// its reward, 200 cash, is the player's
		assertEquals(cash + 200, com.telrilin.projectx.customization.StatType.CASH.getValue());
		run(() -> GameRun.tap(r.a("btn_continue", stage)));

		// on the way back to the hub the case's progress shows: its bar fills to the share of its missions done
		final CaseProgressScreen progress = (CaseProgressScreen) screens.getCurrentScreen();
		assertEquals("The First Case", ((j) progress.findActorById("case_title")).b_.toString());
		assertTrue(GameRun.until(() -> progress.caseManager.getSavedCompletionPercent() > 0, 30));
		// three of the case's ten missions: not closed yet, so the player is sent on investigating
		assertEquals(3f / 10, progress.caseManager.getSavedCompletionPercent(), 0.001f);
		// with the reward the case's progress brought
		assertTrue(progress.findActorById("cash").n());
		assertEquals("200", ((j) ((com.badlogic.gdx.scenes.scene2d.e) progress.findActorById("cash")).o("value")).b_.toString());
		assertTrue(progress.findActorById("btn_investigate").n());
		assertFalse(progress.findActorById("btn_continue").n());
		run(() -> GameRun.tap(progress.findActorById("btn_investigate")));
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		assertTrue(missionsOnTheHub().contains("ch1.m2"));
	}

	@Test
	public void theGateOpensTheCaseSelectionWhereTheFirstCaseIsPickedToPlayOn() throws Exception {
		complete("ch1.m1", "ch1.m3", "ch1.m4");
		closeOffer(screens);
		final CaseSelectionScreen selection = play("ch1.m2");
		// the season's two cases: the first one open (and done: its gate is running), the second new behind that gate
		assertEquals(2, selection.cases.length);
		assertEquals("The First Case", ((j) selection.cases[0].o("case_title")).b_.toString());
		assertEquals(CaseSelectionScreen.State.STATE_NORMAL, selection.cases[0].state);
		assertEquals("The Second Case", ((j) selection.cases[1].o("case_title")).b_.toString());
		assertEquals(CaseSelectionScreen.State.STATE_NEW, selection.cases[1].state);
		assertEquals("1/2", ((j) selection.findActorById("cases_res_val")).b_.toString());

		// the new case's unlock plays once; scrolled back to the first case, its play button goes back to the case in
		// progress, through the case's progress that its case report left to show
		assertTrue(GameRun.until(() -> GameApp.getService(com.telrilin.projectx.chapter.ShownAnimStore.class).isAnimShown("ch2"), 50));
		// the cases lie in a row: a drag to the right brings the first case back
		assertEquals(1, selection.content().getCurrentIndex());
		final com.telrilin.projectx.ui.widget.ItemBox cases = selection.content();
		final com.badlogic.gdx.math.Vector2 centre = cases.b(new com.badlogic.gdx.math.Vector2(cases.u_2 / 2, cases.v_2 / 2));
		GameRun.drag(cases, centre.x + 300, centre.y, 1);
		GameRun.frames(2);
		assertEquals(0, selection.content().getCurrentIndex());
		run(() -> GameRun.tap(selection.findActorById("play")));
		assertTrue(screens.getCurrentScreen() instanceof CaseProgressScreen);
	}

	@Test
	public void theDecisionAfterTheCutsceneSetsTheMarkerOfTheSidePicked() throws Exception {
		// the side missions done too, so the hub's row holds the decision's card on the screen
		complete("ch1.m1", "ch1.mcust", "ch1.hogtut", "ch1.m3");
		final DialogCutsceneScreen decision = play("ch1.m5");
		final CharacterSlot left = (CharacterSlot) decision.dialogPresenter.o("left");
		final CharacterSlot right = (CharacterSlot) decision.dialogPresenter.o("right");
		// each side shows what choosing it leads to; a tap on a side picks it alone
		assertEquals("The witness stays under our eyes and talks more.", ((j) left.o("descr_txt")).b_.toString());
		assertEquals("The witness walks free and may lead us somewhere.", ((j) right.o("descr_txt")).b_.toString());
		run(() -> GameRun.tap(right));
		assertTrue(right.selected);
		assertFalse(left.selected);

		// choosing it sets its marker, ends the decision's mission and goes back to the hub
		run(() -> GameRun.tap(right.o("btn_choose")));
		assertEquals(1, StatType.MARKER.getValue("ch1_witness_b"));
		assertEquals(0, StatType.MARKER.getValue("ch1_witness_a"));
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		assertFalse(missionsOnTheHub().contains("ch1.m5"));
	}

	@Test
	public void aDialoguePanelLaidOutWithoutItsFirstAnswerButtonStillOffersTheAnswers() throws Exception {
		// the panel's layout has no first answer button, which a layout for one or two answers may leave out
		final com.telrilin.overlap2d.model.CompositeVO hud = GameApp.getService(com.telrilin.projectx.chapter.SceneLoader.class).getSceneVO("base.dialogue.hud").composite;
		for (com.telrilin.overlap2d.model.CompositeItemVO item : hud.sComposites) {
			if ("dialog_panel".equals(item.itemIdentifier)) {
				for (com.telrilin.overlap2d.model.CompositeItemVO button : item.composite.sComposites.toArray(com.telrilin.overlap2d.model.CompositeItemVO.class)) {
					if ("answerButton1".equals(button.itemIdentifier)) item.composite.sComposites.c(button, true);
				}
			}
		}

		CutsceneDialogScreen dialogue = play("ch1.m1");
		final DialogWindow panel = dialogue.dialogControls.dialogPanel;
		assertEquals(null, panel.o("answerButton1"));
		// the typing ends and the two answers come up on the lower buttons; the second one is taken
		run(() -> { GameRun.tap(panel.o("answerButton4")); panel.resetClickListener(); });
		assertEquals("Then we check every word of it.", ((j) panel.o("ui_message_label")).b_.toString());
		assertTrue(StatType.MARKER.getValue("ch1_doubt") > 0);
	}

	@Test
	public void theKeyOfAnAnswerThePlayerCannotAffordTakesNoAnswer() throws Exception {
		// the trusting answer costs more cash than the player has
		final com.telrilin.projectx.activity.DialogActivity d1 = chapters.findTaskById("ch1.d1");
		final com.telrilin.projectx.activity.DialogNode start = com.telrilin.projectx.chapter.DialogManager.findForcedDialog(d1.nodes);
		final com.telrilin.projectx.activity.DialogNode trust = com.telrilin.projectx.chapter.DialogManager.findDialogById(start.links.get(0), d1.nodes);
		trust.pay = new java.util.HashMap<com.telrilin.projectx.model.Resource, Long>();
		trust.pay.put(com.telrilin.projectx.customization.EnergyManager.CASH, StatType.CASH.getValue() + 1000L);

		CutsceneDialogScreen dialogue = play("ch1.m1");
		final DialogWindow panel = dialogue.dialogControls.dialogPanel;
		// the bank that the game offers for the missing cash is closed, and the line is typed out
		GameRun.closePopups();
		GameRun.frames(30);
		assertEquals("I trust the witness.", ((j) panel.o("answer3_text")).b_.toString());
		assertTrue(((com.telrilin.projectx.ui.widget.SelectableListScreen) panel.o("answerButton3")).isDisabled());

		// the key 1 (key code 8) stands for that answer: like a tap on its button, it takes nothing
		com.badlogic.gdx.Gdx.input.key(8, true);
		com.badlogic.gdx.Gdx.input.key(8, false);
		GameRun.frames(30);
		assertEquals("Welcome to the team, agent. Our first case is waiting. Do you trust what the witness told us?",
				((j) panel.o("ui_message_label")).b_.toString());
		assertEquals(0, StatType.MARKER.getValue("ch1_trust"));

		// the key 2 takes the other answer
		com.badlogic.gdx.Gdx.input.key(9, true);
		com.badlogic.gdx.Gdx.input.key(9, false);
		GameRun.frames(30);
		assertEquals("Then we check every word of it.", ((j) panel.o("ui_message_label")).b_.toString());
		assertTrue(StatType.MARKER.getValue("ch1_doubt") > 0);
	}
}
