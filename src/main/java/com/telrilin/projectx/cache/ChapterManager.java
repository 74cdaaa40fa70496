/*
 * Loads the game configuration in create() and answers lookups on it by scanning lists: chapters,
 * consumable items, boosters, happy hours, resources, gifts and published languages. create()
 * chooses between the bundled config.bin and an external copy by version. setup() registers the
 * "cfg.save" storage, and setupDone() rebuilds the dirty-chapter list once when the stored
 * protocol version is below 23. Calls must come in order: getDirtyChapters needs setup() to have
 * run, and every lookup, including the migration, needs store.configData from create().
 * ChapterDownload reads the dirty list and clears entries from it when a chapter completes.
 */
package com.telrilin.projectx.cache;

import app.collections.ArrayUtils;
import com.badlogic.gdx.Gdx;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.SetupListener;
import app.core2.Setupable;
import app.platform.io.FileIo;
import app.platform.io.FileRequest;
import app.platform.io.StorageManager;
import app.screen.ScreenLayout;
import app.serial.EnumStorage;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.config2.Resolution;
import com.telrilin.projectx.config2.ResourceParameters;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.serialization.ObjectSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the loaded game configuration (chapters, consumables, boosters, resources, gifts, promotions)
 * and provides lookup methods on it.
 *
 * <p>The resolution suffix (sd/hd/xxhd) is selected from the screen scale factor.
 * Dirty chapters are tracked in the "cfg.save" storage.
 */
public class ChapterManager extends AppScreen implements SetupListener, Setupable {

	/**
	 * Alternates resolution and suffix entries, and getResolutionSuffix looks it up with the
	 * current resolution.
	 */
	private static final Object[] resolutionSuffixes = {Resolution.XXHD, "xxhd", Resolution.HD, "hd", Resolution.SD, "sd"};
	
	private EnumStorage<ConfigKey> config;
	
	public ConfigApi store = new ConfigApi();

	/**
	 * Compares scaleFactor exactly: 1 gives XXHD, 0.5 gives HD, and any other value, such as 0.25
	 * or 0.75, gives SD.
	 */
	public static Resolution getResolution() {
		if (ScreenLayout.scaleFactor == 1) { 
			return Resolution.XXHD;
		} else if (ScreenLayout.scaleFactor == 0.5f) {
			return Resolution.HD;
		} else {
			return Resolution.SD;
		}
	}

	@Override
	public final void setup() {
		// config stays null until this runs.
		config = GameApp.getService(StorageManager.class).add(new EnumStorage<>("cfg.save", ""));
	}
	
	@Override
	public final void setupDone() {
		// migration
		if (23.0 > config.getOrDefault(ConfigKey.ProtocolVersion, 0d)) {
			ArrayList<String> dirtyChapters = getDirtyChapters();
			dirtyChapters.clear();
			ArrayList<ChapterDataConfig> chaptersData = store.configData.chapters.chaptersData;
			// Sized for the unlocked chapters and filled with configs only, as every element is
			// later cast to ChapterDataConfig.
			ArrayList unlockedAssetsList = new ArrayList<>(ResourceHelper.getResourceNames(StatType.UNLOCKED_CHAPTERS).a);
			for (int i = 0, n = chaptersData.size(); i < n; i ++) {
				ChapterDataConfig config = chaptersData.get(i);
				// Example: local version 2 with remote version 0 marks the chapter dirty. Local 2
				// with remote 5 does not. Dirty chapters make ChapterDownload.open() show the
				// forced-download popup.
				if (store.getLocalVersion(config.chapterId) > 0 && store.getRemoteVersion(config.chapterId) <= 0) {
					unlockedAssetsList.add(config);
				}
			}
			for (int i = 0, n = unlockedAssetsList.size(); i < n; i++) {
				ChapterDataConfig chapterDataConfig = (ChapterDataConfig) unlockedAssetsList.get(i);
				dirtyChapters.add(chapterDataConfig.chapterId);
			}
			// store the migrated protocol version
			config.put(ConfigKey.ProtocolVersion, 23.0);
			// Marks the changed list and version dirty so the storage saves them.
			config.markDirty();
		}
	}

	public final ArrayList<String> getDirtyChapters() {
		// Callers in this class change the returned list in place and then call markDirty.
		return config.getOrCreateList(ConfigKey.DirtyChapters);
	}

