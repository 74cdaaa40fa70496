/*
 * Chooses the active config bundle at load time and answers lookups against it, while a small save
 * store (cfg.save) keeps the protocol version and the list of dirty chapters. initStore must run
 * before migrate and the dirty-chapter methods. A bundle must also be in place, as load sets it,
 * before migrate or any lookup, since they read downloadManager.bundle directly. Lookups scan the
 * bundle's lists in order and return the first match or null. A dirty chapter gets the download
 * popup in ChapterHandler.open until its download completes and clears it.
 */
package com.telrilin.projectx.api.config;

import cm.common.gdx.ThreadGuard;
import cm.common.gdx.api.common.FileApi;
import cm.common.gdx.api.common.FileEntry;
import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.api.screen.ScreenConfig;
import cm.common.gdx.app.BaseApplication;
import cm.common.gdx.app.ConfigRegistry;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.util.CollectionUtils;
import cm.common.gdx.util.FileUtils;
import cm.common.storage.SaveData;
import cm.common.util.helpers.CollectionHelper;
import app.common.TextUtils2;

import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.localization.LocaleStrings;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.binding.BindingKey;
import com.telrilin.projectx.cache.ChapterEntry;
import com.telrilin.projectx.protocol.config.ConfigBundle;
import com.telrilin.projectx.protocol.config.KeyBinding;
import com.telrilin.projectx.config2.Resolution;
import com.telrilin.projectx.protocol.config.SectionInfo;
import com.telrilin.projectx.protocol.game.booster.BoosterConfig;
import com.telrilin.projectx.protocol.game.booster.BoosterTrigger;
import com.telrilin.projectx.protocol.game.booster.Task;
import com.telrilin.projectx.protocol.game.store.item.ConfigItem;
import com.telrilin.projectx.protocol.game.store.item.ConfigItemType;
import com.telrilin.projectx.config2.GiftConfig;
import com.telrilin.projectx.protocol.notice.Notice;
import com.telrilin.projectx.serialization.ProtocolSerializer;

import java.util.ArrayList;
import java.util.List;

public class ConfigApi extends BaseApplication implements ConfigRegistry, GameModule {
    /**
     * Alternating resolution and suffix pairs, read by getResolutionSuffix as key then value.
     */
    private static final Object[] resolutionSuffixes = {
            Resolution.XXHD, "xxhd",
            Resolution.HD, "hd",
            Resolution.SD, "sd"
    };

    private SaveData<ConfigKey> configStore;
    public DownloadManager downloadManager = new DownloadManager();

    /**
     * Uses exact float comparison: scale 1.0 gives XXHD, 0.5 gives HD, and any other value, such
     * as 0.75, gives SD.
     */
    public static Resolution getResolution() {
        return ScreenConfig.scale == 1.0F ? Resolution.XXHD : (ScreenConfig.scale == 0.5F ? Resolution.HD : Resolution.SD);
    }

    @Override public final void initStore() {
        configStore = GameApp.getService(SaveApi.class).load(new SaveData<ConfigKey>("cfg.save", ""));
    }

    @Override
    public final void migrate() {
        // Runs only while the stored protocol version is below 15, with an absent value counting
        // as 0. Storing 15 and saving at the end keeps it from running again.
        if (15.0 > configStore.get(ConfigKey.ProtocolVersion, 0.)) {
            // The dirty list is rebuilt from scratch rather than merged.
            ArrayList<String> dirtyChapters = getDirtyChapters();
            dirtyChapters.clear();

            ArrayList<ChapterEntry> remoteChapters = downloadManager.bundle.chapterSet.chapters;
            ArrayList unlockedChapters = new ArrayList(PlayerResources.get(Resource.UNLOCKED_CHAPTERS).values);
            int size = remoteChapters.size();
            for (int i = 0; i < size; i++) {
                ChapterEntry chapter = remoteChapters.get(i);
                // A chapter is collected when its pack version is positive but its loaded version
                // is 0 or less, e.g. pack 3 with loaded 0.
                if (downloadManager.getPackVersion(chapter.id) > 0)
                    if (downloadManager.getLoadedVersion(chapter.id) <= 0) {
                        unlockedChapters.add(chapter);
                    }
            }
            // Every collected entry is marked dirty by its id.
            for (int i = 0, to = unlockedChapters.size(); i < to; i++) {
                dirtyChapters.add(((ChapterEntry) unlockedChapters.get(i)).id);
            }

            configStore.put(ConfigKey.ProtocolVersion, 15.0);
            configStore.save();
        }
    }

