/*
 * AlignedGroup fixed to LEFT alignment by its constructor.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.f;

public final class LeftAlignedCell extends AlignedGroup {
	public LeftAlignedCell() {
		super(f.b.LEFT);
	}
}
