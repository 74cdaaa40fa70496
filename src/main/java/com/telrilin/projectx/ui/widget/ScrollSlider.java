/*
 * Scroll bar whose knob follows the scroll pane given as its model. Each frame, a sizes and places
 * the knob from the pane's scroll percent, while presses and drags map the touch to a percent
 * passed to the pane's l. With model.ak set it works along x with widths, otherwise along y with
 * heights.
 */
package com.telrilin.projectx.ui.widget;

import app.util.MathUtil;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.y;

public final class ScrollSlider extends BaseComponent<y> {
	i scrollBar;
	i scrollKnob;

	public ScrollSlider() {
		a(new l() {
			// Only one pointer is tracked; a second press is refused until the first is released.
			private int pressedPointer = -1;
			public final boolean a(k event, float x, float y, int pointer, int button) {
				if (pressedPointer != -1) return false;
				pressedPointer = pointer;
				moveKnob(x, y);
				return true;
			}

			public final void b(k event, float x, float y, int pointer, int button) {
				if (pointer != pressedPointer) return;
				pressedPointer = -1;
				moveKnob(x, y);
			}

			public final void a(k event, float x, float y, int pointer) {
				moveKnob(x, y);
			}
		});
	}

	/** The scroll pane the knob follows and moves. */
	public final void setTarget(y target) {
		setModel(target);
	}

	@Override
	public final void setup() {
		super.setup();
		scrollBar = (i) f("scroll");
		scrollKnob = (i) f("scrollKnob");
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
		if (model == null) return;
		float scrollPercentY = model.J();
		// A NaN percent is treated as 0.
		if (Float.isNaN(scrollPercentY)) scrollPercentY = 0;
		if (model.ak) {
			// Knob width is the bar width times visible over content width, at least 50 scaled
			// units: a 300 bar, 200 view and 600 content give 100.
			scrollKnob.e(Math.max(scrollBar.u_2 * model.u_2 / model.P, r.c(50f)));
			float knobPosition = MathUtil.mapRange(scrollPercentY, 0, 1, 0, scrollBar.u_2 - scrollKnob.u_2);
			scrollKnob.c(knobPosition);
			scrollKnob.b(scrollKnob.u_2 < scrollBar.u_2);
		} else {
			scrollKnob.f(Math.max(scrollBar.v_2 * model.v_2 / model.a_7.v_2, r.d(50f)));
			// Vertically the mapping is inverted: percent 0 puts the knob at the far offset and 1
			// at offset 0.
			float knobPosition = MathUtil.mapRange(scrollPercentY, 1, 0, 0, scrollBar.v_2 - scrollKnob.v_2);
			scrollKnob.d(knobPosition);
			scrollKnob.b(scrollKnob.v_2 < scrollBar.v_2);
		}
	}

	private void moveKnob(float x, float y) {
		if (model == null) return;
		if (model.ak) {
			float maxOffset = scrollBar.u_2 - scrollKnob.u_2;
			// Centres the knob on the touch, then clamps it: with a 300 bar and a 100 knob, x 200
			// gives 150 of 200, so percent 0.75.
			x -= scrollKnob.u_2 / 2;
			x = MathUtil.clamp(x, 0, maxOffset);
			float scrollPercentY = MathUtil.mapRange(x, 0, maxOffset, 0, 1);
			model.l(scrollPercentY);
		} else {
			float maxOffset = scrollBar.v_2 - scrollKnob.v_2;
			y -= scrollKnob.v_2 / 2;
			y = MathUtil.clamp(y, 0, maxOffset);
			float scrollPercentY = MathUtil.mapRange(y, 0, maxOffset, 1, 0);
			model.l(scrollPercentY);
		}
	}
}
