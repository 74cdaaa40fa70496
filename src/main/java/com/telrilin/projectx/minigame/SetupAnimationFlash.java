/*
 * Runnable for the restore-image flow. It tints a RestoreArea red and queues a chain of actions on
 * it. The chain's final runnable places the area at the slot's position, hands it to slot.fillSlot
 * and posts EVENT_ANIMATION_END through the owning SetupAnimation. Each nested runnable runs only
 * when its action chain reaches it, so the end event comes after everything before it in the
 * chain. Vector2.X is shared static scratch state: the slot position is read into it and used on
 * the very next line.
 */
package com.telrilin.projectx.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.aa;
import com.badlogic.gdx.scenes.scene2d.a.ad;
import com.telrilin.projectx.ui.widget.RestoreArea;
import com.telrilin.projectx.ui.widget.RestoreGameSlot;

public final class SetupAnimationFlash implements Runnable {
    final SetupAnimation animation;
    final RestoreArea area;
    final RestoreGameSlot slot;
    final float targetScale;

    /**
     * targetScale goes to the scale step in the final runnable. The animation supplies epsilon and
     * the event channel.
     */
    public SetupAnimationFlash(SetupAnimation animation, RestoreArea area, RestoreGameSlot slot, float targetScale) {
        this.animation = animation;
        this.area = area;
        this.slot = slot;
        this.targetScale = targetScale;
    }

    public void run() {
        area.a(Color.RED);
        area.a(true);
        // Four pairs, each a boolean value alternating true and false followed by 0.5f, come
        // before the runnable. So placement starts only after all four pairs.
        area.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.b.a(false),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.b.a(false),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.5f),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        area.a(false);
                        area.setVisible(true);

                        Vector2.X.setZero_2();
                        slot.a(null, Vector2.X);
                        // The slot position held in Vector2.X is offset by the area's own computeX
                        // and computeY before it is passed on.
                        area.a(com.badlogic.gdx.scenes.scene2d.a.b.a(Vector2.X.x + area.computeX(), Vector2.X.y + area.computeY(), animation.epsilon, null));

                        aa scaleAction = com.badlogic.gdx.scenes.scene2d.a.b.d(targetScale, targetScale, animation.epsilon, null);
                        ad wrapAction = com.badlogic.gdx.scenes.scene2d.a.a_2.a(ad.class);
                        wrapAction.a(scaleAction);
                        area.a(wrapAction);

                        // The innermost runnable is queued with the same epsilon value as the
                        // placement steps before it.
                        area.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(animation.epsilon, new Runnable() {
                                    @Override
                                    public void run() {
                                        area.b(true);

                                        area.B.a = 0f;
                                        area.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null));
                                        // The area is handed to fillSlot only after the changes
                                        // above, and the end event is posted last. So listeners
                                        // see the slot already filled.
                                        slot.fillSlot(area);

                                        com.badlogic.gdx.scenes.scene2d.r.g(slot);
                                        slot.B.a = 0.15f;
                                        animation.post(SetupAnimation.EVENT_ANIMATION_END);
                                    }
                                }));
                    }
                })));
    }
}
