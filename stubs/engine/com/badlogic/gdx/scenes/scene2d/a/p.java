package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): moves the target to (d, e). */
public class p extends aj {
    public float d, e;
    private float startX, startY;

    @Override
    protected void e() {
        startX = b_3.s_2;
        startY = b_3.t_2;
    }

    @Override
    protected void b(float percent) {
        b_3.a(startX + (d - startX) * percent, startY + (e - startY) * percent);
    }
}
