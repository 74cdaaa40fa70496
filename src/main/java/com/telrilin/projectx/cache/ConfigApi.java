/*
 * Tracks chapter data versions on disk, drives chapter downloads and caches parsed chapters.
 * load() asks NetworkApi which base and chapter assets differ from the local version files, drops
 * entries another ChapterDownload is already fetching, and passes the rest to downloadAssets with
 * a ChapterAssetsLoader; that loader finally calls getChapter. Files are named from the id, such
 * as '<id>_version.txt' and '<id>_index.txt'. Index files list asset paths that deleteExtAssets
 * resolves under 'ext_assets/'. load() needs configData set, since every meta request copies its
 * osType.
 */
package com.telrilin.projectx.cache;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.platform.io.FileIo;
import app.platform.io.FileRequest;
import app.core2.Environment;
import app.core2.GameApp;
import app.util.Callbacks;
import app.cache.CacheStore;
import app.collect2.ArrayMap;
import app.common.TextUtils2;
import app.lookup.Matcher;

import com.badlogic.gdx.a.a.j;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.config2.ConfigKind;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.config2.ToggleState;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.config2.VersionMetaRequest;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.serialization.ObjectSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigApi {

    public final ProgressChain progressChain = new ProgressChain();

	private static final boolean assertionsOff;
	static {
		assertionsOff = true;
	}

    //config specific
    public boolean offlineMode;
    /**
     * Set by ConfigLoadedCallback; createMetaRequest reads osType from it.
     */
    public GameConfig configData;

    //internal caches
    final j assetResolver = new j();
    /**
     * Maps a chapter id to its parsed chapter and is filled lazily by getChapter.
     */
    public final aa<String, ChapterEntry> chapterCache = new aa<>(16);
    /**
     * Holds one ChapterDownload per chapter id, created by getOrCreateRequest and scanned for
     * overlapping downloads.
     */
    final aa<String, ChapterDownload> requestCache = new aa<>(16);

    //dependency matching
    final Matcher<VersionMeta, VersionMeta> dependencyEquals = new Matcher<VersionMeta, VersionMeta>() {
        @Override
        public final boolean matches(VersionMeta meta, VersionMeta match) {
            return meta.type == match.type && meta.version == match.version && TextUtils2.contentEquals(meta.id, match.id);
        }
    };

    //region int getLocalVersion(id)
    //internal version tracking
    public final int getLocalVersion(String id) {
        return readVersion(assetResolver.b(versionPath(id)));
    }
    //endregion

    //region int getLocalModelVersion(id)
    private int getLocalModelVersion(String id) {
        return readVersion(assetResolver.c(modelVersionPath(id)));
    }
    //endregion

    //region int getRemoteModelVersion(id)
    private int getRemoteModelVersion(String id) {
        return readVersion(assetResolver.b(modelVersionPath(id)));
    }
    //endregion

    //region int getRemoteVersion(id)
    public final int getRemoteVersion(String id) {
        return readVersion(assetResolver.c(versionPath(id)));
    }
    //endregion

    //region int getLocalIndexVersion(id)
    public final int getLocalIndexVersion(String id) {
        return readVersion(assetResolver.a(versionPath(id)));
    }
    //endregion

    //region void removeExpiredData(data)
    //deletes expired data if version is matching
    final void removeExpiredData(GameConfig data) {
        if (data == null) {
            return;
        }

        int remoteVersion;
        int localVersion;
        int localModelVersion;
        int remoteModelVersion;

        remoteVersion = getRemoteVersion("base");
        localVersion = getLocalVersion("base");
        // Both files must exist, since readVersion gives 0 otherwise. For example, local 3 and
        // remote 5 removes the files listed in the current index.
        if (remoteVersion > 0 && localVersion > 0 && localVersion <= remoteVersion) {
            removeExpiredAssets("base", localVersion);
        }
        localModelVersion = getLocalModelVersion("base");
        remoteModelVersion = getRemoteModelVersion("base");
        // The model files are removed when the remote model version is at most the local one, for
        // example local 4 and remote 4.
        if (localModelVersion > 0 && remoteModelVersion > 0 && remoteModelVersion <= localModelVersion) {
            removeExpiredChapter("base", remoteModelVersion);
        }

        ArrayList<ChapterDataConfig> chapters = data.chapters.chaptersData;
        for (int i = 0, size = chapters.size(); i < size; i++) {
            String id = chapters.get(i).chapterId;

            // For each chapter, the model check runs only when a local model version exists, and
            // the asset check only when a remote version exists.
            localModelVersion = getLocalModelVersion(id);
            if (localModelVersion > 0) {
                remoteModelVersion = getRemoteModelVersion(id);
                if (remoteModelVersion > 0 && remoteModelVersion <= localModelVersion) {
                    removeExpiredChapter(id, remoteModelVersion);
                }
            }

            remoteVersion = getRemoteVersion(id);
            if (remoteVersion > 0) {
                localVersion = getLocalVersion(id);
                if (localVersion > 0 && localVersion <= remoteVersion) {
                    removeExpiredAssets(id, localVersion);
                }
            }
            if (remoteVersion <= 0 && localModelVersion <= 0) {
                return;
            }
        }
    }
    //endregion

    //region void removeExpiredAssets(id, version)
    public final void removeExpiredAssets(String id, int version) {
        if (AppInfo.initialized) {
            String version1 = "ConfigApi: remove expired asset data: " + id + " version: " + version;
        }
        // Nothing is deleted when the index file is missing or unreadable.
        List<String> lines = readIndexFile(id);
        if (lines == null) {
            return;
        }

        // The index and version file names are appended so they are handed to deleteExtAssets
        // along with the assets they list.
        lines.add(indexPath(id));
        lines.add(versionPath(id));

        deleteExtAssets(lines);
    }
    //endregion

    //region ChapterEntry getChapter(id, refresh)
    public final ChapterEntry getChapter(String id, boolean refresh) {
        // This is a fast path without locking. The synchronized re-check keeps two first readers
        // from parsing the same chapter twice.
        ChapterEntry entry = chapterCache.a(id);
        if (entry == null) {

            synchronized (chapterCache) {
                entry = chapterCache.a(id);
                if (entry == null) {
                    chapterCache.a(id, entry = readChapter(id, null));
                }
            }
        } else if (refresh) {
            // A refresh re-reads into the existing entry object, so anyone holding it sees the new
            // chapter. If nothing can be read, null is returned and the cache keeps the old entry.
            entry = readChapter(id, entry);
        }

        return entry;
    }


    /**
     * Builds a name such as 'base_chapter.bin', tries the resolver's first lookup, then
     * openConfigStream, and returns null when neither yields a chapter.
     */
    private ChapterEntry readChapter(String id, ChapterEntry result) {
        //tries from resolved cache first
        String path = CodeWriter.getInstance().formatAll(id, "_", "chapter.bin");

        a_2 handle = assetResolver.a(path);
        InputStream data = PlatformUtils.fileExists(handle) ? handle.b() : null;
        Chapter chapter = (Chapter) ObjectSerializer.readObject(data, Chapter.class);

        //falls back to the config stream
        if (chapter == null) {
            data = openConfigStream(path);
            chapter = (Chapter) ObjectSerializer.readObject(data, Chapter.class);
        }

        // The index version becomes the entry's order.
        int order = getLocalIndexVersion(id);

        // Localization loaded for this id is released each time the chapter is read or re-read.
        if (L10n.isLoaded(id)) {
            L10n.release(id);
        }

        if (AppInfo.initialized) {
            String version1 = "ConfigApi: readChapter: id " + id + ", version: " + (chapter == null ? "NONE" : chapter.version) + ", assetVersion: " + order;
        }

        if (chapter == null) {
            return null;
        }
        if (result == null) {
            result = new ChapterEntry(chapter, order);
        } else {
            result.item = chapter;
            result.order = order;
        }
        return result;
    }
    //endregion

    //region void removeExpiredChapter(id, version)
    private void removeExpiredChapter(String id, int version) {
        if (AppInfo.initialized) {
            String version1 = "ConfigApi: remove expired chapter data: " + id + " version: " + version;
        }
        // The model index lists the files to delete, and its own name is appended so it is passed
        // on too.
        List<String> lines = readLines(modelIndexPath(id));
        if (lines == null) {
            return;
        }

        lines.add(modelIndexPath(id));

        deleteExtAssets(lines);
    }
    //endregion

    //region void load(callback, id, download)
    public final void load(final Callbacks.Consumer<ChapterEntry> callback, final String id, final ChapterDownload download) {
        // A second load while one is running returns at once, giving the callback null instead of
        // a chapter.
        if (download.status == ChapterDownload.DownloadStatus.IN_PROGRESS) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }

        // Resets the progress counters and stamps the start time that AssetLoadedCallback later
        // uses to report the download duration.
        download.lastPercent = 0;
        download.accumulated = 0;
        download.lastUpdate = System.currentTimeMillis();
        download.status = ChapterDownload.DownloadStatus.IN_PROGRESS;

        // In this class offlineMode is only ever set, never cleared; while it is set, meta
        // requests ask from version 0.
        if (Environment.current.enabled) {
            offlineMode = true;
        }
        NetworkApi network = GameApp.getService(NetworkApi.class);
        ArrayList<VersionMetaRequest> requests = new ArrayList<>(4);

        // Every load asks for base as well as the chapter, so an updated base can arrive with any
        // chapter download.
        addMetaRequests("base", requests);
        addMetaRequests(id, requests);

        network.getAssetVersions(requests, new Callbacks.Consumer<ArrayList<VersionMeta>>() {
            @Override
            public final void accept(ArrayList<VersionMeta> foundAssets) {

                //no assets
                if (foundAssets == null) {
                    download.markDone();
                    if (callback != null) {
                        callback.accept(getChapter(id, false));
                    }
                    return;
                }

                //something to download
                if (foundAssets.size() > 0) {
                    if (!assertionsOff && ArrayUtils.isEmptyList(foundAssets)) { throw new AssertionError("versions can't be empty"); }

                    // Must run before setTotal and buildDownloadMap. It removes metas another
                    // download already fetches, so the progress total and the map cover only this
                    // download's share.
                    resolveDependencies(foundAssets, download);
                    download.setTotal(sumAssetVersions(foundAssets));

                    final NetworkApi networkApi = GameApp.getService(NetworkApi.class);
                    // This is null when resolveDependencies removed every meta.
                    ArrayMap<String, VersionMeta> map = buildDownloadMap(foundAssets);
                    ChapterAssetsLoader onAssetsLoaded = new ChapterAssetsLoader(ConfigApi.this, id, download, callback);
                    networkApi.downloadAssets(onAssetsLoaded, download, map);

                    //nothing to download
                } else {
                    // An empty list means no asset needs fetching, so the download completes
                    // without touching files.
                    download.markComplete();
                    if (callback != null) {
                        callback.accept(getChapter(id, false));
                    }
                }
            }
        });
    }

	/**
	 * Finds the first pooled ChapterDownload whose active downloads share a meta with versions,
	 * registers self as its dependent and drops the shared metas. As a result each shared asset is
	 * fetched by one download. What remains is recorded as self's active downloads. Only one
	 * overlapping download is handled per call.
	 */
	private void resolveDependencies(ArrayList<VersionMeta> versions, ChapterDownload self) {
		// search for any overlapping downloads
		Iterator iterator = requestCache.d();
		while (iterator.hasNext()) {
			ChapterDownload other = (ChapterDownload) iterator.next();
			if (!ArrayUtils.anyMatch(versions, other.activeDownloads, dependencyEquals)) {
				continue;
			}

			// inherits the dependency results;

			new StringBuilder("invalid handler status: ").append(other.status);
			other.addDependent(self);

			//need to finish this one network operation first
			ArrayUtils.removeAllMatching(versions, other.activeDownloads, dependencyEquals);
			break;
		}

		self.activeDownloads.isEmpty();
		hasNoConflicts(versions);
		new StringBuilder("too many dependencies: ").append(versions);

        self.activeDownloads.addAll(versions);
	}

	private boolean hasNoConflicts(ArrayList<VersionMeta> versions) {
		// search for any overlapping downloads
		Iterator iterator = requestCache.d();
		while (iterator.hasNext()) {
			if (ArrayUtils.anyMatch(versions, ((ChapterDownload) iterator.next()).activeDownloads, dependencyEquals)) {
				return false;
			}
		}
		return true;
	}
    //endregion

    //region List<String> readIndexFile(id)
    final List<String> readIndexFile(String id) {
        // Returns null when '<id>_index.txt' is missing or cannot be read.
        return readLines(indexPath(id));
    }

    private static String indexPath(String id) {
        return CodeWriter.getInstance().formatAll(id, "_index.txt");
    }

    private static String versionPath(String id) {
        return CodeWriter.getInstance().formatAll(id, "_version.txt");
    }

    private static String modelIndexPath(String id) {
        return CodeWriter.getInstance().formatAll(id, "_model_index.txt");
    }

    private static String modelVersionPath(String id) {
        return CodeWriter.getInstance().formatAll(id, "_model_version.txt");
    }
    //endregion

    //region Internal Utilities
    private static ArrayMap<String, VersionMeta> buildDownloadMap(ArrayList<VersionMeta> foundAssets) {
        // Keys are local zip paths built from the id and the last URL segment. For example, id
        // 'c2' with url 'files/pack7' gives 'zips/c2/pack7.zip', and a url without '/' is used
        // whole. Returns null for an empty list.
        if (foundAssets.size() == 0) {
            return null;
        }
        ArrayMap<String, VersionMeta> map = new ArrayMap<>(String.class, VersionMeta.class, false, foundAssets.size());
        for (int i = 0, size = foundAssets.size(); i < size; i++) {
            VersionMeta asset = foundAssets.get(i);

            if (AppInfo.initialized) {
                String version = "ConfigApi: foundAssetData: type:" + ObjectSerializer.findFieldName(asset.type) + ", id: " + asset.id + ", version: " + asset.version;
            }

            // While the disable_download setting is true, TWO-type assets are left out of the map.
            if (AppInfo.initialized && asset.type == ConfigKind.TWO && Boolean.valueOf(GameApp.getSetting("disable_download"))) {
                String version1 = "ConfigApi: download SKIPPED type:" + ObjectSerializer.findFieldName(asset.type) + ", id: " + asset.id + ", version: " + asset.version;
                continue;
            }

            String url = asset.url;
            String localPath = CodeWriter.getInstance().formatAll("zips/", asset.id, "/", url.substring(url.lastIndexOf('/') + 1, url.length()), ".zip");
            map.put(localPath, asset);
        }
        return map;
    }

    /**
     * Adds up asset sizes as the progress total; the long sum is narrowed to int on return.
     */
    private static int sumAssetVersions(ArrayList<VersionMeta> foundAssets) {
        long sum = 0;

        if (!Environment.current.enabled) {
            for (int i = 0; i < foundAssets.size(); i++) {
                VersionMeta asset = foundAssets.get(i);
                sum += asset.size;
            }
        } else {
            // sizes are not counted here, the total stays 0
            for (int i = 0; i < foundAssets.size(); i++) {
                GameApp.getService(FileIo.class);
                VersionMeta asset = foundAssets.get(i);
                String localPath = asset.url;
            }
        }

        return (int) sum;
    }

    /**
     * Returns 0 for a missing or non-numeric file, so callers treat any value above 0 as a version
     * that is present.
     */
    private static int readVersion(a_2 handle) {
        return PlatformUtils.fileExists(handle) ? TextUtils2.parseIntOrDefault(handle.d("UTF-8"), 0) : 0;
    }

    /**
     * Returns the file's lines, or null if the file is missing or reading throws; the reader is
     * closed in every case.
     */
    private List<String> readLines(String path) {
        List<String> list = null;
        a_2 handle = assetResolver.b(path);
        if (PlatformUtils.fileExists(handle)) {
            InputStreamReader reader = null;
            try {
                CacheStore.getInstance();
                reader = new InputStreamReader(handle.b());
                list = CacheStore.readLines(reader);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                CacheStore.getInstance();
                CacheStore.closeQuietly(reader);
            }
        }

        return list;
    }

    /** Opens the given path from the fallback location, null if it is missing */
    final InputStream openConfigStream(String path) {
        a_2 handle = assetResolver.c(path);
        return PlatformUtils.fileExists(handle) ? handle.b() : null;
    }

    /**
     * Entries come from index files. Empty lines and directory entries ending in '/' are skipped,
     * and each remaining path is prefixed with 'ext_assets/' and passed to FileIo.execute as its
     * own FileRequest.
     */
    static void deleteExtAssets(List<String> lines) {
        GameApp.getService(FileIo.class);
        for (int i = 0, size = lines.size(); i < size; i++) {
            String path = lines.get(i);

            //filter bad and folder entries
            if (!TextUtils2.isEmpty(path) && path.charAt(path.length() - 1) != '/') {
                FileRequest request = new FileRequest(CodeWriter.getInstance().formatAll("ext_assets/", path));
                FileIo.execute(request);
            }
        }
    }

    static boolean isNotDownloaded(String id) {
        GameApp.getService(FileIo.class);
        return !ArrayUtils.isEmptyDir(FileIo.open(CodeWriter.getInstance().formatAll("zips/", id, "/")).c());
    }
    //endregion

    //region Request pooling
    public final ChapterDownload getOrCreateRequest(String id) {
        // Pools one ChapterDownload per id, so repeated loads of a chapter share the status that
        // load() uses to refuse overlapping calls.
        ChapterDownload item = requestCache.a(id);
        if (item == null) {
            requestCache.a(id, item = new ChapterDownload(id));
            item.toString();
        }
        return item;
    }

    private void addMetaRequests(String id, ArrayList<VersionMetaRequest> requests) {
        // Adds a ONE request versioned by the model version file and, unless the local index
        // version is Integer.MAX_VALUE, a TWO request; offline, both ask from version 0.
        requests.add(createMetaRequest(id, ConfigKind.ONE, offlineMode ? 0 : readVersion(assetResolver.a(modelVersionPath(id)))));
        int ver = offlineMode ? 0 : getLocalIndexVersion(id);
        if (ver != Integer.MAX_VALUE) {
            requests.add(createMetaRequest(id, ConfigKind.TWO, ver));
        }
    }

    private VersionMetaRequest createMetaRequest(String id, ConfigKind type, int version) {
        VersionMetaRequest request = new VersionMetaRequest(type, version);
        request.id = id;
        request.osType = configData.osType;
        request.assetsType = ToggleState.OFF;

        // Only TWO requests carry ChapterManager's resolution.
        if (type == ConfigKind.TWO) {
            request.resolution = ChapterManager.getResolution();
        }

        new StringBuilder("ConfigApi: createMetaRequest, id: ").append(id).append(", version: ").append(version).append(", type: ").append(ObjectSerializer.findFieldName(type));
        return request;
    }
    //endregion




}
