/*
 * Pauses the SpineActor that this timed action runs on. Attaching the action sets the actor's
 * paused flag, and finishing or detaching it clears the flag. The paused field latches after the
 * first unpause, so later calls do nothing until w_ resets it.
 */
package com.telrilin.projectx.hud;

import com.badlogic.gdx.scenes.scene2d.a.aj;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.particles.SpineActor;

public class AnimationPauseAction extends aj {
    public String animationName;
    private boolean paused = false;

    public AnimationPauseAction() {
    }

    public AnimationPauseAction(float duration) {
        super(duration);
    }

    @Override
    public final void a(b_2 actor) {
        // A null actor means detaching, so the unpause runs before the superclass call while d()
        // still returns the previous actor.
        if (actor == null) setupPause(false);
        super.a(actor);
    }

    @Override
    public final void b(b_2 actor) {
        super.b(actor);
        setupPause(true);
    }

    @Override
    protected final void b(float percent) {
        //doNothing
    }

    @Override
    public final void w_() {
        super.w_();
        paused = false;
    }

    @Override
    protected final void f() {
        super.f();
        setupPause(false);
    }

    private void setupPause(boolean pause) {
        if (paused) return;
        new StringBuilder("SpineAnimationPause.setupPause() ").append(pause).append(" name ").append(animationName).append(" time ")
                .append(g_3).append(" d ").append(f);

        ((SpineActor) d()).paused = pause;
        // Latch only on unpause, so pausing can still be followed by exactly one unpause.
        if (!pause && !paused) paused = true;
    }
}
