package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine's particle emitter. Times are in milliseconds: A duration, B elapsed,
 * C delay, D elapsed delay, n the frame time not yet spent, z the time owed to emission; x + y *
 * a(t) particles a second; q minimum and r maximum particle count, t active count.
 */
public class i {
    /** A scaled value along the emitter's duration. */
    public static class a {
        public float low = 1, high = 1;

        /** value at a fraction 0..1 of the duration */
        public float b(float percent) {
            return low + (high - low) * Math.max(0, Math.min(1, percent));
        }
    }

    /** One particle: life left, position and velocity; drawing does nothing. */
    public class b {
        public float life, x, y, velocityX, velocityY;

        public void a(a_2 batch) {
            // Counts a render call, while libGDX draws the particle's sprite.
            batch.renderCalls++;
        }
    }

    public String name = "";
    public final a a = new a();
    public float x = 10, y, z, A = 1000, B, C, D, n, lifeMs = 1000, px, py, scale = 1;
    public int q, r = 20, t;
    public boolean E, F, G, H, I, v, w;
    public b[] p;
    public boolean[] u;

    public i() {
        p = new b[r];
        u = new boolean[r];
        for (int k = 0; k < r; k++) p[k] = new b();
    }

    /**
     * Copies only the listed fields, so r, scale, v and w keep their defaults, while libGDX copies
     * every emitter setting.
     */
    public i(i emitter) {
        this();
        name = emitter.name;
        a.low = emitter.a.low;
        a.high = emitter.a.high;
        x = emitter.x;
        y = emitter.y;
        A = emitter.A;
        C = emitter.C;
        lifeMs = emitter.lifeMs;
        q = emitter.q;
        E = emitter.E;
        F = emitter.F;
        G = emitter.G;
        H = emitter.H;
        I = emitter.I;
    }

    /** start */
    public void a() {
        v = true;
        w = false;
        B = 0;
        D = 0;
        z = 0;
    }

    /** position */
    public void a(float x, float y) {
        if (E) {
            float dx = x - px, dy = y - py;
            for (int k = 0; k < p.length; k++) {
                if (u[k]) {
                    p[k].x += dx;
                    p[k].y += dy;
                }
            }
        }
        px = x;
        py = y;
    }

    /** emit count particles into free slots */
    public void a(int count) {
        for (int k = 0; k < u.length && count > 0; k++) {
            if (!u[k]) {
                b(k);
                u[k] = true;
                t++;
                count--;
            }
        }
    }

    /** (re)start the particle in slot index */
    public void b(int index) {
        b particle = p[index];
        particle.life = lifeMs;
        particle.x = px;
        particle.y = py;
    }

    /** advance a particle; false when its life is over */
    public boolean a(b particle, float delta, int deltaMillis) {
        particle.life -= deltaMillis;
        if (particle.life <= 0) return false;
        particle.x += particle.velocityX * delta * scale;
        particle.y += particle.velocityY * delta * scale;
        return true;
    }
}