    public final ArrayList<String> getDirtyChapters() {
        return configStore.getList(ConfigKey.DirtyChapters);
    }

    /**
     * Removes the first matching id, if there is one, and saves the store straight away.
     */
    public final void clearDirtyChapter(String chapterId) {
        getDirtyChapters().remove(chapterId);
        configStore.save();
    }

    public final String getChapterTitle() {
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        ChapterEntry chapter = findChapter(chapterApi.getCurrentChapterId());
        int chapterNumber = indexOf(chapter);
        // An index above 0 gives the numbered title, e.g. the third chapter (index 2) shows number
        // 2. Index 0 and a chapter not found (-1) both fall through to the prologue text.
        if (chapterNumber > 0) {
            return LocaleStrings.get("base", "scr.chapter.chapter-nr", chapterNumber);
        } else { //for prologue
            return LocaleStrings.get("base", "m.scr.chapter.prologue");
        }
    }

    public final String getChapterName() {
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        ChapterEntry chapter = findChapter(chapterApi.getCurrentChapterId());
        // An unknown current chapter yields the literal "Missing" instead of a localized name.
        return chapter == null ? "Missing" : LocaleStrings.get("base", chapter.nameKey);
    }

    public static String getResolutionSuffix() {
        String suffix = (String) CollectionUtils.findPairValue(getResolution(), resolutionSuffixes);
        // A resolution without a pair yields an empty suffix.
        if (suffix == null) {
            new StringBuilder("unsupported resolution id: ").append(getResolution());
            suffix = "";
        }
        return suffix;
    }

    @Override
    public final void load() {
        DownloadManager downloadManager = this.downloadManager;
        ConfigBundle bundle;
        // Offline mode uses only the config packed with the app and skips apply.
        if (ThreadGuard.isOfflineMode()) {
            bundle = ProtocolSerializer.decode(downloadManager.readBundled("config.bin"), ConfigBundle.class);
        } else {
            com.badlogic.gdx.c.a externalFile = downloadManager.externalFiles.get("config.bin");
            // Passes null to decode when no downloaded file exists. The bundled copy is decoded
            // every time so its version can be compared.
            bundle = ProtocolSerializer.decode(!ThreadGuard.exists(externalFile) ? null : externalFile.b(), ConfigBundle.class);
            ConfigBundle bundled = ProtocolSerializer.decode(downloadManager.readBundled("config.bin"), ConfigBundle.class);
            // With no downloaded config the bundled one is used. Otherwise the bundled one wins on
            // an equal or higher version, so downloaded 12 against bundled 12 or 13 is replaced,
            // while downloaded 14 against bundled 13 is kept.
            if (bundle == null) {
                bundle = bundled;
            } else if (bundled.version >= bundle.version) {
                // the bundled config is at least as new: drop the downloaded one
                new StringBuilder("ConfigApi: remove expired config: version: ").append(bundle.version);
                GameApp.getService(FileApi.class);
                FileApi.delete(new FileEntry(FileUtils.get().resolve("ext_assets/", "config.bin")));
                bundle = bundled;
            }
        }
        // The chosen bundle is stored first; only online mode passes it on to apply.
        downloadManager.bundle = bundle;
        if (!ThreadGuard.isOfflineMode()) {
            downloadManager.apply(downloadManager.bundle);
        }
    }

    public final ArrayList<ChapterEntry> getChapters() {
        return downloadManager.bundle.chapterSet.chapters;
    }

    public final ConfigItem findEntry(String key) {
        ArrayList<ConfigItem> list = downloadManager.bundle.itemSet.items;
        for (ConfigItem config : list) {
            if (config.id.equals(key)) return config;
        }
        return null;
    }

    /**
     * Only a MISSION_SKIP item named exactly "mission.skip.1" matches; other skip items are passed
     * over.
     */
    public final ConfigItem findSkipMission() {
        ArrayList<ConfigItem> list = downloadManager.bundle.itemSet.items;
        for (ConfigItem config : list) {
            if (config.type == ConfigItemType.MISSION_SKIP) {
                if (config.name.equals("mission.skip.1"))
                    return config;
            }
        }
        return null;
    }

