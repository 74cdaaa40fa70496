/*
 * Starts the game under Robolectric and waits, with GameRun.until's limit of 200, until a
 * TermsPopup is the first screen listener. It then checks that its content's l_2 is the popup
 * itself and that the content's actor named "continue" has a non-null k_3. The local server is
 * stopped after each test.
 */
package com.telrilin.projectx.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.popup.TermsPopup;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupScreenTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	@Test
	public void aShownPopupHasItsSceneOnStage() throws Exception {
		GameRun.start();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().a(0) instanceof TermsPopup, 200));
		final TermsPopup terms = (TermsPopup) screens.getScreenListeners().a(0);
		assertSame(terms, terms.content.l_2);
		assertNotNull(terms.content.findActor("continue").k_3);
	}
}
