package com.telrilin.projectx.consumable;

import org.apache.a.g;

/**
 * Fixed int-backed constants 0..9; BOOSTER, KEY, LOCKBOX, HAPPY_HOUR and RECHARGER name 1, 5, 6, 7
 * and 8 as InventoryManager and ItemIcons read them. The other names ConstantTable and the callers
 * use have no known wire value and take 10..14; ROOT, HAPPY_HOURS, PROLONGED, RESOURCE/REGULAR,
 * SKIP_GATE and CARDS are the callers' other names for the same kinds; DELIVERY is 4, the timed
 * item InventoryManager.consumeItems pays out each period (the month's income).
 */
public final class ItemType implements g {
	public static final ItemType VALUE_0 = new ItemType(0);
	public static final ItemType VALUE_1 = new ItemType(1);
	public static final ItemType VALUE_2 = new ItemType(2);
	public static final ItemType VALUE_3 = new ItemType(3);
	public static final ItemType VALUE_4 = new ItemType(4);
	public static final ItemType VALUE_5 = new ItemType(5);
	public static final ItemType VALUE_6 = new ItemType(6);
	public static final ItemType VALUE_7 = new ItemType(7);
	public static final ItemType VALUE_8 = new ItemType(8);
	public static final ItemType VALUE_9 = new ItemType(9);
	public static final ItemType TIMER_ITEM = new ItemType(10);
	public static final ItemType ITEM = new ItemType(11);
	public static final ItemType PROLONGED_ITEM = new ItemType(12);
	public static final ItemType GATE_ITEM = new ItemType(13);
	public static final ItemType PACK = new ItemType(14);
	public static final ItemType BOOSTER = VALUE_1;
	public static final ItemType HAPPY_HOUR = VALUE_7;
	public static final ItemType RECHARGER = VALUE_8;
	public static final ItemType KEY = VALUE_5;
	public static final ItemType LOCKBOX = VALUE_6;
	public static final ItemType ROOT = TIMER_ITEM;
	public static final ItemType HAPPY_HOURS = HAPPY_HOUR;
	public static final ItemType PROLONGED = PROLONGED_ITEM;
	public static final ItemType RESOURCE = ITEM;
	public static final ItemType REGULAR = ITEM;
	public static final ItemType SKIP_GATE = GATE_ITEM;
	public static final ItemType CARDS = PACK;
	public static final ItemType DELIVERY = VALUE_4;

	/**
	 * The array position equals value, so VALUES[v].value == v for every v in 0..14.
	 */
	public static final ItemType[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7, VALUE_8, VALUE_9, TIMER_ITEM, ITEM, PROLONGED_ITEM, GATE_ITEM, PACK};

	public final int value;

	private ItemType(final int value) {
		this.value = value;
	}

	/**
	 * Returns null, and does not throw, for any value outside 0..14. Callers must treat null as
	 * unknown.
	 */
	public static ItemType fromValue(final int value) {
		switch (value) {
			case 0: return VALUE_0;
			case 1: return VALUE_1;
			case 2: return VALUE_2;
			case 3: return VALUE_3;
			case 4: return VALUE_4;
			case 5: return VALUE_5;
			case 6: return VALUE_6;
			case 7: return VALUE_7;
			case 8: return VALUE_8;
			case 9: return VALUE_9;
			case 10: return TIMER_ITEM;
			case 11: return ITEM;
			case 12: return PROLONGED_ITEM;
			case 13: return GATE_ITEM;
			case 14: return PACK;
		}
		return null;
	}
}
