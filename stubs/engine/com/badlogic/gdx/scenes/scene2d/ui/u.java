package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's pair row: a group bound to a left and a right item. */
public class u extends com.badlogic.gdx.scenes.scene2d.e {
    public Object left, right;

    public void b(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}
