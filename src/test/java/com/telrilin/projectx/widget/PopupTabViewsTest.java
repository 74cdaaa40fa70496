package com.telrilin.projectx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.AppInfo;
import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.widget.DebugMenu.DebugOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The popup tab's buttons of the popups whose views ship last: each opens its popup with its words, and its own control closes it. */
@RunWith(RobolectricTestRunner.class)
public class PopupTabViewsTest {

	@After
	public void stop() {
		AppInfo.initialized = false;
		GameApp.getSettings().remove("debug");
		GameServer.stop();
	}

	/** Each button's name, and the words its popup shows under the names of their labels. */
	static final String[][] POPUPS = {
			{"PopupSales", "title", "Sales", "text", "Goods in the bank cost less for a while."},
			{"PopupOfferCash", "title", "Cash offer", "text", "More cash for your money in the bank, for a while."},
			{"PopupOfferCustomization", "title", "New looks", "text", "New clothes for your agent are in the wardrobe."},
			{"PopupSilentChapterDownload", "title", "Downloading", "text", "The next case downloads while you play."},
			{"PopupPurchase", "title", "Purchase complete", "text_1", "Get it"},
			{"PopupCasereportSimple", "case_report_text", "Case report", "sttistic_text", "Your choices"},
			{"PopupChapterLanguage", "title", "Case language", "btn_continue_text", "Continue"},
			{"PopupGameReward", "title", "Reward", "close_text", "Claim"},
			{"PopupBoostersBundle", "title", "Boosters bundle", "b1_info_text", "Info"},
			{"PopupReceiveItem", "title", "You got it!", "close_text", "Close"},
			{"PopupPassOffer", "title", "Case pass", "btn_buy_bundle_text", "Season pass"},
			{"PopupSpringSales", "title", "Spring sales", "discount", "50% off"},
			{"ProgressUpdatedPopup", "title", "Progress updated", "btn_text", "Reload"}};

	static Vector2 centre(final b_2 actor) {
		return actor.b(new Vector2(actor.u_2 / 2, actor.v_2 / 2));
	}

	/** Scrolls the tab's list up as a player does, with a finger put down on the list between the first two buttons of its lowest row in view, until the button lies in the drawn area. */
	static b_2 inView(final DebugScreen menu, final b_2 button) throws InterruptedException {
		for (int step = 0; step < 10 && centre(button).y < button.v_2; step++) {
			final java.util.List<CaptionWidget> captions = DebugMenuTest.find(menu.content, CaptionWidget.class);
			// the first two buttons of the lowest row in view that holds two
			int first = -1;
			for (int i = 0; i + 1 < captions.size(); i++)
				if (centre(captions.get(i)).y > captions.get(i).v_2 && centre(captions.get(i)).y == centre(captions.get(i + 1)).y && (i == 0 || centre(captions.get(i - 1)).y != centre(captions.get(i)).y)) first = i;
			final b_2 left = captions.get(first), right = captions.get(first + 1);
			// the screen scale (uniform in the drawn area) from the two buttons' centres
			final int[] a = GameRun.screenPoint(left), b = GameRun.screenPoint(right);
			final float scale = (b[0] - a[0]) / (centre(right).x - centre(left).x);
			final float gap = (left.b(new Vector2(left.u_2, 0)).x + right.b(new Vector2(0, 0)).x) / 2;
			final int x = a[0] + Math.round((gap - centre(left).x) * scale);
			com.badlogic.gdx.Gdx.input.touch(0, x, a[1], 0);
			for (int move = 1; move <= 5; move++) {
				com.badlogic.gdx.Gdx.input.touch(2, x, a[1] - Math.round(move * 80 * scale), 0);
				GameRun.frames(1);
			}
			com.badlogic.gdx.Gdx.input.touch(1, x, a[1] - Math.round(400 * scale), 0);
			GameRun.frames(2);
		}
		return button;
	}

	@Test
	public void eachOpensWithItsWordsAndClosesByItsControl() throws Exception {
		final DebugScreen menu = DebugMenuTest.openMenu();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		for (String[] expected : POPUPS) {
			DebugMenuTest.showTab(menu, DebugOption.DEV_SP);
			GameRun.tap((b_2) menu.tabs.e_4[DebugCategory.POPUP.ordinal()]);
			for (CaptionWidget button : DebugMenuTest.find(menu.content, CaptionWidget.class))
				if (expected[0].equals(button.getKey2().toString())) GameRun.tap(inView(menu, button));
			GameRun.frames(5);
			final PopupScreen popup = (PopupScreen) screens.getScreenListeners().b();
			assertEquals(expected[0], Popup.PopupState.SHOW, popup.state);
			for (int i = 1; i < expected.length; i += 2)
				assertEquals(expected[0], expected[i + 1], ((com.badlogic.gdx.scenes.scene2d.ui.j) com.badlogic.gdx.scenes.scene2d.r.a(expected[i], (b_2) popup)).b_.toString());
			// the one blocking popup has no close button: its reload button closes it and loads the game again
			final b_2 control = com.badlogic.gdx.scenes.scene2d.r.a(popup instanceof com.telrilin.projectx.popup.ProgressUpdatedPopup ? "btn" : "close", (b_2) popup);
			GameRun.tap(control);
			assertTrue(expected[0], GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		}
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof com.telrilin.projectx.screen.LoadingScreen, 20));
	}
}
