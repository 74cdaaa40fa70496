package com.telrilin.projectx.ui.widget;

import app.events.Scalable;

/** Image whose width can be scaled relative to its laid-out width; not drawn while its width is zero. */
public class ResizableImage extends com.badlogic.gdx.scenes.scene2d.ui.i implements Scalable {
	/**
	 * Width last set by layout, used as the 100 % base for setWeight.
	 */
	private float savedWidth;
	private boolean widthLocked;

	@Override
	public void setWeight(float progress) {
		// The lock keeps the following layout pass from overwriting savedWidth with the scaled
		// width, e.g. a 200 wide image at 0.5 becomes 100 while savedWidth stays 200.
		widthLocked = true;
		e(savedWidth * progress);
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		// A zero or negative width skips drawing entirely.
		if (u_2 > 0) {
			super.a(batch, parentAlpha);
		}
	}

	@Override
	protected void r() {
		super.r();

		if (!widthLocked) {
			savedWidth = u_2;
		}
		// The lock covers one layout pass only.
		widthLocked = false;
	}
}
