/*
 * Builds an action that, on each a(delta) call, starts or stops the ParticleActor it is bound to.
 * The start flag picks which, and it is set only by obtainStart or obtainStop. a(delta) always
 * returns true after its one call.
 */
package com.telrilin.projectx.particles;

import app.common.Utils;

import com.badlogic.gdx.scenes.scene2d.b_2;

/** Action which starts or stops a {@link ParticleActor} */
public class ParticleAction extends com.badlogic.gdx.scenes.scene2d.a_2 {
    private boolean start;

    @Override
    public final boolean a(float delta) {
        if (start) ((ParticleActor) b_3).start();
        else ((ParticleActor) b_3).stop();
        return true;
    }

    @Override
    public final void a(b_2 actor) {
        // Null passes through so the action can be unbound. Any other actor that is not a
        // ParticleActor is reported via Utils.fail and is not bound.
        if (actor != null && !(actor instanceof ParticleActor)) {
            Utils.fail("Actor should be ParticleActor");
            return;
        }
        super.a(actor);
    }

    public static ParticleAction obtainStart() {
        ParticleAction action = com.badlogic.gdx.scenes.scene2d.a.b.a(ParticleAction.class);
        action.start = true;
        return action;
    }

    public static ParticleAction obtainStop() {
        ParticleAction action = com.badlogic.gdx.scenes.scene2d.a.b.a(ParticleAction.class);
        action.start = false;
        return action;
    }

}
