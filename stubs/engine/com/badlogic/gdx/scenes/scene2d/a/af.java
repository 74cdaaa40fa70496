package com.badlogic.gdx.scenes.scene2d.a;

/** Sizes the actor to a specified width and height. */
public class af extends aj {
    float d;
    float e;
    private float i;
    private float j;

    @Override
    protected final void e() {
        // The start size is read on the first update, so changes made before that are taken into
        // account.
        i = b_3.u_2;
        j = b_3.v_2;
    }

    @Override
    protected final void b(float percent) {
        b_3.c(i + (d - i) * percent, j + (e - j) * percent);
    }
}
