/*
 * Drives a stage of type p by calling its b and a with screen points, and counts how often the f
 * listener on a single b_2 reports a tap and at which local point.
 */
package com.badlogic.gdx.scenes.scene2d.b;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.p;

import org.junit.Test;

/** The tap listener fires on a touch that goes up where it went down, not on one dragged away. */
public class TapListenerTest {
    int taps;
    float tapX, tapY;

    p stageWithButton() {
        p stage = new p(new com.badlogic.gdx.utils.c.c(800, 600), new com.badlogic.gdx.graphics.g2d.a_2());
        b_2 button = new b_2();
        button.d(100, 100, 50, 40);
        button.a(new f() {
            @Override
            public void a(k event, float x, float y) {
                taps++;
                tapX = x;
                tapY = y;
            }
        });
        stage.e.a(button);
        return stage;
    }

    @Test
    public void tapInsideFiresOnceWithLocalPoint() {
        p stage = stageWithButton();
        // Screen y grows downwards: screen (110, 480) is stage (110, 120), local (10, 20).
        stage.b(110, 480, 0, 0);
        stage.a(110, 480, 0, 0);
        assertEquals(1, taps);
        assertEquals(10, tapX, 0.001f);
        assertEquals(20, tapY, 0.001f);
    }

    @Test
    public void upOutsideTheButtonAndTapSquareFiresNothing() {
        p stage = stageWithButton();
        stage.b(110, 480, 0, 0);
        // Screen (300, 100) lies far outside the button, so this release fires nothing.
        stage.a(300, 100, 0, 0);
        assertEquals(0, taps);
        // The listener took the touch back: a new tap works again.
        stage.b(110, 480, 0, 0);
        // This release is 2 pixels from the press on each axis and still inside the button, so it
        // counts as one tap.
        stage.a(112, 478, 0, 0);
        assertEquals(1, taps);
    }
}
