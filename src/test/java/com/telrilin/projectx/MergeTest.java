package com.telrilin.projectx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.popup.MergeConfirmPopup;
import com.telrilin.projectx.popup.MergeSelectPopup;
import com.telrilin.projectx.rpc.LoginResponse;
import com.telrilin.projectx.rpc.MergeData;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.TextInputField;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MergeTest {
	ScreenManager screens;

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Types the text as a player does: a tap on the field opens the text dialog, where the text is typed and confirmed. */
	static void type(TextInputField field, String text) throws InterruptedException {
		GameRun.tap(field);
		assertTrue(GameRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20));
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameRun.frames(3);
	}

	Popup top() {
		return screens.getScreenListeners().b == 0 ? null : screens.getScreenListeners().b();
	}

	@Test
	public void aLoginWithAnotherDevicesSaveOffersBothAndTakesTheChosenOneOnceTheWordIsTyped() throws Exception {
		screens = GameRun.toHub();
		final MergeData other = new MergeData();
		other.otherAppId = "other-device";
		other.setFlags[0] = other.setFlags[1] = other.setFlags[2] = true;
		final LoginResponse response = new LoginResponse();
		response.mergeData = other;
		final boolean[] loggedIn = {false};
		GameApp.postSync(() -> new AppLoader.LoginCallback(null, GameApp.getService(NetworkApi.class), () -> loggedIn[0] = true,
				GameApp.getService(AppSupport.class)).accept(response));
		assertTrue(GameRun.until(() -> top() instanceof MergeSelectPopup && top().state == Popup.PopupState.SHOW, 50));
		final MergeSelectPopup select = (MergeSelectPopup) top();

		// two saves as good as each other: keeping this device's one asks for the word first
		GameRun.tap(select.content.findActor("item@2"));
		assertTrue(GameRun.until(() -> top() instanceof MergeConfirmPopup && top().state == Popup.PopupState.SHOW, 50));
		final MergeConfirmPopup confirm = (MergeConfirmPopup) top();
		final MultiStateButton button = (MultiStateButton) confirm.content.findActor("button");
		assertTrue(button.disabled);
		final TextInputField input = (TextInputField) confirm.content.findActor("text");
		type(input, "conf");
		assertTrue(button.disabled);
		type(input, "confirm");
		assertTrue(GameRun.until(() -> !button.disabled, 10));
		assertFalse(loggedIn[0]);

		GameRun.tap(button);
		// this device's save is kept at the server and the login goes on
		assertTrue(GameRun.until(() -> loggedIn[0], 100));
		assertEquals(Popup.PopupState.HIDE, select.state);
	}

	@Test
	public void aServerSaveFetchedForAFreshDeviceTakesNoTapOnTheSavesTillItEnds() throws Exception {
		screens = GameRun.toHub();
		final MergeData other = new MergeData();
		other.otherAppId = "other-device";
		other.otherCasesResolved = 2;
		other.setFlags[0] = other.setFlags[1] = other.setFlags[2] = true;
		final LoginResponse response = new LoginResponse();
		response.mergeData = other;
		final boolean[] loggedIn = {false};
		// the network is slow: the fetch of the server save waits until the latch opens
		final java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
		GameApp.postRunnable(() -> { try { slow.await(); } catch (InterruptedException e) { } });
		try {
			GameApp.postSync(() -> new AppLoader.LoginCallback(null, GameApp.getService(NetworkApi.class), () -> loggedIn[0] = true,
					GameApp.getService(AppSupport.class)).accept(response));
			assertTrue(GameRun.until(() -> top() instanceof MergeSelectPopup && top().state == Popup.PopupState.SHOW, 50));
			final MergeSelectPopup select = (MergeSelectPopup) top();

			// this device has no save, so the server's one is fetched at once; a tap on this device's save meanwhile does nothing
			final com.badlogic.gdx.scenes.scene2d.b_2 local = select.content.findActor("item@2");
			final com.badlogic.gdx.math.Vector2 centre = local.b(new com.badlogic.gdx.math.Vector2(local.u_2 / 2, local.v_2 / 2));
			final int[] point = GameRun.toScreen(local.k_3, centre.x, centre.y);
			com.badlogic.gdx.Gdx.input.touch(0, point[0], point[1], 0);
			com.badlogic.gdx.Gdx.input.touch(1, point[0], point[1], 0);
			GameRun.frames(5);
			assertTrue(top() instanceof MergeSelectPopup);
		} finally {
			slow.countDown();
		}
		// the server's save is taken and the login goes on
		assertTrue(GameRun.until(() -> loggedIn[0], 100));
		assertTrue(top() == null || !(top() instanceof MergeConfirmPopup));
	}
}
