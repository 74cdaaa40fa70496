package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): moves the target by (d, e). */
public class o extends s {
    public float d, e;

    @Override
    protected void c(float percentDelta) {
        b_3.b(d * percentDelta, e * percentDelta);
    }
}
