/*
 * Blur render group with an "image" and a "mask" child that shows the image during blur, the mask
 * during capture and neither during draw. setup looks both up by name and builds any that are
 * missing. setName sets the image by name and aligns it to the mask, and accept sets the mask by
 * name.
 */
package com.telrilin.projectx.ui.widget;

import app.events.ActorBuilder;
import app.events.NameReceiver;
import app.events.TextSink;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.hud.BlurRenderGroup;

public final class ImageMaskGroup extends BlurRenderGroup<Object> implements NameReceiver, TextSink {
    com.badlogic.gdx.scenes.scene2d.ui.i image;
    com.badlogic.gdx.scenes.scene2d.ui.i mask;

    @Override
    public final void setup() {
        // Cleared before super.setup() so the base setup already runs with blur off.
        blurEnabled = false;
        super.setup();
        this.image = (com.badlogic.gdx.scenes.scene2d.ui.i) o("image");
        if (image == null) {
            // A missing image is built to fill the parent, unlike the fallback mask below.
            image = (com.badlogic.gdx.scenes.scene2d.ui.i) ActorBuilder.addImage(this).fillParent().done();
        }
        this.mask = (com.badlogic.gdx.scenes.scene2d.ui.i) o("mask");
        if (mask == null) {
            mask = (com.badlogic.gdx.scenes.scene2d.ui.i) ActorBuilder.addImage(this).done();
        }
        com.badlogic.gdx.scenes.scene2d.r.g(new b_2[]{image});

        com.badlogic.gdx.scenes.scene2d.r.k(this, l_2);
    }

    @Override
    public final void setPhase(int phase) {
        // The base phase handling runs before the children are switched.
        super.setPhase(phase);
        if (phase == RenderPhase.PHASE_DRAW) {
            com.badlogic.gdx.scenes.scene2d.r.a(false, mask, image);
        } else if (phase == RenderPhase.PHASE_BLUR) {
            showImage(true);
        } else if (phase == RenderPhase.PHASE_CAPTURE) {
            showImage(false);
        }
    }

    private void showImage(boolean toImage) {
        this.image.b(toImage);
        this.mask.b(!toImage);
    }

    @Override
    public final void setName(String imageName) {
        this.image.b(imageName);
        // CENTER_LEFT is used when mask.y_2 is positive, and CENTER_RIGHT when it is zero or
        // negative.
        com.badlogic.gdx.scenes.scene2d.f.a(image, mask, mask.y_2 > 0
                ? com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT
                : com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_RIGHT);
    }

    @Override
    public final void accept(String textName) {
        this.mask.b(textName);
    }

}
