/*
 * Action that, on its first update, starts animation g on its target with flag f and subscribes
 * the listener. It then returns false until a complete, end or dispose callback arrives while f is
 * false, which sets e and unsubscribes the listener. b() clears both flags so that the next update
 * starts the animation again. w_ unsubscribes the listener and clears f and g.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.particles.SpineActor;
import com.c.a.c;
import com.c.a.h;

public class ag extends com.badlogic.gdx.scenes.scene2d.a_2 {
    /** Passes the animation state's callbacks on to the methods below. */
    private final c.a_2<SpineActor> listener = new c.a_2<SpineActor>() {
        @Override
        public void a(SpineActor player, c.e track) {
            onStart(player, track);
        }

        @Override
        public void b(SpineActor player, c.e track) {
            onInterrupt(player, track);
        }

        @Override
        public void c(SpineActor player, c.e track) {
            onEnd(player, track);
        }

        @Override
        public void d(SpineActor player, c.e track) {
            onDispose(player, track);
        }

        @Override
        public void e(SpineActor player, c.e track) {
            onComplete(player, track);
        }

        @Override
        public void a(SpineActor player, h event) {
            onEvent(player, event);
        }
    };

    public String g;
    public boolean f;
    boolean d;
    boolean e;

    @Override
    public final boolean a(float delta) {
        // The d flag makes setup run once per start, since without it every update would restart
        // the animation.
        if (!d) {
            d = true;
            // The target must be a SpineActor, or this cast throws ClassCastException.
            SpineActor spineActor = (SpineActor) b_3;
            spineActor.setAnimation(g, f);
            spineActor.handleEvent(listener);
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
        ((SpineActor) b_3).removeEventListener(listener);
        super.w_();
        f = false;
        g = null;
    }

    public final void onComplete(SpineActor player, c.e track) {
        // With f true, the action never finishes through callbacks and the listener stays attached
        // until w_.
        if (!f) {
            e = true;
            player.removeEventListener(listener);
        }
    }

    /**
     * End and dispose callbacks are treated the same as completion.
     */
    public final void onEnd(SpineActor player, c.e track) {
        onComplete(player, track);
    }

    public final void onDispose(SpineActor player, c.e track) {
        onComplete(player, track);
    }

    public final void onStart(SpineActor player, c.e track) {
    }

    public final void onEvent(SpineActor player, h event) {
    }

    public final void onInterrupt(SpineActor player, c.e track) {
    }
}
