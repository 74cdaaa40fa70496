/*
 * Converts between the data model's resource keys (Resource, ResourceType and amount maps) and the
 * StatType counters, and applies costs, rewards, markers, worldview and ideology shifts and
 * activity points through those counters. Most methods pass each map entry through toResource to
 * pick a StatType, then call its read or write methods with the entry's id and its amount cast to
 * int. Stash collection and sync work directly on the shared StatType.manager, reading and
 * rewriting its records and store. Display helpers map a StatType to a localization key or an icon
 * name through flat pair arrays.
 */
package com.telrilin.projectx.customization;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.utils.ac;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.serialization.ObjectSerializer;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.minigame.item.ItemCount;
import com.telrilin.projectx.worldview.IdeologyType;
import com.telrilin.projectx.worldview.WorldviewType;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Translation layer between the resource model and the StatType API.
 */
public final class ResourceHelper {

	/**
	 * Entries alternate StatType and localization key and are searched as pairs by
	 * ArrayUtils.mapOrDefault in getLocalizedName; a stat not listed here gets an empty name.
	 */
	private static final Object[] LEGACY_KEYS = {
			StatType.CASH, "m.resource.type.cash",
			StatType.ENERGY, "m.resource.type.energy",
			StatType.CHAPTER_STAR, "m.resource.type.star",
			StatType.LEVEL_POINTS, "m.resource.type.experience",
			StatType.BELIEVER, "m.worldview.Believer",
			StatType.SKEPTIC, "m.worldview.Skeptic",
			StatType.HUMANIST, "m.ideology.Humanist",
			StatType.XENOCENTRIC, "m.ideology.Xenocentric"
	};
	/**
	 * Same pair layout, used by getIconActor; only these four stats have icons, and any other stat
	 * yields a null actor.
	 */
	private static final Object[] ICON_NAMES = {
			StatType.CASH, "resource_cash",
			StatType.ENERGY, "resource_energy",
			StatType.CHAPTER_STAR, "resource_star",
			StatType.LEVEL_POINTS, "resource_exp"
	};

