/*
 * Plays one HOPA through from the hub by touch. The setup reaches the hub through
 * HogScreenTest.toHub, and the test finishes ch1.m1 so the ch1.hopam card can be tapped. It waits
 * for HopaScreen, then moves the HopaController's node chain forward by tapping the scene's
 * actors: key, drawer, note. After each tap or click, GameRun runs some frames before the checks,
 * because the controller's start node and slots change only as frames pass. The server started by
 * the setup is stopped after each test.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.r.hopa.HopaScene;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.MissionWidget;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start chapter's HOPA (ch1.hopa.story.office on base.hopa.office: a key, the drawer it opens, the note inside, the end), opened from its mission's card on the hub and played along its node chain by touch. */
@RunWith(RobolectricTestRunner.class)
public class HopaScreenTest {
	/**
	 * Set by the setup; the test uses it to finish the chapter's first mission before looking for
	 * the HOPA card.
	 */
	ChapterApi chapters;

	@Before
	public void startOnTheHub() throws Exception {
		chapters = HogScreenTest.toHub();
	}

	@After
	public void stopServer() {
		// Each test brings the server up through toHub, so it is stopped here to keep it from
		// outliving the test.
		GameServer.stop();
	}

	@Test
	public void aHopaFromTheChapterIsPlayedAlongItsChainWithAHint() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// Finishing ch1.m1 comes first; only then is the hub's mission list scanned for the
		// ch1.hopam card.
		HogScreenTest.run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		// Every card is scanned rather than indexed, so the tap lands wherever the HOPA card sits;
		// if none matches, nothing is tapped and the wait below fails.
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) {
			if (card.model.id.equals("ch1.hopam")) GameScreenTest.tap(card);
		}
		// Waits, with a limit of 100, for the screen switch that the card's tap starts.
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof HopaScreen, 100));
		// A few frames let the scene build before the stage's first child is cast to HopaScene and
		// read.
		GameRun.frames(5);
		HopaScreen screen = (HopaScreen) GameApp.getService(ScreenManager.class).getCurrentScreen();
		HopaScene scene = (HopaScene) screen.stage.I.a(0);
		HopaController hopa = GameApp.getService(HopaController.class);
		// The chain's start node is the step now in play, and it begins at the key.
		assertEquals("ch1.hopa1.key", hopa.nodeChain.getStartNode().nodeData.nodeId);

		// the first press of the hint button marks the item to find, the second spends a hint on it
		HintManager hintManager = GameApp.getService(HintManager.class);
		// Read before the presses, so the checks compare against whatever count the player already
		// had, not a fixed number.
		long hints = hintManager.getHintCount();
		b_2 hint = scene.hud.hudScene.findActor("hopa_hint");
		HogScreenTest.click(hint);
		assertEquals("ch1.hopa1.key", hopa.hintedNode.nodeId);
		// Unchanged after the first press, which only marks the key; the second press takes one,
		// e.g. 3 becomes 2.
		assertEquals(hints, hintManager.getHintCount());
		HogScreenTest.click(hint);
		assertEquals(hints - 1, hintManager.getHintCount());

		// the key goes to the inventory; the drawer stays shut to a tap until the key, picked from the inventory, is used on it
		HogScreenTest.tap(scene.scene.findActor("key"), 60, 60);
		GameRun.frames(5);
		// Slot 0 now holds the key, and the chain has moved on to the drawer.
		assertEquals("key", hopa.slots[0].selected.resId);
		assertEquals("ch1.hopa1.drawer", hopa.nodeChain.getStartNode().nodeData.nodeId);
		HogScreenTest.tap(scene.scene.findActor("drawer"), 100, 80);
		GameRun.frames(5);
		// Still the drawer after the plain tap: without the key selected, the chain does not
		// advance.
		assertEquals("ch1.hopa1.drawer", hopa.nodeChain.getStartNode().nodeData.nodeId);
		HogScreenTest.click(scene.hud.slots[0]);
		// After the slot click, the test waits until scene.q_2 is q.enabled before checking the
		// selection and tapping the drawer again.
		assertTrue(GameRun.until(() -> scene.q_2 == com.badlogic.gdx.scenes.scene2d.q.enabled, 30));
		assertTrue(hopa.slots[0].isSelected());
		HogScreenTest.tap(scene.scene.findActor("drawer"), 100, 80);
		GameRun.frames(10);
		// the drawer opens: the note inside is taken, the chain reaches its end and the scene closes
		assertEquals("ch1.hopa1.note", hopa.nodeChain.getStartNode().nodeData.nodeId);
		HogScreenTest.tap(scene.scene.findActor("note"), 60, 60);
		GameRun.frames(10);
		// Once the note is taken, the start node reports done, and the screen is back to
		// GameScreen after the ten frames.
		assertTrue(hopa.nodeChain.getStartNode().isDone());
		assertTrue(GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof GameScreen);
	}
}

