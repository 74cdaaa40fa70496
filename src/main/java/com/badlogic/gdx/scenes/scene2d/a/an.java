/*
 * Action that finishes once the holder's selected flag equals e, which is false unless set; w_
 * clears both fields.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import app.util.Callbacks;

public class an extends com.badlogic.gdx.scenes.scene2d.a_2 {
    Callbacks.BooleanHolder d;
    boolean e = false;

    @Override
    public final boolean a(float delta) {
        return d.selected == e;
    }

    @Override
    public final void w_() {
        super.w_();
        e = false;
        d = null;
    }
}
