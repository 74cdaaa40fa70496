/*
 * Runs one queued screen change as a poolable Runnable on the manager's task queue. run acts only
 * when this object is at index 0 of taskQueue. In that case a finished transition just calls
 * queue, one without a next screen runs finishAction, and otherwise it fills a pooled
 * ScreenContext, notifies listeners and applies the target screen. Screen work started off the
 * render thread is posted through Gdx.app.a. The non-finished paths end in queue, which advances
 * to the next task.
 */
package app.screen;

import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.functional.Consumer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.af;

public class ScreenTransition
		implements af.a_2, Runnable {

	public ScreenTransition() {
	}

	/**
	 * Clears every public field, so a reused transition starts with no target, callback, params or
	 * finished flag. game and finishAction are kept.
	 */
	@Override
	public final void w_() {
		callback = null;
		hasNextScreen = false;
		keepPrevious = false;
		nextScreenType = null;
		params = null;
		extraData = null;
		finished = false;
	}

	/**
	 * Passes this object to popupPool.a and taskQueue.c, then runs whatever taskQueue.a(0) returns
	 * when taskQueue.b is positive. The next transition therefore starts synchronously, on this
	 * call stack.
	 */
	final void queue() {
		game.popupPool.a(this);
		game.taskQueue.c(this, true);
		if (game.taskQueue.b > 0) {
			Runnable runnable = game.taskQueue.a(0);
			runnable.run();
		}
	}

	@Override
	public void run() {
		// Any call made while another task is at the head returns without effect.
		if (game.taskQueue.a(0) != this) {
			return;
		}
		// A finished transition only needs queue, which is posted to the render thread when called
		// from elsewhere.
		if (finished) {
			if (!PlatformUtils.isRenderThread()) {
				Gdx.app.a(new Runnable() {
					public final void run() {
						queue();
					}
				});
				return;
			} else {
				queue();
				return;
			}
		}
		// With no next screen, finishAction runs instead, also on the render thread.
		if (!hasNextScreen) {
			if (!PlatformUtils.isRenderThread())
				Gdx.app.a(new Runnable() {

					public final void run() {
						finishAction.run();
					}
				});
			else
				finishAction.run();
			return;
		}
		ScreenManager2 screenmanager2 = game;
		Class<? extends Screen> class1 = nextScreenType;
		Object aobj[] = params;
		// This context is handed back to eventPool.a at the end of applyScreen.
		ScreenManager.ScreenContext screencontext = screenmanager2.eventPool.b();
		if (!ScreenManager2.assertionsDisabled
				&& (screencontext.currentScreenType != null || screencontext.nextScreenType != null || screencontext.openParams != null))
			throw new AssertionError("Context must be disposed");
		screencontext.currentScreenType = screenmanager2.currentScreen != null ? screenmanager2.currentScreen.getClass()
				: null;
		screencontext.nextScreenType = class1;
		screencontext.openParams = aobj;
		// Listeners see both the outgoing and incoming types before the target screen is fetched
		// or applied.
		screenmanager2.notifyListeners(screencontext);
		if (!PlatformUtils.isRenderThread()) {
			// The screen is looked up on the calling thread but applied only inside the posted
			// runnable.
			final Screen screen2 = game.getScreen(screencontext.nextScreenType);
			Gdx.app.a(new Runnable() {

				public final void run() {
					applyScreen(screen2, screencontext);
				}
			});
			return;
		} else {
			Screen screen = game.getScreen(screencontext.nextScreenType);
			applyScreen(screen, screencontext);
			return;
		}
	}

	private void applyScreen(Screen nextScreen, ScreenManager.ScreenContext context) {
		if (!nextScreen.isReady())
			game.screenArgs.a(context.nextScreenType, context.openParams);
		// For a different screen, the old one unregisters its notices and its stash extra moves
		// into the new stash before the new screen becomes current. If the target is already
		// current, only its stash data is replaced and onEnter runs.
		if (nextScreen != game.currentScreen) {
			ScreenManager2 manager2 = game;
			boolean keepPreviousScreen = keepPrevious;
			Object params[] = context.openParams;
			j root = manager2.stage.e;
			Screen.Stash stash = nextScreen.getStash();
			stash.setData(params);
			if (AppInfo.initialized)
				(new StringBuilder("setScreen(type=")).append(nextScreen.getClass().getSimpleName());
			Screen previousScreen = manager2.currentScreen;
			Class<? extends Screen> previousScreenType = null;
			String prevTag = null;
			if (previousScreen != null) {
				prevTag = previousScreen.getTag();
				previousScreen.unregisterNotices();
				Screen.Stash stash1 = previousScreen.getStash();
				stash.setExtra(stash1.getExtra());
				if (AppInfo.initialized)
					(new StringBuilder("previousScreen(type=")).append(previousScreen.getClass().getSimpleName())
							.append(", closeParams=").append(TextUtils2.format(stash1.getExtra())).append(")");
				stash1.clearExtra();
				// The previous type goes to screenHistory.a only when keepPrevious is set and that
				// screen is not ready.
				if (keepPreviousScreen && !previousScreen.isReady())
					manager2.screenHistory.a(previousScreen.getClass());
				previousScreenType = previousScreen.getClass();
				root.g(previousScreen.getStage());
			}
			r.a(root, nextScreen.getStage());
			root.a(0, nextScreen.getStage());
			nextScreen.getStage().b(true);
			manager2.currentScreen = nextScreen;
			// currentScreenType receives the previous screen's class, or null when nothing was
			// shown before.
			manager2.currentScreenType = previousScreenType;
			nextScreen.registerNotices();
			// The last argument is the average idle time per frame, or -1 when idleFrameCount is
			// 0, which avoids dividing by zero. For example, idleTime 300 over 10 frames sends 30.
			// Both counters are reset afterwards.
			manager2.post("ScreenApi:EVENT_SCREEN_SHOWN", nextScreen.getClass(), previousScreenType, prevTag, ((Integer) ((manager2.idleFrameCount == 0) ? ((Object) (-1))
					: Integer.valueOf(manager2.idleTime / manager2.idleFrameCount))));
			manager2.enforcePopupLifecycle(nextScreen, Popup.Priority.MEDIUM);
			System.gc();
			manager2.idleTime = manager2.idleFrameCount = 0;
		} else {
			if (AppInfo.initialized) {
				try {
					CodeWriter builder = CodeWriter.getInstance();
					builder.appendEach("paramsUpdated \n ", nextScreen.getClass(),
							"\n prev params ");
					builder.appendEach(nextScreen.getStash().getData());
					builder.append((Object) "\n new params \n ");
					builder.appendEach(context.openParams);
					builder.toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			nextScreen.getStash().setData(context.openParams);
			nextScreen.onEnter();
		}
		game.eventPool.a(context);
		queue();
	}

	ScreenManager2 game;
	public boolean hasNextScreen, keepPrevious, finished;
	public Class<? extends Screen> nextScreenType;
	public Object params[], extraData;
	/**
	 * Acts only when assetManager.update() returns false; otherwise this transition stays at the
	 * head. callback is copied before queue because queue may start the next task synchronously,
	 * so the callback called is the one this transition held.
	 */
	Runnable finishAction = new Runnable() {
		public final void run() {
			if (!game.assetManager.update()) {
				Screen screen = game.getScreen(nextScreenType);
				if ((screen instanceof Consumer) && extraData != null)
					((Consumer<Object>) screen).accept(extraData);
				ScreenManager.ScreenCallback callback1 = callback;
				queue();
				if (callback1 != null)
					callback1.onComplete();
			}
		}

	};
	static final boolean assertionsOff;
	public ScreenManager.ScreenCallback callback;

	static {
		assertionsOff = true;
	}
}
