/*
 * Bar divided into model segments by model minus one delimiters copied from a hidden template; the
 * weight counts filled segments.
 */
package com.telrilin.projectx.ui.widget;

import app.events.ActorBuilder;
import app.events.WeightHolder;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;

/** Progress bar with specified count of segments */
public final class SegmentedProgressBar extends BaseComponent<Integer> implements WeightHolder {
	private i background;
	private i progress;
	private i delimiter;
	private i[] delimiters;
	private float value;
	private float gap;

	@Override
	public final void setup() {
		super.setup();
		background = (i) f("background");
		progress = (i) f("progress");
		delimiter = (i) f("delimeter");
		delimiter.b(false);
		// How much wider progress is than background, at least 0; it is added to every progress
		// width.
		gap = Math.max(0, progress.u_2 - background.u_2);
	}

	@Override
	public final void setModel(Integer model) {
		super.setModel(model);
		int segmentsCount = model - 1;
		// Delimiters are rebuilt only when the count changes; a model of 1 or less leaves none and
		// returns before setWeight(0).
		if (delimiters == null || delimiters.length != segmentsCount) {
			r.e(delimiters);
			delimiters = null;
			if (segmentsCount <= 0) return;
			delimiters = new i[segmentsCount];
			float start = background.s_2;
			float width = background.u_2;
			// Example: a 300 background with model 3 places delimiters at start plus 100 and start
			// plus 200, each moved back by yShift.
			float pieceSize = width / (float) this.model;
			float xShift = delimiter.t_2;
			float yShift = delimiter.u_2 * 0.5f;
			for (int index = 0; index < segmentsCount; index++) {
				delimiters[index] = ActorBuilder.create(this, delimiter.d_5)
					.position(start + pieceSize * (index + 1) - yShift, xShift)
					.build();
			}
			setWeight(0);
		}
	}

	@Override
	public final void setWeight(float newWeight) {
		value = newWeight;
		r.b(newWeight != 0, progress);
		// Example: weight 2 of 4 segments on a 300 background with no gap gives width 150.
		float position = gap + (background.u_2 * newWeight) / (float) model;
		progress.e(position);
	}

	@Override
	public final float getWeight() {
		return value;
	}
}
