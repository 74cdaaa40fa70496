package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's text button: a group with a label of the skin's default label style. */
public class TextButton extends com.badlogic.gdx.scenes.scene2d.e {
    public final j label;

    public TextButton(String text, Skin skin) {
        label = new j(text, skin == null ? null : skin.a("default", j.LabelStyle.class));
        a(label);
        c(label.u_2, label.v_2);
    }
}
