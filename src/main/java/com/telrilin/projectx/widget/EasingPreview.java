/*
 * Plots one easing curve at a time as a red line, with its name shown in a label above it. Each
 * time the listener added in the constructor runs, the next of the 20 curves is shown, wrapping
 * back to the first.
 */
package com.telrilin.projectx.widget;

import app.events.ActorBuilder;
import app.collections.ArrayUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.path.shape.draw.LinePathActor;

public final class EasingPreview extends com.badlogic.gdx.scenes.scene2d.e {

	LinePathActor marker = (LinePathActor) ActorBuilder.actor(this, new LinePathActor())
			.align(this, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_BOTTOM)
			.color(Color.RED)
			.done();
	com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder
			.label(this, FontType.roboto_condensed_xs_border)
			.align(marker, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_TOP_LEFT).done();
	/**
	 * Entry i is named by entry i of interpolationNames. Both arrays hold 20 entries, so any
	 * change must be made to both at the same position.
	 */
	e[] interpolations = {
			e.E, e.e, e.a,
			e.i, e.n, e.j,
			e.o, e.v, e.b,
			e.c, e.d,
			e.N, e.H, e.B, e.y,
			e.f, e.k, e.p, e.s,
			e.K,};
	String[] interpolationNames = {
			"circle", "fade", "linear",
			"pow2InInverse", "pow3InInverse",
			"pow2OutInverse", "pow3OutInverse", "sine",
			"smooth", "smooth2", "smoother",
			"bounce", "elastic", "exp5", "exp10", "pow2", "pow3", "pow4", "pow5", "swing"
	};
	int index = 0;

	public EasingPreview() {
		a((com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k actor) {
				// Wraps after the last entry: from 19 the increment gives 20, which exceeds 19, so
				// index becomes 0.
				index = ++index > interpolations.length - 1 ? 0 : index;
				showInterpolation(interpolations[index]);
			}
		});
		showInterpolation(interpolations[index]);
	}

	@Override
	protected final void r() {
		super.r();
		marker.c(u_2, v_2 - label.v_2);
		// The current curve is rebuilt here from the marker's u_2 and v_2 values as they stand at
		// this point.
		showInterpolation(interpolations[index]);
		w();
	}

	private void showInterpolation(e interpolation) {
		int position = ArrayUtils.indexOfArray(interpolations, interpolation);
		String name;
		// A curve with no matching name falls back to its class name and prints a message on
		// stderr.
		if (ArrayUtils.isObjectIndexInRange(interpolationNames, position)) {
			name = interpolationNames[position];
		} else {
			System.err.println("Unable to find: " + position + " " + interpolation.getClass().getName());
			name = interpolation.getClass().getName();
		}
		label.c(name);
		marker.k();
		a_2<Vector2> points = new a_2<>();
		float h = marker.v_2;
		float w = marker.u_2;
		// Samples t = 0, 0.01, …, 0.99. Each point is x = t·u_2 and y = curve(t)·v_2 of the
		// marker, so with v_2 = 200 a curve value of 0.5 lands at y = 100.
		for (int step = 0; step < 100; step++) {
			float t = (float) step / (float) 100;
			float value = interpolation.a(t) * h;
			points.a(new Vector2(t * w, value));
		}
		marker.points = points;
	}
}
