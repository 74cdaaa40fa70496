/*
 * Tracks which boosters are spent during an activity and builds the text shown for them.
 * useBooster and applyPendingBooster each check the stored item count before calling applyBooster.
 * applyBooster records the item under a level key, adds the booster to the used lists and posts
 * boosterUsedEvent. setConfig reacts to activity start, cancel and finish notices, and these set
 * and reset the key and the per-activity list. getBoosterCount reads that key to subtract items
 * already committed from the stored count.
 */
package com.telrilin.projectx.chapter;

import app.core2.GameApp;
import app.core2.Setupable;
import app.notice.Notice;
import app.collections.CodeWriter;
import app.collections.ArrayUtils;
import app.notice.NoticeHandler;
import app.lookup.Matcher;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.activity.ValueEnum;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.booster.params.BoosterKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BoosterController extends NoticeHandler implements Setupable {
	public static final String eventPrefix = tagOf(BoosterController.class);
	public static final String boosterUsedEvent = eventPrefix + "EVENT_BOOSTER_USED";
	public final InventoryManager boosterCounter = GameApp.getService(InventoryManager.class);
	public final ChapterManager profile = GameApp.getService(ChapterManager.class);
	/** key of the running activity, set when it starts */
	String selectedBoosterId = "";
	/**
	 * Holds only the types that applyBooster whitelists. It is cleared when a HOG or HOPA activity
	 * ends, while allBoosters is never cleared in this class.
	 */
	public ArrayList<Booster> usedBoosters = new ArrayList<Booster>(3);
	public ArrayList<Booster> allBoosters = new ArrayList<Booster>();
	public HashMap<String, BoosterType> boosterById = new HashMap<String, BoosterType>();
	public String lastBoosterId;
	/**
	 * getBoosterName indexes this array by BoosterType.value, so the entries must stay in the
	 * order of those values.
	 */
	private static final String[] boosterNames = new String[] { 
			"COMBO_FREEZE",
			"HINT",
			"FULL_COMBO", 
			"EXTRA_TIME", 
			"TIME_FREEZE", 
			"TRUE_COLOR", 
			"LIGHTS_UP", 
			"POINTS_X2", 
			"SHOW_IMAGE", 
			"PREVIEW",
			"GOLDEN_HINT"};
	/**
	 * Compares by reference first and falls back to equals, so o1 must not be null unless o2 is
	 * the same reference.
	 */
	private Matcher<String, String> identityEquals = new Matcher<String, String>() {
		@Override
		public final boolean matches(String o1, String o2) {
			return (o1 == o2) || o1.equals(o2);
		}
	};

	@Override
	public final void setup() {
		registerClasses(ChapterApi.class);
	}

	/**
	 * Scans only usedBoosters, so a type that applyBooster does not add to that list always yields
	 * false.
	 */
	public final boolean containsBoosterType(BoosterType type) {
		for (int i = 0, Size = usedBoosters.size(); i < Size; i++) {
			if (usedBoosters.get(i).type == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first configured booster with this id that is not bought at activity start and
	 * has a count above zero. Otherwise the assertion fires when assertions are enabled, and the
	 * method returns null.
	 */
	public final Booster useBooster(String boosterId, String levelKey) {
		List<Booster> boosters = profile.store.configData.boosters.boosters;
		for (int i = 0, Size = boosters.size(); i < Size; i++) {
			Booster booster = boosters.get(i);
			ConsumableItem item = profile.findChapterByName(boosterId);
			if (!booster.purchasableOnStartActivity && booster.id.equals(boosterId) && boosterCounter.getItemCount(item.id) > 0) {
				applyBooster(item, levelKey, booster);
				return booster;
			}
		}
		assert false : "invalid booster id or booster count: " + boosterId;
		return null;
	}

	final void applyBooster(ConsumableItem item, String levelKey, Booster booster) {
		boosterCounter.addToGroup(item.id, levelKey);
		// Only these five types join usedBoosters; every booster joins allBoosters.
		boolean addBooster = booster.type == BoosterType.VALUE_0 || booster.type == BoosterType.VALUE_6 || booster.type == BoosterType.VALUE_7
				|| booster.type == BoosterType.VALUE_8 || booster.type == BoosterType.VALUE_4;
		if (addBooster) {
			usedBoosters.add(booster);
		}
		allBoosters.add(booster);
		post(boosterUsedEvent, booster, levelKey);
		// Every type except VALUE_1, VALUE_10 and VALUE_3 marks the booster tutorial step as done.
		if (booster.type != BoosterType.VALUE_1 &&  booster.type != BoosterType.VALUE_10 && booster.type != BoosterType.VALUE_3 ) {
			GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.HOG_BOOSTER, true);
		}
	}

	@Override
	public final void setConfig(Notice notice) {
		if (notice.matchesId(ChapterApi.START_ACTIVITY_EVENT)) {
			GateType gateType = (GateType) notice.arg(0);
			// Only HOG and HOPA activities set the key, and the key is what applyPendingBooster
			// and getBoosterCount use.
			if (gateType == GateType.HOG || gateType == GateType.HOPA) {
				this.selectedBoosterId = notice.argString(1);
			}
		} else if (notice.matchesId(ChapterApi.CANCEL_ACTIVITY_EVENT, ChapterApi.FINISH_ACTIVITY_EVENT)) {
			GateType gateType = (GateType) notice.arg(0);
			// For HOG and HOPA, ending the activity drops its boosterById entry, empties the used
			// list and nulls the key.
			if (gateType == GateType.HOG || gateType == GateType.HOPA) {
				boosterById.remove(notice.argString(1));
				usedBoosters.clear();
				selectedBoosterId = null;
			} else if (!usedBoosters.isEmpty()) {
			}
		}
	}

	public static BoosterType toBoosterType(SearchStage value) {
		// Only code 1 maps to a type, and every other code returns null.
		switch (value.code) {
		case 1:
			return BoosterType.VALUE_6;
		}
		return null;
	}

	public static BoosterType toBoosterType(ValueEnum booster) {
		switch (booster.value) {
		case 1:
			return BoosterType.VALUE_8;
		}
		return null;
	}

	/**
	 * Acts only on boosters purchasable at activity start, and only when one is in stock. It files
	 * the booster under the current activity key and does nothing otherwise.
	 */
	public final void applyPendingBooster(Booster booster) {
		ConsumableItem item = profile.findChapterByName(booster.id);
		if (booster.purchasableOnStartActivity) {
			if (boosterCounter.getItemCount(item.id) > 0) {
				applyBooster(item, selectedBoosterId, booster);
			}
		}
	}

	public final long getBoosterCount(ConsumableItem booster) {
		// Stored count minus how many times this id is grouped under the current key. For example,
		// 3 stored with the id listed twice gives 1.
		return boosterCounter.getItemCount(booster.id) - ArrayUtils.countWith(boosterCounter.getGroup(selectedBoosterId), booster.id, identityEquals);
	}

	public static String getBoosterDescription(ConsumableItem boosterReward) {
		if (boosterReward == null || TextUtils2.isEmpty(boosterReward.descriptionLocKey)) {
			return null;
		}
		Booster booster = GameApp.getService(ChapterManager.class).findReward(boosterReward.boosterId);
		if (booster != null && booster.parameters != null) {
			// DURATION wins over INTERVAL. Milliseconds are divided down to whole seconds, so
			// 30000 gives 30 and 1500 gives 1, and that number is formatted into the text.
			Long interval = booster.parameters.get(BoosterKeys.DURATION);
			if (interval == null) {
				interval = booster.parameters.get(BoosterKeys.INTERVAL);
			}
			if (interval != null) {
				Long seconds = interval / 1000L;
				return L10n.format("base", boosterReward.descriptionLocKey, seconds);
			}
		}
		return L10n.get("base", boosterReward.descriptionLocKey);
	}

	public static String describeBoosters(java.util.List<Booster> boosters) {
		HashMap<BoosterType, Integer> counts = new HashMap<BoosterType, Integer>();
		// Tallies each type. Output follows HashMap key order, and repeats get a suffix, so two of
		// one type yield its name followed by _x2.
		for (Booster booster : boosters) {
			counts.put(booster.type, (counts.containsKey(booster.type) ? (Integer) counts.get(booster.type) : 0) + 1);
		}
		ar buffer = CodeWriter.getInstance().buffer;
		for (BoosterType type : counts.keySet()) {
			buffer.a(getBoosterName(type));
			if ((Integer) counts.get(type) > 1) {
				buffer.a("_x");
				buffer.a(counts.get(type));
			}
			buffer.a(", ");
		}
		// Cuts off the ", " appended after the last type.
		return buffer.b(0, buffer.c_3 - 2);
	}

	public static String getBoosterName(ConsumableItem consumableReward) {
		if (consumableReward == null || TextUtils2.isEmpty(consumableReward.titleLocKey)) {
			return "";
		}
		return L10n.get("base", consumableReward.titleLocKey);
	}

	public static String getBoosterName(BoosterType boosterType) {
		// The type's value is the array index, so value 1 gives "HINT".
		return boosterNames[boosterType.value];
	}
}
