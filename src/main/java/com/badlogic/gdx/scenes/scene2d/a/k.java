/*
 * On its first a call it casts b_3 to ad, passes e to that object's a and finishes at once; w_
 * drops e after the superclass reset.
 */
package com.badlogic.gdx.scenes.scene2d.a;

/** Hands the value e to the target's data setter once and finishes. */
public class k extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public Object e;

    @Override
    @SuppressWarnings("unchecked")
    public boolean a(float delta) {
        ((com.badlogic.gdx.scenes.scene2d.ui.ad<Object>) b_3).a(e);
        return true;
    }

    @Override
    public void w_() {
        super.w_();
        e = null;
    }
}
