/*
 * Runnable that queues a short action chain on a RestoreArea. When the chain's final runnable
 * runs, it posts EVENT_SETUP_SET and then EVENT_ANIMATION_END through the owning SetupAnimation.
 */
package com.telrilin.projectx.minigame;

import com.telrilin.projectx.ui.widget.RestoreArea;

public final class SetupAnimationShow implements Runnable {
    final SetupAnimation animation;
    final RestoreArea area;

    public SetupAnimationShow(SetupAnimation animation, RestoreArea area) {
        this.animation = animation;
        this.area = area;
    }

    public void run() {
        area.a(true);
        area.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(1f), com.badlogic.gdx.scenes.scene2d.a.b.a(false),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
            @Override
            public void run() {
                area.a(false);
                // Setup-set is posted before animation-end, so handlers of the end event run after
                // the setup event has been sent.
                animation.post(SetupAnimation.EVENT_SETUP_SET);
                animation.post(SetupAnimation.EVENT_ANIMATION_END);
            }
        })));
    }
}
