/*
 * Runs the game to its hub under Robolectric, adds happy-hour rows to the live config and grants
 * them through InventoryManager.addLockboxItem on the game thread. Each test then checks item
 * counts, expiration times and the activeItems set. Every inventory call is posted with
 * GameApp.postSync and followed by one frame before anything is asserted. Each test adds config
 * rows with ids of its own, and the local server is stopped after each test.
 */
package com.telrilin.projectx.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourCasesType;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Happy hours won from a lockbox, as the happy-hours popup activates them: active until they expire, the better of a kind wins. */
@RunWith(RobolectricTestRunner.class)
public class HappyHoursTest {
	/**
	 * One hour in milliseconds, the unit of System.currentTimeMillis and of the expiration times
	 * compared with it.
	 */
	static final long HOUR = 3600000L;
	/**
	 * Looked up after toHub, once the game's services exist.
	 */
	InventoryManager inventory;

	@Before
	public void start() throws Exception {
		GameRun.toHub();
		inventory = GameApp.getService(InventoryManager.class);
	}

	@After
	public void stop() {
		GameServer.stop();
	}

	/** A happy hour of the config (hog cash multiplied, in any chapter) and the item that grants it. */
	static ConsumableItem happyHour(String id, int multiplier, long duration) {
		// The bonus row goes into boosters.happyHours and the item into consumable.items, with the
		// item's boosterId pointing at the bonus. bonus() finds the row again through that id.
		ChapterManager config = GameApp.getService(ChapterManager.class);
		HappyHourBonusConfig bonus = new HappyHourBonusConfig();
		bonus.id = id + ".bonus";
		bonus.type = HappyHourType.MULTIPLY_HOG_CASH;
		bonus.casesType = HappyHourCasesType.TWO;
		bonus.multiplierValue = multiplier;
		bonus.duration = duration;
		config.store.configData.boosters.happyHours.add(bonus);
		ConsumableItem item = new ConsumableItem();
		item.id = id;
		item.type = ItemType.HAPPY_HOURS;
		item.boosterId = bonus.id;
		config.store.configData.consumable.items.add(item);
		return item;
	}

	static HappyHourBonusConfig bonus(ConsumableItem item) {
		for (HappyHourBonusConfig bonus : GameApp.getService(ChapterManager.class).store.configData.boosters.happyHours) {
			// A linear search by boosterId; it returns null if the item's bonus was never added.
			if (bonus.id.equals(item.boosterId)) return bonus;
		}
		return null;
	}

	void onGame(Runnable run) throws Exception {
		GameApp.postSync(run);
		// One frame after posting lets the queued runnable take effect before the test reads any
		// state.
		GameRun.frames(1);
	}

	void activate(final ConsumableItem item) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				inventory.addLockboxItem(item, true, "event");
			}
		});
		GameRun.frames(1);
	}

	@Test
	public void anActivatedHappyHourIsActiveForItsDuration() throws Exception {
		ConsumableItem cash = happyHour("hh.cash.hour", 2, HOUR);
		long owned = inventory.getItemCount(cash.id);
		activate(cash);
		assertEquals(owned + 1, inventory.getItemCount(cash.id));
		// The expiration is set to now plus the duration. The remaining time must therefore fall
		// within the hour and be no more than five seconds short of it, which covers the time the
		// frame took.
		long left = inventory.getExpiration(cash.id) - System.currentTimeMillis();
		assertTrue(left <= HOUR && left > HOUR - 5000);
		assertTrue(inventory.activeItems.contains(cash));
	}

	@Test
	public void ofTwoActiveHappyHoursOfAKindTheBetterOneCounts() throws Exception {
		ConsumableItem small = happyHour("hh.cash.x2", 2, HOUR);
		ConsumableItem big = happyHour("hh.cash.x3", 3, HOUR);
		activate(small);
		// Both grants are MULTIPLY_HOG_CASH, with multipliers 2 and 3. Only the x3 item stays in
		// activeItems, and the x2 item drops out.
		activate(big);
		assertTrue(inventory.activeItems.contains(big));
		assertFalse(inventory.activeItems.contains(small));
	}

	@Test
	public void anExpiredHappyHourIsNoLongerActive() throws Exception {
		// With a duration of 0 the hour is already over at once: the item is counted but never
		// becomes active.
		ConsumableItem cash = happyHour("hh.cash.gone", 2, 0);
		long owned = inventory.getItemCount(cash.id);
		activate(cash);
		assertEquals(owned + 1, inventory.getItemCount(cash.id));
		assertFalse(inventory.activeItems.contains(cash));
	}

	@Test
	public void aHappyHourWonAgainAfterItRanOutIsActive() throws Exception {
		ConsumableItem cash = happyHour("hh.cash.again", 2, 0);
		activate(cash);
		assertFalse(inventory.activeItems.contains(cash));
		// bonus() returns the same config row, so the second grant runs for an hour and the item
		// becomes active again.
		bonus(cash).duration = HOUR;
		activate(cash);
		assertTrue(inventory.activeItems.contains(cash));
	}

	@Test
	public void duringAnUnlimitedHappyHourAnAddedItemCountsOnceAndUsingOneKeepsTheCount() throws Exception {
		final ConsumableItem hint = new ConsumableItem();
		hint.id = "item.hint";
		hint.type = ItemType.ITEM;
		hint.name = "Hint";
		hint.goods = new HashMap<Resource, Long>();
		GameApp.getService(ChapterManager.class).store.configData.consumable.items.add(hint);
		ConsumableItem unlimited = happyHour("hh.hint.free", 1, HOUR);
		// The hour is built as a cash bonus and then turned into an UNLIMITED_CONSUMABLE over the
		// hint item.
		bonus(unlimited).type = HappyHourType.UNLIMITED_CONSUMABLE;
		bonus(unlimited).consumableId = hint.id;
		activate(unlimited);
		// Activation alone grants one hint.
		assertEquals(1, inventory.getItemCount(hint.id));
		final HashMap<String, Long> one = new HashMap<String, Long>();
		one.put(hint.id, 1L);
		onGame(() -> inventory.addItems(one));
		// Adding one more hint brings the count to 2. Consuming one while the unlimited hour runs
		// leaves the count at 2.
		assertEquals(2, inventory.getItemCount(hint.id));
		onGame(() -> inventory.consumeItem(hint));
		assertEquals(2, inventory.getItemCount(hint.id));
	}
}
