/*
 * Countdown label showing whole seconds rounded up, setting its text only when that number
 * changes.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.hud.CountdownWidget;

public class SecondsLabel extends CountdownWidget {
	private int lastSeconds = -1;

	@Override
	public final void onRemainingTime(long time) {
		// Example: 1001 ms shows 2, and 1000 ms shows 1.
		int seconds = (int) Math.ceil(time / 1000f);
		if (seconds != lastSeconds) {
			lastSeconds = seconds;
			a(lastSeconds);
		}
	}
}
