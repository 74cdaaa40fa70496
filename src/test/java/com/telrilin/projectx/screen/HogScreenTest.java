package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.ChallengeRewardHandler;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.server.local.GameServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start chapter's HOG (ch1.hog.story.office on base.hog.office), opened as the chapter opens it, started from its start popup and played to its result. */
@RunWith(RobolectricTestRunner.class)
public class HogScreenTest {
	ChapterApi chapters;

	@Before
	public void startOnTheHub() throws Exception {
		chapters = toHub();
		addHintBooster(chapters);
	}

	/** Plays on to the hub on the shipped start chapter, as a new player does. */
	static ChapterApi toHub() throws Exception {
		GameRun.toHub();
		return GameApp.getService(ChapterApi.class);
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}


	/** The shipped config has no hint booster yet (HintManager counts the player's hints by it): one, with its consumable item. */
	static void addHintBooster(ChapterApi chapters) {
		Booster hint = new Booster();
		hint.id = "booster.hint";
		hint.type = BoosterType.HINT;
		hint.parameters = new HashMap<>();
		chapters.chapterManager.store.configData.boosters.boosters.add(hint);
		ConsumableItem hints = new ConsumableItem();
		hints.id = hints.name = "item.booster.hint";
		hints.type = ItemType.BOOSTER;
		hints.boosterId = hint.id;
		hints.goods = new HashMap<>();
		hints.itemsToAdd = new HashMap<>();
		chapters.chapterManager.store.configData.consumable.items.add(hints);
	}

	static void run(Runnable runnable) throws Exception {
		GameApp.postSync(runnable);
		GameRun.frames(1);
	}

	static void click(final b_2 actor) throws Exception {
		run(new Runnable() {
			@Override public void run() {
				com.badlogic.gdx.scenes.scene2d.b.e.a(actor);
			}
		});
	}

	/** A touch down and up on the stage at the screen point over the actor's point x, y (in scene units). */
	static void tap(final b_2 actor, final float x, final float y) throws Exception {
		run(new Runnable() {
			@Override public void run() {
				p stage = actor.k_3;
				Vector2 at = actor.b(new Vector2(r.a(x), r.b(y))), origin = stage.a(new Vector2(0, 0)), unit = stage.a(new Vector2(100, 100));
				int screenX = Math.round((at.x - origin.x) * 100 / (unit.x - origin.x)), screenY = Math.round((at.y - origin.y) * 100 / (unit.y - origin.y));
				stage.b(screenX, screenY, 0, 0);
				stage.a(screenX, screenY, 0, 0);
			}
		});
		GameRun.frames(1);
	}

	HogScreen screen;
	HogController hog;
	GameStage board;

	/** Opens the office HOG as the chapter does and starts it from its start popup; returns the popup. */
	HogStartPopup startOfficeHog() throws Exception {
		run(new Runnable() {
			@Override public void run() {
				chapters.startActivity("ch1.hog.story.office");
			}
		});
		GameRun.frames(3);
		screen = (HogScreen) GameApp.getService(ScreenManager.class).getCurrentScreen();
		hog = GameApp.getService(HogController.class);
		HogStartPopup popup = GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class);
		assertNotNull(popup);
		assertFalse(hog.active);
		click(popup.content.b("startButton"));
		GameRun.frames(30);
		board = (GameStage) screen.hud.I.a(1);
		return popup;
	}

	@Test
	public void aHogFromTheChapterIsStartedPlayedWithAMissAndAHintAndFinished() throws Exception {
		startOfficeHog();
		assertTrue(hog.active);
		assertEquals(4, hog.totalItems);
		assertFalse(board.inputLocked);

		// a tap on an item to find finds it; a tap on the room beside the items is a miss
		tap(board.itemStage.b(hog.slots[0].itemId), 60, 60);
		assertEquals(3, hog.countItems());
		assertNull(hog.slots[0]);
		tap(board.itemStage.b("room"), 20, 500);
		assertEquals(3, hog.countItems());
		assertTrue(screen.hud.hudRoot.findActor("mistap").n());

		// a hint spends one hint booster and picks the item it points at
		HashMap<String, Long> hints = new HashMap<>();
		hints.put(GameApp.getService(ChapterManager.class).findChapterFor(BoosterType.HINT).id, 1L);
		GameApp.getService(InventoryManager.class).addItems(hints);
		HintManager hintManager = GameApp.getService(HintManager.class);
		assertEquals(1, hintManager.getHintCount());
		click(screen.hud.hintHolder);
		assertEquals(0, hintManager.getHintCount());
		assertTrue(hog.hasCurrentItem());

		// the rest, slot by slot as they come up
		for (int taps = 0; taps < 10 && hog.countItems() > 0; taps++) {
			for (HogItem item : hog.slots) {
				if (item != null) {
					tap(board.itemStage.b(item.itemId), 60, 60);
					break;
				}
			}
		}
		assertEquals(0, hog.countItems());
		assertFalse(hog.active);
		assertTrue(GameApp.getService(ChallengeRewardHandler.class).rewardData.passed);
		// a passed round earns the experience of the config's entry 0 (a failed one entry 1)
		assertEquals(chapters.chapterManager.store.configData.hog.rewardsConfig.experience.get(0).intValue(),
				GameApp.getService(ChallengeRewardHandler.class).rewardData.levelPoints);
	}

	@Test
	public void quickFindsRaiseTheComboAndItsPointsAndAMissResetsIt() throws Exception {
		startOfficeHog();
		// 4 items to collect and no stars: combo points times 300 / (240 + 60 * (4 - 5)) * (0.9 + 0.1)
		tap(board.itemStage.b(hog.slots[0].itemId), 60, 60);
		assertEquals(1, hog.multiplier);
		assertEquals(166, hog.bonus);
		tap(board.itemStage.b(hog.slots[1].itemId), 60, 60);
		assertEquals(2, hog.multiplier);
		assertEquals(166 + 250, hog.bonus);
		assertEquals(3, hog.nextMultiplier);
		tap(board.itemStage.b("room"), 20, 500);
		assertEquals(1, hog.nextMultiplier);
		assertEquals(166 + 250, hog.bonus);
	}

	@Test
	public void theSixthMissInARowLocksTheBoard() throws Exception {
		startOfficeHog();
		for (int miss = 1; miss <= 5; miss++) tap(board.itemStage.b("room"), 20, 500);
		assertFalse(board.inputLocked);
		tap(board.itemStage.b("room"), 20, 500);
		assertTrue(board.inputLocked);
		assertEquals(4, hog.countItems());
	}
}
