/*
 * Builds a blocking popup from the "base.popup.session.lost" layout; its "btn" button calls
 * AppLoader.showLoadingScreen(), and on web "btn2" is hidden while "btn" is repositioned.
 */
package com.telrilin.projectx.popup;

import app.core.PlatformUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.screens.PopupScreen;

public class SessionLostPopup extends PopupScreen {

	public SessionLostPopup() {
		super("base.popup.session.lost");
		setBlocking(true);
		addListener("btn", new e() {
			@Override
			public final void a(k actor) {
				AppLoader.showLoadingScreen();
			}
		});
		if (PlatformUtils.isWeb()) {
			// Only one button is shown here, so the remaining one is repositioned.
			hideActor("btn2");
			b_2 findActor = findActor("btn");
			f.a(0, findActor.t_2 + (findActor.v_2 / 2), 0, content.u_2, findActor);
		}
		// These two listeners are added outside the web check, so "btn2" gets them even when it
		// has been hidden.
		addListener("btn2", inputListener);
		addListener("btn2", new e() {
			@Override
			public final void a(k actor) {
				Gdx.app.g();
			}
		});
	}

}
