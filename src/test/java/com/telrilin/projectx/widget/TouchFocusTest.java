/*
 * Robolectric tests that drive the game through GameRun's taps, drags and frame steps, then read
 * back scroll values and popup states. Each test reaches its widget as a player would (the debug
 * menu through DebugMenuTest, or the bank through the hub's energy_res_add button), picks it by
 * caption text or actor name, and moves it with dragBy and toEnd before asserting. Process-wide
 * state left behind (AppInfo.initialized, the debug setting, the local GameServer) is cleared
 * after every test, so none of it carries into the next.
 */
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
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.IncomePopup;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.TimerItemView;
import com.telrilin.projectx.widget.DebugMenu.DebugOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Touches as a finger gives them: a drag on a list from one of its buttons scrolls the list and presses nothing, while a tap on the
 * button presses it; a button whose first listener takes its screen off the stage still runs its second. */
@RunWith(RobolectricTestRunner.class)
public class TouchFocusTest {

	@After
	public void stop() {
		AppInfo.initialized = false;
		GameApp.getSettings().remove("debug");
		GameServer.stop();
	}

	/** Drags from the actor's centre by the given stage distance, held a frame before the finger lifts. */
	static void dragBy(final b_2 actor, final float dx, final float dy) throws InterruptedException {
		final Vector2 centre = actor.b(new Vector2(actor.u_2 / 2, actor.v_2 / 2));
		GameRun.drag(actor, centre.x + dx, centre.y + dy, 1);
		GameRun.frames(3);
	}

	@Test
	public void theDebugMenusListScrollsUnderADragAndOpensNoPopupWhileATapOpensOne() throws Exception {
		final DebugScreen menu = DebugMenuTest.openMenu();
		// The tab is picked by DebugCategory.POPUP.ordinal(), so this relies on the tabs being in
		// the enum's declared order.
		GameRun.tap((b_2) menu.tabs.e_4[DebugCategory.POPUP.ordinal()]);
		CaptionWidget button = null;
		// The last caption whose key is ManageStoragePopup is kept; if none matches, button stays
		// null and dragBy fails on it.
		for (CaptionWidget caption : DebugMenuTest.find(menu.content, CaptionWidget.class))
			if ("ManageStoragePopup".equals(caption.getKey2().toString())) button = caption;
		final ScreenManager screens = GameApp.getService(ScreenManager.class);

		dragBy(button, 0, 150);
		// The value must land within 8 of the 150 dragged, so anything from 142 to 158 passes.
		assertEquals(150, menu.content.c.L, 8);
		// This must still read 0 after the drag, while after the tap below the same list's b()
		// must be a Popup in SHOW.
		assertEquals(0, screens.getScreenListeners().b);
		GameRun.tap(button);
		GameRun.frames(5);
		assertEquals(Popup.PopupState.SHOW, ((Popup) screens.getScreenListeners().b()).state);
	}

	/** Steps the bank's row on with its right arrow, as a player does, to its end, where the last goods (the income offers) lie in view. */
	static void toEnd(final BankPopup bank, final ItemBox row) throws InterruptedException {
		// At most 10 taps, stopping as soon as L reaches M; a row already there takes no tap, and
		// the cap ends the loop if it never gets there.
		for (int step = 0; step < 10 && row.L < row.M; step++) {
			GameRun.tap(bank.content.findActor("arrow_right"));
			GameRun.frames(3);
		}
	}

	@Test
	public void theBanksGoodsScrollUnderADragFromAnOffersInfoWhichATapOpens() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		GameRun.closePopups();
		GameRun.tap(screens.getStage().e.o("energy_res_add"));
		final BankPopup bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		assertTrue(GameRun.until(() -> bank.state == Popup.PopupState.SHOW, 50));
		GameRun.tap(bank.tabs[4]);  // the offers
		GameRun.frames(3);
		final ItemBox row = bank.content.findActor("scrollArea");
		TimerItemView offer = null;
		// The last TimerItemView in the row is kept, the income offer that toEnd brings into view;
		// if there is none, offer stays null and the next line throws.
		for (b_2 tile : row.f()) if (tile instanceof TimerItemView) offer = (TimerItemView) tile;
		final b_2 info = offer.findNamedActor("info");
		final IncomePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(IncomePopup.class);

		// on the narrow stage the offers run on past the row's end; there, a drag back from the income offer's info over half the row's
		// range scrolls it, and it comes to rest at its start (on the wide stage they all fit, and the drag presses nothing all the same)
		toEnd(bank, row);
		// For row.M 300 the drag is 156; below about 96 it stays at 50, so the wide stage, where
		// all offers fit, still gets a real drag.
		dragBy(info, Math.max(50, row.M * 0.52f), 0);
		assertEquals(0, row.L, 1);
		GameRun.frames(5);
		assertEquals(Popup.PopupState.HIDE, popup.state);
		// The drag moved the row back, so it is stepped to its end again before the info is
		// tapped.
		toEnd(bank, row);
		GameRun.tap(info);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
	}

	/** The debug menu opened over the inventory checker: its << (which clears the screens, then goes to the hub) reaches the hub. */
	@Test
	public void theDebugMenusBackReachesTheHubFromTheScreenItWasOpenedOver() throws Exception {
		DebugMenuTest.choose(DebugMenuTest.openMenu(), DebugOption.QA_INVENTORY);
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		assertTrue(screens.getCurrentScreen() instanceof InventoryCountChecker);
		// tapDebug() reopens the menu over the checker; every caption on its stage that reads <<
		// after trimming is tapped.
		for (CaptionWidget caption : DebugMenuTest.find(DebugMenuTest.tapDebug().getStage(), CaptionWidget.class))
			if ("<<".equals(caption.getKey2().toString().trim())) GameRun.tap(caption);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
	}
}
