/*
 * Formats the remaining milliseconds as zero-padded MM:SS and writes the text only when the
 * seconds value changes, so repeated calls within one second do nothing.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.CodeWriter;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.hud.CountdownWidget;

/**
 * Extends {@link CountdownWidget} to show minutes and seconds.
 * The format display is {@code MM:SS}.
 */
public class ElapsedTimeLabel extends CountdownWidget {
	/**
	 * Starts at -1, which no second value in 0..59 matches, so the first call always writes.
	 */
	private int lastSecond = -1;
	public boolean alternateFormat = false;

	@Override
	public void onRemainingTime(long millis) {
		int timePart = Math.abs((int) (millis / 1000 % 60));
		if (timePart != lastSecond) {
			lastSecond = timePart;
			ar text = CodeWriter.getInstance().buffer;
			// Minutes wrap at 60, so 125000 ms gives seconds 5 and minutes 2, shown as 02:05.
			timePart = Math.abs((int) (millis / (60 * 1000) % 60));
			if (timePart < 10) {
				text.a('0');
			}
			text.c(timePart).a(':');
			if (lastSecond < 10) {
				text.a('0');
			}
			text.c(lastSecond);
			if (alternateFormat) {
				c(text);
			} else {
				a(text);
			}
		}
	}
}
