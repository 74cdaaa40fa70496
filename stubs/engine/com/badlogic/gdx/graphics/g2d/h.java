package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's particle effect: a list of emitters that are started, moved and scaled together. */
public class h implements com.badlogic.gdx.utils.l {
    public final com.badlogic.gdx.utils.a_2<i> a = new com.badlogic.gdx.utils.a_2<>();

    public h() {
    }

    public h(h effect) {
        for (i emitter : effect.a) a.a(new i(emitter));
    }

    /** start */
    public void a() {
        for (i emitter : a) emitter.a();
    }

    /** scale */
    public void a(float scale) {
        // Only stores the factor, while libGDX rescales each emitter's size and motion values.
        for (i emitter : a) emitter.scale = scale;
    }

    public void dispose() {
    }
}
