/*
 * Splits a progress display over the constants of an enum, using each constant's get() as the
 * weight of its stage. It keeps one filled level per constant, indexed by ordinal. The nested
 * tracker turns download percentages into the level of the first unfinished stage in the given
 * order, while the time step b(float) fills the start stage. getTotal adds up all levels.
 */
package com.telrilin.projectx.cache;

import app.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.a.i;

public class EnumWeightedProgress<T extends Enum<?> & Callbacks.FloatSupplier> extends i {

	final T[] values;
	final T startKey;
	final T[] order;

	/**
	 * Indexed by ordinal; values must hold the constants in ordinal order, because fillAll pairs
	 * values[i] with levels[i].
	 */
	final float[] levels;

	public final ProgressTracker progress = new ProgressTracker() {

		@SuppressWarnings("WeakerAccess")
		@Override
		final void setTotal(int total) {
			super.setTotal(total);
			// The base setTotal keeps the old counters, and resetting them lets each new download
			// count from 0.
			this.lastPercent = 0;
			this.accumulated = 0;
		}

		@Override
		protected final void onPercent(int percent) {
			for (T nextKey : order) {
				//fills the first stage that is not complete yet
				if (!(levels[nextKey.ordinal()] >= nextKey.get())) {
					levels[nextKey.ordinal()] = (int) (nextKey.get() * percent * 0.01f);
					break;
				}
			}
		}

		// Left empty so that finishing a download neither calls onPercent(100) nor fills any
		// stage.
		@Override
		final void markComplete() {
			//completion is not marked here
		}
	};

	public EnumWeightedProgress(T[] values, T firstKey, T... order) {
		super(firstKey.get());
		this.values = values;
		this.startKey = firstKey;
		this.order = order;

		levels = new float[values.length];
	}

	@Override
	protected final void b(float delta) {
		super.b(delta);
		// Raises the start stage to d once d has passed it, capped at the start constant's weight.
		if (levels[startKey.ordinal()] <= d) {
			levels[startKey.ordinal()] = Math.min(startKey.get(), d);
		}
	}

	public final int getTotal() {
		int result = 0;
		// The int += float assignment truncates after each addition, so levels 10.5 and 20.5 give
		// 10, then 30.
		for (float value : levels) {
			result += value;
		}
		return result;
	}

	@SuppressWarnings({"WeakerAccess", "unused"})
	public void fillTo(T level) {
		levels[level.ordinal()] = level.get();
		// Filling the last constant also fills the start stage.
		if (level.ordinal() == values.length - 1) {
			levels[startKey.ordinal()] = startKey.get();
		}
	}

	@Override
	public final void b() {
		super.b();
		for (int i = 0; i < levels.length; i++){
			levels[i] = 0;
		}
	}

	@SuppressWarnings("WeakerAccess")
	public final void clearEnds() {
		// Only the start stage and the last ordered stage are zeroed; the middle stages keep their
		// levels.
		super.b();
		levels[startKey.ordinal()] = 0;
		levels[order[order.length - 1].ordinal()] = 0;
	}

	public final void fillAll() {
		for (int i = 0; i < levels.length; i++) {
			levels[i] = values[i].get();
		}
	}
}
