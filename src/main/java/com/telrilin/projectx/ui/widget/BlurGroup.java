/*
 * Blur screen that keeps two blur presets and loads one into its blurGroup. The default preset is
 * loaded on construction and by applyDefaultBlur, the reset preset by clearScreen, and any given
 * preset by applyBlur. setSource and clearSource manage the child that gets blurred.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.hud.BlurScreen;

public class BlurGroup extends BlurScreen {
    /**
     * Preset loaded by clearScreen.
     */
    protected final com.a.a.a.a_2.a_3 resetBlur = new com.a.a.a.a_2.a_3("reset", com.a.a.b.a_2.a_3.Gaussian5x5b,
            2, 1f, 1f, 1f, 1f, 1f, 1f);
    /**
     * Preset loaded by both constructors and by applyDefaultBlur.
     */
    protected final com.a.a.a.a_2.a_3 defaultBlur = new com.a.a.a.a_2.a_3("default", com.a.a.b.a_2.a_3.Gaussian5x5b,
            2, 0, 0, 0, .98f, 1.2f, 0.64f);

    public BlurGroup() {
        applyDefaultBlur();
    }

    public BlurGroup(byte ret) {
        // This constructor passes 256 and 153 to the BlurScreen constructor, while the no-argument
        // one calls super() implicitly.
        super(256, 153);
        applyDefaultBlur();
    }

    @Override
    public final void setRenderEnabled(boolean enabled) {
        super.setRenderEnabled(enabled);
        new StringBuilder("BlurGroup.setEnabled() ").append(hashCode()).append(" ").append(enabled);
    }

    public final void clearScreen() {
        blurGroup.a(resetBlur);
    }

    public final void applyDefaultBlur() {
        blurGroup.a(defaultBlur);
    }

    public final void applyBlur(com.a.a.a.a_2.a_3 blur) {
        blurGroup.a(blur);
    }

    /** Blurs the actor: it becomes this group's only child. */
    public final void setSource(com.badlogic.gdx.scenes.scene2d.b_2 source) {
        F();
        a(source);
    }

    public final void clearSource() {
        F();
    }
}
