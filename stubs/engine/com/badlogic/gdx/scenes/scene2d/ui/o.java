package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's text box: a group with a label child that holds its text. */
public class o extends com.badlogic.gdx.scenes.scene2d.e {
    public final j b = new j();

    public o() {
        a(b);
    }

    public void a(CharSequence text) {
        b.a(text);
    }
}
