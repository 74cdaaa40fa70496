/*
 * Takes the result of a mail image load for one MailMessageView. A loaded image goes into the
 * view's "pic" slot, and a null result schedules a RetryTask, which calls loadImage again with
 * this same callback.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;

final class ImageLoadCallback implements Callbacks.Consumer<com.badlogic.gdx.c.a_2> {
    final MailMessageView view;

    ImageLoadCallback(MailMessageView view) {
        this.view = view;
    }

    @Override
    public final void accept(com.badlogic.gdx.c.a_2 image) {
        // A null image counts as a failure. retryCount, reset to 0 by setModel, rises with each
        // failure, and retries are scheduled at 500, 1000, 1500 and 2000; the fifth failure stops,
        // giving at most five attempts.
        if (image != null) {
            com.badlogic.gdx.scenes.scene2d.ui.i pic = (com.badlogic.gdx.scenes.scene2d.ui.i) view.o("pic");
            // The slot's size is read before setImage and applied again after it, so "pic" keeps
            // the dimensions it had before the new image arrived.
            float width = pic.u_2;
            float height = pic.v_2;
            view.setImage("pic", image);
            view.setActorWidth("pic", width);
            view.setActorHeight("pic", height);
            view.o("pic").h(1);
        } else if (++view.retryCount < 5) {
            // retry with a delay that grows with each failed attempt
            GameApp.scheduleLoop(new RetryTask(this), 500 * view.retryCount);
        }
    }
}
