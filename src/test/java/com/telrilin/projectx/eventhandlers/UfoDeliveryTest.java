/*
 * Buys the monthly income through CaseService on the hub, with a purchase stub that returns a
 * transaction for any product. It checks that the inventory holds one income item and waits for
 * validation to have nothing pending before stopping the server. The second GameRun.toHub is the
 * next start: it must show a UfoDeliveryPopup whose description reads "+ 100 Cash" and which
 * closes on its own. stop puts a plain stub back after the test.
 */
package com.telrilin.projectx.eventhandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;

import com.badlogic.gdx.pay.e;
import com.badlogic.gdx.pay.h;
import com.badlogic.gdx.pay.i;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.UfoDeliveryPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.TextBubble;
import com.telrilin.projectx.validation.ValidationApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month's income, once bought, is delivered each day: the next start pays the day's cash and the hub shows the delivery. */
@RunWith(RobolectricTestRunner.class)
public class UfoDeliveryTest {

	@After
	public void stop() {
		h.a(new e());
		GameServer.stop();
	}

	@Test
	public void theBoughtIncomePaysItsFirstDayOnTheNextStartAndTheHubShowsTheDelivery() throws Exception {
		GameRun.toHub();
		// the store charges this test's purchase
		h.a(new e() {
			// Returns a new transaction carrying whatever product id is asked for, so the purchase
			// below completes without a real store.
			@Override public i a(String productId) {
				i transaction = new i();
				transaction.a = productId;
				transaction.h = 499;
				return transaction;
			}
		});
		// A one-element array lets the lambda run by postSync report purchase's result to the
		// polling below.
		final boolean[] bought = {false};
		GameApp.postSync(() -> bought[0] = GameApp.getService(CaseService.class).purchase(GameApp.getService(CaseService.class).getCommodityById("shop.income.month")));
		assertTrue(GameRun.until(() -> bought[0], 20));
		assertEquals(1, GameApp.getService(InventoryManager.class).getItemCount("item.income.month"));
		final ValidationApi validation = GameApp.getService(ValidationApi.class);
		// Not asserted. The wait lets pending validations finish before the server stops; if it
		// times out, the test goes on anyway.
		GameRun.until(() -> validation.getPendingCount() == 0, 100);
		// Stopping here and calling toHub again acts as the game's next start.
		GameServer.stop();

		GameRun.toHub();
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		// The same content field is checked non-null here and null at the end: the test reads the
		// first as the popup being shown and the second as it being closed.
		assertTrue(GameRun.until(() -> popups.findActor(UfoDeliveryPopup.class) != null && popups.findActor(UfoDeliveryPopup.class).content.k_3 != null, 50));
		final UfoDeliveryPopup delivery = popups.findActor(UfoDeliveryPopup.class);
		// The description text fills in after the popup appears, so its length is polled before
		// its value is compared.
		assertTrue(GameRun.until(() -> ((TextBubble) delivery.content.findActor("description")).getKey2().length() > 0, 50));
		assertEquals("+ 100 Cash", ((TextBubble) delivery.content.findActor("description")).getKey2().toString());
		// it closes by itself once the delivery has flown in
		assertTrue(GameRun.until(() -> delivery.content.k_3 == null, 150));
	}
}
