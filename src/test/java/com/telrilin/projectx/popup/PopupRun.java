/*
 * Helpers that push work onto the game's thread and then let frames run, so a test sees the result
 * of each action. run is the base. call builds on it to carry a value out. show builds on call to
 * open a popup through GameScreenManager. tap routes GameRun.tap through run. toHub is meant to
 * come first, after which the other helpers act on the hub.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;

import java.util.concurrent.Callable;

/** Acts on the render thread of a game started with GameRun, as the game's own code and a player's taps do. */
final class PopupRun {

	/** Opens the hub as a player does and closes what the start left open over it with its close button. */
	static void toHub() throws Exception {
		GameRun.toHub();
		GameRun.closePopups();
	}

	static void run(Runnable action) throws Exception {
		GameApp.postSync(action);
		// Three frames after the posted action let the game react to it, such as a popup reaching
		// its show or hide state.
		GameRun.frames(3);
	}

	static <T> T call(final Callable<T> action) throws Exception {
		// A one-slot array carries the result out, since the anonymous Runnable can only capture
		// effectively final locals.
		final Object[] result = new Object[1];
		run(new Runnable() {
			@Override public void run() {
				try {
					result[0] = action.call();
				} catch (Exception e) {
					// Checked exceptions from the callable are wrapped as RuntimeException because
					// Runnable.run cannot throw them.
					throw new RuntimeException(e);
				}
			}
		});
		// The cast is unchecked: result[0] is whatever the callable returned, null included.
		@SuppressWarnings("unchecked") T value = (T) result[0];
		return value;
	}

	static <T extends Popup> T show(final Class<T> type) throws Exception {
		return call(new Callable<T>() {
			@Override public T call() {
				return GameApp.getService(GameScreenManager.class).showPopup(type);
			}
		});
	}

	/** Taps the actor with the game's tap helper. */
	static void tap(final b_2 actor) throws Exception {
		run(new Runnable() {
			@Override public void run() {
				com.telrilin.projectx.GameRun.tap(actor);
			}
		});
	}
}
