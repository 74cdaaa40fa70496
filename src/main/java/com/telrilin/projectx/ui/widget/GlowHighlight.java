/*
 * Runs a one-time glow: the first applyGlow passes main_glow and lines to r.i and gives each the
 * same b.d action. Later calls do nothing.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;

public class GlowHighlight extends BaseComponent<Object> {
    boolean glowApplied = false;

    public final void applyGlow() {
        if (!glowApplied) {
            r.i(o("main_glow"), o("lines"));
            o("main_glow").a(b.d(0.4F, 1.0F, 1.0F, null));
            o("lines").a(b.d(0.4F, 1.0F, 1.0F, null));
        }
        glowApplied = true;
    }
}
