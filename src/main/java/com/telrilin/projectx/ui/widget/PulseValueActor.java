/*
 * Shows an integer value in a label with a glow child. setup stores the glow's y_2 and z_2 as a
 * rest pair, which playPulse and reset return to. receive plays the pulse, then schedules a
 * Runnable through b.a with 0.3 that adds the received amount to model and re-labels it via a.
 * a(data) formats the value with L10n.formatLong, and pulse animates the label toward the current
 * model over the given duration.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;
import app.util.Disposable;
import app.functional.Receiver;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.ab;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a.d;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.localization.L10n;

public final class PulseValueActor extends BaseComponent<Integer> implements Disposable, Receiver<Integer> {
	public j valueLabel;
	private b_2 glowActor;
	private float glowX, glowY;

	private Callbacks.LongFunction<String> formatter = new Callbacks.LongFunction<String>() {
		@Override
		public String apply(long value) {
			return L10n.formatLong(value);
		}
	};


	@Override
	public void receive(final Integer value) {
		playPulse();
		a(b.a(0.3f, a_2.a(new Runnable() {
			@Override
			public void run() {
				// With model 5 and value 3 this calls a(8). A null model throws when it is
				// unboxed.
				a(Integer.valueOf(model + value));
			}
		})));
	}

	@Override
	public void setup() {
		super.setup();

		valueLabel = (j) f("value");
		glowActor = f("glow");
		// Captured once, so a later change to the glow's y_2 or z_2 is not picked up.
		glowX = glowActor.y_2;
		glowY = glowActor.z_2;

		r.f(glowActor);
	}

	@Override
	public void a(Integer data) {
		super.a(data);
		valueLabel.a(formatter.apply(this.model.intValue()));
	}

	public final void reset() {
		r.c(new b_2[]{valueLabel, glowActor});
		r.b(1f, valueLabel);
		r.b(0f, glowActor);
		glowActor.e(glowX, glowY);
		// The label is set to the literal "0", not to a formatted value.
		valueLabel.a("0");
		valueLabel.f(1, 1);
	}

	// counts the label up to the current value within `duration`
	public void pulse(float duration) {
		playPulse();

		j valueLabel = this.valueLabel;
		d fade = b.d(1f, 0.5f, null);
		ab counter = ab.a(0, model.intValue(), duration);
		counter.d = formatter;
		valueLabel.a(b.d(fade, counter));
	}

	// flashes the glow and bounces the value label
	private void playPulse() {
		// With glowX 100 the glow jumps to 20, and the action below takes it back to 100 and 0.4.
		glowActor.e(glowX * 0.2f, glowY);
		glowActor.a(b.d(b.c(b.d(1f, 0.3f, null), b.d(0f, 0.5f, null)), b.d(glowX, glowY, 0.4f, e.m)));
		valueLabel.a(
				b.b(b.b(0.2f), com.badlogic.gdx.scenes.scene2d.a.j.a(1.2f, 0.1f),
						com.badlogic.gdx.scenes.scene2d.a.j.a(1f, 0.3f, e.M))
		);
	}

	@Override
	public void dispose() {
		pulse(0.5f);
	}
}
