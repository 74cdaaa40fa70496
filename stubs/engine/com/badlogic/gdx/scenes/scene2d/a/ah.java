package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Delay that also counts the wall-clock time passed between attaching or restarting it and its next update.
 */
public class ah extends g {
    private long g = -1;

    @Override
    protected final boolean b(float percent) {
        // g is -1 unless a start time is pending. The real time that has passed is added to e
        // once.
        if (g >= 0) {
            long currentTime = System.currentTimeMillis();
            // For example, 1500 ms since attach adds 1.5 s to e.
            float delta = (currentTime - g) / 1000f;
            float newTime = e + delta;
            e = newTime;
            g = -1;
        }
        return super.b(percent);
    }

    @Override
    public final void b(b_2 actor) {
        super.b(actor);
        // Attaching marks the start time for the wall-clock catch-up.
        this.g = System.currentTimeMillis();
    }

    @Override
    public final void b() {
        super.b();
        this.g = System.currentTimeMillis();
    }
}
