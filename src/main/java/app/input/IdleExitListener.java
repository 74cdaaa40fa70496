/*
 * Calls Gdx.app.g() once a stretch passes with no input. Every overridden input callback pushes a
 * deadline timeoutMs ahead, and a self-rescheduling check runs every 5 s to compare the clock with
 * that deadline. Each callback still returns whatever the superclass returns.
 */
package app.input;

import app.core2.GameApp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.h;
import com.badlogic.gdx.utils.au;

public final class IdleExitListener extends h{
	/**
	 * This is a future deadline in epoch milliseconds, not the time of the last input.
	 */
	long lastActivity;
	private int timeoutMs;
	// exits the app once the idle deadline has passed, otherwise checks again in 5 s
	au.a_2 idleCheck = new au.a_2() {
		@Override
		public void run () {
			if (lastActivity < System.currentTimeMillis()) {
				Gdx.app.g();
			} else {
				GameApp.scheduleLoop(this,5000);
			}
		}
	};
	private void resetIdleTimer () {
		// With timeoutMs 60000 and input at time t, the check fires on its first run after
		// t+60000.
		lastActivity = System.currentTimeMillis() + timeoutMs;
	}
	public IdleExitListener(int timeoutMs) {
		this.timeoutMs = timeoutMs;
		resetIdleTimer();
		GameApp.scheduleLoop(idleCheck, 5000);
	}

	@Override
	public boolean a (int keycode) {
		resetIdleTimer();
		return super.a(keycode);
	}

	@Override
	public boolean b (int keycode) {
		resetIdleTimer();
		return super.b(keycode);
	}

	@Override
	public boolean a (char character) {
		resetIdleTimer();
		return super.a(character);
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		resetIdleTimer();
		return super.a(x, y, pointer, button);
	}

	@Override
	public boolean a(int x, int y) {
		resetIdleTimer();
		return super.a(x, y);
	}

	@Override
	public boolean c(int amount) {
		resetIdleTimer();
		return super.c(amount);
	}

}
