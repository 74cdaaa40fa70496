/*
 * Opens the customization screen from the hub before each test, drives its tabs, cells and
 * buttons, then reads back CustomizationService and the player's stats. openTheCustomization fills
 * screens, screen and service, which every test and helper share. close taps the stage's close
 * button and waits for the hub. The purchase test calls openTheCustomization a second time, once
 * the server has no pending validations, to look again. cell taps a tab and returns the first grid
 * cell whose config item matches a predicate; shown walks an actor's parents.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.AssetPreviewComponent;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.PriceWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full customization screen, opened from the hub's button: items put on from the tabs' grids, and the gender tabs. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationScreenTest {
	/**
	 * All three are set by openTheCustomization and reassigned whenever it is called again from a
	 * test.
	 */
	ScreenManager screens;
	CustomizationScreen screen;
	CustomizationService service;

	@Before
	public void openTheCustomization() throws Exception {
		screens = GameRun.toHub();
		GameRun.closePopups();
		service = GameApp.getService(CustomizationService.class);
		StoryTest.run(() -> GameRun.tap(((GameScreen) screens.getCurrentScreen()).currentScene.o("customization")));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CustomizationScreen, 50));
		screen = (CustomizationScreen) screens.getCurrentScreen();
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Closes the screen with its close button, which saves what was put on, back to the hub. */
	void close() throws Exception {
		// The close button is looked up on the ScreenManager stage's e, not on the customization
		// screen, and the wait ends only when a GameScreen is current again.
		StoryTest.run(() -> GameRun.tap(screens.getStage().e.o("close")));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
	}

	@Test
	public void anItemPutOnInEachTabIsWornOnceSaved() throws Exception {
		// One ItemBox holds the rows of every tab; after each tab tap, its current index points at
		// that tab's row.
		final ItemBox grids = (ItemBox) screen.findActorById("scroll_container");
		final List<String> picked = new ArrayList<String>();
		// the config's avatar items fill the first three tabs (body, hair, coats); the accessories' tab has none
		for (int tab = 0; tab < 3; tab++) {
			final MultiStateButton button = (MultiStateButton) screen.findActorById("tab" + (tab + 1));
			StoryTest.run(() -> GameRun.tap(button));
			// the tab stays picked with its grid at the top of the list
			assertTrue(button.isSelected());
			final com.badlogic.gdx.scenes.scene2d.e row = (com.badlogic.gdx.scenes.scene2d.e) grids.getItems().get(grids.getCurrentIndex());
			// The first cell's slot value must equal the tab's index counted from 0, so tab1 shows
			// slot 0 and tab3 shows slot 2.
			assertEquals(tab, ((AssetPreviewComponent) row.I.a(0)).model.slot.value);
			// The first cell for which service.dispatch is false is picked. If every cell returns
			// true, cell stays null and the lookup of btn_equip fails the test.
			AssetPreviewComponent cell = null;
			for (b_2 actor : row.I)
				if (cell == null && !service.dispatch(((AssetPreviewComponent) actor).model)) cell = (AssetPreviewComponent) actor;
			final b_2 wear = cell.o("btn_equip");
			StoryTest.run(() -> GameRun.tap(wear));
			// The ids are checked only after close: each picked id must be among getActualItems,
			// and extra items there do not fail the check.
			picked.add(cell.model.id);
		}
		close();
		final List<String> worn = new ArrayList<String>();
		for (CustomizationItem item : service.getActualItems()) worn.add(item.id);
		// The worn list itself is the failure message, so a failing run prints the ids that were
		// found.
		assertTrue(worn + "", worn.containsAll(picked));
	}

	@Test
	public void afterAGenderSwitchBothGendersWearAnItemInEachSlotThatHasItems() throws Exception {
		// The other gender follows from the current one: a male start switches to female, and any
		// other start switches to male.
		final Gender first = service.getGender(), other = first == Gender.GENDER_MALE ? Gender.GENDER_FEMALE : Gender.GENDER_MALE;
		// gender_f is tapped for a switch to female, gender_m otherwise; getGender must change at
		// once, before close.
		StoryTest.run(() -> GameRun.tap(screen.findActorById(other == Gender.GENDER_FEMALE ? "gender_f" : "gender_m")));
		assertEquals(other, service.getGender());
		close();
		// Both genders are checked after close, each for an item in body, hair and clothes through
		// findItem on getClothes.
		for (Gender gender : new Gender[] {first, other}) {
			for (SlotType slot : new SlotType[] {SlotType.SLOT_BODY, SlotType.SLOT_HAIR, SlotType.SLOT_CLOTHES}) {
				assertNotNull(gender + " " + slot, CustomizationService.findItem(service.getClothes(), gender, slot));
			}
		}
		// the switch owned nothing priced or above the player's level, nor may it pick such an item (its pick is random)
		for (com.telrilin.projectx.customization2.CustomizationItem item : GameApp.getService(com.telrilin.projectx.cache.ChapterManager.class).store.configData.customization.customizationItems) {
			// An item counts as priced if any cost value is above 0.
			boolean priced = false;
			for (Long price : item.cost.values()) priced |= price > 0;
			final Long reach = item.conditions.get(ResourceType.LEVEL_POINTS);
			// && binds tighter than ||, so reach is unboxed only when non-null. With a player
			// getValue of 3, a condition of 4 makes the item out of reach and checked, while a
			// condition of 3 does not.
			if (priced || reach != null && reach > StatType.LEVEL_POINTS.getValue())
				assertFalse(item.id, service.isOwned(item) || service.getSelectableItems(Gender.fromGenderEnum(item.gender), SlotType.fromSlotEnum(item.slot)).contains(item));
		}
		// At least one item must be in getActualItems after the switch and close.
		assertNotEquals(0, service.getActualItems().size());
	}

	/** On the tab's rows (tapped first), the cell of the config item that the condition takes. */
	AssetPreviewComponent cell(int tab, Predicate<com.telrilin.projectx.customization2.CustomizationItem> condition) throws Exception {
		// The tab is tapped first, then every row and every cell in each row is searched in order;
		// the first match is returned.
		StoryTest.run(() -> GameRun.tap(screen.findActorById("tab" + (tab + 1))));
		for (Object row : ((ItemBox) screen.findActorById("scroll_container")).getItems())
			for (b_2 actor : ((com.badlogic.gdx.scenes.scene2d.e) row).I)
				if (condition.test(((AssetPreviewComponent) actor).model)) return (AssetPreviewComponent) actor;
		// With no match the test fails with an AssertionError instead of getting null.
		throw new AssertionError("no such item");
	}

	/** Whether the actor and all its parents are shown. */
	static boolean shown(b_2 actor) {
		// Walks up through l_2 until null. One ancestor whose n() is false makes the result false,
		// even if the actor's own n() is true.
		for (; actor != null; actor = actor.l_2) if (!actor.n()) return false;
		return true;
	}

	static String text(b_2 group, String label) {
		// Casts group to e and the found label to ui.j, so an actor of another type throws
		// ClassCastException; the text comes from b_.
		return ((com.badlogic.gdx.scenes.scene2d.ui.j) ((com.badlogic.gdx.scenes.scene2d.e) group).o(label)).b_.toString();
	}

	@Test
	public void anItemBoughtByTouchIsPaidOnceOwnedWornAndKeptAfterARestart() throws Exception {
		// Tab index 1 is tab2; the predicate picks an item priced in CASH with no conditions at
		// all.
		final AssetPreviewComponent cell = cell(1, item -> item.cost.containsKey(ResourceType.CASH) && item.conditions.isEmpty());
		final String id = cell.model.id;
		// cash and price are read before the tap, and every later check is against cash - price:
		// with 500 cash and a price of 200, the stat and the screen's cash_res must both read 300.
		final int cash = StatType.CASH.getValue(), price = cell.model.cost.get(ResourceType.CASH).intValue();
		assertEquals(String.valueOf(cash), text(screen.findActorById("cash_res"), "value"));
		final b_2 buy = cell.o("btn_buy");
		assertTrue(shown(buy) && !shown(cell.o("btn_equip")));
		assertTrue(shown(((com.badlogic.gdx.scenes.scene2d.e) buy).o("value")));
		assertEquals(String.valueOf(price), text(buy, "value"));
		StoryTest.run(() -> GameRun.tap(buy));
		// paid once, owned and worn: the cell shows it owned, its take-off button, and the screen the cash left
		assertEquals(cash - price, StatType.CASH.getValue());
		assertEquals(String.valueOf(cash - price), text(screen.findActorById("cash_res"), "value"));
		// Ownership and dispatch must both be true right after the single buy tap, with no
		// separate equip.
		assertTrue(service.isOwned(cell.model) && service.dispatch(cell.model));
		assertTrue(shown(cell.o("owned")) && shown(cell.o("btn_unequip")) && !shown(buy));
		assertEquals("Take off", text(cell.o("btn_unequip"), "btn_unequip_text"));
		// owned, it comes off and goes on again for free
		StoryTest.run(() -> GameRun.tap(cell.o("btn_unequip")));
		// After the take-off, btn_buy stays not shown for the owned item, and dispatch turns
		// false.
		assertTrue(shown(cell.o("btn_equip")) && !shown(buy) && !service.dispatch(cell.model));
		StoryTest.run(() -> GameRun.tap(cell.o("btn_equip")));
		assertTrue(service.dispatch(cell.model));
		// The cash is still cash - price after the second equip, so re-wearing charged nothing.
		assertEquals(cash - price, StatType.CASH.getValue());
		close();

		// the server has the purchase: a second start against it gives back the item and the cash left
		final com.telrilin.projectx.validation.ValidationApi validation = GameApp.getService(com.telrilin.projectx.validation.ValidationApi.class);
		// The wait for getPendingCount to reach 0 comes before reopening, so the second look
		// starts after the server holds no pending validations.
		assertTrue(GameRun.until(() -> validation.getPendingCount() == 0, 100));
		// Calling openTheCustomization directly reassigns screens, screen and service; the earlier
		// cell is not reused, and the item is found again by id.
		openTheCustomization();
		assertEquals(cash - price, StatType.CASH.getValue());
		final AssetPreviewComponent kept = cell(1, item -> item.id.equals(id));
		assertTrue(service.isOwned(kept.model) && service.dispatch(kept.model));
		assertTrue(shown(kept.o("owned")) && shown(kept.o("btn_unequip")) && !shown(kept.o("btn_buy")));
	}

	@Test
	public void buyingWithTooFewXcoinsTakesNothingWearsNothingAndOpensTheBankOnTheXcoins() throws Exception {
		// The first tab3 item with any XCOINS cost is taken.
		final AssetPreviewComponent cell = cell(2, item -> item.cost.containsKey(ResourceType.XCOINS));
		final int cash = StatType.CASH.getValue(), xcoins = StatType.XCOINS.getValue();
		// The test depends on the start balance being below that item's XCOINS cost.
		assertTrue(xcoins < cell.model.cost.get(ResourceType.XCOINS));
		StoryTest.run(() -> GameRun.tap(cell.o("btn_buy")));
		// Both CASH and XCOINS must stay as read before the tap.
		assertEquals(cash, StatType.CASH.getValue());
		assertEquals(xcoins, StatType.XCOINS.getValue());
		assertFalse(service.isOwned(cell.model) || service.dispatch(cell.model));
		final BankPopup bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		// b must be above 0, and b() must be the same BankPopup instance that getOrCreateActor
		// returns.
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().b() == bank, 20));
		// Exactly one tab is selected: XCOINS must report isSelected true and every other tab
		// false.
		for (com.telrilin.projectx.ui.widget.SelectableWidget<BankPopup.Tab> tab : bank.tabs) assertEquals(tab.getKey() == BankPopup.Tab.XCOINS, tab.isSelected());
	}

	@Test
	public void anItemAboveThePlayersLevelShowsTheLevelToReachAndItsBuyDisabled() throws Exception {
		// The first tab3 item with any LEVEL_POINTS condition is taken; the text check below pins
		// its condition to level 4.
		final AssetPreviewComponent cell = cell(2, item -> item.conditions.containsKey(ResourceType.LEVEL_POINTS));
		assertTrue(shown(cell.o("reach_level")) && shown(cell.o("btn_buy")));
		assertEquals("Reach level 4", ((com.badlogic.gdx.scenes.scene2d.ui.j) cell.o("reach_level")).b_.toString());
		// The buy button is still shown but disabled, and it must be a PriceWidget for the cast.
		assertTrue(((PriceWidget) cell.o("btn_buy")).isDisabled());
	}
}
