package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): timer whose tasks run as the app's frames pass (the backend calls advance(delta) each frame). */
public class au {
    /** Live timers (a timer nobody holds any more drops out). */
    static final java.util.Map<au, Boolean> instances = new java.util.WeakHashMap<au, Boolean>();
    final com.badlogic.gdx.utils.a_2<au.a_2> tasks = new com.badlogic.gdx.utils.a_2<au.a_2>(false, 8, au.a_2.class);

    public au() { synchronized (instances) { instances.put(this, Boolean.TRUE); } }

    public void a(au.a_2 task, float delaySeconds) { a(task, delaySeconds, 0, 0); }

    public void a(au.a_2 task, float delaySeconds, float intervalSeconds) { a(task, delaySeconds, intervalSeconds, -2); }

    private void a(au.a_2 task, float delaySeconds, float intervalSeconds, int repeatCount) {
        synchronized (tasks) {
            if (task.runs != -1) throw new IllegalArgumentException("The same task may not be scheduled twice.");
            task.wait = delaySeconds;
            task.interval = intervalSeconds;
            task.runs = repeatCount;
            task.timer = this;
            tasks.a(task);
        }
    }

    /** Runs a due task; subclasses may hand it elsewhere. */
    protected void a(au.a_2 task) { task.run(); }

    /** Delays every task of this timer by the given milliseconds. */
    public void a(long millis) {
        synchronized (tasks) { for (int i = 0; i < tasks.b; i++) tasks.a[i].wait += millis / 1000f; }
    }

    /** Advances every timer by delta seconds and runs the tasks that are due. */
    public static void advance(float delta) {
        au[] all;
        synchronized (instances) { all = instances.keySet().toArray(new au[0]); }
        for (au timer : all) timer.update(delta);
    }

    void update(float delta) {
        com.badlogic.gdx.utils.a_2<au.a_2> due = new com.badlogic.gdx.utils.a_2<au.a_2>(false, 4, au.a_2.class);
        synchronized (tasks) {
            for (int i = tasks.b - 1; i >= 0; i--) {
                au.a_2 task = tasks.a(i);
                task.wait -= delta;
                if (task.wait > 0) continue;
                if (task.runs == 0 || task.runs == -1) { tasks.b(i); task.runs = -1; task.timer = null; }
                else { if (task.runs > 0) task.runs--; task.wait += task.interval; }
                due.a(task);
            }
        }
        for (int i = 0; i < due.b; i++) a(due.a(i));
    }

    /** Task: run() is its work; c() cancels it, d() tells whether it is scheduled. */
    public abstract static class a_2 implements Runnable {
        float wait, interval;
        int runs = -1;
        au timer;

        public void c() {
            au t = timer;
            if (t != null) synchronized (t.tasks) { t.tasks.c(this, true); }
            runs = -1;
            timer = null;
        }

        public boolean d() { return runs != -1; }
    }
}
