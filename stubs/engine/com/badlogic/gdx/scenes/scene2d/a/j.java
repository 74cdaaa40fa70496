package com.badlogic.gdx.scenes.scene2d.a;

/** Engine stand-in (written from this project's callers): scales the target evenly to a value. */
public final class j {
    private j() {
    }

    public static aa a(float scale, float duration) {
        return a(scale, duration, null);
    }

    public static aa a(float scale, float duration, com.badlogic.gdx.math.e interpolation) {
        return b.d(scale, scale, duration, interpolation);
    }
}
