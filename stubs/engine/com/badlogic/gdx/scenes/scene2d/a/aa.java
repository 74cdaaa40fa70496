package com.badlogic.gdx.scenes.scene2d.a;

public class aa extends aj {
    float d;
    float e;
    private float i;
    private float j;

    @Override
    protected final void e() {
        // The start values are read on the first update rather than at creation.
        i = b_3.y_2;
        j = b_3.z_2;
    }

    @Override
    protected final void b(float percent) {
        // Linear blend from start to target. For example, going from 10 to 30 at percent 0.5 gives
        // 20.
        b_3.e(i + (d - i) * percent, j + (e - j) * percent);
    }
}
