/*
 * Completion callback for a chapter load that reloads the owning listener's screen; the argument
 * is ignored.
 */
package com.telrilin.projectx.debugscreens;

import app.util.Callbacks.Consumer;

final class ChapterSelectCallback implements Consumer {
    final ChapterSelectListener owner;

    ChapterSelectCallback(ChapterSelectListener chapterSelectListener) {
        this.owner = chapterSelectListener;
    }

    @Override
    public final void accept(Object arg0) {
        this.owner.screen.reload();
    }
}
