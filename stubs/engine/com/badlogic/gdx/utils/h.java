package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): pools by class. b(type) obtains, a(o...) frees, a(type) is the pool. */
public final class h {
    private static final aa<Class, af> pools = new aa<Class, af>();

    @SuppressWarnings("unchecked")
    public static <T> af<T> a(final Class<T> type) {
        af<T> pool = pools.a(type);
        if (pool == null) {
            pool = new af<T>(4, 100) {
                protected T a() {
                    try {
                        java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
                        c.setAccessible(true);
                        return c.newInstance();
                    } catch (Exception e) {
                        throw new p("Unable to create new instance: " + type.getName(), e);
                    }
                }
            };
            pools.a(type, pool);
        }
        return pool;
    }

    /** Sets the pool used for the type. */
    public static <T> void a(Class<T> type, af<T> pool) { pools.a(type, pool); }

    public static <T> T b(Class<T> type) { return a(type).b(); }

    @SuppressWarnings("unchecked")
    public static void a(Object... objects) {
        for (Object o : objects) if (o != null) { af pool = pools.a(o.getClass()); if (pool != null) pool.a(o); }
    }
}
