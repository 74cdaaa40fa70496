/*
 * Shows one chapter item image above an owning DialogWindow and animates it when the image id
 * changes. onChange supplies the owner, and accept supplies an index that staggers the entrance.
 * receive either starts a wobble-in for a new id or moves the current image toward the owner's
 * current dialogHeight. get returns the current id, and supply returns the owner.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.accessors.AudioAssets;
import app.functional.Accessor;
import app.functional.Channel;
import app.lookup.IndexConsumer;
import app.core2.GameApp;

public final class ImageWindow extends BaseComponent implements IndexConsumer, Accessor, Channel {
    /**
     * Set only by onChange. receive reads its dialogHeight, so onChange must come before the first
     * receive.
     */
    private DialogWindow owner;
    private int index;

    @Override
    public final void setValue(Object value) {
        showImage((String) value);
    }

    @Override
    public final void receive(Object value) {
        String imageId = (String) value;
        this.b(true);
        // imageId must be non-null here. A repeated id skips the entrance and only moves by the
        // gap between the target height and t_2, over 0.4.
        if (!imageId.equals(model)) {
            showImage(imageId);

            B.a = 1.0f;
            this.i(0.0f);
            float targetY = owner.dialogHeight + com.badlogic.gdx.scenes.scene2d.r.d(65.0f);
            this.d(targetY);
            com.badlogic.gdx.scenes.scene2d.a.ac sequence = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.ac.class);
            // Three steps for i = 1 to 3: the g.a argument is 0.125 * i * π, the sign flips on
            // even i, and each colour half lasts 0.095 times the angle.
            for (int i = 1; i < 4; i++) {
                float angle = com.badlogic.gdx.math.g.a(0.125f * i * 3.1415927f);
                float duration = 0.095f * angle;
                sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                        com.badlogic.gdx.scenes.scene2d.a.b.d(i % 2 == 0 ? -angle : angle, angle, 2.0f * duration, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(
                                com.badlogic.gdx.scenes.scene2d.a.b.a(Color.BLACK, duration, com.badlogic.gdx.math.e.w),
                                com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, duration, com.badlogic.gdx.math.e.x)
                        )
                ));
            }
            // The entrance waits index * 0.35 before the sound and the sequence; index 2 waits
            // 0.7.
            a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(index * 0.35f),
                    com.badlogic.gdx.scenes.scene2d.a.a_2.a(AudioAssets.SoundEffectAsset.image_appear),
                    sequence
            ));
        } else {
            a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.0f, owner.dialogHeight + com.badlogic.gdx.scenes.scene2d.r.d(65.0f) - this.t_2, 0.4f,
                    com.badlogic.gdx.math.e.x));
        }
    }

    @Override
    public final void onChange(Object owner) {
        this.owner = (DialogWindow) owner;
    }

    private void showImage(String imageId) {
        super.setValue(imageId);
        if (imageId != null) {
            com.badlogic.gdx.scenes.scene2d.ui.i image = o("image");
            image.b(GameApp.getService(ChapterApi.class).getItemPath(imageId));
            // the wobble turns around the image's bottom centre
            d(image.s_2 + image.u_2 / 2.0f, image.t_2);
        }
        // A null id passes false to b() and skips loading an image path.
        this.b(imageId != null);
    }

    @Override
    public final void accept(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        return (String) model;
    }

    @Override
    public final Object supply() {
        return owner;
    }
}
