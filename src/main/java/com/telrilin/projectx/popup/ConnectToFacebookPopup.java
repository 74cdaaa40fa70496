/*
 * Offers a Facebook login and shows the reward for connecting. On show, it takes the reward for
 * the highest configured day the player has reached since install, puts it in the button text, and
 * stores a next show time one day ahead. The "get" button hides the popup, starts the login, runs
 * onConnected only on success, and reports either outcome in a toast. The "no" button stores
 * Long.MAX_VALUE as the next show time, then hides.
 */
package com.telrilin.projectx.popup;

import app.util.Callbacks.BooleanListener;
import app.common.Utils;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.ConnectionGuardedListener;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screens.PopupScreen;

import java.util.HashMap;

public class ConnectToFacebookPopup extends PopupScreen {
	private Runnable onConnected;

	public ConnectToFacebookPopup() {
		super("base.popup.connect_to_fb");
		addButtonListener("get", new ConnectionGuardedListener() {
			@Override
			public final void a(k event) {
				// Hiding comes first, so the result toast appears after the popup is gone.
				ConnectToFacebookPopup.this.requestHide();
				SocialNetwork.FACEBOOK.provider.login(new BooleanListener() {
					@Override
					public final void accept(boolean success) {
						if (success) {
							Utils.runIfPresent(ConnectToFacebookPopup.this.onConnected);
						}
						Toast2.show(success
								? L10n.get("base", "m.fb.login-successful")
								: L10n.get("base", "m.fb.login-failed"));
					}
				});
			}
		});
		addButtonListener("no", new e() {
			@Override
			public final void a(k event) {
				GameApp.getService(SessionTracker.class).setConnectToFacebookPopupTime(Long.MAX_VALUE);
				ConnectToFacebookPopup.this.requestHide();
			}
		});
	}

	@Override
	public final void onShown() {
		super.onShown();
		long registrationDate = GameApp.getService(SessionTracker.class).getInstallTime();
		// Whole days since install plus one, so the install day is day 1: 30 hours gives 108000000
		// / 86400000 = 1, plus 1 = day 2.
		long daysSinceRegistration = (System.currentTimeMillis() - registrationDate) / 86400000L + 1L;
		HashMap<Integer, Integer> rewardsByDay = GameApp.getService(ChapterManager.class).store.configData.gifts.facebookConnectReward;
		// the reward of the latest day already reached
		int day = 0;
		// Example: keys 1, 3 and 7 on day 5 give 3, the largest key not past today.
		for (Integer key : rewardsByDay.keySet()) {
			if (key.intValue() <= daysSinceRegistration) {
				day = Math.max(day, key.intValue());
			}
		}
		setText("get_now_btn_text",
				L10n.format("base", "pp.connect-to-fb.0-now",
				Integer.valueOf(rewardsByDay.get(Integer.valueOf(day)).intValue())));
		// 86400000 ms is one day, so the stored time is this moment plus one day.
		long nextShowTime = System.currentTimeMillis() + 86400000L;
		GameApp.getService(SessionTracker.class).setConnectToFacebookPopupTime(nextShowTime);
	}
}
