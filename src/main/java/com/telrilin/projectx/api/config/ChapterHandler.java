/*
 * Tracks the download and play state of one chapter. start hands the handler to DownloadManager as
 * its progress listener, and progress, cancel and interrupt calls are mirrored to an optional
 * progressHolder node. Chapters can be chained with addDependent: a dependent cannot complete
 * until this chapter completes and releases it, while an interrupt here interrupts every dependent
 * too. Status changes on completion and interruption pass ThreadGuard.check first.
 */
package com.telrilin.projectx.api.config;

import cm.common.gdx.ThreadGuard;
import cm.common.gdx.api.screen.ScreenApi;
import app.core2.GameApp;
import cm.common.gdx.util.CollectionUtils;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.ScreenNavigator;
import com.telrilin.projectx.protocol.config.DownloadInfo;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.SplashScreen;
import com.telrilin.projectx.screen.popup.DownloadPopup;

import java.util.ArrayList;

public final class ChapterHandler extends ProgressNode {
    public final String chapterId;
    /**
     * Receives the same progress, cancel and interrupt calls as this handler; it is cleared on
     * cancel and on interrupt.
     */
    public ProgressNode progressHolder;
    /**
     * True once the chapter is installed or its download completes; an interruption does not reset
     * it.
     */
    public boolean canPlay;
    public DownloadStatus status;
    long bytes;
    /**
     * Set by start and cleared by cancel and interrupt.
     */
    boolean running;
    ArrayList<DownloadInfo> activeDownloads = new ArrayList<DownloadInfo>(4);
    /** this download depends on chapters */
    private boolean depends;
    /** chapters which depend on the current */
    private a_2<ChapterHandler> dependentDownloads;

    /**
     * Status comes from the installed version, and an interrupted mark then overrides it. canPlay
     * is taken before that override, so an installed chapter (version 2) marked interrupted ends
     * up INTERRUPTED yet still playable.
     */
    ChapterHandler(String chapterId) {
        this.chapterId = chapterId;
        int version = GameApp.getService(ConfigApi.class).downloadManager.getInstalledVersion(chapterId);
        status = version > 0 ? DownloadStatus.COMPLITED : DownloadStatus.AVAILABLE;
        canPlay = status == DownloadStatus.COMPLITED;
        status = DownloadManager.isInterrupted(chapterId) ? DownloadStatus.INTERRUPTED : status;
    }

    public final void start() {
        running = true;
        GameApp.getService(ConfigApi.class).downloadManager.download(null, chapterId, this);
    }

    /**
     * Does nothing while a download is in progress. Otherwise a chapter in the dirty list opens
     * the download popup for this handler, and any other chapter shows the splash screen with the
     * chapter id and GameScreen passed as arguments.
     */
    public final void open() {
        DownloadStatus status = DownloadStatus.IN_PROGRESS;
        if (this.status != DownloadStatus.IN_PROGRESS)
            if (GameApp.getService(ConfigApi.class).getDirtyChapters().contains(chapterId))
                GameApp.getService(ScreenNavigator.class).showPopup(DownloadPopup.class, this);
            else GameApp.getService(ScreenApi.class).show(
                    SplashScreen.class, "chapter", chapterId,
                    "screen", GameScreen.class
            );
    }

    /**
     * Marks handler as depending on this chapter, so it cannot complete on its own until this
     * chapter completes or is interrupted.
     */
    final void addDependent(ChapterHandler handler) {
        if (dependentDownloads == null) dependentDownloads = new a_2<ChapterHandler>(false, 2);
        dependentDownloads.a(handler, true);
        new StringBuilder("handler already depends on this download: ").append(handler.chapterId);
        DownloadStatus status= DownloadStatus.IN_PROGRESS;
		new StringBuilder("invalid status: ").append(this.status).append(", dependency id: " ).append(chapterId).
			append(", dependent id: ").append(handler.chapterId);
        new StringBuilder("handler already depends on another download: ").append(handler.chapterId);
        handler.depends = true;
        dependentDownloads.a(handler);
    }

    @Override protected final void onStep(int rate) {}

    @Override final void cancel() {
        super.cancel();
        if (progressHolder != null) progressHolder.cancel();
        progressHolder = null;
        running = false;

        // Re-checking after cancel lets an IN_PROGRESS download that has already reached 100
        // complete here.
        completeIfReady();
    }

    @Override final void interrupt() {
        if (progressHolder != null) progressHolder.interrupt();
        progressHolder = null;
        running = false;

        ThreadGuard.check();
        status = DownloadStatus.INTERRUPTED;

        // Walks the dependents from the last index down, clearing each one's depends flag and
        // interrupting it, so the interruption spreads along the whole chain.
        if (!CollectionUtils.isEmpty(dependentDownloads))
            for (int i = dependentDownloads.b - 1; i >= 0; i--) {
                ChapterHandler handler = dependentDownloads.a(i);
                handler.depends = false;
                handler.interrupt();
                dependentDownloads.b(i);
            }

        activeDownloads.clear();
    }

    /**
     * Completes only from IN_PROGRESS, with no pending dependency and the inherited progress at
     * 100 or more. For example, progress 100 with depends still true leaves the status unchanged
     * until the dependency completes.
     */
    private void completeIfReady() {
        ThreadGuard.check();
        if (status == DownloadStatus.IN_PROGRESS) {
            if (!depends && progress >= 100)
            {
                GameApp.getService(ConfigApi.class).clearDirtyChapter(chapterId);
                status = DownloadStatus.COMPLITED;
                canPlay = true;

                // Each dependent is released before it is re-checked, so one that has already
                // reached 100 completes right after this chapter.
                if (!CollectionUtils.isEmpty(dependentDownloads))
                    for (int i = dependentDownloads.b - 1; i >= 0; i--) {
                        ChapterHandler handler = dependentDownloads.a(i);
                        handler.depends = false;
                        handler.completeIfReady();
                        dependentDownloads.b(i);
                    }

                activeDownloads.clear();
            }
        }
    }

    /**
     * Progress values reaching this handler are passed on to progressHolder as well.
     */
    @Override final void setProgress(int value) {
        super.setProgress(value);
        if (progressHolder != null) progressHolder.setProgress(value);
    }

    @Override
    public final void onProgress(final int progress) {
        super.onProgress(progress);
        if (progressHolder != null) progressHolder.onProgress(progress);
    }

    public enum DownloadStatus {
        AVAILABLE,
        IN_PROGRESS,
        COMPLITED,
        INTERRUPTED
    }

    @Override
    public final String toString() {
        return "ChapterHandler [id=" + chapterId + ", status=" + status + ", canPlay=" + canPlay
                + ", depends=" + depends + ", dependentDownloads=" + dependentDownloads + ", progressHolder=" + progressHolder
                + ", activeDownloads=" + activeDownloads + "]";
    }

}
