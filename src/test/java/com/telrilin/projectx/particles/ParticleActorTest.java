/*
 * Checks that a particle actor whose effect has been stopped and disposed draws nothing over two
 * seconds of frames.
 */
package com.telrilin.projectx.particles;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.i;

import org.junit.Test;

/** A particle actor plays the effect it was made from. */
public class ParticleActorTest {
    @Test
    public void aStoppedEffectDisposedEmitsNoMoreParticles() {
        final h effect = new h();
        effect.a.a(new i());
        final ParticleActor particles = new ParticleActor(effect);
        particles.stop();
        particles.dispose();
        final com.badlogic.gdx.graphics.g2d.a_2 batch = new com.badlogic.gdx.graphics.g2d.a_2();
        // 60 frames of 1/30 s each make two seconds of updates and draws on one batch.
        for (int frame = 0; frame < 60; frame++) {
            particles.a(1 / 30f);
            particles.a(batch, 1);
        }
        // Any particle still emitted would have raised the batch's render call count above zero.
        assertEquals(0, batch.renderCalls);
    }
}
