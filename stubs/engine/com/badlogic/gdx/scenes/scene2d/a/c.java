package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): turns the target by d degrees. */
public class c extends s {
    public float d;

    @Override
    protected void c(float percentDelta) {
        b_3.i(b_3.A + d * percentDelta);
    }
}
