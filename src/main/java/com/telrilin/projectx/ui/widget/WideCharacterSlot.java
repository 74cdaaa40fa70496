/*
 * Replaces the parent's w() layout with d(-u_2, 0, 2 * u_2, 2 * v_2).
 */
package com.telrilin.projectx.ui.widget;

public final class WideCharacterSlot extends CharacterSlot2 {
    @Override
    protected final void layoutSlot() {
        d(-u_2, 0.0F, 2 * u_2, 2 * v_2);
    }
}
