/*
 * Loads assets one at a time on the caller's thread and keeps each as a counted reference under
 * its type and name. Callers queue descriptors into f and call a() each frame. step starts a task
 * for the next descriptor and always steps the task on top of h, so dependencies that a task hands
 * to a(parent, dependencies) sit above it and finish first. add stores finished assets, and
 * b(fileName) drops references, disposing at zero and releasing dependencies.
 */
package com.badlogic.gdx.a;

import com.badlogic.gdx.utils.aa;

import java.util.Stack;

/** The engine's asset manager (written from its callers). Assets are queued (f), loaded on the calling thread through
 * the loader registered for their type, dependencies first, kept by type and name with a reference count
 * (a: type -> name -> reference, b: name -> type, c: name -> dependency names); each parameter's loaded
 * callback is told. h = the running tasks, k/l = assets to load/loaded, n = log. */
public class g implements com.badlogic.gdx.utils.l {
	public final aa<Class, aa<String, i>> a = new aa<Class, aa<String, i>>();
	public final aa<String, Class> b = new aa<String, Class>();
	public final aa<String, com.badlogic.gdx.utils.a_2<String>> c = new aa<String, com.badlogic.gdx.utils.a_2<String>>();
	final aa<Class, com.badlogic.gdx.a.a.b> loaders = new aa<Class, com.badlogic.gdx.a.a.b>();
	public final com.badlogic.gdx.utils.a_2<b> f = new com.badlogic.gdx.utils.a_2<b>();
	public final Stack<f> h = new Stack<f>();
	/**
	 * k counts queued assets and l finished ones for c(); only a task ending with h empty adds to
	 * l, so dependencies are not counted.
	 */
	public int k, l;
	public final Log n = new Log();
	final com.badlogic.gdx.a.a.i resolver;

	public g(com.badlogic.gdx.a.a.i resolver) {
		this.resolver = resolver;
	}

	/** The log: b = level (3 = debug), a(message) writes a line at info level. */
	public static class Log {
		/**
		 * Starts at 1, below the 2 that a(message) needs, so nothing prints until the level is
		 * raised.
		 */
		public int b = 1;

		public void a(String message) {
			if (b >= 2) System.out.println("AssetManager: " + message);
		}
	}

	public synchronized <T> void a(Class<T> type, com.badlogic.gdx.a.a.b<T, ?> loader) {
		loaders.a(type, loader);
	}

	com.badlogic.gdx.a.a.b loader(Class type, String fileName) {
		com.badlogic.gdx.a.a.b loader = loaders.a(type);
		if (loader == null) throw new com.badlogic.gdx.utils.p("No loader for type: " + type.getSimpleName() + " (" + fileName + ")");
		return loader;
	}

	public synchronized <T> void c(String fileName, Class<T> type) {
		a(fileName, type, null);
	}

	/** Queues an asset; one already queued with the same name is not queued twice. */
	public synchronized <T> void a(String fileName, Class<T> type, e<T> parameter) {
		// Called for its check alone: a type with no loader throws before anything is queued.
		loader(type, fileName);
		// A duplicate of the same type returns early, so k counts it once.
		for (b queued : f) {
			if (queued.a.equals(fileName)) {
				if (queued.b != type) throw new com.badlogic.gdx.utils.p("Asset with name '" + fileName + "' already in preload queue, but has different type");
				return;
			}
		}
		for (f task : h) {
			if (task.b.a.equals(fileName) && task.b.b != type) {
				throw new com.badlogic.gdx.utils.p("Asset with name '" + fileName + "' already in task list, but has different type");
			}
		}
		Class loadedType = b.a(fileName);
		if (loadedType != null && loadedType != type) {
			throw new com.badlogic.gdx.utils.p("Asset with name '" + fileName + "' already loaded, but has different type");
		}
		k++;
		f.a(new b(fileName, type, parameter));
	}

	public synchronized boolean c(String fileName) {
		return b.c(fileName);
	}

	public synchronized boolean b(String fileName, Class type) {
		aa<String, i> assets = a.a(type);
		return assets != null && assets.a(fileName) != null;
	}

