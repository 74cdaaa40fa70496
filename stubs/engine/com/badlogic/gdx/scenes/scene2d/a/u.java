package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): removes the target from its parent, once. */
public class u extends com.badlogic.gdx.scenes.scene2d.a_2 {
    private boolean removed;

    @Override
    public boolean a(float delta) {
        if (!removed) {
            removed = true;
            b_3.h();
        }
        return true;
    }

    @Override
    public void b() {
        removed = false;
    }
}
