package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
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
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.popup.BankPopupTest;
import com.telrilin.projectx.popup.HappyHoursPopup;
import com.telrilin.projectx.popup.LockboxPopup;
import com.telrilin.projectx.ui.widget.MissionWidget;
import java.util.HashMap;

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

	/** A finger's touch on the board over a part of the item that nothing covers, as a player finds it: the board takes it and finds the item under it. */
	static void find(final b_2 item) throws Exception {
		onGame(new Runnable() {
			@Override public void run() {
				com.badlogic.gdx.utils.c.d view = item.k_3.c;
				b_2 board = item;
				while (!(board instanceof GameStage)) board = board.l_2;
				for (Vector2 point : new Vector2[] {new Vector2(r.a(60), r.b(60)), new Vector2(item.u_2 / 2, item.v_2 / 2), new Vector2(item.u_2 / 4, item.v_2 / 4)}) {
					Vector2 at = item.b(point);
					int x = Math.round(view.d + at.x * view.f / view.b), y = Math.round(view.g + view.e - at.y * view.g / view.c);
					Vector2 touch = item.k_3.a(new Vector2(x, y));
					b_2 hit = item.k_3.a(touch.x, touch.y);
					if (x >= 0 && y >= 0 && hit != null && hit.b(board)) {
						com.badlogic.gdx.Gdx.input.touch(0, x, y, 0);
						com.badlogic.gdx.Gdx.input.touch(1, x, y, 0);
						return;
					}
				}
			}
		});
		GameRun.frames(1);
	}

	/** The first actor of the tree under the given one that matches. */
	static b_2 first(b_2 actor, java.util.function.Predicate<b_2> match) {
		if (match.test(actor)) return actor;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e)
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I) {
				b_2 found = first(child, match);
				if (found != null) return found;
			}
		return null;
	}

	/** From the hub, once the first mission has put the office HOG's card there, the card opens it, its popup starts it and every item is found. */
	void playTheOfficeHog() throws Exception {
		screens = GameApp.getService(ScreenManager.class);
		inventory = GameApp.getService(InventoryManager.class);
		GameRun.closePopups();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		onGame(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		GameRun.tap(first(screens.getStage().e, card -> card instanceof MissionWidget && ((MissionWidget) card).model.id.equals("ch1.hogm")));
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		GameRun.until(() -> popups.findActor(HogStartPopup.class) != null && popups.findActor(HogStartPopup.class).state == Popup.PopupState.SHOW, 100);
		GameRun.frames(3);
		GameRun.tap(popups.findActor(HogStartPopup.class).content.b("startButton"));
		final HogController hog = GameApp.getService(HogController.class);
		GameRun.until(() -> hog.active, 60);
		final GameStage board = (GameStage) first(screens.getStage().e, actor -> actor instanceof GameStage);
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
		GameRun.toHub();
		playTheOfficeHog();
		// the tutorial bar is one HOG long: the round's reward carries a lockbox, and the HOG's end puts it in the inventory
		ConsumableItem lockbox = GameApp.getService(ChallengeRewardHandler.class).rewardData.lockbox;
		assertEquals(ItemType.LOCKBOX, lockbox.type);
		assertEquals(1, inventory.getItemCount(lockbox.id));
		assertEquals(0, StatType.HOGS_BAR.getValue());
		assertEquals(1, StatType.LOCKBOX_DROP.getValue());
		assertTrue(GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_DROP));
	}

	/** A happy hour won in a lockbox bought in the bank starts at once, and the next HOG's cash is doubled. */
	@Test
	public void aHappyHourFromALockboxDoublesTheCashOfTheNextHog() throws Exception {
		BankPopupTest shop = new BankPopupTest();
		shop.openTheBank();
		inventory = GameApp.getService(InventoryManager.class);
		// past the lockbox tutorial, with the cash for a box and its key, and the tier's pool down to its happy hour
		onGame(() -> {
			StatType.CASH.setValue(StatType.CASH.id, 1000);
			GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN, true);
			HashMap<String, Integer> pool = new HashMap<>(inventory.itemRepository.store.configData.lockboxes.probabilities.get(LockboxType.CONFIDENTIAL));
			pool.replaceAll((item, count) -> item.equals("item.happyhour.cash") ? count : 0);
			inventory.getLockboxPool().put(LockboxType.CONFIDENTIAL, pool);
		});
		LockboxPopup box = shop.boxBought(LockboxPopup.class, "shop.lockbox.confidential");
		GameRun.tap(box.content.findActor("btn_buy"));
		// the box shows its reward; once it is collected the happy hour's popup comes, and the happy hour has begun
		GameRun.until(() -> box.content.findActor("closeReward").n(), 100);
		GameRun.tap(box.content.findActor("closeReward"));
		final HappyHoursPopup happyHour = GameApp.getService(GameScreenManager.class).getOrCreateActor(HappyHoursPopup.class);
		assertTrue(GameRun.until(() -> happyHour.state == Popup.PopupState.SHOW, 50));
		assertEquals("Double cash", ((j) happyHour.content.findActor("title")).b_.toString());
		assertEquals(1, inventory.activeItems.size());
		GameRun.tap(happyHour.content.o("close"));
		GameRun.tap(shop.bank.content.findActor("close"));
		GameRun.until(() -> GameApp.getService(ScreenManager.class).getScreenListeners().b == 0, 20);

		long cash = StatType.CASH.getValue();
		playTheOfficeHog();
		ChapterEventWrapper round = GameApp.getService(ChallengeRewardHandler.class).rewardData;
		int plain = (int) Math.ceil(GameApp.getService(ChapterManager.class).store.configData.resources.cashScoringMultiplier * round.score);
		assertTrue(plain > 0);
		assertEquals(2 * plain, round.cash);
		assertEquals(cash + 2 * plain, StatType.CASH.getValue());
	}

	/** A golden hint won in a lockbox reaches analytics as an added booster, under its name. */
	@Test
	public void aGoldenHintWonInALockboxIsReportedByName() throws Exception {
		BankPopupTest shop = new BankPopupTest();
		shop.openTheBank();
		inventory = GameApp.getService(InventoryManager.class);
		// the config's golden hint booster and its item, and the tier's pool down to it
		onGame(() -> {
			ChapterManager config = inventory.itemRepository;
			com.telrilin.projectx.config.Booster golden = new com.telrilin.projectx.config.Booster();
			golden.id = "booster.golden_hint";
			golden.type = com.telrilin.projectx.config.BoosterType.GOLDEN_HINT;
			golden.parameters = new HashMap<>();
			config.store.configData.boosters.boosters.add(golden);
			ConsumableItem hint = config.findChapterFor(com.telrilin.projectx.config.BoosterType.HINT);
			ConsumableItem item = new ConsumableItem();
			item.id = item.name = "item.booster.golden_hint";
			item.type = ItemType.BOOSTER;
			item.boosterId = golden.id;
			item.titleLocKey = hint.titleLocKey;
			item.descriptionLocKey = hint.descriptionLocKey;
			item.iconId = hint.iconId;
			config.store.configData.consumable.items.add(item);
			StatType.CASH.setValue(StatType.CASH.id, 1000);
			GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN, true);
			HashMap<String, Integer> pool = new HashMap<>();
			pool.put(item.id, 1);
			inventory.getLockboxPool().put(LockboxType.CONFIDENTIAL, pool);
		});
		LockboxPopup box = shop.boxBought(LockboxPopup.class, "shop.lockbox.confidential");
		GameRun.tap(box.content.findActor("btn_buy"));
		assertTrue(GameRun.until(() -> box.content.findActor("closeReward").n(), 100));
		assertEquals(1, inventory.getItemCount("item.booster.golden_hint"));
		java.util.Map<String, String> added = null;
		for (java.util.Map<String, String> hit : com.google.android.gms.analytics.d.trackers.get("UA-00000000-1").hits) if ("BOOSTER_ADDED".equals(hit.get("&ea"))) added = hit;
		assertTrue(added != null && added.containsValue("GOLDEN_HINT"));
	}
}
