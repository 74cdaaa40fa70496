package com.telrilin.projectx.chapter;

import app.assets.LoadListener;

/**
 * Creates the popup of the given class once loading completes.
 */
final class ActorLoadListener implements LoadListener {
	/**
	 * Popup is only created once loading completes, so its assets are ready.
	 */
	final GameScreenManager screen;
	final Class actorClass;

	ActorLoadListener(GameScreenManager screen, Class actorClass) {
		this.screen = screen;
		this.actorClass = actorClass;
	}

	@Override
	public final void onLoaded() {
		screen.getOrCreateActor(actorClass);
	}
}
