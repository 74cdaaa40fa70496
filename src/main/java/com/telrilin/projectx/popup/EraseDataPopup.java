/*
 * A confirmation popup that sends the profile's deletion token to NetworkApi.deletePlayerData, but
 * only when both checkboxes are selected. One handler, shared by the two checkboxes, keeps the
 * erase button disabled unless both are selected. If the server returns true, the profile starts a
 * null session, and on GameApp's sync path the loading screen is shown unless AppSupport reports
 * the app blocked. refresh clears the selections, so every showing starts unconfirmed.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.util.Callbacks;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.ConnectionGuardedListener;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.MultiStateButton;

public class EraseDataPopup extends PopupScreen {

	public EraseDataPopup() {
		super("base.popup.erase_data_confirmation");

		var eraseBtn = (MultiStateButton) content.b("erase");
		final var checkBoxProgress = (MultiStateButton) content.b("checkBoxProgress");
		final var checkBoxPurchases = (MultiStateButton) content.b("checkBoxPurchases");

		e checkboxListener = new e() {
			@Override
			public void a(k event) {
				// Disabled if either box is unselected, so unticking one after ticking both
				// disables erase again.
				eraseBtn.setDisabled(!checkBoxProgress.isSelected() || !checkBoxPurchases.isSelected());
			}
		};

		// The initial states are set by hand because the shared handler has not run yet; without
		// this, erase could start enabled.
		checkBoxProgress.setSelected(false);
		checkBoxProgress.a((i) checkboxListener);

		checkBoxPurchases.setSelected(false);
		checkBoxPurchases.a((i) checkboxListener);

		eraseBtn.setDisabled(true);
		eraseBtn.a((i) new ConnectionGuardedListener() {
			@Override
			public void a(k event) {
				// Rechecked here so the deletion request depends on the checkbox states
				// themselves, not only on the button's disabled flag.
				if (checkBoxProgress.isSelected() && checkBoxPurchases.isSelected()) {
					var playerProfile = GameApp.getService(PlayerProfile.class);
					String deletionToken = playerProfile.getPlayerDeletionToken();
					var api = GameApp.getService(NetworkApi.class);
					api.deletePlayerData(deletionToken, result -> {
						Boolean isSuccess = (Boolean) result;
						// A null or false result does nothing here, so the session and screens
						// stay as they were.
						if (isSuccess != null && isSuccess) {
							playerProfile.startSession(null);

							GameApp.postSync(() -> {
								AppSupport appSupport = GameApp.getService(AppSupport.class);
								// A blocked app gets no loading screen after the session reset.
								if (!appSupport.isBlocked()) {
									AppLoader.showLoadingScreen();
								}
							});
						}
					});
				}
			}
		});

		((MultiStateButton) content.b("cancel")).a((i) new e() {
			@Override
			public void a(k k) {
				requestHide();
			}
		});
	}

	@Override
	public void refresh() {
		// Resets on each refresh, so a selection left from an earlier showing cannot carry over
		// with erase still enabled.
		super.refresh();

		((MultiStateButton) content.b("erase")).setDisabled(true);
		((MultiStateButton) content.b("checkBoxProgress")).setSelected(false);
		((MultiStateButton) content.b("checkBoxPurchases")).setSelected(false);
	}

	/**
	 * Shows the popup.
	 */
	public static void open() {
		GameApp.getService(GameScreenManager.class).showPopup(EraseDataPopup.class);
	}
}