	/**
	 * Clears the chapter's dirty flag and saves it.
	 */
	public final void clearDirtyChapter(String chapterId) {
		getDirtyChapters().remove(chapterId);
		config.markDirty();
	}

	public final String getChapterTitle() {
		ChapterDataConfig dataConfig = findChapterContaining(GameApp.getService(ChapterApi.class).getCurrentChapterId());
		int index = indexOfChapter(dataConfig);
		// Example: the chapter at index 2 is formatted with 2. Index 0, or -1 when no chapter
		// matches, gives the prologue title.
		if (index > 0) {
			return L10n.format("base", "scr.chapter.chapter-nr", index);
		} else {
			return L10n.get("base", "m.scr.chapter.prologue");
		}
	}
	
	public final String getChapterName() {
		ChapterDataConfig dataConfig = findChapterContaining(GameApp.getService(ChapterApi.class).getCurrentChapterId());
		if (dataConfig == null) {
			// Returns "Missing" when no chapter matches the current chapter id.
			return "Missing";
		}
		return L10n.get("base", dataConfig.locKeyName);
	}

	public static String getResolutionSuffix() {
		Object suffixe = ArrayUtils.mapOrDefault(getResolution(), null, resolutionSuffixes);
		if (suffixe != null) {
			return (String) suffixe;
		} else {
			// getResolution returns only values listed in resolutionSuffixes; any other value
			// would produce an empty suffix.
			new StringBuilder("unsupported resolution id: ").append(getResolution());
			return "";
		}
	}

	@Override
	public final void create() {
		ConfigApi store = this.store;
		GameConfig gameConfig;
		if (PlatformUtils.isWeb()) {
			// Web builds read only the bundled config and skip the expired-data cleanup below.
			gameConfig = ObjectSerializer.readObject(Gdx.files.b("config.bin").b(), GameConfig.class);
		} else {
			com.badlogic.gdx.c.a_2 externalFile = Gdx.files.c("config.bin");
			GameConfig externalConfig = ObjectSerializer.readObject(!externalFile.e() ? null : externalFile.b(),
					GameConfig.class);
			gameConfig = ObjectSerializer.readObject(Gdx.files.b("config.bin").b(), GameConfig.class);
			if (externalConfig != null) {
				// the bundled config is at least as new as the downloaded one
				if (gameConfig.version >= externalConfig.version) {
					new StringBuilder("ConfigApi: remove expired config: version: ").append(externalConfig.version);
					GameApp.getService(FileIo.class);
					externalFile.p();
				} else {
					gameConfig = externalConfig;
				}
			}
		}
		if (AppInfo.initialized) {
			new StringBuilder("ConfigApi: readConfig: version: ").append(gameConfig == null ? 0 : gameConfig.version);
		}
		store.configData = gameConfig;
		if (!PlatformUtils.isWeb()) {
			// Runs on the config that was just chosen, so the cleanup checks against the version
			// in use.
			store.removeExpiredData(store.configData);
		}
	}

	/*
	 * Functions below use config
	 */

	public final ArrayList<ChapterDataConfig> getChapters() {
		ArrayList<ChapterDataConfig> chaptersData = store.configData.chapters.chaptersData;
		// Prints -1 when chaptersData is null.
		System.out.println(new StringBuilder("ConfigApi.getChapters() chaptersData ").append(chaptersData == null ? -1 : chaptersData.size()).toString());
		return chaptersData;
	}

