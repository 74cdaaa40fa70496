/*
 * A low-priority popup that asks for a rating. Showing it stores the current time under
 * "popup_shown_time" in the RateUsManager storage. The rate button marks the app as rated, calls
 * onPause on AppSupport, then hides the popup.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.Popup.Priority;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.RateUsManager;
import com.telrilin.projectx.screens.PopupScreen;

public class RatePopup extends PopupScreen {
	public RatePopup() {
		super("base.popup.rate");
		priority = Priority.LOW;
		this.addButtonListener("btn_rate", new e() {
			@Override
			public final void a(k event) {
				GameApp.getService(RateUsManager.class).markRated();
				GameApp.getService(AppSupport.class).onPause();
				hide();
			}
		});
	}

	@Override
	public final void onShown() {
		super.onShown();
		GameApp.getService(RateUsManager.class).storage.put("popup_shown_time", System.currentTimeMillis());
	}
}
