package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;

/** Engine stand-in (written from this project's callers): a listener that takes every touch, so touches stop at its actor; a is the shared one. */
public class t extends l {
    public static final t a = new t();

    @Override
    public boolean a(k event, float x, float y, int pointer, int button) {
        return true;
    }
}
