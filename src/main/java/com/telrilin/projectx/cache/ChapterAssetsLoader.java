/*
 * Receives the map of local zip paths to asset metadata that the network layer produced for a
 * chapter download, and starts loading each archive through ResourceLoader. Before each load it
 * records that asset's current index list in a list kept in batch order. The one shared
 * AssetLoadedCallback later compares that list with the new index and finishes the download.
 */
package com.telrilin.projectx.cache;

import app.core2.GameApp;
import app.util.Callbacks;
import app.collect2.ArrayMap;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.chapter.mission.ResourceLoader;
import com.telrilin.projectx.config2.ConfigKind;
import com.telrilin.projectx.config2.VersionMeta;

final class ChapterAssetsLoader implements Callbacks.Consumer<ArrayMap<String, VersionMeta>> {
    final ConfigApi configApi;
    final String chapterId;
    final ChapterDownload download;
    final Callbacks.Consumer<ChapterEntry> callback;

    ChapterAssetsLoader(ConfigApi configApi, String chapterId, ChapterDownload download, Callbacks.Consumer<ChapterEntry> callback) {
        this.configApi = configApi;
        this.chapterId = chapterId;
        this.download = download;
        this.callback = callback;
    }

    @Override
    public final void accept(ArrayMap<String, VersionMeta> batch) {
        // A null batch ends the download with markDone and answers with the cached chapter,
        // without re-reading it.
        if (batch == null) {
            download.markDone();
            if (callback != null) {
                callback.accept(configApi.getChapter(chapterId, false));
            }
            return;
        }
        a_2 old = (a_2) h.a(a_2.class).b();
        AssetLoadedCallback onAssetLoaded = new AssetLoadedCallback(this, batch, old);

        ResourceLoader loader = GameApp.getService(ResourceLoader.class);
        for (int i = 0; i < batch.size; i++) {
            VersionMeta asset = batch.values[i];

            // One slot is added per asset, null for non-TWO types, so slot i lines up with batch
            // entry i and with the callback's counter.
            old.a(asset.type == ConfigKind.TWO ? configApi.readIndexFile(asset.id) : null);

            // Every archive shares the same callback object, which counts completions across the
            // batch.
            loader.load(batch.keys[i], "ext_assets/", onAssetLoaded);
        }
    }
}
