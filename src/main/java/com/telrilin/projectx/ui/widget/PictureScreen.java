/*
 * Loads a partner's picture from their primary social network into the child "image" and then
 * passes this screen to callback. setup records the image's u_2 and v_2, and the listener hands
 * them back to image.c after every drawable swap. reloadImage needs a model, and setup must have
 * run before a result arrives.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;
import app.core.PlatformUtils;
import app.ui.style.StyleProvider;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;

public class PictureScreen extends BaseComponent<Partner> {
    /**
     * Package-private and not assigned here; it receives this screen after an image has been
     * applied.
     */
    Callbacks.Consumer<PictureScreen> callback;
    private float imageWidth;
    private float imageHeight;
    private final Callbacks.Consumer<com.badlogic.gdx.c.a_2> imageListener = new Callbacks.Consumer<com.badlogic.gdx.c.a_2>() {
        @Override
        public void accept(com.badlogic.gdx.c.a_2 data) {
            // A result for which PlatformUtils.fileExists is false is ignored, leaving the
            // previous image and not calling callback.
            if (!PlatformUtils.fileExists(data)) return;
            // Any exception in this block, including one thrown by callback, is swallowed, so a
            // failed load is silent.
            try {
                com.badlogic.gdx.scenes.scene2d.b.i drawable = ((StyleProvider) GameApp.getService(StyleProvider.class)).getSpriteDrawable(data);
                com.badlogic.gdx.scenes.scene2d.ui.i image = (com.badlogic.gdx.scenes.scene2d.ui.i) o("image");
                image.a(drawable);
                image.c(imageWidth, imageHeight);
                callback.accept(PictureScreen.this);
            } catch (Exception e) {
                // do nothing
            }
        }
    };

    @Override
    public final void setup() {
        super.setup();
        final b_2 image = o("image");
        imageWidth = image.u_2;
        imageHeight = image.v_2;
    }

    public final void reloadImage() {
        final SocialService socialService = GameApp.getService(SocialService.class);
        // The id is looked up for the same network that requestFromProvider receives, so the two
        // always refer to one network.
        final SocialNetwork network = model.getPrimarySocialType();
        socialService.requestFromProvider(model.getSocialId(network), network, imageListener);
    }
}
