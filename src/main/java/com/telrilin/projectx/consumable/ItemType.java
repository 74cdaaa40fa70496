package com.telrilin.projectx.consumable;

import org.apache.a.g;

/**
 * Fixed int-backed constants 0..9 with no names beyond their value.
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

	/**
	 * The array position equals value, so VALUES[v].value == v for every v in 0..9.
	 */
	public static final ItemType[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7, VALUE_8, VALUE_9};

	public final int value;

	private ItemType(final int value) {
		this.value = value;
	}

	/**
	 * Returns null, and does not throw, for any value outside 0..9. Callers must treat null as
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
		}
		return null;
	}
}
