package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): turns the target to d degrees. */
public class h extends aj {
    public float d;
    private float start;

    @Override
    protected void e() {
        start = b_3.A;
    }

    @Override
    protected void b(float percent) {
        b_3.i(start + (d - start) * percent);
    }
}
