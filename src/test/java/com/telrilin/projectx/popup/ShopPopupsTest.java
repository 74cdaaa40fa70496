/*
 * Opens the out-of-energy popup on the hub and follows its buy button into the bank. Before each
 * test the hub is reached and energy is set to 10 on the game's thread. open creates the popup
 * there and hands it back through PopupRun.call. The test marks the energy tutorial done first. It
 * then checks the counter and the minutes of the restore timer, and that buying leaves the bank
 * showing on its energy tab.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.PlayerProfile.TutorialStep;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Running out of energy on the hub: the popup the game opens and the bank it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ShopPopupsTest {
	PlayerProfile player;

	@Before
	public void start() throws Exception {
		PopupRun.toHub();
		player = GameApp.getService(PlayerProfile.class);
		PopupRun.run(new Runnable() {
			@Override public void run() {
				// Energy is set to a known 10 so the counter's text can be compared exactly.
				StatType.ENERGY.setValue(StatType.ENERGY.id, 10);
			}
		});
	}

	@After
	public void stop() {
		GameServer.stop();
	}

	OutOfEnergyPopup open() throws Exception {
		return PopupRun.call(new Callable<OutOfEnergyPopup>() {
			@Override public OutOfEnergyPopup call() {
				return OutOfEnergyPopup.createFor(GameScreen.class);
			}
		});
	}

	/** The popup shows the energy left and the wait for the next unit; buying opens the bank on its energy tab. */
	@Test
	public void outOfEnergyShowsTheEnergyAndTheWaitAndBuyOpensTheBanksEnergyTab() throws Exception {
		// The energy tutorial is marked done before opening, so the popup is created with that
		// step already finished.
		player.setTutorialDone(TutorialStep.ENERGY, true);
		OutOfEnergyPopup popup = open();
		assertSame(Popup.PopupState.SHOW, popup.state);
		assertEquals("10", ((j) popup.content.findActor("energy_counter")).b_.toString());
		// wait is the time left until the next unit, in milliseconds. Dividing by 60000 gives
		// whole minutes: for example, 125000 ms gives 2, formatted as "02:", which must be the
		// timer's first three characters.
		long wait = player.getEnergyRestoreTime() - System.currentTimeMillis();
		assertTrue(wait > 0);
		assertEquals(String.format("%02d:", wait / 60000), ((j) popup.content.findActor("timer")).b_.toString().substring(0, 3));

		// PopupRun.tap runs three frames after the tap, so the popup is already in its hide state
		// when checked.
		PopupRun.tap(popup.content.findActor("btn_buy"));
		assertSame(Popup.PopupState.HIDE, popup.state);
		BankPopup bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		assertSame(Popup.PopupState.SHOW, bank.state);
		assertSame(BankPopup.Tab.ENERGY, bank.getKey());
	}
}
