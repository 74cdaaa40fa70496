package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's tab bar: selectable tabs ({@code e_4}) laid out along a direction; {@code f_3} hears selections. */
public class ak extends com.badlogic.gdx.scenes.scene2d.e {
    public enum a_2 { a, b }

    public Object[] e_4 = new Object[0];
    public Object f_3;
    public a_2 direction = a_2.a;

    public void a(a_2 direction) {
        this.direction = direction;
    }
}
