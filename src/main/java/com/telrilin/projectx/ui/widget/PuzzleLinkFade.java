/*
 * Gives each shown child that implements Scalable a weight from its distance to a centre target.
 * The weights are recomputed in a(delta) only when g.c on lastOffset and the current offset
 * returns false.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.util.MathUtil;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.y;

public final class PuzzleLinkFade extends ItemBox {
	float linkWidth;
	float lastOffset = -1;

	@Override
	public final void H() {
		super.H();
		// linkWidth is half of u_2. It serves both as the centre target and as the distance at
		// which the weight bottoms out.
		linkWidth = u_2 * 0.5f;
	}

	@Override
	public final void b() {
		super.b();
		lastOffset = -1;
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
		y s = this;
		final float offset = s.i ? s.H : 0;
		if (!com.badlogic.gdx.math.g.c(lastOffset, offset)) {
			lastOffset = offset;

			// weight each visible child by its distance from the middle of the view
			for (b_2 a : a().I) {
				if (a.n()) {
					float w = a.u_2;
					// Example: linkWidth 100, w 40, s_2 90 and offset 10 give 90 - 10 - 80 = 0.
					// That maps to the 1 end of the range, which is full weight.
					float near = Math.abs(a.s_2 - offset - (linkWidth - w * 0.5f));
					near = Math.min(near, linkWidth);
					near = MathUtil.mapRange(near, 0, linkWidth, 1, 0);
					if (a instanceof Scalable)
						((Scalable) a).setWeight(near);
				}
			}
		}
	}
}
