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


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start chapter's HOPA (ch1.hopa.story.office on base.hopa.office: a key, the drawer it opens, the note inside, the end), played along its node chain. */
@RunWith(RobolectricTestRunner.class)
public class HopaScreenTest {
	ChapterApi chapters;

	@Before
	public void startOnTheHub() throws Exception {
		chapters = HogScreenTest.toHub();
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	@Test
	public void aHopaFromTheChapterIsPlayedAlongItsChainWithAHint() throws Exception {
		HogScreenTest.run(new Runnable() {
			@Override public void run() {
				chapters.startActivity("ch1.hopa.story.office");
			}
		});
		GameRun.frames(5);
		HopaScreen screen = (HopaScreen) GameApp.getService(ScreenManager.class).getCurrentScreen();
		HopaScene scene = (HopaScene) screen.stage.I.a(0);
		HopaController hopa = GameApp.getService(HopaController.class);
		assertEquals("ch1.hopa1.key", hopa.nodeChain.getStartNode().nodeData.nodeId);

		// the first press of the hint button marks the item to find, the second spends a hint on it
		HintManager hintManager = GameApp.getService(HintManager.class);
		long hints = hintManager.getHintCount();
		b_2 hint = scene.hud.hudScene.findActor("hopa_hint");
		HogScreenTest.click(hint);
		assertEquals("ch1.hopa1.key", hopa.hintedNode.nodeId);
		assertEquals(hints, hintManager.getHintCount());
		HogScreenTest.click(hint);
		assertEquals(hints - 1, hintManager.getHintCount());

		// the key goes to the inventory, the drawer is opened, the note taken: the chain reaches its end and the scene closes
		HogScreenTest.tap(scene.scene.findActor("key"), 60, 60);
		GameRun.frames(5);
		assertEquals("key", hopa.slots[0].selected.resId);
		assertEquals("ch1.hopa1.drawer", hopa.nodeChain.getStartNode().nodeData.nodeId);
		HogScreenTest.tap(scene.scene.findActor("drawer"), 100, 80);
		GameRun.frames(5);
		assertEquals("ch1.hopa1.note", hopa.nodeChain.getStartNode().nodeData.nodeId);
		HogScreenTest.tap(scene.scene.findActor("note"), 60, 60);
		GameRun.frames(10);
		assertTrue(hopa.nodeChain.getStartNode().isDone());
		assertTrue(GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof GameScreen);
	}
}

