/*
 * Keeps a class-keyed service table and two lists of registered objects, and passes application
 * events on to them. addService stores a service under its class and hands it to registerListener,
 * which sorts it by the interfaces it implements. update walks updaters each frame; the lifecycle
 * methods walk listeners; setup runs every Setupable before any SetupListener. pausedMillis, which
 * GameApp.onCreated sets, feeds the setup timings.
 */
package app.core2;

import app.core.PlatformUtils;
import app.trace.report.TraceReport;
import app.common.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.ao;

/**
 * Application holder. Holds all application objects.
 * All important global objects and entities must register in a holder.
 */
public class AppHolder implements Lifecycle, Updatable, Setupable {

	/**
	 * While true, the && in addService short-circuits and the render-thread check never runs.
	 */
	private static final boolean ASSERTIONS_OFF = true;
	
	public long pausedMillis;
	public long setupMillis;
	public long loadMillis;
	public long renderMillis;
	
	aa<Class<?>, Object> services;
	private ao<Object> listeners;
	private ao<Updatable> updaters;
	
	    /** start time, initialized at constructor call */
	    public long startTime;
	
	/**
	 * Constructs an application holder.
	 */
	public AppHolder() {
		services = new aa<Class<?>, Object>(64);
		listeners = new ao<Object>(50);
		updaters = new ao<Updatable>();
		startTime = System.currentTimeMillis();
	}	

	public final <T> void addService(final Class<T> cl, final T service) {
			if(!ASSERTIONS_OFF && !PlatformUtils.isRenderThread())
				Gdx.app.g();
		
		services.a(cl, service);
		
		// Every service goes through the same interface sorting as objects from
		// GameApp.registerObject, so a service that implements Lifecycle also receives lifecycle
		// calls.
		registerListener(service);
	}

	/**
	 * Get previously set service by its class.
	 */
	public final <T> T getService(final Class<T> cl) {
		return (T)services.a(cl);
	}
	
	@Override
	public final void update(final float delta) {
		Object[] array = updaters.i();
		int len = updaters.b;
		for(int i = 0; i < len; ++i) {
			((Updatable)array[i]).update(delta);
		}
		updaters.j();
	}
	
	@Override
	public final void create() {
		Object[] array = listeners.i();
		for(int i = 0, n = listeners.b; i < n; ++i) {
			try {
				Object ln = array[i];
				// listeners also holds objects that are only Setupable or SetupListener, so each
				// call is guarded by an instanceof check.
				if (ln instanceof Lifecycle) {
					((Lifecycle)ln).create();;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Utils.rethrow(e);
			}
		}
		listeners.j();
	}

	@Override
	public final void resize(int width, int height) {
		Object[] array = listeners.i();
		for(int i = 0, n = listeners.b; i < n; ++i) {
			Object ln = array[i];
			if (ln instanceof Lifecycle)
				((Lifecycle)ln).resize(width, height);
		}
		listeners.j();
	}

	@Override
	public final void pause() {
		Object[] array = listeners.i();
		for(int i = 0, n = listeners.b; i < n; ++i) {
			Object ln = array[i];
			if (ln instanceof Lifecycle)
				((Lifecycle)ln).pause();
		}
		listeners.j();
	}

	@Override
	public final void resume() {
		Object[] array = listeners.i();
		for(int i = 0, n = listeners.b; i < n; ++i) {
			Object ln = array[i];
			if (ln instanceof Lifecycle)
				((Lifecycle)ln).resume();
		}
		listeners.j();
	}

	/**
	 * Setup application. 
	 * All registered objects that implement Setupable
	 * will be called to fill services with some useful stuff
	 */
	@Override
	public final void setup() {
	      long now = System.currentTimeMillis();
	      // With startTime 1000 and onCreated ending at 1500 (pausedMillis 500), a setup at 1800
	      // gives setupMillis 300, the gap between onCreated and setup.
	      this.setupMillis = (now - (this.startTime + this.pausedMillis));
		
		// One try covers both loops, so an exception in any setup skips the remaining setups,
		// every setupDone and listeners.j(); it is printed and then Gdx.app.g() is called.
		try {
			Object[] array = listeners.i();
			
			new StringBuilder("AppHolder: ").append(listeners.b);
		  
			for(int i = 0, n = listeners.b; i < n; i++)
			{
				Object ln = array[i];
				new StringBuilder("AppHolder: ").append(i).append(" ").append(ln);
				if (ln instanceof Setupable) {
					if (TraceReport.isEnabled()) {
						new StringBuilder("setup ").append(ln.getClass().getSimpleName());
					}
					((Setupable)ln).setup();
					new StringBuilder("AppHolder: ").append(ln).append(" setup done.");
				}
			} 
		           
            // This second pass starts only after every Setupable has finished setup; an object
            // implementing both interfaces gets both calls.
            for (int i = 0, n = listeners.b; i < n; i++) {
              Object ln = array[i];
              if ((ln instanceof SetupListener)) {
                ((SetupListener)ln).setupDone();
	            new StringBuilder("AppHolder: ").append(ln).append(" setupDone done.");
              }
            }

            listeners.j();
		} catch (Exception e) {
			e.printStackTrace();
			Gdx.app.g();
		}	

	      // startTime + pausedMillis + setupMillis equals the setup start time, so loadMillis is
	      // how long setup ran: ending at 2100 in the example above gives 300. It is computed even
	      // after the catch.
	      this.loadMillis = (System.currentTimeMillis() - (this.startTime + this.pausedMillis + this.setupMillis));
	}

	@Override
	public final void dispose() {
		Object[] array = listeners.i();
		for(int i = 0, n = listeners.b; i < n; ++i) {
			Object ln = array[i];
			if (ln instanceof Lifecycle)
				((Lifecycle)ln).dispose();
		}
		listeners.j();

		services.a();
		
		listeners.d();	
		updaters.d();
	}
	
	final <T> void registerListener(T service)
	{
		// An object implementing none of the three interfaces stays out of listeners, and an
		// Updatable also goes to updaters, so one object can be in both lists.
		if ((service instanceof Lifecycle) ||
			(service instanceof Setupable) ||
			(service instanceof SetupListener)) {
				listeners.a(service);
		}
		if (service instanceof Updatable) {
			updaters.a((Updatable)service);
		}
	
	}

}
