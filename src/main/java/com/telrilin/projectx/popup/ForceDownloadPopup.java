/*
 * A blocking popup with a single handler, named "btn", that hides the popup and then either starts
 * the ChapterDownload set through accept or, if none was set, shows the loading screen.
 */
package com.telrilin.projectx.popup;

import app.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.cache.ChapterDownload;
import com.telrilin.projectx.screens.PopupScreen;

public class ForceDownloadPopup extends PopupScreen implements Consumer {

	/**
	 * Null until accept supplies a download; null selects the loading-screen path.
	 */
	private ChapterDownload callback;

	public ForceDownloadPopup() {
		super("base.popup.force_download");

		setBlocking(true);

		addNamedListener("btn", (l) new e() {
			@Override
			public void a(k actor) {
				hide();
				if (callback == null) {
					AppLoader.showLoadingScreen();
				}
				else {
					callback.start();
				}
			}
		});
	}

	@Override
	public void accept(Object value) {
		// Any value that is not a ChapterDownload throws ClassCastException here; null passes the
		// cast and clears the callback.
		callback = (ChapterDownload) value;
	}
}
