package com.badlogic.gdx.scenes.scene2d.a;

public class al extends com.badlogic.gdx.scenes.scene2d.a_2 {
    com.badlogic.gdx.scenes.scene2d.q d;

    @Override
    public final boolean a(float delta) {
        // Applies d to the actor once and finishes right away.
        b_3.a(d);
        return true;
    }
}
