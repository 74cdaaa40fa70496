/*
 * Starts the game as a new player and works the terms popup it opens. open waits for the popup and
 * then for its list of terms to fill, since the text comes from another thread. tap taps an actor
 * by name and runs three frames. One test checks that continue does nothing while the box is
 * unticked. The other checks that cancel hides the popup with the terms still unaccepted.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.ItemBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsPopupTest {
	/**
	 * Set by open and read by tap and the tests, so open must run first.
	 */
	TermsPopup popup;

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Starts the game as a new player: once the terms are fetched the game opens its terms popup. */
	void open() throws Exception {
		GameRun.start();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// Waits up to 200 for a screen listener to appear, then casts the one at index 0 to the
		// terms popup.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0, 200));
		popup = (TermsPopup) screens.getScreenListeners().a(0);
		// the terms text comes from the network thread: wait until the popup shows it
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW
				&& !((ItemBox) popup.content.findActor("scroll_area")).getItems().isEmpty(), 200));
	}

	void tap(String name) throws Exception {
		GameRun.tap(popup.content.findActor(name));
		GameRun.frames(3);
	}

	@Test
	public void theTermsPopupShowsTheTermsAndContinueWaitsForTheTickedBox() throws Exception {
		open();
		// Continue starts disabled. Tapping it anyway must leave the popup showing and the terms
		// unaccepted.
		assertTrue(((MultiStateButton) popup.content.findActor("continue")).disabled);

		tap("continue");
		assertSame(Popup.PopupState.SHOW, popup.state);
		assertFalse(GameApp.getService(TermsManager.class).isTermsAccepted());
	}

	@Test
	public void cancelClosesThePopupWithoutAccepting() throws Exception {
		open();
		// The box is ticked first so that cancel is tried with continue available; even then
		// nothing may be accepted.
		tap("checkBox");
		tap("cancel");
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 50));
		assertFalse(GameApp.getService(TermsManager.class).isTermsAccepted());
	}
}
