/*
 * Connects listeners to dispatchers that GameApp.getService finds by class. Static helpers add or
 * remove a listener, and instance helpers register this handler, which is both a dispatcher and an
 * empty listener. The dispatcher classes it registered with are recorded only when assertions are
 * enabled. findClass uses that record to tell whether an id's owner lies outside the set.
 */
package app.notice;

import app.core2.GameApp;
import app.lookup.CollectionUtils;

public class NoticeHandler extends NoticeDispatcher implements NoticeListener {
    /**
     * True when assertions are disabled for this class, and it decides whether classes gets
     * filled.
     */
    public static final boolean assertionsDisabled = !NoticeHandler.class.desiredAssertionStatus();
    private Class<?>[] classes;

    public static final void register(NoticeListener listener, Class<?>... dispatchers) {
        assert (CollectionUtils.hasNoDuplicates(dispatchers)) : "Not unique element: " + CollectionUtils.findDuplicate(dispatchers);
        for (int i = 0, n = dispatchers.length; i < n; i++) {
            Class<?> type = dispatchers[i];
            // The service must be a NoticeDispatcher, or the cast throws ClassCastException.
            NoticeDispatcher services = (NoticeDispatcher) GameApp.getService(type);

            services.registerScreen(listener);
        }
    }

    public static void bindScreen(NoticeListener listener, Class<?> dispatcher) {
        NoticeDispatcher services = (NoticeDispatcher) GameApp.getService(dispatcher);

        services.registerScreen(listener);
    }

    public static void unregister(NoticeListener listener, Class<?> dispatcher) {
        NoticeDispatcher services = (NoticeDispatcher) GameApp.getService(dispatcher);
        assert (services.consumers.a(listener, true));

        services.consumers.c(listener, true);
    }

    protected final void registerClasses(Class<?>... dispatchers) {
        if (!assertionsDisabled) {
            this.classes = dispatchers;
        }
        register(this, dispatchers);
    }

    protected final Class<?> findClass(String id) {
        NoticeDispatcher services = GameApp.findOwner(id);
        // Returns the owner's class only when GameApp.findOwner finds an owner not covered by the
        // recorded classes; otherwise it returns null.
        if (services != null && !CollectionUtils.isInstanceOfAny(services.getClass(), classes)) {
            return services.getClass();
        }
        return null;
    }

    protected final void registerClass(Class<?> dispatcher) {
        if (!assertionsDisabled) {
            this.classes = CollectionUtils.arrayOf(new Class[]{dispatcher});
        }
        NoticeHandler.bindScreen(this, dispatcher);
    }

    public String toString() {
        return getClass()
                .getSimpleName() + " NoticeHandler";
    }

    @Override
    public void setConfig(Notice notice) {

    }
}
