/*
 * Scroll handler that zooms the ChapterGraphScreen camera in steps, re-anchors its viewport and
 * consumes the event.
 */
package com.telrilin.projectx.debugscreens;

import app.util.MathUtil;
import com.badlogic.gdx.scenes.scene2d.r;

final class CameraScrollListener extends com.badlogic.gdx.scenes.scene2d.l {
    final ChapterGraphScreen screen;

    CameraScrollListener(ChapterGraphScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean b(com.badlogic.gdx.scenes.scene2d.k event, float x, float y, int amount) {
        // While key 129 is pressed each scroll unit moves y_2 by 0.1, otherwise by 0.01, clamped
        // to 0.1 to 1.0: at 0.5 with amount 3 it becomes 0.8 or 0.53.
        boolean modifierPressed = this.screen.keys.isPressed(129);
        this.screen.camera.h(MathUtil.clamp(this.screen.camera.y_2 + ((modifierPressed ? 0.1f : 0.01f) * ((float) amount)), 0.1f, 1.0f));
        float zoomY = r.b() / this.screen.camera.y_2;
        this.screen.camera.c(r.a() / this.screen.camera.y_2, zoomY);
        this.screen.viewport.c(this.screen.panX + 100.0f, Math.max(r.d(1536.0f), this.screen.minY));
        return true;
    }
}
