package com.badlogic.gdx.scenes.scene2d.a;

public class ak extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public boolean d;

    @Override
    public final boolean a(float delta) {
        // This runs on every update, and while d is false it never finishes.
        d().e(Integer.MAX_VALUE);
        return d;
    }

    @Override
    public final void w_() {
        super.w_();
        d = true;
    }
}
