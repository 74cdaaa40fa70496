/*
 * Implements ExceptionHandler with four single-thread executors, one for each channel number 0 to
 * 3, each creating daemon threads named after its channel. postDelayed picks the executor by
 * channel number, post uses channel 0, and setPriority shuts the chosen executor down. Each
 * executor has a single thread, so tasks on one channel run one at a time in submission order
 * while different channels run in parallel. The constructor records the calling thread as
 * PlatformUtils.renderThread.
 */
package app.thread;

import app.common.Utils;
import app.core.PlatformUtils;
import app.platform.io.ExceptionHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class AsyncThreadPool extends ExceptionHandler {
    ExecutorService networkExecutor;
    ExecutorService uiExecutor;
    ExecutorService asyncExecutor1;
    ExecutorService asyncExecutor2;

    public AsyncThreadPool() {
        networkExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(final Runnable runnable) {
                // The executor calls this only when it first needs a thread, so no thread exists
                // until the channel gets a task.
                return AsyncThreadPool.this.newNamedThread(runnable, "NetworkAsyncThread");
            }
        });
        uiExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(final Runnable runnable) {
                return AsyncThreadPool.this.newNamedThread(runnable, "UiAsyncExecutor");
            }
        });
        asyncExecutor1 = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(final Runnable runnable) {
                return AsyncThreadPool.this.newNamedThread(runnable, "AsyncThread1");
            }
        });
        asyncExecutor2 = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(final Runnable runnable) {
                return AsyncThreadPool.this.newNamedThread(runnable, "AsyncThread2");
            }
        });
        PlatformUtils.renderThread = Thread.currentThread();
    }

    @Override
    public final Thread getCurrentThread() {
        return Thread.currentThread();
    }

    @Override
    public final void setThreadName(final Thread thread, final String name) {
        thread.setName(name);
    }

    @Override
    public final Thread newNamedThread(final Runnable target, final String name) {
        final Thread thread = new Thread(target, name);
        // Daemon threads do not keep the JVM running at exit. The thread is returned unstarted,
        // whereas newThread2 starts its thread before returning and does not set daemon.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final StackTraceElement[] getStackTrace2() {
        return Thread.currentThread().getStackTrace();
    }

    @Override
    public final Thread newThread2(final Runnable target) {
        final Thread thread = new Thread(target);
        thread.start();
        return thread;
    }

    @Override
    public final Thread.UncaughtExceptionHandler getUncaughtHandler() {
        // May be null when no default handler has been installed.
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void post(final Runnable runnable) {
        this.postDelayed(runnable, 0);
    }

    @Override
    public final void postDelayed(final Runnable command, final int n) {
        // Channel numbers outside 0 to 3 fall to default, and the command is dropped without
        // error.
        switch (n) {
            case 0: {
                this.networkExecutor.execute(command);
                return;
            }
            case 1: {
                this.uiExecutor.execute(command);
                return;
            }
            case 2: {
                this.asyncExecutor1.execute(command);
                return;
            }
            case 3: {
                this.asyncExecutor2.execute(command);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setPriority(final int n) {
        ExecutorService executorService = null;
        // Unknown channel numbers leave executorService null, and nothing happens.
        switch (n) {
            case 0: {
                executorService = this.networkExecutor;
                break;
            }
            case 1: {
                executorService = this.uiExecutor;
                break;
            }
            case 2: {
                executorService = this.asyncExecutor1;
                break;
            }
            case 3: {
                executorService = this.asyncExecutor2;
                break;
            }
            default:
                break;
        }
        if (executorService != null) {
            // After shutdown, tasks already queued still run, but any later execute on this
            // executor throws RejectedExecutionException.
            executorService.shutdown();
            try {
                // A 0-second wait returns at once, so tasks may still be running when this method
                // returns.
                executorService.awaitTermination(0L, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                Utils.failWithCause("Couldn't shutdown async thread", ex);
            }
        }
    }
}
