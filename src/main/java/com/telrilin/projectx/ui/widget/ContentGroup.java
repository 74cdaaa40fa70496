/*
 * Final group whose r override runs the inherited r and then calls w.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.e;

public final class ContentGroup extends e {
	@Override
	protected final void r() {
		super.r();
		w();
	}
}
