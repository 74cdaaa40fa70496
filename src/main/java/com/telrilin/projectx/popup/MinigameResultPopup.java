/*
 * Shows a minigame result from a Marker: its label as the subtitle, its index as seconds formatted
 * as a time, its total as the hint value, and a result picture from the current chapter's items
 * named by its text. When the text is empty no path is built and a null path is passed on.
 */
package com.telrilin.projectx.popup;

import app.functional.Consumer;
import app.common.TextUtils2;
import app.core2.GameApp;
import app.collections.CodeWriter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.results.Marker;
import com.telrilin.projectx.screens.PopupScreen;

public class MinigameResultPopup extends PopupScreen implements Consumer<Marker> {

    public MinigameResultPopup() {
        super("base.popup.minigame_result");
    }

    @Override
    public final void accept(final Marker marker) {
        ((j)findActor("subtitle")).a(marker.label);
        ((j)findActor("time_val")).a(TextUtils2.formatTime((long) (marker.index * 1000)));
        ((j)findActor("hint_b_val")).a(marker.total);
        final i pic = (i) findActor("pic");
        pic.a(Color.WHITE);
        float width = pic.e();
        float height = pic.f();
        final ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        // The path is built from the chapter id, "-items>", the marker text and ".result" through
        // CodeWriter.formatQuad; empty text gives null.
        final String pictureResultPath = TextUtils2.isEmpty((CharSequence) marker.text)
                ? null
                : CodeWriter.getInstance().formatQuad(chapterApi.getCurrentChapterId(), "-items>", marker.text, ".result");
        pic.b(pictureResultPath != null);
        pic.b(pictureResultPath);
        // relative resizing
        pic.a(pic.s_2 + width - pic.e(), pic.t_2 + height - pic.f());
    }
}