	/**
	 * Scans consumable items, not chapter data, and returns the first item whose id equals the
	 * argument, or null.
	 */
	public final ConsumableItem 	findChapter(String id) {
		ArrayList<ConsumableItem> list = store.configData.consumable.items;
		for (ConsumableItem item : list) {
			if (item.id.equals(id)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns the first consumable item of type ROOT, or null.
	 */
	public final ConsumableItem findRootChapter() {
		ArrayList<ConsumableItem> list = store.configData.consumable.items;
		for (ConsumableItem item : list) {
			if (item.type == ItemType.ROOT) {
				return item;
			}
		}
		return null;
	}

	public final ConsumableItem findChapterByName(String chapterName) {
		ArrayList<ConsumableItem> list = store.configData.consumable.items;
		for (int i = 0, s = list.size(); i < s; ++i) {
			ConsumableItem item = list.get(i);
			// Only BOOSTER items are checked, so other item types with a matching boosterId are
			// ignored.
			if (item.type == ItemType.BOOSTER && item.boosterId.equals(chapterName)) {
				return item;
			}
		}
		return null;
	}
	
	private ArrayList<Booster> 	getRewardList() {
		return store.configData.boosters.boosters;
	}
	
	/**
	 * Follows two links: the first booster of the given type, then the BOOSTER consumable whose
	 * boosterId equals that booster's id. A miss at either step returns null.
	 */
	public final ConsumableItem findChapterFor(BoosterType rewardType) {
		Booster reward = findRewardFor(rewardType);
		if (reward == null) {
			return null;
		} else {
			return findChapterByName(reward.id);
		}
	}

	public final Booster findReward(String id) {
		ArrayList<Booster> list = getRewardList();
		for (int i = 0; i < list.size(); i++) {
			Booster reward = list.get(i);
			if (reward.id.equals(id)) {
				return reward;
			}
		}
		return null;
	}

	/**
	 * Returns the first booster of this type, so config order decides between duplicates.
	 */
	public final Booster findRewardFor(BoosterType type) {
		ArrayList<Booster> list = getRewardList();
		for (int i = 0, s = list.size(); i < s; ++i) {
			Booster reward = list.get(i);
			if (reward.type == type) {
				return reward;
			}
		}
		return null;
	}
	
	public final ResourceParameters findResourceParameters(ResourceType type) {
		ArrayList<ResourceParameters> list = store.configData.resources.resourceParameters;
        for (int i = 0, s = list.size(); i < s; ++i) {
			ResourceParameters rp = list.get(i);
            if (rp.type == type) {
            	return rp;
            }
        }
        return null;
	}
	
	public final GiftItemConfig 	registerScreen(GiftType type) {
		ArrayList<GiftItemConfig> list = store.configData.gifts.giftItems;
		for (int i = 0, s = list.size(); i < s; ++i) {
			GiftItemConfig desc = list.get(i);
			// Matches the gift item whose type equals the GiftType's id field.
			if (desc.type == type.id) {
				return desc;
			}
		}
		return null;
	}

	public final ChapterDataConfig findChapterContaining(String chapterId) {
		ArrayList<ChapterDataConfig> chapters = store.configData.chapters.chaptersData;
		for (ChapterDataConfig current : chapters) {
			// Returns the first chapter for which TextUtils2.matches holds, in config order.
			if (TextUtils2.matches(current.chapterId, chapterId)) {
				return current;
			}
		}
		return null;
	}

    public final ArrayList<ChapterDataConfig> getChaptersByType(int seasonType) {
		ArrayList<ChapterDataConfig> chapters = store.configData.chapters.chaptersData;
		// Builds a new list on each call, keeping config order, so callers can change it without
		// touching the config.
		ArrayList<ChapterDataConfig> chaptersCurrent = new ArrayList<>();
		for (ChapterDataConfig current : chapters) {
			if (current.season == seasonType) {
				chaptersCurrent.add(current);
			}
		}
	    return chaptersCurrent;
	}

	public final int getChapterIndex(String chapterId) {
		return indexOfChapter(findChapterContaining(chapterId));
	}

	public final int indexOfChapter(ChapterDataConfig dataConfig) {
		ArrayList<ChapterDataConfig> list = store.configData.chapters.chaptersData;
		// Gives -1 when no chapter matched, which getChapterTitle treats as the prologue.
		return list.indexOf(dataConfig);
	}
	
	public final ChapterDownload getDownload(String chapterId) {
		// Delegates to the store, which gets or creates the ChapterDownload for this id.
		return store.getOrCreateRequest(chapterId);
	}

	public final HappyHourBonusConfig findDescriptor(String booster) {
		ArrayList<HappyHourBonusConfig> list = store.configData.boosters.happyHours;
		for (HappyHourBonusConfig bonus : list) {
			if (bonus.id.equals(booster)) {
				return bonus;
			}
		}
		return null;
	}

	public final List<ConsumableItem> getPlayableChapters() {
		return Utils.asUnmodifiable(store.configData.consumable.items);
	}

	public final String getFirstChapterId() {
		// Throws IndexOutOfBoundsException when the chapter list is empty.
		return getChapters().get(0).chapterId;
	}
	
	public final ArrayList<Rank> getPromotions() {
		return store.configData.publishedLanguages;
	}

	// keys

	enum ConfigKey {
		ProtocolVersion,
		DirtyChapters
	}	
}
