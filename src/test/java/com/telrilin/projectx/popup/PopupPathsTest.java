/*
 * Walks popups reached along the game's own flows and checks that their controls lie where a touch
 * can reach them. controlsTakeTheTouch collects every control of the popup through
 * PopupTabTest.controls and passes each to GameRun.screenPoint. It hands back the one named close
 * so a test can tap it. The tests reach an invite over a gate, the bank opened from the hub, and
 * the update popup that follows the terms for a new player whose protocol the server rejects.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.widget.PopupTabTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the game's own paths, the popups open show their controls on the world, each taking the touch where it is drawn. */
@RunWith(RobolectricTestRunner.class)
public class PopupPathsTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	/** Each control shown on the top popup takes the touch at its centre, on the world; the popup's close is returned. */
	static b_2 controlsTakeTheTouch() {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		final List<b_2> found = new ArrayList<>();
		PopupTabTest.controls((b_2) screens.getScreenListeners().b(), found);
		b_2 close = null;
		for (b_2 control : found) {
			GameRun.screenPoint(control);
			if ("close".equals(control.p_3)) close = control;
		}
		return close;
	}

	/** The invite listing the friend asked for a gate item, and the gate under it once the invite is closed. */
	@Test
	public void theInviteWithAFriendAndTheGateTakeTheTouchOnTheirControls() throws Exception {
		// The gate test is reused to reach its end state: a gate with the invite to a friend open
		// over it.
		new GatesPopupTest().theGateShowsACardPerItemAndAsksTheFriendsForOne();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		assertTrue(screens.getScreenListeners().b() instanceof InvitePopup);
		// Tapping the invite's close is awaited with a bound of 20 until a single listener is
		// left, and that one must be the gate.
		PopupRun.tap(controlsTakeTheTouch());
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b == 1, 20));
		assertTrue(screens.getScreenListeners().b() instanceof GatesPopup);
		controlsTakeTheTouch();
	}

	/** The bank opened from the hub's top bar: its resources row, which the bank locks, lies on the narrow world. */
	@Test
	public void theBanksResourcesRowLiesOnTheWorld() throws Exception {
		// BankPopupTest's own opening is reused, so the bank shows just as that test leaves it.
		final BankPopupTest bank = new BankPopupTest();
		bank.openTheBank();
		final b_2 row = bank.bank.window.resources.findActor("size");
		// Two points of the row are converted by the same call. The assertion needs low.x not
		// negative, and high within ScreenLayout's width and height. It prints both points when it
		// fails.
		final Vector2 low = row.b(new Vector2()), high = row.b(new Vector2(row.u_2, row.v_2));
		assertTrue(low + " " + high, low.x >= 0 && high.x <= ScreenLayout.screenWidth && high.y <= ScreenLayout.screenHeight);
	}

	/** A game the server finds outdated (its answer of an invalid protocol, which the network API reports) is held by the update popup once loaded; its Play plays on. */
	@Test
	public void theUpdatePopupsPlayTakesTheTouchAndPlaysOn() throws Exception {
		GameRun.start();
		// The invalid-protocol message is posted as the network API's own, right after the start
		// and before the player reaches the hub.
		GameApp.postSync(() -> GameApp.getService(NetworkApi.class).post("network_invalid_protocol"));
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// a new player accepts the terms first
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().b() instanceof TermsPopup, 200));
		final TermsPopup terms = (TermsPopup) screens.getScreenListeners().b();
		GameRun.tap(terms.content.findActor("checkBox"));
		GameRun.tap(terms.content.findActor("continue"));
		// Only after continue does the update popup come up on top, with a longer bound of 300.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().b() instanceof UpdatePopup, 300));
		final UpdatePopup update = (UpdatePopup) screens.getScreenListeners().b();
		// The update popup has no control named close, so the helper returns null after visiting
		// each control.
		assertNull(controlsTakeTheTouch());
		PopupRun.tap(update.content.findActor("btn_play"));
		// Play must both hide the popup and leave the game screen current, within a bound of 50.
		assertTrue(GameRun.until(() -> update.state == Popup.PopupState.HIDE && screens.getCurrentScreen() instanceof GameScreen, 50));
	}
}
