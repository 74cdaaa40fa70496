/*
 * Countdown label that builds its text in the shared CodeWriter buffer and passes that buffer to
 * a.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.CodeWriter;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.hud.CountdownWidget;

/** label with seconds and hundredths (ss:cc) text */
public class TimeLabel extends CountdownWidget {

	@Override
	public final void onRemainingTime(long time) {
		// Example: 65430 ms gives 43 hundredths and 65 s, which shows as "05:43"; abs keeps the
		// digits of negative times positive.
		long millis = time / 10;
		long seconds = time / 1000;
		int mSec = Math.abs((int) (millis % 100));
		int sec = Math.abs((int) (seconds % 60));
		ar sb = CodeWriter.getInstance().buffer;
		if (sec < 10 ) sb.a('0');
		sb.c(sec).a(':');
		if (mSec < 10) sb.a('0');
		sb.c(mSec);
		a(sb);
	}
}
