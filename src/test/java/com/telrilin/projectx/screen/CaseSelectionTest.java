/*
 * Drives the case selection screen and the happy-hours info popup by taps and drags, then checks
 * where actors lie relative to their containers. Both tests start at the hub and complete missions
 * through ChapterApi instead of playing them. The first opens the selection from the ch1.m2 card
 * and walks its row with three drags. The second adds an energy happy hour to the loaded config
 * and the inventory, opens the selection from the hub's cases button and steps the popup with its
 * arrows. The static drag and assertCentred are shared with CaseSelectionPopupsTest.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourCasesType;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.HappyHoursInfoPopup2;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.ItemDetailPanel;
import com.telrilin.projectx.ui.widget.MissionWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The case selection: the season's cases in a row, the centred one picked, the next-case card at the end. */
@RunWith(RobolectricTestRunner.class)
public class CaseSelectionTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Opened from the gate card, each drag comes to rest with one card in the middle: that case's gate or Play shows, and the last position centres the next-case card. */
	@Test
	public void eachDragCentresACaseWhichIsTheSelectedOneUpToTheNextCase() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// Three missions are completed directly, with false as the second argument, before the
		// hub's cards are searched.
		for (String id : new String[]{"ch1.m1", "ch1.m3", "ch1.m4"}) StoryTest.run(() -> chapters.completeMission(chapters.getMission(id), false));
		StoryTest.closeOffer(screens);
		// Only a card whose model id is ch1.m2 is tapped; if none is on the hub, nothing is tapped
		// and the wait below fails.
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) if (card.model.id.equals("ch1.m2")) GameScreenTest.tap(card);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CaseSelectionScreen, 50));
		final CaseSelectionScreen selection = (CaseSelectionScreen) screens.getCurrentScreen();
		// The three actors are looked up once, before any drag, and the same references are
		// checked at every position.
		final b_2 gate = selection.findActorById("gate"), play = selection.findActorById("playChapter"), next = selection.findActorById("case_next");
		// the new case's unlock plays first: the case grows and shrinks back, then its gate fades in
		assertTrue(GameRun.until(() -> GameApp.getService(ShownAnimStore.class).isAnimShown("ch2") && gate.B.a == 1, 50));

		// the new second case is centred: its gate shows; a drag to the right brings the first case, whose Play shows
		assertCentred(selection, selection.cases[1]);
		// At each case position exactly one of gate and play returns true from n(); at the
		// next-case position neither does.
		assertTrue(gate.n() && !play.n());
		// Each drag is 300 from the centre of the card now in the middle. Positive values bring
		// the earlier case in; negative values bring the later case or the next-case card.
		drag(selection.cases[1], 300);
		assertCentred(selection, selection.cases[0]);
		assertTrue(play.n() && !gate.n());
		drag(selection.cases[0], -300);
		assertCentred(selection, selection.cases[1]);
		assertTrue(gate.n() && !play.n());
		// the last position: the next-case card, no case picked; in the last season it says so
		drag(selection.cases[1], -300);
		// The next-case card is centred by the same x check as a case card.
		assertCentred(selection, next);
		assertFalse(gate.n() || play.n());
		assertEquals("Coming soon", NextCaseTest.text(((com.badlogic.gdx.scenes.scene2d.j) next).o("soon")));
		// Positions count from 0: cases[0] is 0, cases[1] is 1 and the next-case card is 2.
		assertEquals(2, selection.content().getCurrentIndex());
	}

	/** A case card's happy hours open their info: the events lie in a row, and the arrows bring each in turn to the middle of the popup. */
	@Test
	public void theHappyHoursInfoStepsThroughItsEventsInARow() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// Only ch1.m1 is completed before the happy hours are added.
		StoryTest.run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		// two happy hours on: the config's double cash and a cheaper energy one
		final ChapterManager config = GameApp.getService(ChapterManager.class);
		// The energy happy hour is built by hand and appended to the happy hours of the config
		// object held by ChapterManager.
		final HappyHourBonusConfig energy = new HappyHourBonusConfig();
		energy.id = "happyhour.energy";
		energy.type = HappyHourType.HOG_ENERGY_COST;
		energy.casesType = HappyHourCasesType.TWO;
		energy.costValue = 15;
		energy.duration = 3600000L;
		energy.descriptionLocKey = "m.happyhour.casepass.descr";
		config.store.configData.boosters.happyHours.add(energy);
		// The consumable's boosterId is set to the happy hour's id. The item is appended to the
		// consumable items so the config holds both before the inventory grant.
		final ConsumableItem energyItem = new ConsumableItem();
		energyItem.id = "item.happyhour.energy";
		energyItem.type = ItemType.HAPPY_HOURS;
		energyItem.boosterId = energy.id;
		config.store.configData.consumable.items.add(energyItem);
		// The cash item is found in the config by id through findChapter, while the energy item is
		// the one just built; both go through addLockboxItem with true and "event".
		for (ConsumableItem item : new ConsumableItem[] {config.findChapter("item.happyhour.cash"), energyItem}) {
			StoryTest.run(() -> GameApp.getService(InventoryManager.class).addLockboxItem(item, true, "event"));
		}
		// Popups are closed before the hub's cases button is tapped.
		GameRun.closePopups();
		StoryTest.run(() -> GameRun.tap(((GameScreen) screens.getCurrentScreen()).currentScene.o("cases")));
		final CaseSelectionScreen selection = (CaseSelectionScreen) screens.getCurrentScreen();
		GameRun.frames(30);
		// The happy hours are opened through the first case card's clickHolder, not through a
		// button on the selection.
		StoryTest.run(() -> GameRun.tap(selection.cases[0].o("clickHolder")));
		final HappyHoursInfoPopup2 popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(HappyHoursInfoPopup2.class);
		final ItemBox scroll = (ItemBox) popup.content.b("scroll");
		final List<ItemDetailPanel> events = new ArrayList<>();
		// Only ItemDetailPanel entries of the scroll are kept, so any other item in it is ignored;
		// exactly two must remain, one per happy hour.
		for (b_2 item : scroll.getItems()) if (item instanceof ItemDetailPanel) events.add((ItemDetailPanel) item);
		assertEquals(2, events.size());
		// Equal t_2 and a rising s_2 make the row. With s_2 of 0 and 400 and t_2 of 20 for both
		// panels the check passes; two panels at the same s_2 fail it.
		assertEquals(events.get(0).t_2, events.get(1).t_2, 0);
		assertTrue(events.get(0).s_2 < events.get(1).s_2);
		final b_2 left = popup.content.b("arrow_left"), right = popup.content.b("arrow_right");
		// The arrows switch with the position: on the first event only right returns true from
		// n(), on the second only left does.
		assertInTheMiddle(popup, events.get(0));
		assertTrue(right.n() && !left.n());
		StoryTest.run(() -> GameRun.tap(right));
		assertInTheMiddle(popup, events.get(1));
		assertTrue(left.n() && !right.n());
		StoryTest.run(() -> GameRun.tap(left));
		assertInTheMiddle(popup, events.get(0));
	}

	/** The event lies in the middle of the popup's list, inside the popup, and shows its words. */
	static void assertInTheMiddle(HappyHoursInfoPopup2 popup, ItemDetailPanel event) {
		final b_2 scroll = popup.content.b("scroll"), background = popup.content.b("background");
		// Each side maps the point at half its own u_2 through b and compares the x values within
		// 1. A scroll with u_2 600 maps its point at 300, an event with u_2 200 maps its point at
		// 100, and the two mapped x values must lie within 1 of each other.
		assertEquals(scroll.b(new Vector2(scroll.u_2 / 2, 0)).x, event.b(new Vector2(event.u_2 / 2, 0)).x, 1);
		// The event's points at 0 and at its full u_2 must fall between the background's points at
		// 0 and at its own u_2, so the event lies wholly within it on x.
		assertTrue(event.b(new Vector2(0, 0)).x >= background.b(new Vector2(0, 0)).x && event.b(new Vector2(event.u_2, 0)).x <= background.b(new Vector2(background.u_2, 0)).x);
		// Only a non-empty description text is required; the words themselves are not compared.
		assertFalse(NextCaseTest.text(event.o("description")).isEmpty());
	}

	/** Drags the card sideways by that much, as a finger does, and lets it go. */
	static void drag(b_2 card, float dx) throws Exception {
		// The drag starts at the card's point at half u_2 and half v_2, mapped through b. It ends
		// dx further along x at the same y, and three frames run before returning.
		final Vector2 centre = card.b(new Vector2(card.u_2 / 2, card.v_2 / 2));
		GameRun.drag(card, centre.x + dx, centre.y, 1);
		GameRun.frames(3);
	}

	/** The card lies in the middle of the list's box, inside the drawn world. */
	static void assertCentred(CaseSelectionScreen selection, b_2 card) {
		final ItemBox box = selection.content();
		// Only x is compared, within 1; y is not checked here.
		assertEquals(box.b(new Vector2(box.u_2 / 2, box.v_2 / 2)).x, card.b(new Vector2(card.u_2 / 2, card.v_2 / 2)).x, 1);
		GameRun.screenPoint(card);
	}
}
