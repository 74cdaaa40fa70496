/*
 * Wraps a FadeBar mask and a tip child. a(data) looks both up and sets progress to 1, so
 * setProgress throws until a(data) has run. The getters give the tip's center: this actor's s_2
 * plus the tip's s_2 plus half its u_2, and likewise with t_2 and v_2.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;

public final class MaskedTipActor extends BaseComponent<Object> {
	private FadeBar mask;
	private b_2 tip;

	@Override
	public void a(Object data) {
		super.a(data);

		mask = (FadeBar) f("mask");
		tip = f("tip");

		setProgress(1f);
	}

	public final void setProgress(float fp) {
		mask.setWeight(fp);
	}

	public final float getTipCenterX() {
		return s_2 + tip.s_2 + tip.u_2 * 0.5f;
	}
	public final float getTipCenterY() {
		return t_2 + tip.t_2 + tip.v_2 * 0.5f;
	}
}
