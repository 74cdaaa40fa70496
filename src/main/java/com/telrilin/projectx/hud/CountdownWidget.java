package com.telrilin.projectx.hud;

import app.common.Utils;
import app.functional.Consumer;

/** Base class for a UI element that counts down. The element is updated every frame, and when counting is finished
 * the {@link #onFinish} callback runs.
 */
public abstract class CountdownWidget extends com.badlogic.gdx.scenes.scene2d.ui.j implements Consumer<Number> {
	/** flag for pause countdown */
	public boolean paused = false;
	/** callback run when counting is finished */
	public Runnable onFinish;
	
	/** time when the countdown was started */
	private long startMillis;
	/**
	 * Length of the current countdown; 0 means idle, so onFinish cannot fire again until the next
	 * restart.
	 */
	private long durationMillis;
	
	/**
	 * A Number from a producer restarts the countdown with its long value as milliseconds.
	 */
	@Override public final void accept (Number t) {
		restart(t.longValue());
	}
	
	/** Restart countdown */
	public final void restart (long millis) {
		this.paused = false;
		startMillis = System.currentTimeMillis();
		durationMillis = millis;
	}

	/** @return millis of remaining countdown */
	public final long remainingMillis () {
		// Clamped so a lapsed countdown reports 0 rather than a negative value, e.g. duration 5000
		// after 6000 elapsed gives 0.
		return Math.max(0l, durationMillis - (System.currentTimeMillis() - startMillis));
	}
	
	@Override public final void a(float delta) {
		super.a(delta);
		// when pause -- increment start time to fix end time
		if (paused) startMillis += Math.round(delta * 1000);
		
		long remainingMillis = remainingMillis();
		onRemainingTime(remainingMillis);
		
		// Zeroing the duration before the callback makes onFinish run once per restart, and lets
		// onFinish call restart without that restart being wiped.
		if (durationMillis != 0 && remainingMillis == 0) {
			durationMillis = 0;
			Utils.runIfPresent(onFinish);
		}
	}

	/** Called every frame with the remaining milliseconds of the countdown. */
	public abstract void onRemainingTime(long remainingMillis);

}
