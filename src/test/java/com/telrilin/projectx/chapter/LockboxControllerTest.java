package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lockboxes as a new player gets them: the start chapter's office HOG fills the lockbox bar. */
@RunWith(RobolectricTestRunner.class)
public class LockboxControllerTest {
	ScreenManager screens;
	InventoryManager inventory;

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Runs the code on the game's thread and waits for it. */
	static void onGame(final Runnable run) throws Exception {
		final boolean[] done = {false};
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				run.run();
				done[0] = true;
			}
		});
		GameRun.until(() -> done[0], 20);
	}

	/** A touch on the board over the item, as a player finds it. */
	static void find(final b_2 item) throws Exception {
		onGame(new Runnable() {
			@Override public void run() {
				p stage = item.k_3;
				// the item's point in the stage, back to the screen by the stage's own screen-to-stage mapping
				Vector2 at = item.b(new Vector2(r.a(60), r.b(60))), origin = stage.a(new Vector2(0, 0)), unit = stage.a(new Vector2(100, 100));
				int x = Math.round((at.x - origin.x) * 100 / (unit.x - origin.x)), y = Math.round((at.y - origin.y) * 100 / (unit.y - origin.y));
				stage.b(x, y, 0, 0);
				stage.a(x, y, 0, 0);
			}
		});
	}

	static GameStage board(b_2 actor) {
		if (actor instanceof GameStage) return (GameStage) actor;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e)
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I) {
				GameStage found = board(child);
				if (found != null) return found;
			}
		return null;
	}

	/** From the hub, the office HOG is started from its popup and every item found. */
	void playTheOfficeHog() throws Exception {
		screens = GameRun.toHub();
		inventory = GameApp.getService(InventoryManager.class);
		for (Popup left : screens.getScreenListeners().toArray(Popup.class)) left.requestHide();
		onGame(new Runnable() {
			@Override public void run() {
				GameApp.getService(ChapterApi.class).startActivity("ch1.hog.story.office");
			}
		});
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		GameRun.until(() -> popups.findActor(HogStartPopup.class) != null, 50);
		GameRun.tap(popups.findActor(HogStartPopup.class).content.b("startButton"));
		final HogController hog = GameApp.getService(HogController.class);
		GameRun.until(() -> hog.active, 50);
		final GameStage board = board(screens.getStage().e);
		for (int taps = 0; taps < 20 && hog.countItems() > 0; taps++) {
			for (HogItem item : hog.slots) {
				if (item != null) {
					find(board.itemStage.b(item.itemId));
					break;
				}
			}
		}
		assertFalse(hog.active);
	}

	@Test
	public void aNewPlayersFirstHogFillsTheTutorialBarAndDropsALockbox() throws Exception {
		playTheOfficeHog();
		// the tutorial bar is one HOG long: the round's reward carries a lockbox, and the HOG's end puts it in the inventory
		ConsumableItem lockbox = GameApp.getService(ChallengeRewardHandler.class).rewardData.lockbox;
		assertEquals(ItemType.LOCKBOX, lockbox.type);
		assertEquals(1, inventory.getItemCount(lockbox.id));
		assertEquals(0, StatType.HOGS_BAR.getValue());
		assertEquals(1, StatType.LOCKBOX_DROP.getValue());
		assertTrue(GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_DROP));
	}
}
