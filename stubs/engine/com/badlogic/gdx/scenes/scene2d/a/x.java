package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): scales the target by (d, e). */
public class x extends s {
    public float d, e;

    @Override
    protected void c(float percentDelta) {
        b_3.e(b_3.y_2 + d * percentDelta, b_3.z_2 + e * percentDelta);
    }
}
