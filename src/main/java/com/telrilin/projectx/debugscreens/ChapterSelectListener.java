/*
 * Handles a chapter picked in the DebugMenu: records it on the menu, then loads it into the
 * screen's graph by id, passing ChapterSelectCallback, which reloads the screen when invoked.
 */
package com.telrilin.projectx.debugscreens;

import app.util.Callbacks.Consumer;
import com.telrilin.projectx.widget.DebugMenu;

final class ChapterSelectListener implements Consumer {
    final ChapterGraphScreen screen;
    final DebugMenu menu;

    ChapterSelectListener(ChapterGraphScreen screen, DebugMenu debugMenu) {
        this.screen = screen;
        this.menu = debugMenu;
    }

    @Override
    public final void accept(Object arg0) {
        DebugMenu.Chapter chapter = (DebugMenu.Chapter) arg0;
        this.menu.setChapter(chapter);
        this.screen.graph.loadChapter(chapter.id, new ChapterSelectCallback(this), null);
    }
}
