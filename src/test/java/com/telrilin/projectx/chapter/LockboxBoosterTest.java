package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertEquals;

import app.core2.GameApp;
import app.screen.Popup;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.popup.LockboxPopup;
import com.telrilin.projectx.server.local.GameServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A booster a lockbox holds, won on the hub before any HOG: it is added to the inventory (its analytics event names no HOG). */
@RunWith(RobolectricTestRunner.class)
public class LockboxBoosterTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	@Test
	public void aBoosterFromALockboxOpenedOnTheHubIsAdded() throws Exception {
		LockboxControllerTest boxes = new LockboxControllerTest();
		boxes.screens = GameRun.toHub();
		final InventoryManager inventory = boxes.inventory = GameApp.getService(InventoryManager.class);
		for (Popup left : boxes.screens.getScreenListeners().toArray(Popup.class)) left.requestHide();
		final long hints = inventory.getItemCount("item.booster.hint");
		// past the lockbox tutorial, with the cash for a key and a box, and the tier's pool down to its booster
		LockboxControllerTest.onGame(() -> {
			com.telrilin.projectx.customization.StatType.CASH.setValue(com.telrilin.projectx.customization.StatType.CASH.id, 1000);
			GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN, true);
			HashMap<String, Integer> pool = new HashMap<>(inventory.itemRepository.store.configData.lockboxes.probabilities.get(LockboxType.CONFIDENTIAL));
			pool.replaceAll((item, count) -> item.equals("item.booster.hint") ? count : 0);
			inventory.getLockboxPool().put(LockboxType.CONFIDENTIAL, pool);
		});
		LockboxControllerTest.buy("shop.key.confidential");
		GameRun.tap(boxes.shown(com.telrilin.projectx.popup.KeyRewardPopup.class).content.findActor("close"));
		GameRun.until(() -> boxes.screens.getScreenListeners().b == 0, 20);
		LockboxControllerTest.buy("shop.lockbox.confidential");
		LockboxControllerTest.open(boxes.shown(LockboxPopup.class));
		assertEquals(hints + 1, inventory.getItemCount("item.booster.hint"));
	}
}
