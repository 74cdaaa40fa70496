package com.badlogic.gdx.scenes.scene2d.a;

public class am extends com.badlogic.gdx.scenes.scene2d.a_2 {
    boolean d;

    @Override
    public final boolean a(float delta) {
        // Sets the actor's flag to d once and finishes right away.
        b_3.b(d);
        return true;
    }
}
