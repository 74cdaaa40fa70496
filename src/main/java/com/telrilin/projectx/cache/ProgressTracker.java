/*
 * Turns absolute deltas into percentages of a set total and reports them through onPercent, only
 * when the percentage has risen by at least two.
 */
package com.telrilin.projectx.cache;

import app.util.Callbacks;

public abstract class ProgressTracker implements Callbacks.IntListener {

    double accumulated;
    long total;
    public int lastPercent;


    @SuppressWarnings("WeakerAccess")
    void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void accept(int delta) {
        accumulated += delta;
        // For example, total 1000 and accumulated 15 give ceil(1.5) = 2, which is reported; 25
        // gives 3, which waits for 4. A total of 0 gives Integer.MAX_VALUE, or 0 before anything
        // has accumulated.
        int percents = (int) Math.ceil(accumulated / total * 100f);
        if (percents >= lastPercent + 2) {
            this.lastPercent = percents;
            onPercent(lastPercent);
        }
    }

    protected abstract void onPercent(int percent);

    /**
     * markComplete and markDone act alike here; subclasses tell success from interruption by
     * overriding them.
     */
    @SuppressWarnings("WeakerAccess")
    void markComplete() {
        lastPercent = 100;
        onPercent(100);
    }

    @SuppressWarnings("WeakerAccess")
    void markDone() {
        lastPercent = 100;
        onPercent(100);
    }

}
