/*
 * A progress tracker that forwards every total, delta and completion to an optional chained
 * tracker and reports its own percentages to an IntListener. chain() attaches the tracker, and
 * markComplete and markDone detach it after forwarding, so one chaining covers one run.
 */
package com.telrilin.projectx.cache;

import app.util.Callbacks;

public final class ProgressChain extends ProgressTracker {

    public Callbacks.IntListener callback;
    public ProgressTracker chained;

    @Override
    public final void setTotal(int total) {
        super.setTotal(total);
        // The base setTotal keeps the old counters; resetting them lets a reused chain count from
        // 0 percent again.
        this.lastPercent = 0;
        this.accumulated = 0;
        if (chained != null) {
            chained.setTotal(total);
        }
    }

    @Override
    public final void accept(int delta) {
        super.accept(delta);
        if (chained != null) {
            chained.accept(delta);
        }
    }

    @Override
    public final void markComplete() {
        super.markComplete();
        if (chained != null) {
            chained.markComplete();
        }
        chained = null;
    }

    @Override
    public final void markDone() {
        super.markDone();
        if (chained != null) {
            chained.markDone();
        }
        chained = null;
    }

    @Override
    public final void onPercent(int percent) {
        if (callback != null) {
            callback.accept(percent);
        }
    }

    public final ProgressTracker chain(ProgressTracker tracker) {
        // Passing null keeps the current chained tracker instead of clearing it.
        chained = tracker == null ? chained : tracker;
        return this;
    }

}
