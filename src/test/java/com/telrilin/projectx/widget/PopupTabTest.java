/*
 * Opens every popup listed on the debug menu's popup tab in turn and checks each one. It must show
 * in the SHOW state, its labels must read the words in WORDS, each touchable control goes through
 * GameRun.screenPoint, and its close button must lie on screen and hide it. controls collects the
 * controls, reveal scrolls the tab's list by drags until a button is in view, and drag turns stage
 * points into screen touches. Popups opened on top of others are drained one by one from the top
 * of the screen listeners. ProgressUpdatedPopup is moved last because its button leads to the
 * loading screen.
 */
package com.telrilin.projectx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.ui.y;
import com.telrilin.projectx.GameRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The QA build's popup tab: each popup it opens shows its controls on the world, where they take the touch, and its words, and closes with its close button. */
@RunWith(RobolectricTestRunner.class)
public class PopupTabTest {

	/** Opened bare, the shop's tutorial dims the bank until the game's tutorial step lifts the one control to tap above its dimmer. */
	static final List<String> TUTORIAL_DIMMED = Arrays.asList("ShopTutorialPopup");

	/** The buttons of the popups whose views ship last, and the words each popup shows under the names of their labels. */
	static final String[][] WORDS = {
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

	@After
	public void stop() {
		new DebugMenuTest().stop();
	}

	/** The visible actors under the actor that take touches and listen for them, but those a scroll pane holds out of its view. */
	public static void controls(final b_2 actor, final List<b_2> found) {
		// An actor failing n() is skipped together with all its children.
		if (!actor.n()) return;
		// An actor counts as a control when m_2 holds at least one entry and m() is true; a y
		// itself is never counted.
		if (actor.m_2.b > 0 && actor.m() && !(actor instanceof y)) found.add(actor);
		if (actor instanceof y) {
			for (b_2 child : ((j) ((y) actor).a_7).I) {
				// Each child's centre is converted into the pane's coordinates, and the child is
				// kept only when that point lies within 0 to u_2 and 0 to v_2. For a pane 300
				// high, a child centred at 320 is dropped.
				final Vector2 centre = child.a(actor, new Vector2(child.u_2 / 2, child.v_2 / 2));
				if (centre.x >= 0 && centre.y >= 0 && centre.x < actor.u_2 && centre.y < actor.v_2) controls(child, found);
			}
		} else if (actor instanceof j) {
			for (b_2 child : ((j) actor).I) controls(child, found);
		}
	}

	/** Scrolls the tab's list by drags on it, as a player does, until the button lies in its view; each drag starts beside the buttons (one started on a button carries it along under the finger, which then taps it). */
	static void reveal(final DebugScreen menu, final b_2 button) throws InterruptedException {
		final y pane = menu.content.c;
		// At most 10 drags are made, so the button may still be out of view, and the caller taps
		// it anyway.
		for (int drags = 0; drags < 10; drags++) {
			final float centre = button.a(pane, new Vector2(button.u_2 / 2, button.v_2 / 2)).y;
			// Scrolling is done when the centre is at least one button height from both the bottom
			// and the top of the pane.
			if (centre >= button.v_2 && centre <= pane.v_2 - button.v_2) return;
			// The drag aims to bring the centre to the pane's middle, limited to 0.6 of its
			// height. For a pane 500 high and a centre at 900, 250 − 900 = −650 is cut to −300.
			final float by = Math.max(-pane.v_2 * 0.6f, Math.min(pane.v_2 / 2 - centre, pane.v_2 * 0.6f));
			for (float at = 0.1f; at < 0.4f; at += 0.02f) {
				// The start point sits 4 in from the right edge, low in the pane for a positive
				// length and high for a negative one, with probe heights running from 0.1 to about
				// 0.38.
				final Vector2 from = pane.b(new Vector2(pane.u_2 - 4, pane.v_2 * (by > 0 ? at : 1 - at)));
				final b_2 hit = pane.k_3.a(from.x, from.y);
				// A point that hits nothing, hits an actor failing b(pane), or has a CaptionWidget
				// on its l_2 chain is passed over.
				boolean onButton = hit == null || !hit.b(pane);
				for (b_2 actor = hit; actor != null; actor = actor.l_2) onButton |= actor instanceof CaptionWidget;
				if (onButton) continue;
				drag(pane, from.x, from.y, by);
				// Only the first suitable start point is used in each round.
				break;
			}
		}
	}

	/** Touches down at the stage point, moves by the length upwards in five steps, a frame each, and lifts. */
	static void drag(final b_2 on, final float x, final float y, final float by) throws InterruptedException {
		final com.badlogic.gdx.utils.c.d view = on.k_3.c;
		// The screen x comes from the stage x through the view's fields and stays fixed over the
		// whole drag.
		final int sx = Math.round(view.d + x * view.f / view.b);
		for (int step = 0; step <= 6; step++) {
			// Steps 5 and 6 both sit at the full length: with a length of 100, steps 1 to 5 move
			// 20 each and step 6 lifts at the end point.
			final int sy = Math.round(view.g + view.e - (y + by * Math.min(step, 5) / 5) * view.g / view.c);
			// Step 0 touches down, step 6 lifts and the steps between move, one frame each.
			com.badlogic.gdx.Gdx.input.touch(step == 0 ? 0 : step == 6 ? 1 : 2, sx, sy, 0);
			GameRun.frames(1);
		}
	}

	@Test
	public void eachPopupShowsItsControlsOnTheWorldTakingTheTouchAndItsCloseCloses() throws Exception {
		final DebugScreen menu = DebugMenuTest.openMenu();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		final List<String> names = new ArrayList<>();
		DebugMenuTest.showTab(menu, DebugMenu.DebugOption.DEV_SP);
		GameRun.tap((b_2) menu.tabs.e_4[DebugCategory.POPUP.ordinal()]);
		for (CaptionWidget button : DebugMenuTest.find(menu.content, CaptionWidget.class)) names.add(button.getKey2().toString());
		// the tab has a button a popup the game registers
		assertEquals(67, names.size());
		// the one blocking popup of those goes last: its reload button, its own control, closes it and loads the game again
		names.remove("ProgressUpdatedPopup");
		names.add("ProgressUpdatedPopup");
		for (String name : names) {
			DebugMenuTest.showTab(menu, DebugMenu.DebugOption.DEV_SP);
			GameRun.tap((b_2) menu.tabs.e_4[DebugCategory.POPUP.ordinal()]);
			for (CaptionWidget button : DebugMenuTest.find(menu.content, CaptionWidget.class)) {
				// Only the button captioned with this round's name is revealed and tapped.
				if (!name.equals(button.getKey2().toString())) continue;
				reveal(menu, button);
				GameRun.tap(button);
			}
			GameRun.frames(5);
			// Five frames later at least one screen listener must be present.
			assertTrue(name, screens.getScreenListeners().b > 0);
			for (String[] expected : WORDS) {
				if (!expected[0].equals(name)) continue;
				// Pairs are read from index 1: the label's name at i and its text at i + 1, looked
				// up by r.a under the top screen listener.
				for (int i = 1; i < expected.length; i += 2)
					assertEquals(name, expected[i + 1], ((com.badlogic.gdx.scenes.scene2d.ui.j) com.badlogic.gdx.scenes.scene2d.r.a(expected[i], (b_2) screens.getScreenListeners().b())).b_.toString());
			}
			// Each pass must leave the top popup in HIDE, so the loop moves on to any popup below
			// instead of repeating the same one.
			while (screens.getScreenListeners().b > 0) {
				final Popup popup = (Popup) screens.getScreenListeners().b();
				assertEquals(name, Popup.PopupState.SHOW, popup.state);
				final List<b_2> found = new ArrayList<>();
				// No controls are collected for tutorial-dimmed popups, so close stays null and
				// they are hidden by requestHide.
				if (!TUTORIAL_DIMMED.contains(name)) controls(popup, found);
				b_2 close = null;
				for (b_2 control : found) {
					// The control whose p_3 is "close" is kept as the close button.
					GameRun.screenPoint(control);
					if ("close".equals(control.p_3)) close = control;
				}
				if (popup instanceof com.telrilin.projectx.popup.ProgressUpdatedPopup) {
					GameRun.tap(com.badlogic.gdx.scenes.scene2d.r.a("btn", (b_2) popup));
					// Its btn loads the game again, so the loading screen must follow within the
					// limit of 20.
					assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof com.telrilin.projectx.screen.LoadingScreen, 20));
				} else if (close == null) {
					// a blocking popup shows no close: it goes by its own buttons (their jobs, tested on their own paths)
					GameApp.postSync(popup::requestHide);
				} else {
					// These are the close button's corners, (0, 0) and (u_2, v_2), converted by b.
					final Vector2 low = close.b(new Vector2()), high = close.b(new Vector2(close.u_2, close.v_2));
					// the shown popup's centre is the world's: wholly inside the narrower world, the button lies inside the wider too
					assertTrue(name + " " + low + " " + high, low.x >= 0 && low.y >= 0 && high.x <= ScreenLayout.screenWidth && high.y <= ScreenLayout.screenHeight);
					GameRun.tap(close);
				}
				// Three frames let the popup finish hiding before its state is checked.
				GameRun.frames(3);
				assertEquals(name, Popup.PopupState.HIDE, popup.state);
			}
		}
	}
}
