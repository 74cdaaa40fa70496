/*
 * Builds the static AppHolder and routes platform callbacks into it. The constructor fills the
 * holder with core services. a() runs the start callback, installs the uncaught-exception handler,
 * calls initDefaultModules, fires create and finishes with onCreated. d() updates the holder and
 * can sleep to cap the frame rate, e() and f() pause and resume it, and g() disposes it and clears
 * static state. The static helpers that use appHolder work only between construction and g().
 */
package app.core2;

import app.assets.AssetManagerFacade;
import app.assets.AssetStore;
import app.audio.AudioApiImpl;
import app.audio.AudioController;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.AppControl;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.input.IdleExitListener;
import app.input.InputMultiplexer;
import app.input.InputStack;
import app.notice.NoticeDispatcher;
import app.platform.io.ExceptionHandler;
import app.platform.io.TimedComponent;
import app.screen.ScreenManager;
import app.thread.AsyncManager;
import app.thread.AsyncThreadPool;
import app.ui.style.StyleCache;
import app.ui.style.StyleProvider;
import app.util.Callbacks;
import app.util.Empty;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.utils.au;

import java.lang.reflect.Modifier;
import java.util.Iterator;

/**
 * Game Application 
 */
public class GameApp implements b_2 {
	
	/** Debug switch about unnecessary assertions */
	private static final boolean ASSERTIONS_OFF = true;
	/** Holder of all registered application objects */
	public static AppHolder appHolder;
	
	/** Flag, true after disposing of resources */
	boolean disposed;

	Runnable startCallback;
	
	private static Settings2 settings;
	
	long frameMillis;
	static int targetFps;
	long lastFrameTime;
	
	/** constructor that requires a callback, which runs at the start of application creation */
	public GameApp(final Runnable callback) {
		
		startCallback = callback;
		
		// Settings live outside the holder, so this can run before appHolder exists; snapshot
		// builds store a fixed string under "v" instead of the version code.
		putSetting("v", AppInfo.isSnapshot() ? "-2147483648" : String.valueOf(AppInfo.getVersionCode()));
		
		// Must come before any addService or registerObject below, since those dereference the
		// static appHolder.
		appHolder = new AppHolder();

		// Registered under ExceptionHandler so f() can later read it back to restore
		// PlatformUtils.renderThread.
		addService(ExceptionHandler.class, new AsyncThreadPool());
		registerObject(new AsyncManager());
		com.badlogic.gdx.utils.h.a();

		addServiceByType(new TimedComponent());
		
		addService(InputStack.class, new InputMultiplexer());
		
		Class<AssetManagerFacade> cl = AssetManagerFacade.class;
		// One AssetStore is shared: it is stored as the AssetManagerFacade service and passed to
		// the audio and style services built next.
		final AssetStore assetStore = new AssetStore();
		addService(cl, assetStore);
		
        addService(AudioController.class, new AudioApiImpl(assetStore));
        addService(StyleProvider.class, new StyleCache(assetStore));

        final ActorBuilder _eventsCore = ActorBuilder.create();
        registerObject(_eventsCore);
    }
	
	/** extended method which can be customized to register additional modules. Called during application creation */
	public void initDefaultModules() {
	  addServiceByType(new Empty());
	    
	}

	/** callback of Application that called on disposing of resources */
	public @Override final void g() {
		// Set first so the uncaught-exception predicate returns false from here on.
		disposed = true;
		appHolder.dispose();
		appHolder = null;
		settings.clear();
		settings = null;
		PlatformUtils.renderThread = null;
		
		NoticeDispatcher.clearPool();
		Environment.current = null;
	}

	/** callback of Application that called on app pausing */
	public @Override final void e() {
		appHolder.pause();
	}
	
	/** callback of Application that called on app resuming */
	public @Override final void f() {
		
		// g() nulls renderThread, so resume restores it from the ExceptionHandler service before
		// the listeners resume.
		PlatformUtils.renderThread = appHolder.getService(ExceptionHandler.class).getCurrentThread();
		appHolder.resume();
	}
	
