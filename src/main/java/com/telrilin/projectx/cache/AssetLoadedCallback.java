/*
 * Handles the completion of each archive in a chapter download batch, with one call per asset that
 * ChapterAssetsLoader handed to ResourceLoader. Completions are paired with batch entries and old
 * index lists by a running counter, so the n-th call is taken to belong to the n-th entry. When an
 * asset loaded, files its previous index listed but its new index no longer lists are passed to
 * ConfigApi.deleteExtAssets. After the last call the download is marked complete or done, and the
 * chapter is read back for the caller.
 */
package com.telrilin.projectx.cache;

import app.core2.GameApp;
import app.util.Callbacks;
import app.collect2.ArrayMap;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.config2.ConfigKind;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.customization.PlayerProfile;

import java.util.List;

final class AssetLoadedCallback implements Callbacks.Consumer<Boolean> {
    final ChapterAssetsLoader loader;
    final ArrayMap batch;
    final a_2 lists;

    int finished;
    /**
     * Sticky: one failed archive makes the whole batch end with markDone instead of markComplete.
     */
    boolean failed;

    AssetLoadedCallback(ChapterAssetsLoader loader, ArrayMap batch, a_2 old) {
        this.loader = loader;
        this.batch = batch;
        this.lists = old;

        this.finished = 0;
    }

    @Override
    public final void accept(Boolean loaded) {
        new StringBuilder("totalFinished = ").append(finished);
        if (!Boolean.TRUE.equals(loaded)) {
            failed = true;
        }
        VersionMeta asset = (VersionMeta) batch.values[finished];

        //Asset deletion
        List<String> oldList = (List<String>) lists.a(finished);
        // Only TWO-type assets carry an old list. The new index is read after loading, so
        // removeAll leaves just the paths the previous index had and the new one dropped.
        if (oldList != null && Boolean.TRUE.equals(loaded)) {
            List<String> list = loader.configApi.readIndexFile(asset.id);
            oldList.removeAll(list);

            //delete assets which are found in old list and not in new list
            ConfigApi.deleteExtAssets(oldList);
        }

        //download is completed
        finished++;
        // With a batch of 3, the third call raises finished to 3 and the final steps run once.
        if (finished == batch.size) {
            //the base chapter is reloaded when its model came with this batch
            if (!"base".equals(loader.chapterId) && AssetLoadedCallback.findBase(batch, "base") != null) {
                loader.configApi.getChapter("base", true);
            }
            lists.d();
            h.a((Object) lists);

            ChapterDownload download = loader.download;
            // The time since load() stamped lastUpdate is reported only for a batch with no
            // failure and a positive elapsed time.
            if (!failed && download.lastUpdate > 0) {
                long time = System.currentTimeMillis() - download.lastUpdate;
                if (time > 0) {
                    GameApp.getService(PlayerProfile.class).post(PlayerProfile.EVENT_DOWNLOAD_COMPLETED, download.chapterId, time, download.started);
                }
            }

            //Data is loaded; a failed archive interrupts the download, so it can be started again
            if (failed) {
                loader.download.markDone();
            } else {
                loader.download.markComplete();
            }
            if (loader.callback != null) {
                // The chapter is re-read only when the batch held this chapter's ONE-type entry;
                // otherwise the cached entry is returned.
                loader.callback.accept(loader.configApi.getChapter(loader.chapterId, findBase(batch, loader.chapterId) != null));
            }
        }
    }

    /**
     * Returns the first ONE-type entry whose id equals the given id, or null if there is none.
     */
    private static VersionMeta findBase(ArrayMap batch, String id) {
        for (int i = 0; i < batch.size; i++) {
            if (((VersionMeta) batch.values[i]).type == ConfigKind.ONE && id.equals(((VersionMeta) batch.values[i]).id)) {
                return (VersionMeta) batch.values[i];
            }
        }
        return null;
    }
}