    /**
     * Despite taking a key, this matches BOOSTER items by their target field, not by id.
     */
    public final ConfigItem findNamedEntry(String key) {
        ArrayList<ConfigItem> list = downloadManager.bundle.itemSet.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ConfigItem config = list.get(i);
            if (config.type == ConfigItemType.BOOSTER) {
                if (config.target.equals(key))
                    return config;
            }
        }
        return null;
    }

    private ArrayList<BoosterConfig> getBoosters() {
        return downloadManager.bundle.boosters.configs;
    }

    /**
     * A two-step lookup: the trigger picks the first booster config, whose id is then matched
     * against booster item targets. It returns null when no config has that trigger.
     */
    public final ConfigItem findEntryForQuest(BoosterTrigger trigger) {
        BoosterConfig config = findQuestByTrigger(trigger);
        if (config == null) return null;
        ConfigItem entry = findNamedEntry(config.id);
        return entry;
    }

    public final BoosterConfig findQuest(String id) {
        ArrayList<BoosterConfig> boosters = getBoosters();
        for (int i = 0; i < boosters.size(); i++) {
            BoosterConfig cfg = boosters.get(i);
            if (cfg.id.equals(id)) return cfg;
        }
        return null;
    }

    public final BoosterConfig findQuestByTrigger(BoosterTrigger trigger) {
        ArrayList<BoosterConfig> boosters = getBoosters();
        int size = boosters.size();
        for (int i = 0; i < size; i++) {
            BoosterConfig ref = boosters.get(i);
            if (ref.trigger == trigger) return ref;
        }
        return null;
    }

    public final GiftConfig findGiftEntry(GiftType type) {
        ArrayList<GiftConfig> list = downloadManager.bundle.giftSet.gifts;
        for (int i = 0, size = list.size(); i < size; i++) {
            GiftConfig config = list.get(i);
            // Matches the gift type's protocolType against each config's type.
            if (config.type == type.protocolType)
                return config;
        }
        return null;
    }

    public final KeyBinding findEntryForKey(BindingKey key) {
        ArrayList<KeyBinding> keyBindings = downloadManager.bundle.keyBindings.list;
        for (int i = 0, size = keyBindings.size(); i < size; i++) {
            KeyBinding binding = keyBindings.get(i);
            if (binding.key == key)
                return binding;
        }
        return null;
    }

    /**
     * Compares ids with TextUtils2.isEqual, and the first chapter with a matching id wins.
     */
    public final ChapterEntry findChapter(final String chapterId) {
        ArrayList<ChapterEntry> chapters = downloadManager.bundle.chapterSet.chapters;
        for (ChapterEntry chapter : chapters) {
            if (TextUtils2.isEqual(chapter.id, chapterId)) return chapter;
        }
        return null;
    }

    /**
     * Builds a new list on every call, keeping the bundle's chapter order.
     */
    public final ArrayList<ChapterEntry> getChaptersOfType(int type) {
        ArrayList<ChapterEntry> chapters = downloadManager.bundle.chapterSet.chapters;
        ArrayList<ChapterEntry> results = new ArrayList<ChapterEntry>();
        for (ChapterEntry chapter : chapters) {
            if (chapter.type == type) {
                results.add(chapter);
            }
        }
        return results;
    }

    public final ArrayList<SectionInfo> getSections() {
        return downloadManager.bundle.chapterSet.sections;
    }

    /**
     * An unknown id passes null to indexOf, which gives -1 when the chapter list holds no null
     * entry.
     */
    public final int indexOfChapter(String chapterId) {
        return indexOf(findChapter(chapterId));
    }

    public final int indexOf(ChapterEntry chapter) {
        return downloadManager.bundle.chapterSet.chapters.indexOf(chapter);
    }

    public final ChapterHandler getChapterHandler(String chapterId) {
        return downloadManager.getHandler(chapterId);
    }

    public final ArrayList<Notice> getNotices() {
        return downloadManager.bundle.notices;
    }

    public final Task findTask(String taskId) {
        ArrayList<Task> tasks = downloadManager.bundle.boosters.activations;
        for (Task task : tasks)
            if (task.id.equals(taskId)) return task;

        return null;
    }

    public final List<ConfigItem> getEntryList() {
        return CollectionHelper.asList(downloadManager.bundle.itemSet.items);
    }

    /**
     * Throws IndexOutOfBoundsException when the bundle lists no chapters.
     */
    public final String getFirstChapterId() {
        return getChapters().get(0).id;
    }

    /**
     * Keys of the cfg.save store: the migrated protocol version and the dirty chapter id list.
     */
    enum ConfigKey {
        ProtocolVersion,
        DirtyChapters,
    }

}