	/**
	 * Check if all policy markers are present in the store.
	 *
	 * @param present list of marker IDs that must be present in the store.
	 * @param absent  list of marker IDs that must be absent from the store.
	 *
	 * @return True when all markers matched up, never presents a reason.
	 */
	public static boolean checkMarkers(List<String> present, List<String> absent) {
		// A marker counts as present when its value is nonzero, so a single zero fails the whole
		// check; for example, present ["a"] with a at 0 returns false.
		for (String marker : present) {
			if (StatType.MARKER.getValue(marker) == 0) {
				return false;
			}
		}
		// Absent means the value is not above zero.
		for (String marker : absent) {
			if (StatType.MARKER.getValue(marker) > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Adds 1 per list entry, so an id listed twice is raised by 2; each add is attributed to name.
	 */
	public static void addMarkers(List<String> markers, String name) {
		for (String marker : markers) {
			StatType.MARKER.addWithEffects(marker, 1, name);
		}
	}

	/**
	 * Zero amounts are skipped, so axes that do not move make no addAmountFor call.
	 */
	public static void applyWorldviews(int skeptic, int believer, int humanist, int xenocentric, String name) {
		if (skeptic != 0) {
			StatType.SKEPTIC.addAmountFor(skeptic, name);
		}
		if (believer != 0) {
			StatType.BELIEVER.addAmountFor(believer, name);
		}
		if (humanist != 0) {
			StatType.HUMANIST.addAmountFor(humanist, name);
		}
		if (xenocentric != 0) {
			StatType.XENOCENTRIC.addAmountFor(xenocentric, name);
		}
	}

	/**
	 * Spends through addWithEffects with the amount negated and attributed to provider, whereas
	 * spendResources uses increaseValue. A null map does nothing, and each amount is cast from
	 * long to int.
	 */
	public static void spendResourcesFrom(Map<Resource, Long> resources, String provider) {
		if (resources != null) {
			for (Map.Entry<Resource, Long> entry : resources.entrySet()) {
				Resource key = entry.getKey();
				long value = entry.getValue();
				// Entries equal to EnergyManager.TIME are skipped and cost nothing here.
				if (!EnergyManager.TIME.equalsStruct(key)) {
					toResource(key.type).addWithEffects(key.id, (int) -value, provider);
				}
			}
		}
	}

	/**
	 * A null map does nothing; each entry goes through spendResource with no affordability check.
	 */
	public static void spendResources(Map<Resource, Long> resources) {
		if (resources != null) {
			for (Map.Entry<Resource, Long> entry : resources.entrySet()) {
				spendResource(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Adds through increaseValue, not addWithEffects, so no provider is recorded; a null map does
	 * nothing.
	 */
	public static void gainResources(Map<Resource, Long> resources) {
		if (resources != null) {
			for (Map.Entry<Resource, Long> entry : resources.entrySet()) {
				Resource key = entry.getKey();
				long value = entry.getValue();
				toResource(key.type).increaseValue(key.id, (int) value);
			}
		}
	}

	/**
	 * Stops at the first unaffordable entry, so canAfford posts at most one EVENT_NO_RESOURCES per
	 * call; a null or empty map returns true.
	 */
	public static boolean canAffordAll(Map<Resource, Long> map) {
		if (map != null) {
			for (Map.Entry<Resource, Long> entry : map.entrySet()) {
				if (!canAfford(entry.getKey(), entry.getValue())) {
					System.err.println("NO RESOURCES: " + entry);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Check that no resource has a positive amount in both rewards and costs.
	 *
	 * @param rewards map of rewards.
	 * @param costs   map of costs.
	 *
	 * @return True unless duplicated resources present.
	 */
	public static boolean checkNoDuplicates(Map<Resource, Long> rewards, Map<Resource, Long> costs) {
		// Returns true when either map is null. A clash needs a positive amount on both sides:
		// reward 5 with cost 0 passes, reward 5 with cost 3 fails.
		if (rewards != null && costs != null) {
			for (Map.Entry<Resource, Long> rewardEntry : rewards.entrySet()) {
				Long cost = costs.get(rewardEntry.getKey());
				if (cost != null && cost > 0 && rewardEntry.getValue() > 0) {
					System.err.println("Duplicated resources found! " + rewardEntry.getKey());
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Appends "stat: amount " for each entry through the shared CodeWriter, in keySet order; types
	 * that toResource maps to null are left out, and map must not be null.
	 */
	public static String describeResources(Map<Resource, Long> map) {
		CodeWriter cw = CodeWriter.getInstance();
		for (Resource rid : map.keySet()) {
			StatType id = toResource(rid.type);
			if (id != null) {
				cw.append4(id, ": ", map.get(rid), " ");
			}
		}
		return cw.toString();
	}

	/**
	 * Maps on the numeric ResourceType.value. Values 10 and 19, and any unlisted value, return
	 * null, so callers that call a method on the result need a mapped type.
	 */
	public static StatType toResource(ResourceType type) {
		switch (type.value) {
			case 0:
				return StatType.CASH;
			case 8:
				return StatType.ENERGY;
			case 1:
				return StatType.CHAPTER_STAR;
			case 2:
				return StatType.TOTAL_CHAPTER_STAR;
			case 9:
				return StatType.LEVEL_POINTS;
			case 15:
				return StatType.BELIEVER;
			case 7:
				return StatType.MARKER;
			case 14:
				return StatType.SKEPTIC;
			case 18:
				return StatType.LOCKBOX_DROP;
			case 17:
				return StatType.LOCKBOX_OPEN;
			case 11:
				return StatType.TIME;
			case 12:
				return StatType.HUMANIST;
			case 13:
				return StatType.XENOCENTRIC;
			case 16:
				return StatType.HOGS_BAR;
			case 5:
				return StatType.UNLOCKED_ACTIVITIES;
			case 6:
				return StatType.UNLOCKED_CHAPTERS;
			case 3:
				return StatType.ACTIVITY_REAL_POINTS;
			case 4:
				return StatType.ACTIVITY_STAR;
			case 20:
				return StatType.XCOINS;

			case 10:
			case 19:
				break;
			default:
				new StringBuilder("unsupported resource: ").append(ObjectSerializer.findFieldName(type));
				break;
		}
		return null;
	}

	/**
	 * Reverse of toResource, with two renames (LOCKBOX_DROP to LOCKBOX_DROP_INDEX, ACTIVITY_STAR
	 * to ACTIVITY_STARS); stats not listed return null, and a null id throws from the enum switch.
	 */
	public static ResourceType toDataType(StatType id) {
		switch (id) {
			case CASH:
				return ResourceType.CASH;
			case ENERGY:
				return ResourceType.ENERGY;
			case CHAPTER_STAR:
				return ResourceType.CHAPTER_STAR;
			case TOTAL_CHAPTER_STAR:
				return ResourceType.TOTAL_CHAPTER_STAR;
			case LEVEL_POINTS:
				return ResourceType.LEVEL_POINTS;
			case BELIEVER:
				return ResourceType.BELIEVER;
			case SKEPTIC:
				return ResourceType.SKEPTIC;
			case MARKER:
				return ResourceType.MARKER;
			case LOCKBOX_DROP:
				return ResourceType.LOCKBOX_DROP_INDEX;
			case LOCKBOX_OPEN:
				return ResourceType.LOCKBOX_OPEN_INDEX;
			case TIME:
				return ResourceType.TIME;
			case HUMANIST:
				return ResourceType.HUMANIST;
			case XENOCENTRIC:
				return ResourceType.XENOCENTRIC;
			case HOGS_BAR:
				return ResourceType.HOGS_BAR;
			case UNLOCKED_ACTIVITIES:
				return ResourceType.UNLOCKED_ACTIVITIES;
			case UNLOCKED_CHAPTERS:
				return ResourceType.UNLOCKED_CHAPTERS;
			case ACTIVITY_REAL_POINTS:
				return ResourceType.ACTIVITY_REAL_POINTS;
			case ACTIVITY_STAR:
				return ResourceType.ACTIVITY_STARS;
			case XCOINS:
				return ResourceType.XCOINS;

			default:
				new StringBuilder("unsupported resource: ").append(id);
				break;
		}
		return null;
	}

	/**
	 * Reads the stash list stored under stashName in the manager's records; the assert checks for
	 * the render thread only when assertions are enabled.
	 */
	public static com.badlogic.gdx.utils.a_2<ItemCount> getStash(String stashName) {
		EnergyManager manager = StatType.manager;
		assert PlatformUtils.isRenderThread();
		return manager.records.get(stashName);
	}

	/**
	 * Removes the named stash and adds each item's count to the manager's current amount for that
	 * item's ref and label, then may also collect the energy stash and post an energy-drop event.
	 */
	public static void collectStash(String name) {
		EnergyManager manager = StatType.manager;
		assert PlatformUtils.isRenderThread();
		"energy_stash".equals(name);
		com.badlogic.gdx.utils.a_2 stash = manager.records.remove(name);
		if (stash != null) {
			// Energy is read before any stash is applied so that the drop check further down can
			// compare it.
			int energyBefore = manager.getAmount(StatType.ENERGY, StatType.ENERGY.id, false);
			for (int index = 0; index < stash.b; index++) {
				ItemCount item = (ItemCount) stash.a(index);
				manager.setAmount(item.itemRef, item.label, manager.getAmount(item.itemRef, item.label, false) + item.count);
			}
			EnergyManager.clearRecords(stash);
			// the energy stash is collected together with the last remaining stash
			if (manager.records.size == 1) {
				com.badlogic.gdx.utils.a_2 energyStash = manager.records.remove("energy_stash");
				if (energyStash != null) {
					for (int index = 0; index < energyStash.b; index++) {
						ItemCount item = (ItemCount) energyStash.a(index);
						manager.setAmount(item.itemRef, item.label, manager.getAmount(item.itemRef, item.label, false) + item.count);
					}
					EnergyManager.clearRecords(energyStash);
					// The restore time is cleared with the flag set to true and then, only if it
					// was nonzero, written back with the flag set to false.
					long restoreTime = manager.player.getEnergyRestoreTime();
					manager.player.setEnergyRestoreTime(0L, true);
					if (restoreTime != 0L) {
						manager.player.setEnergyRestoreTime(restoreTime, false);
					}
				}
			}
			// Energy is read again after both stashes are applied; the event is considered only if
			// energy went down.
			int energyAfter = StatType.ENERGY.getValue();
			if (energyBefore > energyAfter) {
				// The default threshold of 20 is replaced by costValue when a HOG_ENERGY_COST
				// bonus config exists.
				int threshold = 20;
				HappyHourBonusConfig bonus = GameApp.getService(InventoryManager.class)
						.findConfigByType(HappyHourType.HOG_ENERGY_COST);
				if (bonus != null) {
					threshold = (int) bonus.costValue;
				}
				// Both comparisons are strict: before 25 and after 15 with threshold 20 posts
				// EVENT_ENERGY_DROPPED with the stash name, but an after value of exactly 20 posts
				// nothing.
				if (energyBefore > threshold && energyAfter < threshold) {
					manager.player.post(PlayerProfile.EVENT_ENERGY_DROPPED, name);
				}
			}
		}
	}

	/**
	 * Negates the amount and casts it to int, with no TIME skip and no affordability check.
	 */
	public static void spendResource(Resource resource, long value) {
		toResource(resource.type).increaseValue(resource.id, (int) -value);
	}

	public static boolean canAfford(Resource resource, long value) {
		// TIME always counts as affordable, although its balance is still read first; an equal
		// balance is enough, so balance 10 against cost 10 gives true.
		boolean enough = toResource(resource.type).getValue(resource.id) >= value || resource.equalsStruct(EnergyManager.TIME);
		if (!enough) {
			GameApp.getService(PlayerProfile.class).post(PlayerProfile.EVENT_NO_RESOURCES, resource);
		}
		return enough;
	}

	/**
	 * Resolved from the current humanist and xenocentric counter values.
	 */
	public static IdeologyType getIdeologyCounts() {
		return IdeologyType.resolve(StatType.HUMANIST.getValue(), StatType.XENOCENTRIC.getValue());
	}

	/**
	 * Resolved from the current skeptic and believer counter values.
	 */
	public static WorldviewType getWorldviewCounts() {
		return WorldviewType.resolve(StatType.SKEPTIC.getValue(), StatType.BELIEVER.getValue());
	}

	/**
	 * Points are always added, even when zero. Stars go to three counters: activity stars keyed by
	 * subId, and chapter and total chapter stars keyed by the current chapter id.
	 */
	public static void addActivityPoints(int points, int stars, String subId, String tag) {
		StatType.ACTIVITY_REAL_POINTS.addWithEffects(subId, points, tag);
		if (stars > 0) {
			// resolve current chapter
			String chapterId = GameApp.getService(ChapterApi.class).getCurrentChapterId();
			StatType.ACTIVITY_STAR.addWithEffects(subId, stars, tag);
			StatType.CHAPTER_STAR.addWithEffects(chapterId, stars, tag);
			StatType.TOTAL_CHAPTER_STAR.addWithEffects(chapterId, stars, tag);
		}
	}

	/**
	 * Returns EnergyManager.CHANNEL_1 itself with its id overwritten, so every call hands back the
	 * same object, and an earlier result's id changes on the next call.
	 */
	public static Resource newResourceKey(String key) {
		Resource resource = EnergyManager.CHANNEL_1;
		resource.id = key;
		return resource;
	}

	public static ac<String> getResourceNames(StatType stat) {
		return StatType.manager.getRecordSet(stat);
	}

	/**
	 * An unmapped type passes null into getLocalizedName.
	 */
	public static String getDisplayName(Resource resource) {
		return getLocalizedName(toResource(resource.type));
	}

	/**
	 * Looks the stat up in LEGACY_KEYS and reads that key from the "base" bundle; stats not listed
	 * return an empty string.
	 */
	public static String getLocalizedName(StatType stat) {
		String cid = (String) ArrayUtils.mapOrDefault(stat, null, LEGACY_KEYS);
		if (cid != null) {
			return L10n.get("base", cid);
		}
		new StringBuilder("unsupported resource: ").append(stat);
		return "";
	}

	/**
	 * Overwrites the stored values with setValue instead of adding to them. It first records the
	 * energy, sets silent and invalidates the store, then clears silent and reports the recorded
	 * energy to notifyEnergyFull tagged "sync".
	 */
	public static void syncResources(Map<Resource, Long> data) {
		int energy = StatType.ENERGY.getValue();
		StatType.manager.silent = true;
		StatType.manager.store.invalidate();
		for (Map.Entry<Resource, Long> entry : data.entrySet()) {
			StatType stat = toResource(entry.getKey().type);
			if (stat != null) {
				stat.setValue(entry.getKey().id, entry.getValue().intValue());
			}
		}
		StatType.manager.silent = false;
		GameApp.getService(PlayerProfile.class).notifyEnergyFull(energy, "sync");
	}

	/**
	 * Compares the type by reference and returns on the first match; an empty set gives false.
	 */
	public static boolean containsResourceType(Set<Resource> resources, ResourceType type) {
		for (Resource resource : resources) {
			if (resource.type == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads the icon widget from "base.actor.icons" using the name from ICON_NAMES; stats without
	 * an entry return null.
	 */
	public static b_2 getIconActor(Resource resource) {
		StatType stat = toResource(resource.type);
		String key = (String) ArrayUtils.mapOrDefault(stat, null, ICON_NAMES);
		if (key != null) {
			return (b_2) GameApp.getService(GameScreenManager.class).loadWidget("base.actor.icons", key).get();
		}
		new StringBuilder("Unsupported resource: ").append(stat);
		return null;
	}
}
