/*
 * Counts down to an end time held in the model as epoch millis. Each frame update computes the
 * remaining time and redraws the four unit labels only when the seconds value changes. On reaching
 * zero it clears the model and runs onFinish. setup must run first to look up the labels; start
 * shows a given remaining time and switches to the selected state, while setModel goes back to
 * normal with no looping actions.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.CodeWriter;
import app.common.Utils;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ar;

/** Countdown shown as day / hours / min / sec labels.<br>
 * The digits can blink with a looping fade animation. */
public final class CountdownTimer extends BaseComponent<Long> {
    private j secLabel, dayLabel, hoursLabel, minLabel;
    /**
     * Starts at -1 so the first update always differs from a real seconds value between 0 and 59
     * and forces a redraw.
     */
    private long lastSecond = -1L;
    public Runnable onFinish;

    /*         model stores EndTime in millis        */

    /* ************* life cycle *************** */

    @Override
    public final void setup() {
        super.setup();

        dayLabel = (j) o("day");
        hoursLabel = (j) o("hours");
        minLabel = (j) o("min");
        secLabel = (j) o("sec");
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        // A null or non-positive model stops all updates, which is also how the timer stays idle
        // after it finishes.
        if (model != null && model > 0L) {
            // Clamped at 0 so a past end time shows zeros rather than negative digits; an end
            // 5,500 ms ahead gives 5,500 remaining and second 5.
            long remaining = Math.max(0L, model - System.currentTimeMillis());
            long second = remaining / 1000L % 60;
            if (second != lastSecond) {
                lastSecond = second;
                updateLabels(remaining);
            }

            // Setting the model to 0 makes the guard above false from the next frame on, so
            // onFinish runs once per end time.
            if (remaining == 0L) {
                model = 0L;
                Utils.runIfPresent(onFinish);
            }
        }
    }

    /* ************* model setters *************** */

    @Override
    public final void setModel(Long endTime) {
        super.setModel(endTime);
        setSelected(false);
        showAnimations(false);
    }

    private static void setUnit(j label, long unit) {
        // Labels that setup could not find are null and are skipped.
        if (label == null) return;

        // Values below 10 get one leading '0', so 7 shows as 07; larger values such as 123 days
        // are written unpadded.
        CodeWriter codeWriter = CodeWriter.getInstance();
        ar buffer = codeWriter.getBuffer();
        // prefix
        if (unit < 10) buffer.a('0');
        // value
        label.a(buffer.a(unit));
    }

    /* ************* public *************** */

    public final void start(long remainingTime) {
        updateLabels(remainingTime);
        setSelected(true);
    }

    /**
     * Splits the millis into units: 93,784,000 ms gives 1 day, 2 hours, 3 min and 4 sec. The day
     * count is not wrapped, so it can run past two digits.
     */
    private void updateLabels(long remainingTime) {
        // day
        setUnit(dayLabel, remainingTime / 86400000L);
        // hours
        setUnit(hoursLabel, remainingTime / 3600000L % 24L);
        // min
        setUnit(minLabel, remainingTime / 60000L % 60L);
        // sec
        setUnit(secLabel, remainingTime / 1000L % 60L);
    }

    @Override
    public final void setSelected(boolean selected) {
        // Keeps the two named states exclusive, so exactly one of normal and selected is enabled.
        super.setSelected(selected);
        setEnabledFor("normal", !selected);
        setEnabledFor("selected", selected);
    }

    /** Resets the digit labels and, if requested, starts a looping fade animation on them. */
    public final void showAnimations(boolean show) {
        r.c(new b_2[]{dayLabel, hoursLabel, minLabel, secLabel});
        r.b(1f, new b_2[]{dayLabel, hoursLabel, minLabel, secLabel});
        if (show) {
            // Each label gets b.b around b.c of two b.d steps, with targets 0 and then 1 and 1.0F
            // for each; a null label is skipped.
            if (dayLabel != null) dayLabel.a(b.b(b.c(b.d(0.0F, 1.0F, null), b.d(1.0F, 1.0F, null))));
            if (hoursLabel != null) hoursLabel.a(b.b(b.c(b.d(0.0F, 1.0F, null), b.d(1.0F, 1.0F, null))));
            if (minLabel != null) minLabel.a(b.b(b.c(b.d(0.0F, 1.0F, null), b.d(1.0F, 1.0F, null))));
            if (secLabel != null) secLabel.a(b.b(b.c(b.d(0.0F, 1.0F, null), b.d(1.0F, 1.0F, null))));
        }
    }

}
