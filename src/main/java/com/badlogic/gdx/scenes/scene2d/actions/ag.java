package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.particles.SpineActor;
import com.skeletal.animation.AnimationEvent;
import com.skeletal.animation.state.AnimationListener;
import com.skeletal.animation.state.AnimationTrack;

/**
 * Plays animation g on the actor once and finishes when the track completes. While f is set it
 * never finishes, because onComplete ignores the track.
 */
public class ag extends com.badlogic.gdx.scenes.scene2d.a_2 implements AnimationListener {
    public String g;
    public boolean f;
    boolean d;
    boolean e;

    @Override
    public final boolean a(float delta) {
        // The animation starts only on the first update after a restart, and later updates just
        // poll e.
        if (!d) {
            d = true;
            // The target has to be a SpineActor, or this cast throws.
            SpineActor spineActor = (SpineActor) b_3;
            spineActor.setAnimation(g, f);
            spineActor.handleEvent(this);
        }
        return e;
    }

    @Override
    public final void b(b_2 actor) {
        super.b(actor);
    }

    @Override
    public final void b() {
        super.b();
        d = false;
        e = false;
    }

    @Override
    public final void w_() {
        ((SpineActor) b_3).removeEventListener(this);
        super.w_();
        f = false;
        g = null;
    }

    @Override
    public final void onComplete(SpineActor player, AnimationTrack track) {
        // When f is set the listener stays attached and e stays false.
        if (!f) {
            e = true;
            player.removeEventListener(this);
        }
    }

    @Override
    public final void onEnd(SpineActor player, AnimationTrack track) {
        // End and dispose count as completion too, so the action cannot wait forever.
        onComplete(player, track);
    }

    @Override
    public final void onDispose(SpineActor player, AnimationTrack track) {
        onComplete(player, track);
    }

    @Override
    public final void onStart(SpineActor player, AnimationTrack track) {
    }

    @Override
    public final void onEvent(SpineActor player, AnimationEvent event) {
    }

    @Override
    public final void onInterrupt(SpineActor player, AnimationTrack track) {
    }
}
