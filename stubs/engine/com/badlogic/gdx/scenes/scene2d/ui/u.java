package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's pair row: a group bound to a left and a right item, sized to hold the children it has when bound. */
public class u extends com.badlogic.gdx.scenes.scene2d.e {
    public Object left, right;

    public void b(Object left, Object right) {
        this.left = left;
        this.right = right;
        float width = 0, height = 0;
        for (com.badlogic.gdx.scenes.scene2d.b_2 child : I) {
            width = Math.max(width, child.s_2 + child.u_2);
            height = Math.max(height, child.t_2 + child.v_2);
        }
        c(width, height);
    }
}
