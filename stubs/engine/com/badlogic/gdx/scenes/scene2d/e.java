package com.badlogic.gdx.scenes.scene2d;

/**
 * Engine stand-in (written from this project's callers): the group most of the game builds on. On
 * top of the plain group j it keeps property listeners in F (see d), told of changes by d.a(...).
 */
public class e extends j {
    public d.a_2[] F;

    /** Adds a property listener; it is told NotifyListenerAdd at once. */
    public void a(d.a_2 listener) {
        if (listener == null) return;
        if (F == null) F = new d.a_2[] {listener};
        else {
            for (d.a_2 each : F) if (each == listener) return;
            F = java.util.Arrays.copyOf(F, F.length + 1);
            F[F.length - 1] = listener;
        }
        listener.a(this, d.b.k, null);
    }

    /** Removes a property listener; it is told NotifyListenerRemove. */
    public void b(d.a_2 listener) {
        if (F == null) return;
        for (int n = 0; n < F.length; n++) {
            if (F[n] == listener) {
                d.a_2[] rest = new d.a_2[F.length - 1];
                System.arraycopy(F, 0, rest, 0, n);
                System.arraycopy(F, n + 1, rest, n, F.length - n - 1);
                F = rest.length == 0 ? null : rest;
                listener.a(this, d.b.l, null);
                return;
            }
        }
    }

    @Override
    protected void q() {
        super.q();
        d.a(this, d.b.c, null, F);
    }

    @Override
    protected void r() {
        super.r();
        d.a(this, d.b.b, null, F);
    }

    @Override
    public void b(boolean visible) {
        boolean changed = visible != r_2;
        super.b(visible);
        if (changed) d.a(this, d.b.j, null, F);
    }

    @Override
    public void a(q touchable) {
        super.a(touchable);
        d.a(this, d.b.r, null, F);
    }

    @Override
    public void a(p stage) {
        boolean added = stage != null && k_3 == null, removed = stage == null && k_3 != null;
        super.a(stage);
        if (added) d.a(this, d.b.x, stage, F);
        if (removed) d.a(this, d.b.y, null, F);
    }

    @Override
    public void i() {
        super.i();
        d.a(this, d.b.z, null, F);
    }

    /** Scratch buffer for reading GL state. */
    public static final java.nio.IntBuffer G = java.nio.ByteBuffer.allocateDirect(16 * 4).order(java.nio.ByteOrder.nativeOrder()).asIntBuffer();

    /** The frame buffer currently bound. */
    public static int B() {
        ((java.nio.Buffer) G).clear();
        com.badlogic.gdx.Gdx.gl.glGetIntegerv(com.badlogic.gdx.graphics.GL20.GL_FRAMEBUFFER_BINDING, G);
        return G.get(0);
    }

    /** The current GL viewport. */
    public static com.badlogic.gdx.math.n C() {
        ((java.nio.Buffer) G).clear();
        com.badlogic.gdx.Gdx.gl.glGetIntegerv(com.badlogic.gdx.graphics.GL20.GL_VIEWPORT, G);
        return new com.badlogic.gdx.math.n(G.get(0), G.get(1), G.get(2), G.get(3));
    }
}
