/*
 * Draws its own h, built from the constructor argument, at the position in s_2 and t_2, and steps
 * that h's emitters itself. a(float) only stores delta. The draw call a(batch, parentAlpha) moves
 * every emitter, then advances and draws each one with that stored delta. start and stop switch
 * emission on or off. Scale and size calls forward a single factor to the effect.
 */
package com.telrilin.projectx.particles;

import app.util.Disposable;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.utils.a_2;

/** Actor which wraps {@link h} */
public final class ParticleActor extends b_2 implements Disposable {
    /**
     * When paused is set, drawing and stepping both stop. stopping is set true by start and false
     * by stop.
     */
    public boolean stopping, paused;
    private h effect;
    /**
     * Holds the delta from the last a(float) call for the draw pass; it is 0 before the first
     * call.
     */
    private float delta = 0;

    public ParticleActor(h effect) {
        b(true);
        // Each actor builds its own h, and dispose acts on that instance, not on the argument.
        this.effect = new h(effect);
    }


    public final void start() {
        paused = false;
        stopping = true;
        effect.a();
    }

    public final void stop() {
        h effet = this.effect;
        final a_2<i> emitters = effet.a;
        final int emittersCount = emitters.b;

        // let every emitter finish its current cycle
        for (int eI = 0; eI < emittersCount; eI++) {
            i emitter = emitters.a(eI);
            // Setting w and copying A into B means the draw pass hits B >= A with w set and skips
            // the restart, so no new particles are emitted.
            emitter.w = true;
            emitter.B = emitter.A;
        }
        stopping = false;
    }

    @Override
    public final void a(float delta) {
        // Stepping happens in draw, so a paused actor's particles freeze in place rather than
        // advance unseen.
        this.delta = delta;
        super.a(delta);
    }

    @Override
    protected final void q() {
        // Each time q runs, every emitter is moved to (s_2, t_2), so emitters follow the actor
        // between draws.
        super.q();

        h effet = this.effect;
        final float x = this.s_2;
        final float y = this.t_2;
        final a_2<i> emitters = effet.a;
        final int emittersCount = emitters.b;

        // update emitter positions
        for (int eI = 0; eI < emittersCount; eI++) {
            i emitter = emitters.a(eI);
            emitter.a(x, y);
        }
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        if (paused) return;
        final float x = this.s_2;
        final float y = this.t_2;

        final a_2<i> emitters = this.effect.a;

        final int emittersCount = emitters.b;

        // move every emitter to the actor position, including attached ones
        for (int eI = 0; eI < emittersCount; eI++) {
            i emitter = emitters.a(eI);
            final boolean wasAttached = emitter.E;
            // E is cleared only around a(x, y) and then restored, so the move applies while each
            // emitter's E flag ends up unchanged.
            emitter.E = false;
            emitter.a(x, y);
            emitter.E = wasAttached;
        }


        h effet = this.effect;
        final float delta = this.delta;

        // update and draw the emitters with the delta stored in act
        final a_2<i> emitters2 = effet.a;
        for (int eI = 0, n = emitters2.b; eI < n; ++eI) {
            i emitter = emitters2.a(eI);
            // n collects elapsed milliseconds. For example, delta 0.0165 adds 16.5, so emitCount
            // becomes 16 and n keeps 0.5. Under 1 ms, active particles are only redrawn and not
            // advanced.
            emitter.n += (delta * 1000);
            if (emitter.n < 1) {
                // blend factors: 1 = GL_ONE, 770 = GL_SRC_ALPHA, 771 = GL_ONE_MINUS_SRC_ALPHA
                if (emitter.H) batch.a(1, 771);
                else if (emitter.G) batch.a(770, 1);
                else batch.a(770, 771);
                final i.b[] images = emitter.p;
                final boolean[] active = emitter.u;
                for (int ii = 0, nn = active.length; ii < nn; ++ii)
                    if (active[ii]) images[ii].a(batch);
                if (emitter.I && (emitter.G || emitter.H))
                    batch.a(770, 771);
                continue;
            }
            int emitCount = (int) (emitter.n);
            emitter.n -= emitCount;

            if (emitter.H) batch.a(1, 771);
            else if (emitter.G) batch.a(770, 1);
            else batch.a(770, 771);
            final i.b[] images = emitter.p;
            final boolean[] active = emitter.u;
            int activeCount = emitter.t;
            for (int ii = 0, nn = active.length; ii < nn; ++ii) {
                if (active[ii]) {
                    final i.b particle = images[ii];
                    // A true result draws the particle. A false result frees its slot and lowers
                    // the count written back to t.
                    boolean remove = emitter.a(particle, delta, emitCount);
                    if (remove) particle.a(batch);
                    else {
                        active[ii] = false;
                        --activeCount;
                    }
                }
            }
            emitter.t = activeCount;
            if (emitter.I && (emitter.G || emitter.H))
                batch.a(770, 771);

            // While D is below C, only D advances. The continue skips all emission and cycle
            // bookkeeping.
            if (emitter.D < emitter.C) {
                emitter.D += emitCount;
                continue;
            }

            // A set v is cleared, and if activeCount differs from r, b fills the first inactive
            // slot. The break limits this to one slot.
            if (emitter.v) {
                emitter.v = false;
                int emit = activeCount;
                if (emit != emitter.r) {
                    final boolean[] active2 = emitter.u;
                    for (int ii = 0, nn = active2.length; ii < nn; ++ii) {
                        if (!active2[ii]) {
                            emitter.b(ii);
                            active2[ii] = true;
                            emit++;
                            emitter.t = emit;
                            break;
                        }
                    }
                }
            }
            // Once B reaches A, the emitter either stops emitting (F unset or w set) or restarts
            // through a(). Otherwise B gains the elapsed milliseconds.
            if ((emitter.B >= emitter.A)) {
                if (!emitter.F || emitter.w) continue;
                emitter.a();
            } else emitter.B += emitCount;
            emitter.z += emitCount;
            // Gives the milliseconds between emissions: 1000 divided by x plus y times a.b of the
            // cycle fraction B / A. For example, x 50 with y 0 gives 20.
            float emissionDelta = 1000.0f / (emitter.x + emitter.y * emitter.a.b(emitter.B / emitter.A));

            if (emissionDelta > 0) {
                if (emitter.z >= emissionDelta) {
                    // Emits one particle per whole interval in z, capped at the free slots r -
                    // activeCount. For example, z 45 with interval 20 emits 2 and leaves 5. With a
                    // cap of 1 it leaves 25, and the modulo cuts that to 5.
                    emitCount = Math.min((int) (emitter.z / emissionDelta),
                            emitter.r - activeCount);
                    emitter.z -= emitCount * emissionDelta;
                    emitter.z %= emissionDelta;
                    emitter.a(emitCount);
                }
            }

            // Tops the active particles up to q when fewer than q are active.
            if (activeCount < emitter.q) emitter.a(emitter.q - activeCount);
        }
    }

    @Override
    public final void h(float scaleXY) {
        this.effect.a(scaleXY);
        super.h(scaleXY);
    }

    @Override
    public final void e(float width, float height) {
        // The smaller side becomes the effect's factor; for example, 40 by 60 passes 40.
        this.effect.a(Math.min(width, height));
        super.e(width, height);
    }

    @Override
    public final void dispose() {
        this.effect.dispose();
    }

    public final void setPositionFromVector(Vector2 position) {
        // Passes the vector's x and y to a(float, float).
        a(position.x, position.y);
    }

}
