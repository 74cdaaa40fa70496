/*
 * Repeating task that reloads the chapter graph screen, shows its last available mission and
 * schedules itself again after 1300.
 */
package com.telrilin.projectx.debugscreens;

import app.lookup.CollectionUtils;
import app.core2.GameApp;

final class ChapterRefreshTask extends com.badlogic.gdx.utils.au.a_2 {
    final ChapterClickListener owner;

    ChapterRefreshTask(ChapterClickListener chapterClickListener) {
        this.owner = chapterClickListener;
    }

    @Override
    public final void run() {
        this.owner.screen.reload();
        // Returning here also skips the reschedule below, so the loop ends on the first run that
        // finds no available mission.
        if (this.owner.screen.graph.getAvailableMissions().isEmpty()) {
            return;
        }
        this.owner.screen.title.setText(CollectionUtils.getLastOrNull(this.owner.screen.graph.getAvailableMissions()).title);
        this.owner.screen.select(CollectionUtils.getLastOrNull(this.owner.screen.graph.getAvailableMissions()));
        GameApp.scheduleLoop(this, 1300L);
    }
}
