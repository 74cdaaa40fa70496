/*
 * Shows a TimedStage's progress. setup caches the "reward_counter" label and the "reward_prog" bar
 * and derives barWidth. Each a(deltaTime) call with a model set updates the bar from timeLeft and
 * getProgress and writes getLevel into the counter.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.minigame.TimedStage;

public final class RewardProgressView extends BaseComponent<TimedStage> {
    public static final float BAR_PADDING = com.badlogic.gdx.scenes.scene2d.r.c(30);

    public b_2 progressBar;
    public com.badlogic.gdx.scenes.scene2d.ui.j counterLabel;
    public float barWidth;

    @Override
    public final void setup() {
        super.setup();
        counterLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) o("reward_counter");
        progressBar = o("reward_prog");
        // BAR_PADDING is subtracted here and added back in a(deltaTime), so progress 1 gives back
        // the bar's u_2 as read at setup.
        barWidth = progressBar.u_2 - BAR_PADDING;
    }

    @Override
    public final void a(float deltaTime) {
        super.a(deltaTime);
        if (model != null) {
            long timeLeft = model.timeLeft;
            progressBar.b(timeLeft > 0);
            if (timeLeft > 0) {
                // If barWidth were 200 and BAR_PADDING 30, progress 0.5 would pass 130, and
                // progress 0 would pass 30.
                progressBar.e((model.getProgress() * barWidth) + BAR_PADDING);
            }
            // The counter label is null-checked here, while progressBar is used without a check.
            if (counterLabel != null) {
                counterLabel.a(String.valueOf(model.getLevel()));
            }
        }
    }
}
