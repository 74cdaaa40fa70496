package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): a timed action that applies the change of progress since the last frame. */
public abstract class s extends aj {
    private float last;

    @Override
    protected void e() {
        last = 0;
    }

    @Override
    protected void b(float percent) {
        c(percent - last);
        last = percent;
    }

    protected abstract void c(float percentDelta);
}
