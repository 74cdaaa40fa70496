package com.telrilin.projectx.debugscreens;

import app.collections.ArrayUtils;
import app.core2.GameApp;

final class ChapterRefreshTask extends com.badlogic.gdx.utils.au.a_2 {
    final ChapterClickListener owner;

    ChapterRefreshTask(ChapterClickListener chapterClickListener) {
        this.owner = chapterClickListener;
    }

    @Override
    public final void run() {
        this.owner.screen.graph.update();
        // When this check holds, the loop stops without rescheduling.
        if (ArrayUtils.first(this.owner.screen.graph.pending())) {
            return;
        }
        this.owner.screen.title.setText(ArrayUtils.peek(this.owner.screen.graph.pending()).name);
        this.owner.screen.graph.select(ArrayUtils.peek(this.owner.screen.graph.pending()));
        // Reschedules itself, so the loop continues until the check above ends it.
        GameApp.scheduleLoop(this, 1300L);
    }
}
