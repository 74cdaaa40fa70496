/*
 * Builds a blocking popup from the "base.popup.banned" layout. The handler registered under
 * "contact_btn" sends a support email with the player's name and app id, both read from the
 * PlayerProfile service.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.screens.PopupScreen;

public class BannedPopup extends PopupScreen {

	public BannedPopup() {
		super("base.popup.banned");

		setBlocking(true);

		content.b("contact_btn").a(new e() {
			@Override
			public void a(k event) {
				// Services are fetched when the handler runs, not at construction, so the email
				// carries the profile's values at that moment.
				var profile = GameApp.getService(PlayerProfile.class);
				var appSupport = GameApp.getService(AppSupport.class);
				appSupport.sendSupportEmail(profile.getName(), profile.getAppId());
			}
		});

		a((i) new e() {
			@Override
			public void a(k event) {
				(com.badlogic.gdx.Gdx.app).f().a(GameApp.getService(PlayerProfile.class).getAppId());
			}
		});
	}
}
