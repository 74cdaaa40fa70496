/*
 * Confirmation dialog for deleting a chapter. Its model is a CaseMessageView whose own model is
 * the ChapterDataConfig, and the label shows the localized chapter name plus "Case #" and the
 * chapter's index from ChapterManager. btn_yes removes the chapter's assets and posts
 * EVENT_CHAPTER_DELETED, clears the dirty flag, then recomputes canPlay and status from the local
 * index version left afterwards.
 */
package com.telrilin.projectx.ui.widget;

import app.core.AppInfo;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.cache.ChapterDownload;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.localization.L10n;

public final class DeleteChapterDialog extends BaseComponent {

    @Override
    public final void setModel(Object model) {
        CaseMessageView view = (CaseMessageView) model;
        super.setModel(view);
        c("confirm_delete_chapter_name", L10n.get("base", ((ChapterDataConfig) view.model).locKeyName) + " - Case #" + GameApp.getService(ChapterManager.class).indexOfChapter((ChapterDataConfig) ((CaseMessageView) this.model).model));
    }

    @Override
    public final void setup() {
        super.setup();
        a("btn_yes", new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override public void a(k event) {
                ChapterDownload download = GameApp.getService(ChapterManager.class).getDownload(((ChapterDataConfig) ((CaseMessageView) model).model).chapterId);
                // While a download is in progress, the click does nothing.
                if (download.status != ChapterDownload.DownloadStatus.IN_PROGRESS) {
                    ChapterManager manager = GameApp.getService(ChapterManager.class);
                    String chapterId = download.chapterId;
                    // Passes the local index version once AppInfo is initialized, and 0 before
                    // that.
                    manager.store.removeExpiredAssets(chapterId, AppInfo.initialized ? manager.store.getLocalIndexVersion(chapterId) : 0);
                    manager.post("EVENT_CHAPTER_DELETED", chapterId);
                    manager.clearDirtyChapter(download.chapterId);

                    // If a local index version above 0 remains, canPlay becomes true and the
                    // status COMPLITED; at 0, the chapter returns to AVAILABLE.
                    download.canPlay = manager.store.getLocalIndexVersion(download.chapterId) > 0;
                    download.status = download.canPlay ? ChapterDownload.DownloadStatus.COMPLITED : ChapterDownload.DownloadStatus.AVAILABLE;
                }
            }
        });
    }
}
