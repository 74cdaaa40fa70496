/*
 * Label that shows the time left until a mission's timestamp. accept stores the mission and reads
 * its end time from ChapterApi once. a(float) accumulates delta, and after more than 0.5 seconds
 * it resets the counter and formats endTime minus the current time. getKey returns the mission.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.j;

import app.common.TextUtils2;
import app.core2.GameApp;
import app.functional.KeyedConsumer;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.mission.ChapterApi;

public class CountdownLabel2 extends j implements KeyedConsumer {
    float elapsed;
    private Mission target;
    private long endTime;
    ChapterApi timeService = GameApp.getService(ChapterApi.class);

    @Override
    public final void accept(Object item) {
        target = (Mission) item;
        endTime = timeService.getMissionTimestamp(target.id);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        elapsed += delta;
        // Once the remaining time is negative, the text is no longer updated and keeps the last
        // formatted value.
        if (elapsed > 0.5f) {
            elapsed = 0f;
            long delta1 = endTime - System.currentTimeMillis();
            if (delta1 >= 0) {
                a(TextUtils2.formatDuration(delta1));
            }
        }
    }

    @Override
    public final Object getKey() {
        return target;
    }
}
