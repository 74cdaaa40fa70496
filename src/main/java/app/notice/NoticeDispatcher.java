/*
 * Delivers notices to registered listeners synchronously. Each post overload takes a Notice from a
 * static pool shared by all dispatchers, sets its id and arguments, and calls setConfig on each
 * listener in turn. It then clears the notice and returns it to the pool. Because notices are
 * reused, listeners must copy whatever they need before setConfig returns.
 */
package app.notice;

import com.badlogic.gdx.utils.ao;

public class NoticeDispatcher {
    /**
     * Created on the first registration, so a post made before any registration finds it null and
     * does nothing.
     */
    protected ao<NoticeListener> consumers;
    static final com.badlogic.gdx.utils.a_2<Notice> pool = new com.badlogic.gdx.utils.a_2<>(false, 8, Notice.class);

    public final void registerScreen(NoticeListener listener) {
        if (consumers == null) {
            synchronized (pool) {
                consumers = new ao<>(8, NoticeListener.class);
            }
        }
        // The duplicate check is an assertion, so it runs only when assertions are enabled.
        assert (!consumers.a(listener, true)) : "Duplicate consumer: " + listener.getClass()
                .getSimpleName() + " api: " + this.getClass()
                .getSimpleName();

        consumers.a(listener);
    }

    /**
     * With no consumers, nothing is taken from the pool and the key is dropped. The other
     * overloads behave the same way and pass their arguments to args.a in parameter order.
     */
    public final void post(String key) {
        if (consumers != null && consumers.b > 0) {
            Notice type = obtainNotice(key);

            dispatch(type);
        }
    }

    public final void post(String key, Object arg0) {
        if (consumers != null && consumers.b > 0) {
            Notice type = obtainNotice(key);

            type.args.a(arg0);

            dispatch(type);
        }
    }

    public final void post(String key, Object arg0, Object arg1) {
        if (consumers != null && consumers.b > 0) {
            Notice type = obtainNotice(key);

            type.args.a(arg0);
            type.args.a(arg1);

            dispatch(type);
        }
    }

    public final void post(String key, Object arg0, Object arg1, Object arg2) {
        if (consumers != null && consumers.b > 0) {
            Notice type = obtainNotice(key);

            type.args.a(arg0);
            type.args.a(arg1);
            type.args.a(arg2);

            dispatch(type);
        }
    }

    public final void post(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
        if (consumers != null && consumers.b > 0) {
            Notice type = obtainNotice(key);

            type.args.a(arg0);
            type.args.a(arg1);
            type.args.a(arg2);
            type.args.a(arg3);

            dispatch(type);
        }
    }

    public final void post(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        if (consumers != null && consumers.b > 0) {
            Notice type = obtainNotice(key);

            type.args.a(arg0);
            type.args.a(arg1);
            type.args.a(arg2);
            type.args.a(arg3);
            type.args.a(arg4);
            type.args.a(arg5);

            dispatch(type);
        }
    }

    /**
     * The finally block returns the notice to the pool even when a listener throws. The exception
     * then reaches the poster, and later listeners never see that notice.
     */
    private void dispatch(Notice config) {
        try {
            final NoticeListener[] array = consumers.i();
            for (int i = 0, n = consumers.b; i < n; i++) {
                final NoticeListener consumer = array[i];
                consumer.setConfig(config);
            }
            consumers.j();

        } finally {
            recycle(config);
        }
    }

    private Notice obtainNotice(String id) {
        Notice notice;
        synchronized (pool) {
            if (pool.b > 0) {
                // A null taken from the pool is replaced with a new Notice.
                notice = pool.b(0);

                if (notice == null) {
                    notice = new Notice();
                }
            } else {
                notice = new Notice();
            }
        }
        // Holds because recycle empties the arguments before a notice goes back into the pool.
        assert (notice.args.b == 0);

        notice.producer = this;
        notice.id = id;

        return notice;
    }

    private static void recycle(Notice config) {
        // Resetting producer and id stops a pooled notice from still pointing at its last
        // dispatcher and key.
        config.producer = null;
        config.id = null;
        config.args.d();

        // This add runs under the lock on pool, as obtainNotice takes notices out under that
        // lock: the network thread posts its call stats too.
        synchronized (pool) {
            pool.a(config);
        }
    }

    public static void clearPool() {
        pool.d();
    }

    /**
     * For example, NoticeHandler.class gives "NoticeHandler:".
     */
    public static String tagOf(Class<?> theClass) {
        return theClass.getSimpleName() + ":";
    }
}
