/*
 * Maps a happy-hour bonus config to the localization key or icon path that describes it.
 * getDescriptionKey switches on the numeric type value. Type 0 handles cash multipliers 2 and 5,
 * type 1 handles energy costs 15, 10 and 0, and type 3 gives one fixed key. For type 4, the
 * consumable is looked up and gives a booster key or falls back to its icon path. Known types with
 * an unlisted amount yield an empty string, and unknown types go through Utils.fail and then
 * return null. matchesDescriptor treats two configs as the same bonus when their types match and,
 * for type 4, their consumable ids also match.
 */
package com.telrilin.projectx.inventory;

import app.common.Utils;
import app.core2.GameApp;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;

public final class HappyHourDescriptions {
	
	static boolean matchesDescriptor(HappyHourBonusConfig descr, HappyHourBonusConfig other) {
		if (descr.type != other.type) {
			return false;
		}
		
		if (descr.type.value == 4) {
			// Type 4 bonuses are tied to a consumable, so two of them with different consumableId
			// do not match.
			return descr.consumableId.equals(other.consumableId);
		}
		
		return true;	
	}
	
	public static String getDescriptionKey(HappyHourBonusConfig descr) {
		switch (descr.type.value) {
			case 0:
				if (descr.multiplierValue != 2) {
					int multiplier = descr.multiplierValue;
				}
				
				if (descr.multiplierValue == 5) {
					return "base-main>"+"happyhour_cash_x5";
				}
				if (descr.multiplierValue == 2) {
					return "base-main>"+"happyhour_cash_x2";
				}
				new StringBuilder("Not implemented Cash muliplier: ").append(descr.multiplierValue);
				// Any other cash multiplier, such as 3, gets an empty key rather than null.
				return "";
				
			case 1: 
				if (descr.costValue == 15) {
					return "base-main>"+"happyhour_energy_15x";
				}
				if (descr.costValue == 10) {
					return "base-main>"+"happyhour_energy_10x";
				}
				if (descr.costValue == 0) {
					// A cost of 0 selects the unlimited-energy key.
					return "base-main>"+"happyhour_energy_unlim";
				}
				new StringBuilder("Not implemented energy cost amount: ").append(descr.costValue);
				return "";
				
			case 3:
				int value = descr.multiplierValue;
				new StringBuilder("Not implemented HOG exp muliplier: ").append(descr.multiplierValue);
				// Returns the same key whatever the multiplier value.
				return "base-main>"+"exp_x2";
						
			case 4:
				ConsumableItem item = GameApp.getService(ChapterManager.class).findChapter(descr.consumableId);
				// Booster consumables get a key chosen by booster type; any other consumable takes
				// its icon path from ItemIcons.
				if (item.type == ItemType.VALUE_1) {
					Booster booster = GameApp.getService(ChapterManager.class).findReward(item.boosterId);
					switch (booster.type.value) {
					case 0:  return "base-main>"+"booster_combofreeze";
					case 1:  return "base-main>"+"booster_hints_unlim";
					case 2:  return "base-main>"+"booster_combo_unlim";
					default:
						Utils.fail("Unimplemented BoosterType: " + booster.type.value);
						return null;
					}
				} else {
					return ItemIcons.consumableIconPath(item);
				}
			default: Utils.fail("Unimplemented HappyHourType: " + descr.type.value);
		}
		
		return null;
	}
	
}
