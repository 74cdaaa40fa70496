package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b_2;

/** Stand-in for the engine's slide bar: a track ({@code a_7}) the size of the bar and a marker ({@code b}) on it. */
public class p extends com.badlogic.gdx.scenes.scene2d.e {
    public final b_2 a_7 = new b_2(), b = new b_2();

    public p() {
        a(a_7);
        a(b);
    }

    @Override
    protected void r() {
        super.r();
        a_7.c(u_2, v_2);
    }
}
