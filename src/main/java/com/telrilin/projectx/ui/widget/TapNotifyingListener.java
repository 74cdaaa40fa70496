/*
 * Listener that overrides a(h, boolean) and returns the parent's result for the same target and
 * flag.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;

public class TapNotifyingListener extends i {
    @Override
    public final boolean a(h target, boolean inputState) {
        new StringBuilder("TapProvide.notify(2) ").append(inputState).append(" ").append(target);
        return super.a(target, inputState);
    }
}
