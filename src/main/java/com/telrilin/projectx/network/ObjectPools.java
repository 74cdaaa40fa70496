/*
 * Wraps a callback and its argument in a Runnable so a result can be handed to another thread and
 * delivered later, with one holder object per wrapper class kept in the pools map. The constructor
 * registers the four wrapper classes; obtain locks the holder for a class and takes an instance
 * from its b(), and postCallback fills a single-value wrapper. Each wrapper's run() calls its
 * callback, then passes itself to the holder in its pool field, and w_() clears its fields.
 */
package com.telrilin.projectx.network;

import app.util.Callbacks;
import app.util.Callbacks.Consumer;

import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.aa;

public final class ObjectPools {
	/**
	 * Keyed by wrapper class; registerPool, called only from the constructor, hands each class and
	 * its holder to it.
	 */
	private final aa<Class, af> pools = new aa();
    private <T> void registerPool(Class<T> tClass, af<T> tPool) {
        pools.c(tClass);
        new StringBuilder("pool already exists: ").append(tClass.getSimpleName());
        pools.a(tClass, tPool);
    }

    public final <T> T obtain(Class<T> type) {
        aa pools = this.pools;
        af pool = (af) pools.a(type);
        // Locking on the holder keeps obtain and the wrappers' run(), which lock the same object
        // when passing themselves back, from using it at the same time across threads.
        synchronized (pool) {
            return (T)pool.b();
        }
    }

    /**
     * Once run, the returned Runnable calls callback with value and then passes itself back to its
     * holder, so callers should post it once and keep no reference.
     */
    public final <T> Runnable postCallback(Consumer<T> callback, T value) {
        PooledCallback pooled = obtain(PooledCallback.class);
        pooled.callback = callback;
        pooled.value = value;
        return pooled;
    }

    public ObjectPools() {
        registerPool(PooledBiCallback.class, new af<PooledBiCallback>(10, 10) {
            @Override
            public final PooledBiCallback b() {
                PooledBiCallback instance = (PooledBiCallback) super.b();
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledBiCallback a() {
                return new PooledBiCallback();
            }
        });

        registerPool(PooledCallback.class, new af<PooledCallback>(10, 10) {
            @Override
            public final PooledCallback b() {
                PooledCallback instance = (PooledCallback) super.b();
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledCallback a() {
                return new PooledCallback();
            }
        });

        registerPool(PooledFlagCallback.class, new af<PooledFlagCallback>(10, 10) {
            @Override
            public final PooledFlagCallback b() {
                PooledFlagCallback instance = (PooledFlagCallback) super.b();
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledFlagCallback a() {
                return new PooledFlagCallback();
            }
        });

        registerPool(PooledIntCallback.class, new af<PooledIntCallback>(10, 10) {
            @Override
            public final PooledIntCallback b() {
                PooledIntCallback instance = (PooledIntCallback) super.b();
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledIntCallback a() {
                return new PooledIntCallback();
            }
        });
    }

    public static class PooledCallback<T> implements af.a_2, Runnable {

        Consumer<T> callback;
        T value;
        af<PooledCallback<T>> pool;

        @Override
        public void run() {
            // A null callback is skipped, but the wrapper is still passed back to its holder.
            if (callback != null) {
                callback.accept(value);
            }
            // The callback runs before the hand-back, so if it throws, pool.a(this) is not
            // reached.
            synchronized (pool) {
                pool.a(this);
            }
        }

        @Override
        public final void w_() {
            callback = null;
            value = null;
            pool = null;
        }
    }

    public static class PooledBiCallback
            <T, P> implements af.a_2, Runnable {

        Callbacks.BiConsumer<T, P> callback;
        P extra;
        T value;
        af<PooledBiCallback<T, P>> pool;

        @Override
        public void run() {
            if (callback != null) {
                callback.accept(value, extra);
            }
            synchronized (pool) {
                pool.a(this);
            }
        }

        @Override
        public final void w_() {
            callback = null;
            value = null;
            extra = null;
            pool = null;
        }
    }

    public static class PooledIntCallback implements af.a_2, Runnable {

        Callbacks.IntListener callback;
        int value;
        af<PooledIntCallback> pool;

        @Override
        public void run() {
            if (callback != null) {
                callback.accept(value);
            }
            synchronized (pool) {
                pool.a(this);
            }
        }

        @Override
        public final void w_() {
            callback = null;
            // The int and boolean wrappers reset to 0 and false, since primitive fields cannot be
            // null.
            value = 0;
            pool = null;
        }
    }

    public static class PooledFlagCallback implements af.a_2, Runnable {

        Callbacks.BooleanListener callback;
        boolean flag;
        af<PooledFlagCallback> pool;

        @Override
        public void run() {
            if (callback != null) {
                callback.accept(flag);
            }
            synchronized (pool) {
                pool.a(this);
            }
        }

        @Override
        public final void w_() {
            callback = null;
            flag = false;
            pool = null;
        }
    }
}
