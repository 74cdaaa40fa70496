/*
 * Sets the width of a bar image and the text of an optional value label, either at once (as
 * value/max or as a percent) or through actions it returns. setup must run first. It finds the
 * children, takes barEnd from the background's starting width and takes barStart from the
 * background's inset values.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.events.Weighted;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;

public final class ProgressBar extends BaseComponent<Object> implements Weighted, Scalable {
	j valueLabel;
	i barBackground;
	public int currentValue;
	float progress;
	float barStart = 0, barEnd = -1;

	@Override
	public void setup() {
		super.setup();
		valueLabel = f("progress_value");
		barBackground = f("progress_bg");
		// the value label shows the number it is given (the counting actions add their "/max" or "%")
		if (valueLabel != null) valueLabel.f_4 = "{0}";
		// initial range for the progress bar
		barEnd = barBackground.u_2;
		com.badlogic.gdx.scenes.scene2d.b.i bgInsets = barBackground.i_3;
		barStart = bgInsets.a() + bgInsets.b();
	}

	public final void setProgress(int value, int maxValue) {
		currentValue = value;
		if (valueLabel != null) {
			valueLabel.a(new Object[]{value + "/" + maxValue});
		}
		barBackground.e(computeBarWidth(value, maxValue));
	}

	/** Shows the text in the value label and fills the bar to the fraction (0..1). */
	public final void setProgress(String text, float fraction) {
		// The weight goes first, so the given text replaces the percent that setWeight just wrote.
		setWeight(fraction);
		if (valueLabel != null) valueLabel.a(text);
	}

	/**
	 * Linear fill from barStart to barEnd, capped at barEnd: with start 10, end 110 and value 3 of
	 * 4, the width is 85.
	 */
	private float computeBarWidth(int value, int maxValue) {
		// compute new width
		return Math.min(barEnd, (barStart + (value * (barEnd - barStart)) / maxValue));
	}

	public final com.badlogic.gdx.scenes.scene2d.a_2 progressAction(int fromValue, int toValue, int maxValue, float actionDuration) {
		// Set to the target at once, not when the animation ends.
		currentValue = toValue;
		return b.d(
			valueLabel == null ? a_2.b(0f) : a_2.a(valueLabel, fromValue, toValue, actionDuration, "/" + maxValue),
			a_2.a(barBackground, computeBarWidth(toValue, maxValue), barBackground.v_2, actionDuration, e.C)
		);
	}

	/**
	 * Fractions become whole percents, so computeBarWidth runs with a maximum of 100; 0.456 gives
	 * 45.
	 */
	public final com.badlogic.gdx.scenes.scene2d.a_2 percentAction(float from, float to, float actionDuration) {
		progress = to;
		return b.d(
			valueLabel == null ? a_2.b(0f) : a_2.a(valueLabel, (int) (from * 100), (int) (to * 100), actionDuration, "%"),
			a_2.a(barBackground, computeBarWidth((int) (to * 100), 100), barBackground.v_2, actionDuration, e.C)
		);
	}

	public float getWeight() {
		return progress;
	}

	public final void setValueVisible(boolean visible) {
		r.b(visible, valueLabel);
	}

	public void setWeight(float value) {
		progress = value;
		if (valueLabel != null) {
			valueLabel.a(new Object[]{(int) (value * 100) + "%"});
		}
		// Takes the fraction as it is, so values above 1 are capped at barEnd, while the label
		// truncates: 0.999 shows 99%.
		barBackground.e(Math.min(barEnd, (barStart + (value * (barEnd - barStart)))));
	}
}