	public synchronized Class f(String fileName) {
		return b.a(fileName);
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T a(String fileName, Class<T> type) {
		aa<String, i> assets = a.a(type);
		i ref = assets == null ? null : assets.a(fileName);
		if (ref == null) throw new com.badlogic.gdx.utils.p("Asset not loaded: " + fileName);
		return (T) ref.a;
	}

	public synchronized float c() {
		// Finished over queued, capped at 1: 3 of 4 gives 0.75, and nothing queued reads as done.
		return k == 0 ? 1 : Math.min(1, l / (float) k);
	}

	/** Loads for up to about a frame's time; true when nothing is left to load. */
	public synchronized boolean a() {
		// The clock is checked only after each step, so one slow load can run past the 16 ms.
		long end = System.currentTimeMillis() + 16;
		while (!step()) {
			if (System.currentTimeMillis() > end) return false;
		}
		return true;
	}

	/**
	 * Not synchronized itself; it is reached from a(), which already holds the lock.
	 */
	boolean step() {
		if (h.isEmpty()) {
			if (f.b == 0) return true;
			b next = f.b(0);
			// A name already loaded is not loaded again: it and its dependencies gain a reference,
			// l counts it and its callback fires at once.
			if (b.c(next.a)) {
				a.a(next.b).a(next.a).a();
				retain(next.a);
				l++;
				if (next.c != null && next.c.a != null) next.c.a.a(this, next.a);
			} else {
				h.push(new f(this, next, loader(next.b, next.a)));
			}
			return false;
		}
		f task = h.peek();
		boolean done;
		try {
			done = task.a();
		} catch (RuntimeException e) {
			// Any failure empties the running tasks and the queue before rethrowing, leaving the
			// manager idle; a p passes through and anything else is wrapped with the asset name.
			h.clear();
			f.d();
			throw e instanceof com.badlogic.gdx.utils.p ? e : new com.badlogic.gdx.utils.p("Couldn't load asset: " + task.b.a, e);
		}
		// A task that has just pushed dependencies stays in place until they finish above it.
		if (!done) return false;
		h.remove(task);
		if (task.m) {
			// A cancelled asset is not stored; k drops only for the top-level task.
			if (h.isEmpty()) k--;
			return false;
		}
		add(task.b.a, task.b.b, task.asset);
		if (h.isEmpty()) l++;
		if (task.b.c != null && task.b.c.a != null) task.b.c.a.a(this, task.b.a);
		return false;
	}

	/** Records the dependencies of an asset and starts a task for each one not loaded yet. */
	synchronized void a(String parent, com.badlogic.gdx.utils.a_2<b> dependencies) {
		// The list is made once and appended to, and b(fileName) later releases every name in it.
		com.badlogic.gdx.utils.a_2<String> names = c.a(parent);
		if (names == null) c.a(parent, names = new com.badlogic.gdx.utils.a_2<String>());
		for (b dependency : dependencies) {
			names.a(dependency.a);
			if (b.c(dependency.a)) {
				a.a(dependency.b).a(dependency.a).a();
				retain(dependency.a);
			} else {
				boolean running = false;
				for (f task : h) running |= task.b.a.equals(dependency.a);
				if (!running) h.push(new f(this, dependency, loader(dependency.b, dependency.a)));
			}
		}
	}

	/** A reference more to the dependencies of an asset loaded again. */
	void retain(String fileName) {
		// Recursion adds one reference at every depth, mirroring the recursive release in
		// b(fileName).
		com.badlogic.gdx.utils.a_2<String> names = c.a(fileName);
		if (names == null) return;
		for (String name : names) {
			i ref = a.a(b.a(name)).a(name);
			ref.a();
			retain(name);
		}
	}

	void add(String fileName, Class type, Object asset) {
		b.a(fileName, type);
		aa<String, i> assets = a.a(type);
		if (assets == null) a.a(type, assets = new aa<String, i>());
		assets.a(fileName, new i(asset));
	}

	/** Drops a reference; at none the asset is disposed and removed. Its dependencies are released too. */
	public synchronized void b(String fileName) {
		Class type = b.a(fileName);
		if (type == null) throw new com.badlogic.gdx.utils.p("Asset not loaded: " + fileName);
		i ref = a.a(type).a(fileName);
		ref.b();
		// At zero or below the asset is disposed if it implements utils.l, and both lookups forget
		// the name.
		if (ref.b <= 0) {
			if (ref.a instanceof com.badlogic.gdx.utils.l) ((com.badlogic.gdx.utils.l) ref.a).dispose();
			b.b(fileName);
			a.a(type).b(fileName);
		}
		// Read before the parent's entry is dropped below, so the last release still reaches every
		// dependency.
		com.badlogic.gdx.utils.a_2<String> names = c.a(fileName);
		if (names != null) {
			// The c check skips a shared dependency that an earlier release already removed,
			// instead of throwing.
			for (String name : names) if (c(name)) b(name);
		}
		if (ref.b <= 0) c.b(fileName);
	}

	/** Unloads everything and empties the queue. */
	public synchronized void b() {
		f.d();
		h.clear();
		while (b.a > 0) {
			String name = b.e().next();
			while (c(name)) b(name);
		}
		k = l = 0;
	}

	public synchronized void dispose() {
		b();
		loaders.a();
	}
}
