/*
 * On its first a call it casts b_3 to Receiver and passes e, then finishes; any other target type
 * throws ClassCastException.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import app.functional.Receiver;

/** Sends the value e to the target, which receives values, once and finishes. */
public class l extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public Object e;

    @Override
    @SuppressWarnings("unchecked")
    public boolean a(float delta) {
        ((Receiver<Object>) b_3).receive(e);
        return true;
    }

    @Override
    public void w_() {
        super.w_();
        e = null;
    }
}
