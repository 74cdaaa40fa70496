package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.ActivityField;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.activity.HopaActivity;
import com.telrilin.projectx.activity.HopaContext;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.r.hopa.HopaScene;
import com.telrilin.projectx.server.local.GameServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An adventure scene opened from the chapter and played along its node chain on the shipped scenes. */
@RunWith(RobolectricTestRunner.class)
public class HopaScreenTest {
	ChapterApi chapters;

	@Before
	public void startOnTheHub() throws Exception {
		chapters = HogScreenTest.toHub();
		addOfficeHopa();
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	static HopaNode node(String id, String resourceId, boolean root, String... childs) {
		return node(ActivityField.FIELD_2, id, resourceId, root, childs);
	}

	static HopaNode node(ActivityField kind, String id, String resourceId, boolean root, String... childs) {
		HopaNode node = new HopaNode();
		node.nodeId = id;
		node.resourceId = resourceId;
		node.kind = kind;
		node.completeCondition = kind == ActivityField.FIELD_0 ? "clicked" : "putIntoInventory";
		node.isRoot = root;
		node.visible = true;
		node.childs = new ArrayList<>(Arrays.asList(childs));
		return node;
	}

	/** The office HOPA (base.hopa.office): a key to take, the drawer it opens (a point of interest), the note inside, then the end. */
	void addOfficeHopa() {
		Chapter chapter = chapters.currentChapter.item;
		HopaActivity activity = new HopaActivity();
		activity.id = "ch1.hopa1";
		activity.name = activity.description = "";
		activity.resourceId = "base.hopa.office";
		activity.pois = new ArrayList<>(Arrays.asList(node("ch1.hopa1.key", "key", true, "ch1.hopa1.drawer"),
				node(ActivityField.FIELD_0, "ch1.hopa1.drawer", "drawer", false, "ch1.hopa1.note"), node("ch1.hopa1.note", "note", false, "ch1.hopa1.done"),
				node(ActivityField.DONE, "ch1.hopa1.done", "done", false)));
		chapter.hopas.add(activity);
		HopaContext context = new HopaContext();
		context.id = "ch1.hopa.story.office";
		context.activityId = "ch1.hopa1";
		context.cost = new HashMap<>();
		context.music = "";
		chapter.storyHopaContexts.add(context);
		HogScreenTest.addHintBooster(chapters);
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
		HashMap<String, Long> hints = new HashMap<>();
		hints.put(GameApp.getService(ChapterManager.class).findChapterFor(BoosterType.HINT).id, 1L);
		GameApp.getService(InventoryManager.class).addItems(hints);
		HintManager hintManager = GameApp.getService(HintManager.class);
		b_2 hint = scene.hud.hudScene.findActor("hopa_hint");
		HogScreenTest.click(hint);
		assertEquals("ch1.hopa1.key", hopa.hintedNode.nodeId);
		assertEquals(1, hintManager.getHintCount());
		HogScreenTest.click(hint);
		assertEquals(0, hintManager.getHintCount());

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

