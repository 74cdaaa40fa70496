/*
 * Checks that FadeBar stores the reverse of the weight it is given, 0.25 reading back as 0.75. J.e
 * then follows it: 200 times 0.75 gives 150, while J.f stays 40. A weight of 1.5 reads back as 0.
 */
package com.telrilin.projectx.ui.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FadeBarTest {
    @Test
    public void weightIsReversedAndTheFilledPartFollowsIt() {
        FadeBar bar = new FadeBar();
        bar.c(200f, 40f);
        bar.setWeight(0.25f);
        assertEquals(0.75f, bar.getWeight(), 1e-6f);
        assertEquals(150f, bar.J.e, 1e-4f);
        assertEquals(40f, bar.J.f, 1e-4f);
        bar.setWeight(1.5f);
        assertEquals(0f, bar.getWeight(), 1e-6f);
    }
}
