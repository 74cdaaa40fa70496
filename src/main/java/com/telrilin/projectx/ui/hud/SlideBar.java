package com.telrilin.projectx.ui.hud;

import app.events.ActorBuilder;
import app.util.MathUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.p;

/** A bar with a yellow thumb placed along it according to a value in the range 0..1. */
public final class SlideBar extends p {
	public float value;
	float position;
	h thumb = ActorBuilder.add(this, new h()).color(Color.YELLOW).inside((b_2) b).build();

	public final void setPosition(float position) {
		this.position = position;
		// Position 0..1 maps across the width of a_7, for example 0.5 with a width of 200 gives x
		// = 100.
		float x = MathUtil.mapRange(position, 0, 1, 0, a_7.u_2);

		// Subtracting half the width of b centres it on x.
		f.a(thumb, a_7, f.a_2.CENTER_LEFT, x - b.u_2 / 2, 0);
	}

	public final void setValue(float value) {
		this.value = value;
		float x = MathUtil.mapRange(value, 0, 1, 0, a_7.u_2);

		thumb.e(x);
	}

	/** Places the marker {@code b} along the bar at a progress in the range 0..1. */
	public final void setProgress(float progress) {
		f.a(b, a_7, f.a_2.CENTER_LEFT, MathUtil.mapRange(progress, 0, 1, 0, a_7.u_2) - b.u_2 / 2, 0);
	}

	/** A solved bar has its thumb over the whole track, so the marker is always inside it. */
	public final void setSolved(boolean solved) {
		if (!solved) return;
		setValue(1);
		setPosition(0);
	}

	/** Fade factor in the range 0..1; it is 1 while {@code b} lies within the thumb. */
	public final float getFade() {
		// The thumb fully covers b, so no fade is applied.
		if (b.s_2 >= thumb.s_2 && b.p() <= thumb.p()) return 1;
		float offset = (u_2 - thumb.u_2) / 2;
		float x = u_2 * 0.5f - thumb.e();
		float position = MathUtil.wrapModulo(b.e(), x, u_2);

		// The fade ramps up from 0 to 1 across the first offset and down across the last offset,
		// and is 0 in between.
		if (MathUtil.isInRange(position, 0, offset)) {
			return MathUtil.mapRange(position, 0, offset, 0, 1);
		} else if (MathUtil.isInRange(position, u_2 - offset, u_2)) {
			return 1 - MathUtil.mapRange(position, u_2 - offset, u_2, 0, 1);
		} else {
			return 0;
		}
	}

	@Override
	protected final void r() {
		r.a(thumb, this);
		// Reapplied after the thumb is re-added, so its x matches the stored value.
		setValue(value);
		super.r();
	}
}
