/*
 * Provides threading and stack-trace hooks whose base versions return null or do nothing, plus two
 * static helpers that fetch the ExceptionHandler service from GameApp. One builds a descriptive
 * message and rethrows a failure; the other installs a process-wide default uncaught-exception
 * handler chained to the service's handler.
 */
package app.platform.io;

import app.core2.GameApp;
import app.util.Callbacks;

public class ExceptionHandler {
    public Thread getCurrentThread() {
        return null;
    }

    public Thread newThread2(final Runnable run) {
        return null;
    }

    public Thread newNamedThread(final Runnable run, final String name) {
        return null;
    }

    public void setPriority(final int THREAD_PRIORITY_user_visible) {
    }

    public void postDelayed(final Runnable whenDone, final int delay) {
    }

    public void setThreadName(final Thread thread, final String name) {
    }

    public void post(final Runnable run) {
    }

    public StackTraceElement[] getStackTrace2() {
        return null;
    }

    public static void throwCallFailed(final Throwable e, final Object self, final Object... args) {
        // The stack trace is consulted only when getCurrentThread is non-null, which it never is
        // in this base class, so the name is then "unknown". Otherwise the method name of the
        // fourth frame is used.
        final String methodName = (GameApp.getService(ExceptionHandler.class).getCurrentThread() != null) ? GameApp.getService(ExceptionHandler.class).getStackTrace2()[3].getMethodName() : "unknown";
        final StringBuilder b = new StringBuilder("Call failed: ");
        b.append(self);
        b.append('.');
        b.append(methodName);
        b.append('(');
        boolean first = true;
        // Arguments are joined with ", ", so self "S" and args 1 and null give "Call failed:
        // S.name(1, null)".
        for (final Object arg : args) {
            if (first) {
                first = false;
            }
            else {
                b.append(',');
                b.append(' ');
            }
            b.append(arg);
        }
        b.append(')');
        throw new RuntimeException(b.toString(), e);
    }

    public Thread.UncaughtExceptionHandler getUncaughtHandler() {
        return null;
    }

    public static synchronized void installUncaughtHandler(final Callbacks.Predicate<Throwable> handler) {
        final Thread.UncaughtExceptionHandler previous = GameApp.getService(ExceptionHandler.class).getUncaughtHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(final Thread t, final Throwable e) {
                // The predicate always runs first; the earlier handler gets the exception only
                // when the predicate returns true and a handler existed, so returning false
                // swallows it.
                if (handler.test(e) && previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
