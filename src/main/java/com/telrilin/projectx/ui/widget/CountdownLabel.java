package com.telrilin.projectx.ui.widget;

import app.collections.CodeWriter;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.hud.CountdownWidget;

/**
 * Formats the remaining time as zero-padded HH:MM:SS, after the whole days left ("2d 03:04:05").
 */
public class CountdownLabel extends CountdownWidget {
    private int lastSecond = -1;

    @Override
    public final void onRemainingTime(long timeLeftMillis) {
        // Text is rebuilt only when the seconds field changes, so calls within the same second
        // cost nothing. Hours wrap at 24 below the days and Math.abs drops the sign, so 90061000 ms
        // prints 1d 01:01:01.
        int s = Math.abs((int) (timeLeftMillis / 1000 % 60));
        if (s != lastSecond) {
            lastSecond = s;
            ar sb = CodeWriter.getInstance().buffer;

            long d = Math.abs(timeLeftMillis / (1000L * 60 * 60 * 24));
            if (d > 0) sb.a(d).a("d ");

            int h = Math.abs((int) (timeLeftMillis / (1000 * 60 * 60) % 24));
            if (h < 10) sb.a('0');
            sb.c(h).a(':');

            int m = Math.abs((int) (timeLeftMillis / (1000 * 60) % 60));
            if (m < 10) sb.a('0');
            sb.c(m).a(':');

            if (s < 10) sb.a('0');
            sb.c(s);

            a(sb);
        }
    }
}
