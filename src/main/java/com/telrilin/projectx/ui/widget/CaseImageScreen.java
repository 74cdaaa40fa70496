/*
 * Shows the preview image of one chapter. Setting the model stores the chapter id and asks the
 * chapter service for its preview. The callback puts any non-null drawable it gets into the
 * "image" element.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;
import com.telrilin.projectx.chapter.mission.ChapterApi;

public final class CaseImageScreen extends BaseComponent {
    private Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> imageCallback = new Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i>() {
        @Override
        public void accept(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
            // A null result leaves the current image in place.
            if (drawable != null) {
                ((com.badlogic.gdx.scenes.scene2d.ui.i) f("image")).a(drawable);
            }
        }
    };

    @Override
    public void setModel(Object value) {
        // The model must be a String chapter id; any other type fails the cast.
        loadCase((String) value);
    }

    public void loadCase(String chapterId) {
        super.setModel(chapterId);
        GameApp.getService(ChapterApi.class).loadPreviewImage(chapterId, true, imageCallback);
    }
}