	/** callback of Application that called on each frame; updates the holder and throttles to targetFps */
	public @Override final void d() {
		appHolder.update(Gdx.graphics.f());
		
		if (targetFps <= 0 || targetFps <= 0) return;
		frameMillis = System.currentTimeMillis() - lastFrameTime;
		// A targetFps of zero or less skips this throttling. With targetFps 30 the budget is
		// 1000/30 = 33 ms; if 20 ms passed since lastFrameTime, the thread sleeps 13 ms.
		// lastFrameTime is taken after the sleep, so the next measurement includes update time.
		int millis = 1000/targetFps;
		if (frameMillis < millis) {
			try {
				Thread.sleep(millis - frameMillis);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		lastFrameTime = System.currentTimeMillis();
	}

	/** callback of Application that called on app resizing */
	public @Override final void a(final int width, final int height) {
		appHolder.resize(width, height);
	}

	/** callback of Application that called on app creating */
	public @Override final void a() {

		
		AppControl.setLogLevel(AppInfo.initialized ? 3 : 1);
		
		// The start callback runs once, before any module is created, and is then dropped.
		startCallback.run();
		startCallback = null;
		
		ExceptionHandler.installUncaughtHandler(new Callbacks.Predicate() {
			@Override
			public boolean test(final Object t) {
				final Throwable error = (Throwable)t;
				Utils.rootCause(error).printStackTrace();
				// Subclasses receive the error through the onError hook after its root cause is
				// printed.
				onError(error);
				return ! disposed;
			}
		});
		
		initDefaultModules();
	
		// initDefaultModules runs first so the services it adds also receive create.
		appHolder.create();

		onCreated();
	}
	
	/** Extended method called at the end of application creation. Installs the idle exit listener and records the creation time */
	public void onCreated() {
		
		if (AppInfo.initialized)
			appHolder.getService(ScreenManager.class).flush();

		// A missing or non-numeric "exit" setting falls back to -1; only a positive value installs
		// the idle listener, so exit=300 gives IdleExitListener(300).
		final int maxIdleSeconds = TextUtils2.parseIntOr(getSetting("exit"), -1);
		if (maxIdleSeconds > 0)
			appHolder.getService(InputStack.class).addFirst(new IdleExitListener(maxIdleSeconds));
		
		// Records the time from construction to the end of creation; AppHolder.setup subtracts it
		// to get setupMillis.
		appHolder.pausedMillis = System.currentTimeMillis() - appHolder.startTime;
	}
	
	public void onError(Throwable throwable) {
	}
	
	/**
	 * Returns the first NoticeDispatcher service with a public member that passes the a() check
	 * and whose a(null) result is the same object as source (== identity). Exceptions from a
	 * member are printed and the search goes on; null means nothing matched.
	 */
	public static NoticeDispatcher findOwner(Object source) {
		
		Iterator iterator = appHolder.services.d();
		while (iterator.hasNext()) {
			final Object annotatedObject = iterator.next();
			if (annotatedObject instanceof NoticeDispatcher) {

				for (final com.badlogic.gdx.utils.b.c method : com.badlogic.gdx.utils.b.a_2.b(annotatedObject.getClass())) {
					if (Modifier.isPublic(method.a.getModifiers())) {
						if (method.a()) {			
							try {
								if (source == method.a((Object) null)) {
									return (NoticeDispatcher)annotatedObject;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	public static <T> void registerObject(final T service) {
		if (!ASSERTIONS_OFF && !(  (service instanceof Lifecycle) || (service instanceof Setupable) || (service instanceof Updatable) || (service instanceof SetupListener) ) )
			throw new AssertionError("Invalid value type");
			
		appHolder.registerListener(service);
	}
	
	public static void postRunnable(final Runnable run) {
		AsyncManager.runOnNetworkThread(run);
	}
	public static void scheduleTask(final au.a_2 task, final long delayMillis) {
		AsyncManager.scheduleNetwork(task, delayMillis);
	}
	public static void scheduleRepeating(final au.a_2 task, final long delayMillis, final long repeatIntervalMillis) {
		AsyncManager.scheduleRepeat(task, delayMillis, repeatIntervalMillis);
	}

	public static void postAsync(final Runnable run) {
		AsyncManager.runOnUiThread(run);
	}
	public static void scheduleFixed(final au.a_2 task, final long fixedRepeatInterval) {
		AsyncManager.scheduleUi(task, fixedRepeatInterval);
	}
	
	public static void postSync(final Runnable run) {
		AsyncManager.runOnMainThread(run);
	}
	public static void scheduleLoop(final au.a_2 task, final long repeatInterval) {
		AsyncManager.scheduleTimer(task, repeatInterval);
	}

	public static <T> boolean hasService(final Class<T> cl) {
		return appHolder.services.c(cl);
	}
	
	public static <T> T getService(final Class<T> cl) {
		return appHolder.getService(cl);
	}
	public static <T> void addService(final Class<T> cl, final T service) {
		appHolder.addService(cl, service);
	}
	/**
	 * The value is stored under its concrete runtime class rather than an interface or superclass,
	 * for example TimedComponent.class; a null value throws NullPointerException at getClass.
	 */
	public static <T> void addServiceByType(T value) {
		if (!ASSERTIONS_OFF && (value instanceof Class<?>) )
			throw new AssertionError("Invalid object type");
		appHolder.addService((Class) value.getClass(), value);
	}
	
	public static void setupServices() {
		appHolder.setup();
	}

	public static void putSetting(final String key, final String value) {
		getSettings().put(key, value);
	}
	
	public static String getSetting(final String key) {
		return getSettings().getString(key);
	}

	public static String getSettingOr(final String key, String defaultValue) {
		return getSettings().getStringOr(key, defaultValue);
	}
	
	/**
	 * Created on first use, and again after g() has nulled it.
	 */
	public static Settings2 getSettings() {
		if (settings == null)
			settings = new Settings2();
		return settings;
	}
	
	public static void loadSettings(final String data) {
		// The split array alternates key and value, and a null result stores nothing; the pair
		// exit and 300 puts "300" under "exit" for onCreated to read.
		final String[] arr = TextUtils2.splitPairs(TextUtils2.trimLines(data));
		if (arr != null) {
			final Settings2 h = getSettings();
			for (int i = 0; i < arr.length; i += 2) {
				h.put(arr[i], arr[i + 1]);
			}
		}
	}
	
	public void onCleanup() {
	
	}
	
}
