/*
 * Lifecycle screen built on NoticeHandler whose only non-empty callback is dispose, which calls
 * consumers.d() when consumers is set.
 */
package app.core2;

import app.notice.NoticeHandler;

/**
 * Application-bound noop screen
 */
public class AppScreen extends NoticeHandler implements Lifecycle {

	/**
	 * releases the dispatcher, if any
	 */
	public @Override void dispose() {
		if (consumers != null) consumers.d();
	}

	public @Override void create() {	
	}
	
	public @Override void resize(int width, int height) {
	}
	
	public @Override void pause() {
	}
	
	public @Override void resume() {
	}
	
}
