/*
 * Records the current wall-clock time in milliseconds as both start and last time when created.
 */
package app.platform.io;

import app.core2.NoopLifecycle;

public class TimedComponent extends NoopLifecycle {
    private long startTime;
    private long lastTime;
    public long timestamp;

    @Override
    public final void create() {
        super.create();
        this.startTime = System.currentTimeMillis();
        this.lastTime = startTime;
    }
}
