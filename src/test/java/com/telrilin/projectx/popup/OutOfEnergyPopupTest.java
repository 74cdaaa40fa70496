/*
 * Checks the out-of-energy popup a new player gets on the hub. The popup is created on the game's
 * thread and read back from the screen manager's listeners. It is then checked for its energy
 * count and the energy tutorial's text. Its buy button must hide it and leave the bank popup in
 * its place. Frames are run after each action so the popup's show and hide can take effect.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutOfEnergyPopupTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** A new player out of energy on the hub: the popup shows the energy with the energy tutorial, and its buy button opens the bank. */
	@Test
	public void aNewPlayerOutOfEnergyIsShownTheShopAndItsBuyButtonOpensTheBank() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		// a popup the start may leave over the hub is closed first
		GameRun.closePopups();
		// Popups are built on the game's thread, so the creation is posted there; two frames then
		// let it show.
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				OutOfEnergyPopup.createFor(GameScreen.class);
			}
		});
		GameRun.frames(2);
		// The popup is read back from the screen manager's listeners, because the Runnable drops
		// what createFor returns.
		final OutOfEnergyPopup popup = (OutOfEnergyPopup) screens.getScreenListeners().a(0);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		assertNotNull(popup.content.findActor("btn_buy").k_3);
		// The counter must show the current energy value, whatever the new player starts with.
		assertEquals(String.valueOf(StatType.ENERGY.getValue()), ((j) popup.content.findActor("energy_counter")).b_.toString());
		final com.badlogic.gdx.scenes.scene2d.j tutorial = popup.content.b("tutorComponent");
		assertEquals(L10n.get("base", "m.tutorial.energy.open-shop"), ((j) tutorial.b("longText")).b_.toString());
		// The buy tap is followed by two more frames before the popup's hide state and the bank
		// are checked.
		GameRun.tap(popup.content.findActor("btn_buy"));
		GameRun.frames(2);
		assertEquals(Popup.PopupState.HIDE, popup.state);
		assertTrue(screens.getScreenListeners().a(0) instanceof BankPopup);
	}
}
