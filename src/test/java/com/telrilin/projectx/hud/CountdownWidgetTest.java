/*
 * Restarts a SecondsLabel with 1, lets a few milliseconds pass and ticks it through a(...),
 * counting how often onFinish runs. A second tick after the finish must not fire it again, b_ must
 * then read 0, and a new restart must fire it exactly once more.
 */
package com.telrilin.projectx.hud;

import static org.junit.Assert.assertEquals;

import com.telrilin.projectx.ui.widget.SecondsLabel;

import org.junit.Test;

/** The HOG's start countdown finishes once per restart, showing 0 seconds. */
public class CountdownWidgetTest {
    @Test
    public void countdownFinishesOncePerRestart() throws InterruptedException {
        SecondsLabel counter = new SecondsLabel();
        // A one-element array lets the lambda increase a count that the test can read afterwards.
        int[] finished = {0};
        counter.onFinish = () -> finished[0]++;
        counter.restart(1);
        Thread.sleep(5);
        counter.a(0.005f);
        counter.a(0.005f);
        assertEquals(1, finished[0]);
        assertEquals("0", counter.b_.toString());
        counter.restart(1);
        Thread.sleep(5);
        counter.a(0.005f);
        assertEquals(2, finished[0]);
    }
}
