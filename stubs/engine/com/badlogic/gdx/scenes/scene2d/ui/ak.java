package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Stand-in for the engine's tab bar: a tab widget of the item class ({@code e_4}) per key, laid out
 * along a direction; {@code f_3} hears the selected key.
 */
public class ak<K, T extends com.badlogic.gdx.scenes.scene2d.b_2> extends com.badlogic.gdx.scenes.scene2d.e {
    public enum a_2 { a, b }

    public final Class<T> itemType;
    public Object[] e_4 = new Object[0];
    public Object f_3;
    public a_2 direction = a_2.a;

    public ak(Class<T> itemType) {
        this.itemType = itemType;
    }

    public void a(a_2 direction) {
        this.direction = direction;
    }
}
