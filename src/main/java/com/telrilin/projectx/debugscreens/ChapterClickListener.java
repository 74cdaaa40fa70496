package com.telrilin.projectx.debugscreens;

import app.collections.ArrayUtils;
import app.core2.GameApp;

final class ChapterClickListener extends com.badlogic.gdx.scenes.scene2d.b.e {
    final ChapterGraphScreen screen;

    ChapterClickListener(ChapterGraphScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
        // Starts a refresh loop every 1300 ms, then shows and selects the last pending entry.
        GameApp.scheduleLoop(new ChapterRefreshTask(this), 1300L);
        this.screen.title.setText(ArrayUtils.peek(this.screen.graph.pending()).name);
        this.screen.graph.select(ArrayUtils.peek(this.screen.graph.pending()));
    }
}
