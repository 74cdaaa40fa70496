package com.telrilin.projectx.network;

import app.util.Callbacks;
import app.util.Callbacks.Consumer;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.aa;

/**
 * Per-type pools of the callback runnables used to hand results back. obtain() and the run()
 * methods that free objects both lock the pool, because they may run on different threads.
 */
public final class ObjectPools {
	private final aa<Class, Pool> pools = new aa();
    private <T> void registerPool(Class<T> tClass, Pool<T> tPool) {
        pools.c(tClass);
        new StringBuilder("pool already exists: ").append(tClass.getSimpleName());
        pools.a(tClass, tPool);
    }

    public final <T> T obtain(Class<T> type) {
        aa pools = this.pools;
        // The type must have been registered in the constructor.
        Pool pool = (Pool) pools.a(type);
        synchronized (pool) {
            return (T)pool.obtain();
        }
    }

    public final <T> Runnable postCallback(Consumer<T> callback, T value) {
        PooledCallback pooled = obtain(PooledCallback.class);
        pooled.callback = callback;
        pooled.value = value;
        return pooled;
    }

    public ObjectPools() {
        // (10, 10) means an initial capacity of 10 and at most 10 free objects kept. Objects freed
        // beyond that are dropped.
        registerPool(PooledBiCallback.class, new Pool<PooledBiCallback>(10, 10) {
            @Override
            public final PooledBiCallback obtain() {
                PooledBiCallback instance = (PooledBiCallback) super.obtain();
                // Each obtained object is stamped with its own pool so that run() can return it
                // there.
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledBiCallback newObject() {
                return new PooledBiCallback();
            }
        });

        registerPool(PooledCallback.class, new Pool<PooledCallback>(10, 10) {
            @Override
            public final PooledCallback obtain() {
                PooledCallback instance = (PooledCallback) super.obtain();
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledCallback newObject() {
                return new PooledCallback();
            }
        });

        registerPool(PooledFlagCallback.class, new Pool<PooledFlagCallback>(10, 10) {
            @Override
            public final PooledFlagCallback obtain() {
                PooledFlagCallback instance = (PooledFlagCallback) super.obtain();
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledFlagCallback newObject() {
                return new PooledFlagCallback();
            }
        });

        registerPool(PooledIntCallback.class, new Pool<PooledIntCallback>(10, 10) {
            @Override
            public final PooledIntCallback obtain() {
                PooledIntCallback instance = (PooledIntCallback) super.obtain();
                instance.pool = this;
                return instance;
            }

            @Override
            protected final PooledIntCallback newObject() {
                return new PooledIntCallback();
            }
        });
    }

    public static class PooledCallback<T> implements Pool.Poolable, Runnable {

        Consumer<T> callback;
        T value;
        Pool<PooledCallback<T>> pool;

        /**
         * Runs once and returns itself to the pool, which resets it. After run() the object must
         * not be run or read again.
         */
        @Override
        public void run() {
            // A null callback is skipped, but the object is still freed.
            if (callback != null) {
                callback.accept(value);
            }
            synchronized (pool) {
                pool.free(this);
            }
        }

        @Override
        public final void reset() {
            callback = null;
            value = null;
            pool = null;
        }
    }

    public static class PooledBiCallback
            <T, P> implements Pool.Poolable, Runnable {

        Callbacks.BiConsumer<T, P> callback;
        P extra;
        T value;
        Pool<PooledBiCallback<T, P>> pool;

        @Override
        public void run() {
            if (callback != null) {
                callback.accept(value, extra);
            }
            synchronized (pool) {
                pool.free(this);
            }
        }

        @Override
        public final void reset() {
            callback = null;
            value = null;
            extra = null;
            pool = null;
        }
    }

    public static class PooledIntCallback implements Pool.Poolable, Runnable {

        Callbacks.IntListener callback;
        int value;
        Pool<PooledIntCallback> pool;

        @Override
        public void run() {
            if (callback != null) {
                callback.accept(value);
            }
            synchronized (pool) {
                pool.free(this);
            }
        }

        @Override
        public final void reset() {
            callback = null;
            value = 0;
            pool = null;
        }
    }

    public static class PooledFlagCallback implements Pool.Poolable, Runnable {

        Callbacks.BooleanListener callback;
        boolean flag;
        Pool<PooledFlagCallback> pool;

        @Override
        public void run() {
            if (callback != null) {
                callback.accept(flag);
            }
            synchronized (pool) {
                pool.free(this);
            }
        }

        @Override
        public final void reset() {
            callback = null;
            flag = false;
            pool = null;
        }
    }
}
