/*
 * Plays the garage tutorial round that finishing mission ch1.m1 puts on the hub, following each
 * guided step through HogTutorialScreen.step. The steps are the booster info on the start popup,
 * the trash bin that finds the wrench, the hint that shows the battery, and the held name panel
 * that reveals the tire. The end dialog then leaves the oil can to be found as in any round.
 * Touches go through touch, which checks where they land and can hold a finger down without
 * lifting it, as the name panel needs. The test ends on the hub with ch1.hogtut among the
 * chapter's finished missions.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.p;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.popup.BoosterInfoPopup;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.ui.widget.TutorialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HOG tutorial: the garage HOG the first mission issues, played from the hub through its guided steps. */
@RunWith(RobolectricTestRunner.class)
public class HogTutorialTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** A finger's touch down over the actor's middle; it lifts when up is set. */
	static void touch(final b_2 actor, final boolean up) throws Exception {
		touch(actor, 0.5f, up);
	}

	/** The same over the point at that share of the actor's width, half its height up; fails when the touch would land outside the actor (or off the screen). */
	static void touch(final b_2 actor, final float share, final boolean up) throws Exception {
		HogScreenTest.run(() -> {
			p stage = actor.k_3;
			// The point is share of u_2 across and half of v_2 up, passed through b; a share of
			// 0.5 gives the middle used by the two-argument overload.
			Vector2 at = actor.b(new Vector2(actor.u_2 * share, actor.v_2 / 2));
			com.badlogic.gdx.utils.c.d view = stage.c;
			// Uses the same mapping to a screen pixel as HogScreenTest.tap.
			int screenX = Math.round(view.d + at.x * view.f / view.b), screenY = Math.round(view.g + view.e - at.y * view.g / view.c);
			assertTrue("off the screen: " + at, screenX >= 0 && screenY >= 0 && screenX < com.badlogic.gdx.Gdx.graphics.b() && screenY < com.badlogic.gdx.Gdx.graphics.c());
			Vector2 touch = stage.a(new Vector2(screenX, screenY));
			b_2 hit = stage.a(touch.x, touch.y);
			// Passes when the hit relates through b to the actor, or when the hit is a GameStage
			// and the actor relates through b to it, as for items drawn on the board.
			assertTrue("a touch on " + actor.p_3 + " lands on " + hit, hit != null && (hit.b(actor) || hit instanceof GameStage && actor.b(hit)));
			com.badlogic.gdx.Gdx.input.touch(0, screenX, screenY, 0);
			// Without up the finger stays down, so a later call on the same actor with up set
			// lifts it.
			if (up) com.badlogic.gdx.Gdx.input.touch(1, screenX, screenY, 0);
		});
	}

	@Test
	public void theFirstMissionsTutorialHogGuidesThroughTheTrashBinTheHintAndTheNameHint() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		final Mission first = chapters.getMission("ch1.m1");
		// StoryTest.run finishes the first mission, which puts the tutorial HOG's card on the hub.
		StoryTest.run(() -> chapters.completeMission(first, false));
		// the first mission's end puts the tutorial HOG on the hub; its card opens the tutorial
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) {
			if (card.model.id.equals("ch1.hogtut")) GameScreenTest.tap(card);
		}
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof HogTutorialScreen, 100));
		final HogTutorialScreen screen = (HogTutorialScreen) screens.getCurrentScreen();
		final HogController hog = GameApp.getService(HogController.class);

		// its start popup first shows the boosters: the first one's info is used, then the round starts
		assertTrue(GameRun.until(() -> GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class) != null, 30));
		final HogStartPopup popup = GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class);
		final com.badlogic.gdx.scenes.scene2d.e slots = (com.badlogic.gdx.scenes.scene2d.e) popup.content.b("booster_component");
		// The child that I.b() gives is clicked to open its booster info, whose btn_use picks it
		// before start is pressed.
		HogScreenTest.click(slots.I.b());
		assertTrue(GameRun.until(() -> GameApp.getService(GameScreenManager.class).findActor(BoosterInfoPopup.class) != null, 30));
		HogScreenTest.click(GameApp.getService(GameScreenManager.class).findActor(BoosterInfoPopup.class).content.b("btn_use"));
		HogScreenTest.click(popup.content.b("startButton"));
		// Starting moves the tutorial to its trash-bin step, with four items to find.
		assertTrue(GameRun.until(() -> hog.active && screen.step == HogTutorialScreen.TutorialStep.TUTORIAL_TRASH_BIN, 60));
		final GameStage board = screen.board;
		assertEquals(4, hog.countItems());

		// the trash bin marks the first slot's item: its tap finds it
		assertEquals("wrench", hog.slots[0].itemId);
		// The trash actor must pass n() before it is touched.
		final b_2 trash = screen.scene.findActor("trash");
		assertTrue(GameRun.until(() -> trash.n(), 30));
		touch(trash, true);
		// Finding the wrench moves on to the hint step and leaves three items.
		assertTrue(GameRun.until(() -> screen.step == HogTutorialScreen.TutorialStep.TUTORIAL_HINT, 30));
		assertEquals(3, hog.countItems());

		// the hint button spends a hint and shows the car battery, whose marker finds it
		final HintManager hints = GameApp.getService(HintManager.class);
		final long held = hints.getHintCount();
		final b_2 hint = screen.scene.findActor("tutorial_hint");
		// The hint is touched only once its B.a reaches 1.
		assertTrue(GameRun.until(() -> hint.B.a == 1, 30));
		touch(hint, true);
		// Waits for exactly one hint to be spent from the count held before.
		assertTrue(GameRun.until(() -> hints.getHintCount() == held - 1, 30));
		final b_2 battery = screen.scene.findActor("battery");
		assertTrue(GameRun.until(() -> battery.n(), 40));
		touch(battery, true);
		// With the battery found, the name-hint step leaves two items.
		assertTrue(GameRun.until(() -> screen.step == HogTutorialScreen.TutorialStep.TUTORIAL_NAME_HINT, 30));
		assertEquals(2, hog.countItems());

		// the fourth slot's name panel, held, reveals the item; the item, tapped, is found
		final HogItem tire = hog.slots[3];
		// The fourth slot, index 3, holds the tire.
		assertEquals("tire", tire.itemId);
		// The child named size inside item2 is the name panel that is held here.
		final b_2 size = ((com.badlogic.gdx.scenes.scene2d.e) screen.scene.findActor("item2")).b("size");
		final b_2 image = board.itemStage.b("tire");
		// Touching down without lifting holds the panel; while it is held, the bubble's long text
		// must read Collect the Tire.
		touch(size, false);
		assertTrue(GameRun.until(() -> ((com.badlogic.gdx.scenes.scene2d.ui.j) screen.bubble.o("longText")).b_.toString().equals("Collect the Tire"), 30));
		// After the lift, the wait is for the tire image's l_2 to be the tutorial scene before
		// that image is touched.
		touch(size, true);
		assertTrue(GameRun.until(() -> image.l_2 == screen.scene, 30));
		touch(image, true);
		// With the tire found, the step becomes TUTORIAL_END with one item left.
		assertTrue(GameRun.until(() -> screen.step == HogTutorialScreen.TutorialStep.TUTORIAL_END, 30));
		assertEquals(1, hog.countItems());

		// the end's continue leaves the last item to find as in any HOG
		final TutorialDialog end = screen.bubble;
		// The end dialog replaces the bubble, so the wait needs a different bubble object whose
		// btn_continue passes n().
		assertTrue(GameRun.until(() -> end != screen.bubble && screen.bubble.o("btn_continue").n(), 30));
		// Its short text counts the one item left.
		assertEquals("Find the remaining 1", ((com.badlogic.gdx.scenes.scene2d.ui.j) screen.bubble.o("shortText")).b_.toString());
		final b_2 cont = screen.bubble.o("btn_continue");
		touch(cont, true);
		// After continue, the tutorial scene no longer passes n(), and the round is not unlimited.
		assertFalse(screen.scene.n());
		assertFalse(hog.unlimited);
		// the boosters' tutorial left over the HUD goes at a touch on its backdrop
		b_2 backdrop = null;
		// The backdrop is the hudRoot child of type h whose u_2 equals hudRoot's own; the last
		// such child wins.
		for (b_2 child : screen.hud.hudRoot.I) if (child instanceof com.badlogic.gdx.scenes.scene2d.ui.h && child.u_2 == screen.hud.hudRoot.u_2) backdrop = child;
		touch(backdrop, 0.6f, true);
		// Waits until no TutorialDialog is left among hudRoot's children.
		assertTrue(GameRun.until(() -> { for (b_2 child : screen.hud.hudRoot.I) if (child instanceof TutorialDialog) return false; return true; }, 10));
		// The oil can is the last item, tapped as in a normal round.
		HogScreenTest.tap(board.itemStage.b("oil-can"), 60, 60);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof LevelResultScreen, 100));
		final LevelResultScreen result = (LevelResultScreen) screens.getCurrentScreen();
		assertTrue(GameRun.until(() -> result.continueButton.n() && result.continueButton.B.a == 1, 150));
		// The lockbox tutorial is gone through only if this round brought it.
		HogScreenTest.openTheLockboxOfTheTutorialIfShown();
		HogScreenTest.click(result.continueButton);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		// The tutorial mission must now be among ch1's finished missions.
		assertTrue(chapters.missionState.getFinishedMissions("ch1").contains("ch1.hogtut"));
	}
}
