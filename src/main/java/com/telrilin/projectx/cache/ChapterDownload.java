/*
 * Tracks one chapter's download and decides when the chapter becomes playable. Its status starts
 * from the locally stored index version and the ConfigApi not-downloaded check, and open() either
 * plays the chapter or forces a download. Progress calls (setTotal, accept, markComplete,
 * markDone) update the tracker and are mirrored to an optional progressHolder. Downloads can
 * depend on each other: a dependent waits until its dependency finishes, and then completes or is
 * interrupted along with it.
 */
package com.telrilin.projectx.cache;

import app.collections.ArrayUtils;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.ScreenManager;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.popup.ForceDownloadPopup;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.SplashScreen;

import java.util.ArrayList;

/**
 * Tracks the download progress of a chapter's resources. Manages the download lifecycle:
 * available -> in progress -> complete/interrupted. Supports dependencies between chapter
 * downloads and forwards progress to an optional progress holder.
 */
public final class ChapterDownload extends ProgressTracker {
    public ChapterDownload.DownloadStatus status;
    boolean started;
    public final String chapterId;
    ArrayList<VersionMeta> activeDownloads;
    /**
     * Receives a copy of every progress call while set, and is cleared when the download completes
     * or is interrupted, so it follows only one run.
     */
    public ProgressTracker progressHolder;
    long lastUpdate;
    public boolean canPlay;
    private a_2<ChapterDownload> dependentDownloads;
    /**
     * True while this download waits on another one. complete() refuses to finish while it is set.
     */
    private boolean depends;

    ChapterDownload(String chapterId) {
        super();
        this.activeDownloads = new ArrayList<>(4);
        this.chapterId = chapterId;
        // Example: a local index version of 3 gives COMPLITED and canPlay true. A version of 0
        // gives AVAILABLE.
        this.status = GameApp.getService(ChapterManager.class).store.getLocalIndexVersion(chapterId) > 0 ? ChapterDownload.DownloadStatus.COMPLITED : ChapterDownload.DownloadStatus.AVAILABLE;
        this.canPlay = this.status == ChapterDownload.DownloadStatus.COMPLITED;
        // This runs after canPlay is computed, so a chapter with local data that is also flagged
        // not-downloaded becomes INTERRUPTED yet stays playable.
        this.status = ConfigApi.isNotDownloaded(chapterId) ? ChapterDownload.DownloadStatus.INTERRUPTED : this.status;
    }

    public final void start() {
        this.started = true;
        // Passes this tracker to the store's load call along with the chapter id.
        GameApp.getService(ChapterManager.class).store.load(null, this.chapterId, this);
    }

    public final void open() {
        ChapterDownload.DownloadStatus inProgress = ChapterDownload.DownloadStatus.IN_PROGRESS;
        if (this.status != ChapterDownload.DownloadStatus.IN_PROGRESS) {
            // A dirty chapter shows the forced-download popup instead of starting, unless another
            // dialog is already pending. An IN_PROGRESS download ignores open() entirely.
            if (!GameApp.getService(AppSupport.class).hasPendingDialog && GameApp.getService(ChapterManager.class).getDirtyChapters().contains(this.chapterId)) {
                GameApp.getService(GameScreenManager.class).showPopup(ForceDownloadPopup.class, this);
            } else {
                GameApp.getService(ScreenManager.class)
                        .transitionTo(SplashScreen.class, "chapter", this.chapterId, "screen",
                                GameScreen.class);
            }
        }
    }

    /**
     * Setting the dependent's depends flag keeps it from completing until this download's
     * complete() or markDone() clears the flag and handles it.
     */
    final void addDependent(ChapterDownload dependent) {
        if (this.dependentDownloads == null) {
            this.dependentDownloads = new a_2<ChapterDownload>(false, 2);
        }

        this.dependentDownloads.a(dependent, true);
        new StringBuilder("handler already depends on this download: ").append(dependent.chapterId);
        ChapterDownload.DownloadStatus inProgress = ChapterDownload.DownloadStatus.IN_PROGRESS;
        new StringBuilder("invalid status: ").append(this.status).append(", dependency id: ").append(this.chapterId)
                .append(", dependent id: ").append(dependent.chapterId);
        new StringBuilder("handler already depends on another download: ").append(dependent.chapterId);
        dependent.depends = true;
        this.dependentDownloads.a(dependent);
    }

    @Override
    final void markComplete() {
        // The super call runs first so lastPercent is current when complete() checks it.
        super.markComplete();
        if (this.progressHolder != null) {
            this.progressHolder.markComplete();
        }

        this.progressHolder = null;
        this.started = false;
        this.complete();
    }

    @Override
    final void markDone() {
        if (this.progressHolder != null) {
            this.progressHolder.markDone();
        }

        this.progressHolder = null;
        this.started = false;
        PlatformUtils.isRenderThread();
        // An interruption goes down the chain: each dependent loses its depends flag and is
        // interrupted too.
        this.status = ChapterDownload.DownloadStatus.INTERRUPTED;
        if (!ArrayUtils.isNullOrEmpty(this.dependentDownloads)) {
            for (int i = this.dependentDownloads.b - 1; i >= 0; --i) {
                ChapterDownload dependent;
                (dependent = this.dependentDownloads.a(i)).depends = false;
                dependent.markDone();
                this.dependentDownloads.b(i);
            }
        }

        this.activeDownloads.clear();
    }

    /**
     * Finishes only when status is IN_PROGRESS, depends is false and lastPercent is at least 100.
     * Example: at 100 percent but still waiting on a dependency, nothing happens; once the
     * dependency completes it clears the flag and calls this again.
     */
    private void complete() {
        PlatformUtils.isRenderThread();
        if ((this.status == ChapterDownload.DownloadStatus.IN_PROGRESS) && (!this.depends) && (this.lastPercent >= 100)) {
            ChapterManager manager = GameApp.getService(ChapterManager.class);
            // Removing the chapter from the dirty list stops open() from forcing another download.
            manager.clearDirtyChapter(this.chapterId);
            this.status = ChapterDownload.DownloadStatus.COMPLITED;
            this.canPlay = true;
            if (!ArrayUtils.isNullOrEmpty(this.dependentDownloads)) {
                for (int i = this.dependentDownloads.b - 1; i >= 0; --i) {
                    ChapterDownload dependent;
                    (dependent = this.dependentDownloads.a(i)).depends = false;
                    // Each dependent runs its own check, so one still under 100 percent stays
                    // IN_PROGRESS.
                    dependent.complete();
                    this.dependentDownloads.b(i);
                }
            }

            this.activeDownloads.clear();
        }
    }

    @Override
    final void setTotal(int total) {
        super.setTotal(total);
        if (this.progressHolder != null) {
            this.progressHolder.setTotal(total);
        }
    }

    @Override
    public final void accept(int value) {
        super.accept(value);
        if (this.progressHolder != null) {
            this.progressHolder.accept(value);
        }
    }

    @Override
    public final String toString() {
        return "ChapterHandler [id=" + this.chapterId + ", status=" + this.status + ", canPlay=" + this.canPlay +
                ", depends=" + this.depends + ", dependentDownloads=" + this.dependentDownloads + ", progressHolder=" +
                this.progressHolder + ", activeDownloads=" + this.activeDownloads + "]";
    }

    /**
     * Left empty on purpose: completion is judged from lastPercent in complete() rather than from
     * percent callbacks.
     */
    @Override
    protected final void onPercent(int percent) {
    }

    public enum DownloadStatus {
        AVAILABLE,
        IN_PROGRESS,
        COMPLITED,
        INTERRUPTED;

    }
}
