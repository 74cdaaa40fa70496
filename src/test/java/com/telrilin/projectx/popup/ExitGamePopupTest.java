/*
 * Checks that the back input on the hub opens the exit popup, that closing the popup keeps the
 * game on GameScreen with the activity running, and that only its yes button finishes the
 * activity. back posts the input to InputStack through GameApp.postSync, then waits until a shown
 * ExitGamePopup is on top. It must be called after screens is set.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.core2.GameApp;
import app.input.InputStack;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitGamePopupTest {
	ScreenManager screens;

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** The back key, as the input delivers it, and the exit popup it opens. */
	ExitGamePopup back() throws Exception {
		GameApp.postSync(() -> GameApp.getService(InputStack.class).a(4));
		// Checks b before calling b(), then requires the top popup to be an ExitGamePopup that has
		// reached SHOW.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().b() instanceof ExitGamePopup
				&& screens.getScreenListeners().b().state == Popup.PopupState.SHOW, 50));
		return (ExitGamePopup) screens.getScreenListeners().b();
	}

	@Test
	public void backOnTheHubAsksToLeaveAndOnlyYesLeaves() throws Exception {
		screens = GameRun.toHub();
		final ExitGamePopup popup = back();
		GameRun.tap(popup.content.findActor("close"));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 50));
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		// Closing the popup must not finish the activity.
		assertFalse(((Activity) Gdx.app).isFinishing());

		// A second back opens the popup again, and its yes button must finish the activity within
		// 20 rounds.
		GameRun.tap(back().content.findActor("btn_yes"));
		assertTrue(GameRun.until(() -> ((Activity) Gdx.app).isFinishing(), 20));
	}
}
