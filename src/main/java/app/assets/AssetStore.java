/*
 * Wraps the h manager behind AssetManagerFacade and adds thread handling, pause and resume, and
 * listener fan-out. getWithLoader returns an asset that is already loaded. Otherwise it
 * force-loads the asset when on the render thread, or hands the same call to the render thread and
 * blocks for the result. Async loads set the loading flag. update(delta) clears that flag once
 * manager.a() returns true and then calls the load listeners. The store is also the manager's
 * error callback and forwards each error to the registered error listeners.
 */
package app.assets;

import app.core.PlatformUtils;
import app.core2.NoopLifecycle;
import app.core2.Updatable;
import app.util.Callbacks;
import app.common.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.a.j;
import com.badlogic.gdx.a.h;
import com.badlogic.gdx.graphics.l;

public class AssetStore extends NoopLifecycle implements AssetManagerFacade, Updatable, com.badlogic.gdx.a.a_2 {
	h manager;
	AssetSettings settings = new AssetSettings();

	com.badlogic.gdx.utils.a_2<LoadListener> loadListeners;
	com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2> errorListeners;

    boolean loading;
	boolean disposed;

	public AssetStore() {
		manager = new h(new j());
		manager.p = this;
		loadListeners = new com.badlogic.gdx.utils.a_2<LoadListener>(false, 4, LoadListener.class);
		errorListeners = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2>(false, 4, com.badlogic.gdx.a.a_2.class);
		if(settings.synchronousLoading) l.a(manager);
	}

	@Override
	public final <T> T get(String fileName, Class<T> type) {
		return getWithLoader(fileName, type, null);
	}

	@Override
	public final <T> T getWithLoader(String fileName, final Class<T> type, com.badlogic.gdx.a.e<T> loader) {
		// Uses the same check as isLoadedAs. When it fails off the render thread, the whole call
		// is repeated on the render thread and this thread waits for its result.
		if(!manager.b(fileName, type)) {
			if(PlatformUtils.isRenderThread()) {
				// force-load the asset synchronously
				assert PlatformUtils.isRenderThread() : "finishLoading() must be called in GDX thread";
				if(manager.e()) manager.n.a("Waiting for force loading to complete... for: " + fileName);
				// manager.o is set true by pause() and set false by the listener that resume()
				// adds.
				if(manager.o) manager.h(fileName);
				manager.b(fileName, type, loader);
				manager.g(fileName);
				if(manager.e()) manager.n.a("Force loading complete.");
			}
			else return runInRenderThread(new Callbacks.Supplier<T>() {
				@Override
				public final T get() {
					return getWithLoader(fileName, type, loader);
				}
			});
		}
		return manager.a(fileName, type);
	}

	@Override
	public final <T> void loadAsync(String fileName, Class<T> type) {
		// Setting loading makes update(delta) poll the manager until it reports done, and only
		// then call the load listeners.
		loading = true;
		manager.c(fileName, type);
	}

	@Override
	public final <T> void loadAsyncWithLoader(String fileName, final Class<T> type, com.badlogic.gdx.a.e<T> loader) {
		loading = true;
		manager.a(fileName, type, loader);
	}

	@Override
	public final boolean isLoaded(String name) {
		return manager.c(name);
	}

	@Override
	public final boolean isLoadedAs(String name, Class<?> type) {
		return manager.b(name, type);
	}

	@Override
	public final float getProgress() {
		return manager.c();
	}

	@Override
	public final void clear() {
		manager.b();
	}

	@Override
	public final void dispose() {
		// After this, update() returns true.
		disposed = true;
		manager.dispose();
		errorListeners.d();
		loadListeners.d();
	}

	@Override
	public final void unload(String name) {
		manager.a(name, false);
	}

	@Override
	public final boolean update() {
		return disposed;
	}

	@Override
	public final void update(float delta) {
		int size = loadListeners.b;
		// Once loading is false it stays false until loadAsync, loadAsyncWithLoader or resume sets
		// it again. For example, loading true with manager.a() true becomes false on this frame.
		loading = loading ? !manager.a() : loading;
		// Listeners are not removed after being called, so each one runs on every update while
		// loading is false. They run from last added to first.
		if(!loading && size > 0) {
			for(int i = size-1; i >= 0; i--)
				loadListeners.b(i).onLoaded();
		}
	}

    @Override
    public final void resume() {
		loading = true;
		// This listener stays in the list, so it clears manager.o on every update once loading
		// ends.
		addLoadListener(new LoadListener() {
			@Override
			public final void onLoaded() {
				manager.o = false;
			}
		});
    }

    @Override
    public final void pause() {
        manager.o = true;
    }

	@Override
	public final void addLoadErrorListener(com.badlogic.gdx.a.a_2 listener) {
		errorListeners.a(listener);
	}

	@Override
	public final void a(String fileName, Class<?> type, boolean loadedWith) {
		// Passes each error on to every error listener, using manager.f(fileName) in place of the
		// type argument received.
		for(int i = 0; i < errorListeners.b; i++)
			errorListeners.a[i].a(fileName, manager.f(fileName), loadedWith);
	}

	@Override
	public final void addLoadListener(LoadListener listener) {
		loadListeners.a(listener);
	}

	// runs the supplier on the render thread and blocks until it has finished
	private <T> T runInRenderThread(final Callbacks.Supplier<T> supplier) {
		assert !PlatformUtils.isRenderThread();

		// The one-element array is both the lock and the result slot; it holds either the
		// supplier's value or the exception it threw.
		final Object[] result = new Object[1];

		final Runnable task =  new Runnable() {
			@Override
			public final void run() {
				synchronized (result) {
					try {
						result[0] = supplier.get();
					} catch(Exception e) {
						result[0] = e;
					} finally {
						// This sits in finally, so the call naming notify on result runs whether
						// the supplier returned or threw.
						try {
							com.badlogic.gdx.utils.b.a_2.a(result.getClass(), "notify", new Class[0]).a(result);
						} catch (Exception e) {}
					}
				}
			}
		};

		// The lock is taken before posting. The task's synchronized block therefore cannot run
		// until the caller's wait gives up the lock, so the notify cannot come before the wait.
		synchronized (result) {
			Gdx.app.a(task);
			try {
				com.badlogic.gdx.utils.b.a_2.a(result.getClass(), "wait", new Class[0]).a(result);
			} catch (Exception e) {}
		}

		// An exception from the supplier is rethrown on the caller's thread. Any other result is
		// cast to T unchecked.
		if(result[0] instanceof Exception)
			Utils.rethrow((Exception)result[0]);

		return (T) result[0];
	}

	@Override
	public final h getAssetManager() {
		return manager;
	}
}
