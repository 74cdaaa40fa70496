package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Stand-in for the engine's fill bar: an image cut to the filled part; {@code J} is the filled
 * rectangle, {@code j} (and {@code a_6}) the weight 0..1, {@code F} x {@code D} the full size,
 * {@code G} the height scale.
 */
public class af extends i {
    public final com.badlogic.gdx.math.n J = new com.badlogic.gdx.math.n();
    public float a_6, j, D, F, G = 1;

    /** set the weight */
    public void k(float weight) {
        j = weight;
        a_6 = weight;
        J.a(weight * F, D * G);
    }

    @Override
    protected void r() {
        super.r();
        F = u_2;
        D = v_2;
        J.a(j * F, D * G);
    }
}
