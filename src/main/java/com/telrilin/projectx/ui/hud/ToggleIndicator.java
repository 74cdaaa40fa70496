/*
 * Selectable indicator that keeps a checked flag and tints itself to match it.
 */
package com.telrilin.projectx.ui.hud;

import app.util.Selectable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.o;

/**
 * Indicator tinted red while selected and black otherwise.
 */
public class ToggleIndicator extends o implements Selectable {
    /**
     * isSelected and isChecked both return this single flag.
     */
    private boolean checked;

    @Override
    public final boolean isSelected() {
        return checked;
    }

    @Override
    public final void setSelected(final boolean checked) {
        this.checked = checked;
        // The tint is applied on every call, even when the flag does not change.
        a(checked ? Color.RED : Color.BLACK);
        com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.e, null, F);
    }

    public final boolean isChecked() {
        return checked;
    }
}
