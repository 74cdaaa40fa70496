/*
 * Each call to a() resolves the file first. The first call asks the loader for dependencies; if
 * there are any, it hands them to the manager and returns false. The next call makes the asset
 * through a c loader's two calls or a u loader's one call, keeps it in asset and returns true.
 */
package com.badlogic.gdx.a;

/** The engine's asset loading task (written from its callers): loads one asset through its loader, its dependencies
 * first (b = the descriptor, m = cancelled). */
public class f {
	public final b b;
	final com.badlogic.gdx.a.a.b loader;
	final g manager;
	boolean dependenciesQueued;
	public boolean m;
	Object asset;

	f(g manager, b descriptor, com.badlogic.gdx.a.a.b loader) {
		this.manager = manager;
		this.b = descriptor;
		this.loader = loader;
	}

	/** One step: the first queues the dependencies, the next (once they are loaded) loads the asset.
	 * True when the asset is made. */
	@SuppressWarnings("unchecked")
	boolean a() {
		// A descriptor's own d wins over resolving the name, and this is done on every call.
		com.badlogic.gdx.c.a_2 file = b.d != null ? b.d : loader.a(b.a);
		if (!dependenciesQueued) {
			dependenciesQueued = true;
			com.badlogic.gdx.utils.a_2<b> dependencies = loader.a(b.a, file, b.c);
			if (dependencies != null && dependencies.b > 0) {
				manager.a(b.a, dependencies);
				return false;
			}
		}
		if (loader instanceof com.badlogic.gdx.a.a.c) {
			com.badlogic.gdx.a.a.c async = (com.badlogic.gdx.a.a.c) loader;
			async.a(manager, b.a, file, b.c);
			asset = async.b(manager, b.a, file, b.c);
		} else {
			asset = ((com.badlogic.gdx.a.a.u) loader).a(manager, b.a, file, b.c);
		}
		if (asset == null) throw new com.badlogic.gdx.utils.p("Couldn't load asset: " + b.a);
		return true;
	}
}
