/*
 * Routes Runnables to the ExceptionHandler service by channel number and schedules au.a_2 tasks
 * with delays given in milliseconds. The constructor stores itself in the static instance. create
 * fetches the handler, builds the au in timer, and builds two c_2 objects whose a(au.a_2)
 * overrides post to channels 0 and 1. The static entry points do nothing while instance is null.
 * The schedule methods also need create to have run, since they check only instance, which the
 * constructor already sets. dispose clears instance and calls setPriority on channels 0 to 3.
 */
package app.thread;

import app.core2.GameApp;
import app.core2.NoopLifecycle;
import app.platform.io.ExceptionHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.au;
import com.badlogic.gdx.utils.c_2;

import java.util.ArrayList;

public class AsyncManager extends NoopLifecycle {
    static AsyncManager instance;
    private static final boolean $assertionsDisabled;
    static ArrayList<String> threadNames;
    au timer;
    c_2 networkTasks;
    c_2 uiTasks;
    private ExceptionHandler threads;

    static {
        $assertionsDisabled = true;
        threadNames = new ArrayList<String>();
    }

    public AsyncManager() {
        // Since the static block sets $assertionsDisabled to true, every new AsyncManager takes
        // this branch and replaces any earlier instance.
        if ($assertionsDisabled || AsyncManager.instance == null) {
            AsyncManager.instance = this;
            return;
        }
        throw new AssertionError((Object) "Thread pool instance must be null");
    }

    @Override
    public final void create() {
        this.threads = GameApp.getService(ExceptionHandler.class);
        this.timer = new au() {
            @Override
            public final void a(final long n) {
            }
        };
        this.networkTasks = new c_2() {
            @Override
            protected final void a(final au.a_2 task) {
                // With no handler, the task is dropped without error.
                if (AsyncManager.this.threads != null) {
                    AsyncManager.this.threads.postDelayed(task, 0);
                }
            }
        };
        this.uiTasks = new c_2() {
            @Override
            protected final void a(final au.a_2 task) {
                if (AsyncManager.this.threads != null) {
                    AsyncManager.this.threads.postDelayed(task, 1);
                }
            }
        };
    }

    @Override
    public final void dispose() {
        // instance is cleared before the executors are shut down, so static calls made from here
        // on return without posting.
        AsyncManager.instance = null;
        this.timer = null;
        this.networkTasks = null;
        this.uiTasks = null;
        if (this.threads != null) {
            // In AsyncThreadPool, setPriority shuts down the executor of that channel, so these
            // four calls cover every channel it has.
            this.threads.setPriority(0);
            this.threads.setPriority(1);
            this.threads.setPriority(2);
            this.threads.setPriority(3);
        }
        this.threads = null;
    }

    public static void runOnAsyncThread1(final Runnable runnable) {
        if (AsyncManager.instance != null && AsyncManager.instance.threads != null) {
            // Channel 2. runOnAsyncThread2 uses 3 and runOnUiThread uses 1, and AsyncThreadPool
            // gives each its own single-thread executor.
            AsyncManager.instance.threads.postDelayed(runnable, 2);
        }
    }

    public static void runOnAsyncThread2(final Runnable runnable) {
        if (AsyncManager.instance != null && AsyncManager.instance.threads != null) {
            AsyncManager.instance.threads.postDelayed(runnable, 3);
        }
    }

    public static void runOnUiThread(final Runnable runnable) {
        if (AsyncManager.instance != null && AsyncManager.instance.threads != null) {
            AsyncManager.instance.threads.postDelayed(runnable, 1);
        }
    }

    public static void scheduleUi(final au.a_2 task, final long n) {
        if (AsyncManager.instance != null) {
            // Milliseconds become seconds, so n = 250 passes 0.25f, with 0.0f ahead of it.
            AsyncManager.instance.uiTasks.a(task, 0.0f, n * 0.001f);
        }
    }

    public static void runOnMainThread(final Runnable runnable) {
        if (AsyncManager.instance != null) {
            // Only instance is checked; the runnable goes to Gdx.app.a without needing the
            // handler.
            Gdx.app.a(runnable);
        }
    }

    public static void scheduleTimer(final au.a_2 task, final long n) {
        if (AsyncManager.instance != null) {
            AsyncManager.instance.timer.a(task, n * 0.001f);
        }
    }

    public static void scheduleRepeat(final au.a_2 task, final long n, final long n2) {
        if (AsyncManager.instance != null) {
            // Both the first delay n and the interval n2 are converted from milliseconds, so 1000
            // and 500 become 1.0f and 0.5f.
            AsyncManager.instance.timer.a(task, n * 0.001f, n2 * 0.001f);
        }
    }

    public static void runOnNetworkThread(final Runnable runnable) {
        if (AsyncManager.instance != null && AsyncManager.instance.threads != null) {
            // In AsyncThreadPool, post maps to channel 0, the same executor that scheduleNetwork's
            // tasks reach.
            AsyncManager.instance.threads.post(runnable);
        }
    }

    public static void scheduleNetwork(final au.a_2 task, final long n) {
        if (AsyncManager.instance != null) {
            AsyncManager.instance.networkTasks.a(task, n * 0.001f);
        }
    }
}
