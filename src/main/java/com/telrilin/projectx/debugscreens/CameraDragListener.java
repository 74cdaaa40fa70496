/*
 * Drag handler that zooms the ChapterGraphScreen camera and re-anchors its viewport after each
 * drag update.
 */
package com.telrilin.projectx.debugscreens;

import app.util.MathUtil;
import com.badlogic.gdx.scenes.scene2d.r;

final class CameraDragListener extends com.badlogic.gdx.scenes.scene2d.b.a_2 {
    final ChapterGraphScreen screen;

    CameraDragListener(ChapterGraphScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(com.badlogic.gdx.scenes.scene2d.k event, float x, float y) {
        // y_2 moves by 0.001 times (y - x), clamped to 0.1 to 1.0: at 0.5 with x 10 and y 60 it
        // becomes 0.55.
        this.screen.camera.h(MathUtil.clamp(this.screen.camera.y_2 + (0.001f * (y - x)), 0.1f, 1.0f));
        float zoomY = r.b() / this.screen.camera.y_2;
        this.screen.camera.c(r.a() / this.screen.camera.y_2, zoomY);
        this.screen.viewport.c(this.screen.panX + 100.0f, Math.max(r.d(1536.0f), this.screen.minY));
    }
}
