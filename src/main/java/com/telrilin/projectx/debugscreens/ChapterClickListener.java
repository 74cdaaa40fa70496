/*
 * Click handler that starts the repeating ChapterRefreshTask and at once shows the last available
 * mission of the screen's graph.
 */
package com.telrilin.projectx.debugscreens;

import app.lookup.CollectionUtils;
import app.core2.GameApp;

final class ChapterClickListener extends com.badlogic.gdx.scenes.scene2d.b.e {
    final ChapterGraphScreen screen;

    ChapterClickListener(ChapterGraphScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
        // Scheduled before the empty check, so the refresh starts even when no mission is
        // available yet.
        GameApp.scheduleLoop(new ChapterRefreshTask(this), 1300L);
        // nothing to show when no mission is available
        if (this.screen.graph.getAvailableMissions().isEmpty()) {
            return;
        }
        this.screen.title.setText(CollectionUtils.getLastOrNull(this.screen.graph.getAvailableMissions()).title);
        this.screen.select(CollectionUtils.getLastOrNull(this.screen.graph.getAvailableMissions()));
    }
}
