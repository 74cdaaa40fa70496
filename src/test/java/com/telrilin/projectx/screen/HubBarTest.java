/*
 * Checks the hub's header panel against a new player's state: the offer timer, the energy and
 * level progress labels, the bank reached from the energy add button, and a HOG slot tapped with
 * too little energy. The setup brings the game to the hub, closes the start popups so the bar can
 * be reached, and keeps the GameScreen's headerPanel. The helpers read label text by actor name
 * under it. Changes to resources and clicks go through HubOffersTest.run and click, which post to
 * the game and run one frame, so values can be asserted right after. The static helpers are also
 * used by HubOfferAfterPurchaseTest.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hud.ShopHeaderPanel;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.OutOfEnergyPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.ShopItemView;
import com.telrilin.projectx.ui.widget.UseItemPanel;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's top bar (the player's resources over base.resources) and the energy a HOG spends, from the start. */
@RunWith(RobolectricTestRunner.class)
public class HubBarTest {
	/**
	 * Filled by the setup; every test reads the bar and the current screen through these two
	 * fields.
	 */
	ScreenManager screens;
	ShopHeaderPanel bar;

	@Before
	public void startOnTheHub() throws Exception {
		screens = GameRun.toHub();
		// The popups a new player's start brings up are closed first, so they do not sit over the
		// bar.
		GameRun.closePopups();
		bar = ((GameScreen) screens.getCurrentScreen()).headerPanel;
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/**
	 * Text of a label found by name among the bar's resources; the cast to j fails if the named
	 * actor is of another kind.
	 */
	String text(String name) {
		return ((j) bar.resources.b(name)).b_.toString();
	}

	/**
	 * The same lookup under any group, used for labels nested inside a progress widget.
	 */
	static String text(b_2 group, String name) {
		return ((j) ((com.badlogic.gdx.scenes.scene2d.e) group).o(name)).b_.toString();
	}

	/** The bank's coffee tile among the actors under the group. */
	static UseItemPanel coffee(com.badlogic.gdx.scenes.scene2d.e group) {
		// Depth first: a direct child that is a UseItemPanel for shop.energy.coffee is returned;
		// otherwise each child group is searched, and a matching group is searched twice, once to
		// test and once to return. Gives null when no tile matches.
		for (b_2 child : group.I) {
			if (child instanceof UseItemPanel && ((ShopItemView) child).getItem().itemId.equals("shop.energy.coffee")) return (UseItemPanel) child;
			if (child instanceof com.badlogic.gdx.scenes.scene2d.e && coffee((com.badlogic.gdx.scenes.scene2d.e) child) != null) return coffee((com.badlogic.gdx.scenes.scene2d.e) child);
		}
		return null;
	}

	@Test
	public void theBarCountsTheOffersTimeDownInDaysAndShowsEnergyAndLevelAsValueOverMaxWithNoTimerAtFullEnergy() throws Exception {
		// a new player's special offer runs three days
		assertTrue(GameRun.until(() -> !text("timer").isEmpty(), 50));
		// The pattern 2d 23:5x:xx holds only in the first ten minutes of a three-day offer, e.g.
		// 2d 23:59:58 just after start; the message argument shows the actual text on failure.
		assertTrue(text("timer"), text("timer").matches("2d 23:5\\d:\\d\\d"));
		final String before = text("timer");
		// Just over a second of real time passes, so the seconds field must differ once the frames
		// redraw it.
		Thread.sleep(1100);
		GameRun.frames(40);
		assertNotEquals(before, text("timer"));
		// A new player starts at full energy, so value and maximum are both MAX_ENERGY, and level
		// progress starts at 0 over the points for level 1.
		assertEquals(EnergyManager.MAX_ENERGY + "/" + EnergyManager.MAX_ENERGY, text(bar.resources.b("energy_progress"), "progress_value"));
		assertEquals("0/" + PlayerProfile.getPointsForLevel(1), text(bar.resources.b("level_progress"), "progress_value"));
		assertFalse(bar.resources.b("timer_compnent").n());
	}

	@Test
	public void aCoffeeBoughtInTheBankShowsOnTheBarAtOnceAndItsUseRaisesTheEnergy() throws Exception {
		// Spends 50 energy first, so the coffee's 30 fits under the maximum: MAX_ENERGY−50 after
		// the spend becomes MAX_ENERGY−20 after the use.
		HubOffersTest.run(() -> ResourceHelper.spendResources(Map.of(EnergyManager.ENERGY, 50L)));
		// Read after the spend, so the later checks measure only the purchase and the use.
		final long cash = StatType.CASH.getValue(), energy = StatType.ENERGY.getValue();
		HubOffersTest.click(bar.resources.b("energy_res_add"));
		final BankPopup bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		assertTrue(GameRun.until(() -> bank.state == Popup.PopupState.SHOW, 50));
		// Opening the bank from the energy add button lands on its ENERGY tab.
		assertSame(BankPopup.Tab.ENERGY, bank.getKey());
		final UseItemPanel tile = coffee(bank.content);
		assertFalse(tile.o("btn_use").n());
		HubOffersTest.click(tile.o("btn_buy"));
		// The coffee costs 30 cash, taken at once and shown at once by the cash label, while
		// energy stays put until the coffee is used.
		assertEquals(cash - 30, StatType.CASH.getValue());
		assertEquals(String.valueOf(cash - 30), text(bar.cashResource, "value"));
		assertEquals(energy, StatType.ENERGY.getValue());
		// the coffee comes in (its receive popup closes itself) and, held, the tile offers its use: the energy rises by its 30 and the bar follows
		assertTrue(GameRun.until(() -> tile.o("btn_use").n() && screens.getScreenListeners().b == 1, 50));
		HubOffersTest.click(tile.o("btn_use"));
		assertEquals(energy + 30, StatType.ENERGY.getValue());
		assertEquals((energy + 30) + "/" + EnergyManager.MAX_ENERGY, text(bar.resources.b("energy_progress"), "progress_value"));
	}

	@Test
	public void aHogTappedWithTooLittleEnergyOpensTheOutOfEnergyPopupAndStartsNothing() throws Exception {
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		HubOffersTest.run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		// Leaves exactly 5 energy, half of the 10 the office HOG takes in
		// HubOffersTest.playAHogAtLowEnergy.
		HubOffersTest.run(() -> ResourceHelper.spendResources(Map.of(EnergyManager.ENERGY, (long) StatType.ENERGY.getValue() - 5)));
		// Taps the first HOG slot's ui_scene_selected actor, the same path HubOffersTest takes to
		// its HogStartPopup.
		HubOffersTest.click(((GameScreen) screens.getCurrentScreen()).hogViews.a(0).o("ui_scene_selected"));
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		// Waits for the popup to exist and for its content's k_3 to be set, the same condition
		// HubOffersTest.shown uses.
		assertTrue(GameRun.until(() -> popups.findActor(OutOfEnergyPopup.class) != null && popups.findActor(OutOfEnergyPopup.class).content.k_3 != null, 50));
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		// Still on GameScreen with energy still 5: nothing was charged and no HOG started.
		assertEquals(5, StatType.ENERGY.getValue());
	}
}
