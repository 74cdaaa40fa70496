package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): fades the target's alpha to d. */
public class d extends aj {
    public float d;
    private float start;

    @Override
    protected void e() {
        start = b_3.B.a;
    }

    @Override
    protected void b(float percent) {
        b_3.B.a = start + (d - start) * percent;
    }
}
