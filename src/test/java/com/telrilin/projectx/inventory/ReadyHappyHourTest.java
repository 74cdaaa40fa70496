/*
 * Drives the whole game under Robolectric. It reaches the hub, closes popups, points the tutorial
 * lockbox reward at item.happyhour.cash and buys a lockbox. It then taps through the lockbox popup
 * until the happy-hours popup is the newest screen listener. Every wait goes through GameRun.until
 * with a frame limit, and each read happens only after its wait returned true. Finally it checks
 * the popup title, that the happy hour is in activeItems with no expirations recorded, and that
 * the popup's button grants nothing more.
 */
package com.telrilin.projectx.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.popup.HappyHoursPopup;
import com.telrilin.projectx.popup.TutorialLockboxPopup;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A happy hour won in a lockbox is shown in the happy-hours popup as soon as the box opens, and counts from then on. */
@RunWith(RobolectricTestRunner.class)
public class ReadyHappyHourTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	@Test
	public void aHappyHourWonInALockboxOpensTheHappyHoursPopup() throws Exception {
		// toHub returns the ScreenManager whose listener list the test searches for popups.
		final ScreenManager screens = GameRun.toHub();
		GameRun.closePopups();
		// the first lockbox's reward (the tutorial's) is the config's happy hour this time
		GameApp.getService(com.telrilin.projectx.chapter.LockboxController.class).lockboxPools.tutorialItemId = "item.happyhour.cash";
		// The purchase runs on the game thread. Within 50 frames, the lockbox popup must then be
		// the first listener and in the SHOW state.
		GameApp.postSync(() -> GameApp.getService(CaseService.class).purchase(GameApp.getService(CaseService.class).getCommodityById("shop.lockbox.confidential")));
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().a(0) instanceof TutorialLockboxPopup
				&& ((Popup) screens.getScreenListeners().a(0)).state == Popup.PopupState.SHOW, 50));
		// its box opened, the reward shown and closed, the happy hour waits in its popup
		final TutorialLockboxPopup lockbox = (TutorialLockboxPopup) screens.getScreenListeners().a(0);
		// btn_use is tapped first. The test then waits up to 100 frames for closeReward's n() to
		// return true before it taps closeReward.
		GameRun.tap(lockbox.content.findActor("btn_use"));
		assertTrue(GameRun.until(() -> lockbox.content.findActor("closeReward").n(), 100));
		GameRun.tap(lockbox.content.findActor("closeReward"));
		// The happy-hours popup is looked for at the last index of the listener list, b - 1.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().a(screens.getScreenListeners().b - 1) instanceof HappyHoursPopup, 100));
		HappyHoursPopup popup = (HappyHoursPopup) screens.getScreenListeners().a(screens.getScreenListeners().b - 1);
		assertEquals("Double cash", ((j) popup.content.findActor("title")).b_.toString());
		InventoryManager inventory = GameApp.getService(InventoryManager.class);
		// The item counts as active although no expiration entry exists for it.
		assertTrue(inventory.itemExpirations.isEmpty());
		assertTrue(inventory.activeItems.contains(GameApp.getService(ChapterManager.class).findChapter("item.happyhour.cash")));
		// the popup's button on the running happy hour shows it again and grants nothing more
		long count = inventory.getItemCount("item.happyhour.cash");
		GameRun.tap(popup.content.findActor("button"));
		GameRun.frames(2);
		assertEquals("Double cash", ((j) popup.content.findActor("title")).b_.toString());
		assertEquals(count, inventory.getItemCount("item.happyhour.cash"));
	}
}
