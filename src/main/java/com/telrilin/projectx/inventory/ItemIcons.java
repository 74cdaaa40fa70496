/*
 * Resolves icon paths and icon widgets for boosters and consumable items. The path and name tables
 * are flat arrays of alternating keys and values, read with ArrayUtils.nextOrNull using the enum's
 * numeric value. consumableIconPath dispatches on item type: it sends three types to
 * LockboxController, boosters to the booster table, tiered types to the lockbox or key table, and
 * type 7 to HappyHourDescriptions. The widget methods load icons from the base.actor.icons set
 * through GameScreenManager. They put in a widget named missing when there is no name or when
 * loading yields null.
 */
package com.telrilin.projectx.inventory;

import app.core2.GameApp;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.consumable.ConsumableItem;

public final class ItemIcons {
	
	/**
	 * Key 3 holds a null path, so boosterIconPath returns null for that booster type.
	 */
	private static final Object[] boosterIconPaths = {
		0, "base-main>"+"booster_combo_freeze",
		3, null,
		2, "base-main>"+"booster_x6",
		1, "base-main>"+"booster_hints",
		6, "base-main>"+"booster_lights_up",
		4, "base-main>"+"booster_time_freeze",
		8, "base-main>"+"booster_show_image",
		7, "base-main>"+"booster_x2_score"		
	};
	
	/**
	 * Keyed by the item's tier value, 0 to 2; the key table below uses the same keys.
	 */
	private static final Object[] lockboxIconPaths = {
		0, "base-main>"+"lockbox_gray",
		1, "base-main>"+"lockbox_silver",
		2, "base-main>"+"lockbox_black"
	};

	private static final Object[] keyIconPaths = {
		0, "base-main>"+"confidential-key-big",
		1, "base-main>"+"secret-key-big",
		2, "base-main>"+"top-key-big"
	};
	
	@Deprecated
	public static String boosterIconPath(BoosterType type) {
		return (String) ArrayUtils.nextOrNull(type.value, boosterIconPaths);
	}
	
	@Deprecated
	public static String consumableIconPath(ConsumableItem item) {
		switch (item.type.value) {
		// Types 0, 4 and 8 all take their text from LockboxController.getRewardText.
		case 0:
		case 4:
		case 8:
			GameApp.getService(LockboxController.class);
			return LockboxController.getRewardText(item);	
		
		case 1:
			// Finds the booster by the item's boosterId and maps the booster's type through the
			// path table.
			return boosterIconPath(GameApp.getService(ChapterManager.class).findReward(item.boosterId).type);

		case 6:
			return (String) ArrayUtils.nextOrNull(item.tier.value, lockboxIconPaths);

		case 5:
			return (String) ArrayUtils.nextOrNull(item.tier.value, keyIconPaths);
			
		case 7:
			// For type 7, boosterId is used as a happy-hour descriptor id, not as a booster id.
			HappyHourBonusConfig descriptor = GameApp.getService(ChapterManager.class).findDescriptor(item.boosterId);
			return HappyHourDescriptions.getDescriptionKey(descriptor);
		
		default: 
			// Types 2 and 3, and any value not listed, have no path.
			return null;
		}
		
	}
	
	/**
	 * Key 3 has no name, so boosterIcon shows the missing widget with an empty title for that
	 * type.
	 */
	private static final Object[] boosterIconNames = {
		0, "booster_combo_freeze",
		3, null,
		2, "booster_combo",
		1, "hint_pack",
		6, "booster_lights_up",
		4, "booster_time_freeze",
		8, "booster_show_image",
		7, "booster_points"		
	};
	
	public static b_2 boosterIcon(BoosterType type) {
		String iconName = (String) ArrayUtils.nextOrNull(type.value, boosterIconNames);
		
		b_2 icon;
		if (iconName!=null) {
			// The loaded widget is read with get(); a null result falls back to the missing widget
			// with an empty title.
			icon = (b_2) GameApp.getService(GameScreenManager.class).loadWidget("base.actor.icons", iconName).get();
			new StringBuilder("Missing booster icon in O2D [").append(type.value).append("]");
			if (icon == null) {
				icon = createMissingIcon("");
			}
		}
		else {
			icon = createMissingIcon("");
		}
		
		return icon;
	}
	
	public static b_2 consumableIcon(ConsumableItem item) {
		item.isSetIconId();
		CodeWriter.getInstance().formatAll("TConsumableItem missing icon id: ", item.id, " ", item.name);
		
		b_2 result;
		// Items with no icon id, or whose widget fails to load, get the missing widget titled with
		// the item's localized name.
		if (item.isSetIconId()) { 
			result = (b_2) GameApp.getService(GameScreenManager.class).loadWidget("base.actor.icons", item.iconId).get();
			if (result==null) {
				result = createMissingIcon(getLocalizedItemName(item));
			}
		}
		else {
			result = createMissingIcon(getLocalizedItemName(item));
		}
	
		return result;
	}
	
	public static b_2 attachIcon(ConsumableItem item, b_2 parent) {
		b_2 icon = consumableIcon(item);	
		parent.l_2.a(parent, icon);
		// Capped at 1, so the value passed to h never exceeds 1 whatever r.f returns.
		float scale = Math.min(1, r.f(icon, parent));
		icon.h(scale);
		
		f.a(icon, parent, f.a_2.CENTER);
		return icon;
	}
	
	private static b_2 createMissingIcon(String title) {
		// Fallback widget used by both icon methods; the given title is passed in under the key
		// "title".
		final e eMissing = (e) GameApp.getService(GameScreenManager.class).loadWidget("base.actor.icons", "missing").get();
		eMissing.b("title", title);
		return eMissing;
	}
	
	public static String getLocalizedItemName(ConsumableItem item) {
		// Looks up the item's title key in the base localization table.
		return L10n.get("base", item.titleLocKey);
	}
}
