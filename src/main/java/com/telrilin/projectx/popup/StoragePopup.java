/*
 * Lists downloaded chapters that may be deleted and opens a confirm panel for one of them. setup
 * aligns the list, links the scroll bar, places the confirm panel and wires its yes and no buttons
 * to hide it again, then calls refresh. refresh rebuilds the list from every configured chapter
 * with local assets, leaving out the current chapter, the last unlocked one and any chapter still
 * downloading. A chapter-deleted notice from ChapterManager runs refresh again.
 */
package com.telrilin.projectx.popup;

import app.util.Callbacks;
import app.common.TextUtils2;
import app.notice.Notice;
import app.core2.GameApp;
import app.core2.Setupable;
import app.collections.ArrayUtils;
import app.functional.ContainerUtils;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.cache.ChapterDownload;
import com.telrilin.projectx.cache.ChapterEntry;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.CaseMessageView;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.ScrollSlider;

import java.util.ArrayList;

public class StoragePopup extends PopupScreen implements Setupable {

    public StoragePopup() {
        super("base.popup.storage");
        addNoticeProducers(ChapterManager.class);
        // The scene's row is the template that refresh copies: it is not shown itself.
        findActor("message_item").b(false);
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);
        // Only the chapter-deleted notice rebuilds the list; other notices stop at the base
        // handling.
        if (notice.matchesId("EVENT_CHAPTER_DELETED")) {
            refresh();
        }
    }

    @Override
    public final void refresh() {
        super.refresh();

        final ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
        ArrayList<ChapterDataConfig> allChapters = chapterManager.store.configData.chapters.chaptersData;
        // Sized for the unlocked chapters; it gets the matching chapter configs appended.
        ArrayList<Object> downloadedChapters = new ArrayList<Object>(ResourceHelper.getResourceNames(StatType.UNLOCKED_CHAPTERS).a);
        ChapterApi playerData = GameApp.getService(ChapterApi.class);
        final ChapterEntry currentChapter = playerData.currentChapter;
        String currentSeason = currentChapter == null ? null : currentChapter.item.id;
        String fakeChapter = playerData.getLastUnlockedChapterId();

        // filter
        for (int index = 0, size = allChapters.size(); index < size; index++) {
            ChapterDataConfig dataConfig = allChapters.get(index);

            int localAssetVersion = chapterManager.store.getLocalVersion(dataConfig.chapterId);
            new StringBuilder("getDownloadedChaptersAssets ").append(dataConfig.chapterId).append(" localAssetVersion ").append(localAssetVersion)
                    .append(" currentChapter ").append(currentSeason);
            // Needs a positive local asset version. Exclusion matches by containment, not
            // equality: with current chapter "c1", a chapter "c10" also contains "c1" and is kept
            // off the list.
            if (localAssetVersion > 0
                    && !TextUtils2.contains((CharSequence) dataConfig.chapterId, (CharSequence) currentSeason)
                    && !TextUtils2.contains((CharSequence) dataConfig.chapterId, (CharSequence) fakeChapter)
                    && chapterManager.getDownload(dataConfig.chapterId).status != ChapterDownload.DownloadStatus.IN_PROGRESS) {
                downloadedChapters.add(dataConfig);
            }
        }
        setValue("no_cases_to_delete_txt", ArrayUtils.getFirst(downloadedChapters));

        ItemBox itemBox = (ItemBox) findActor("scrollArea");
        // Views are copied from the message_item template with downloadedChapters as their data.
        CaseMessageView[] views = itemBox.createItems(CaseMessageView.class, "base.popup.storage", "message_item", downloadedChapters);
        // The confirm panel and its fade start hidden on every rebuild.
        hideActors("confirm_delete", "fade2");
        com.badlogic.gdx.scenes.scene2d.b.e.b(new Callbacks.Consumer<CaseMessageView>() {
            @Override
            public final void accept(CaseMessageView view) {
                // Given a view, the callback feeds it to the confirm panel when the panel is a
                // consumer, then shows the panel with its fade.
                ContainerUtils.feedIfConsumer(findActor("confirm_delete"), view);
                showActor("confirm_delete"); showActor("fade2");
            }
        }, views);
    }

    @Override
    public final void setup() {
        ItemBox itemBox = (ItemBox) findActor("scrollArea");
        itemBox.setAlignment(com.badlogic.gdx.scenes.scene2d.f.b.TOP);

        ((ScrollSlider) findActor("scroll_bar")).setTarget(itemBox.getScrollBar());
        com.badlogic.gdx.scenes.scene2d.f.a(this.findActor("confirm_delete"), itemBox, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP);

        // Both the yes and no buttons share this callback, which only hides the panel and its
        // fade.
        e actionlistener = new e() {
            @Override
            public final void a(k actor) {
                hideActors("confirm_delete", "fade2");
            }
        };
        this.addListener("btn_no", (com.badlogic.gdx.scenes.scene2d.l) actionlistener);
        this.addListener("btn_yes", (com.badlogic.gdx.scenes.scene2d.l) actionlistener);

        // The first list is built here, after alignment, scroll bar, panel placement and button
        // callbacks are set.
        refresh();
    }
}
