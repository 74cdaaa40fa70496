/*
 * Checks the start chapter's timed mission, the lab's report, on the hub: its card's timer and
 * price, and its popup's skip bought with xcoins, both when the player can pay and when not.
 * Before each test the hub is reached, popups are closed and the witness decision is completed,
 * which puts the lab's card on the hub. Tests find that card with card and open its popup with
 * openPopup.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.TimeMissionPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.MissionWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lab's report, the start chapter's timed mission: its card counts its hour down, its popup sells the timer skip for xcoins. */
@RunWith(RobolectricTestRunner.class)
public class TimedMissionTest {
	ScreenManager screens;
	ChapterApi chapters;

	/** On the hub, the decision about the witness done: it issues the lab's report. */
	@Before
	public void startTheLabsReport() throws Exception {
		GameRun.toHub();
		// Popups left from start-up are closed so that openPopup can expect its popup to be the
		// only screen listener.
		GameRun.closePopups();
		screens = GameApp.getService(ScreenManager.class);
		chapters = GameApp.getService(ChapterApi.class);
		StoryTest.run(() -> chapters.completeMission(chapters.getMission("ch1.m5"), false));
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** The hub's card of the lab's report, or null. */
	MissionWidget card() {
		// The first matching card is returned; the null result is what lets a test show that the
		// card has left the hub.
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) if (card.model.id.equals("ch1.lab")) return card;
		return null;
	}

	/**
	 * The tap goes through StoryTest.run, so thirty frames follow it before the caller checks
	 * anything.
	 */
	static void tap(final b_2 actor) throws Exception {
		StoryTest.run(() -> GameRun.tap(actor));
	}

	static String text(b_2 label) {
		return ((j) label).b_.toString();
	}

	/** Taps the lab's card on the hub: its popup opens over it. */
	TimeMissionPopup openPopup() throws Exception {
		tap(card());
		// Exactly one listener is required, so any popup left over the hub fails here before the
		// cast.
		assertEquals(1, screens.getScreenListeners().b);
		return (TimeMissionPopup) screens.getScreenListeners().a(0);
	}

	@Test
	public void theCardShowsTheTimeLeftAndTheSkipBoughtForXcoinsFinishesTheMission() throws Exception {
		final MissionWidget card = card();
		assertTrue(card.o("ui_timer_value").n());
		// The mission runs for an hour, so a few seconds after it is issued the card reads 00:59
		// followed by the seconds.
		assertTrue(text(card.o("ui_timer_value")).startsWith("00:59:"));
		assertTrue(card.o("ui_price_icon_xcoins").n());
		assertEquals("20", text(card.o("ui_price_value")));

		// two packs of 10 xcoins bought with cash, then the popup: its timer shows the hour left, its coin button the skip's price
		final CaseService shop = GameApp.getService(CaseService.class);
		// Two small packs of 10 xcoins add 20, exactly the skip's price, so the purchase below can
		// be paid in full.
		StoryTest.run(() -> { shop.purchase(shop.getCommodityById("shop.xcoins.small")); shop.purchase(shop.getCommodityById("shop.xcoins.small")); });
		final long xcoins = StatType.XCOINS.getValue();
		final TimeMissionPopup popup = openPopup();
		// The day, hours and min labels joined read 00 days, 00 hours and 59 minutes for an hour
		// less the elapsed seconds.
		assertEquals("00 00 59", text(popup.content.b("day")) + " " + text(popup.content.b("hours")) + " " + text(popup.content.b("min")));
		assertTrue(popup.content.b("btn_open_coin").n());
		assertEquals("20", text(com.badlogic.gdx.scenes.scene2d.r.a("value", popup.content.b("btn_open_coin"))));

		// the skip bought ends the mission at once and is used up by it
		tap(popup.content.b("btn_open_coin"));
		// Exactly the 20 xcoins of the price are taken from the balance read before the popup
		// opened.
		assertEquals(xcoins - 20, StatType.XCOINS.getValue());
		assertTrue(chapters.missionState.getFinishedMissions("ch1").contains("ch1.lab"));
		// The skip item is used on the mission as it is bought, so the inventory holds none
		// afterwards.
		assertEquals(0, GameApp.getService(InventoryManager.class).getItemCount("item.timer.skip"));
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b == 0, 20));
		// The finished mission's card is gone from the hub.
		assertNull(card());
	}

	@Test
	public void tooFewXcoinsForTheSkipLeaveTheMissionWaitingAndOpenTheBank() throws Exception {
		final long xcoins = StatType.XCOINS.getValue();
		// The test depends on the starting balance being below the skip's price of 20; otherwise
		// it stops here.
		assertTrue(xcoins < 20);
		tap(openPopup().content.b("btn_open_coin"));
		// A refused skip leaves the balance exactly as it was.
		assertEquals(xcoins, StatType.XCOINS.getValue());
		assertFalse(chapters.missionState.getFinishedMissions("ch1").contains("ch1.lab"));
		assertEquals(0, GameApp.getService(InventoryManager.class).getItemCount("item.timer.skip"));
		// The bank is expected as the last screen listener, on top of the mission's popup, which
		// stays open under it.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().a(screens.getScreenListeners().b - 1) instanceof BankPopup, 20));
	}
}
