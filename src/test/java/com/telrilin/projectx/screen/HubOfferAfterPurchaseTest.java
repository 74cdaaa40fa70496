/*
 * Runs the game to the hub twice on one server. The first run buys a coffee in the bank through
 * the bar's energy add button; the second checks that the offer timer again starts 2d 23:5 and
 * that ui_btn_shop_offer passes n(). There is no setup method, because both toHub calls are in the
 * test; the server is stopped only after it.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.hud.ShopHeaderPanel;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The special offer on the hub's bar runs its three days whatever else the player buys meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class HubOfferAfterPurchaseTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** A coffee bought in the bank from the bar: on the next start the bar still shows the offer's button, counting down its days. */
	@Test
	public void theOfferStaysOnTheHubAfterAPurchaseOfAnotherGood() throws Exception {
		ScreenManager screens = GameRun.toHub();
		GameRun.closePopups();
		HubOffersTest.click(((GameScreen) screens.getCurrentScreen()).headerPanel.resources.b("energy_res_add"));
		final BankPopup bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		assertTrue(GameRun.until(() -> bank.state == Popup.PopupState.SHOW, 50));
		HubOffersTest.click(HubBarTest.coffee(bank.content).o("btn_buy"));
		// Waits for the tile's btn_use, so the coffee has come in before the popups are closed.
		assertTrue(GameRun.until(() -> HubBarTest.coffee(bank.content).o("btn_use").n(), 20));
		GameRun.closePopups();

		// The second toHub is the next start. The timer must still fall within the first ten
		// minutes of its three days.
		screens = GameRun.toHub();
		GameRun.closePopups();
		final ShopHeaderPanel bar = ((GameScreen) screens.getCurrentScreen()).headerPanel;
		assertTrue(GameRun.until(() -> HubBarTest.text(bar.resources, "timer").matches("2d 23:5\\d:\\d\\d"), 50));
		assertTrue(bar.resources.b("ui_btn_shop_offer").n());
	}
}
