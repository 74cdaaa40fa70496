/*
 * Title with glow and optional particle children, each found by name in setup. setup records
 * glow's y_2 and z_2 so that reveal and dispose can reuse them. reveal passes 1 for title and 0
 * for glow to r.b, restores glow's recorded values, and stops the particles. dispose gives glow a
 * fifth of its recorded first value, starts actions built from a.b and a.j on glow and title, and
 * restarts the particles.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Disposable;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.particles.ParticleActor;

public final class GlowTitle extends BaseComponent<Object> implements Disposable {
    private j title;
    private b_2 glow;
    private float glowScaleX;
    private float glowScaleY;
    private ParticleActor particles;

    @Override
    public void setup() {
        super.setup();
        title = (j) f("title");
        glow = f("glow");
        // These values are captured before r.f(glow) runs, so they reflect glow's setup state.
        glowScaleX = glow.y_2;
        glowScaleY = glow.z_2;

        com.badlogic.gdx.scenes.scene2d.r.f(glow);

        // The particles child may be absent; both reveal and dispose check it for null.
        particles = (ParticleActor) f("particles");
    }

    public void reveal() {
        com.badlogic.gdx.scenes.scene2d.r.c(new b_2[]{title, glow});

        com.badlogic.gdx.scenes.scene2d.r.b(1.0F, title);
        com.badlogic.gdx.scenes.scene2d.r.b(0.0F, glow);

        glow.e(glowScaleX, glowScaleY);
        title.f(1.0F, 1.0F);

        if (particles != null) {
            particles.stop();
            particles.b(false);
        }
    }

    @Override
    public void dispose() {
        com.badlogic.gdx.scenes.scene2d.r.f(title);

        // The first value starts at 20% of the recorded one, so 2.0 becomes 0.4; the last action
        // built for glow is given the recorded values again with 0.4.
        glow.e(glowScaleX * 0.2f, glowScaleY);
        glow.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.25f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.75f, null)),
                com.badlogic.gdx.scenes.scene2d.a.b.d(glowScaleX, glowScaleY, 0.4f, com.badlogic.gdx.math.e.m)));

        title.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.2f),
                com.badlogic.gdx.scenes.scene2d.a.j.a(1.05f, 0.1f),
                com.badlogic.gdx.scenes.scene2d.a.j.a(1.0F, 0.3f, com.badlogic.gdx.math.e.M)));

        if (particles != null) {
            particles.b(true);
            particles.start();
        }
    }
}
