/*
 * Decides when to ask for a rating. After a hog finishes, it sets a pending flag if the app is not
 * yet rated, the network is available, at least three hogs have been played and more than 24 hours
 * have passed since popup_shown_time. The prompt then appears the next time GameScreen is shown.
 * On iOS the app is marked rated and AppSupport.onPause is called instead of opening RatePopup.
 */
package com.telrilin.projectx.chapter;

import app.core.PlatformUtils;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.AppSupport;
import app.platform.io.StorageManager;
import app.screen.ScreenManager;
import app.core2.GameApp;
import app.core2.Setupable;
import app.serial.StringKeyStore;
import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.popup.RatePopup;
import com.telrilin.projectx.screen.GameScreen;

public class RateUsManager extends NoticeHandler implements Setupable {
	public StringKeyStore storage;
	private boolean pendingPrompt;

	@Override
	public final void setup() {
		storage = GameApp.getService(StorageManager.class).add(new StringKeyStore("rateus.save", "RATEUS_SAVE_KEY_PLACEHOLDER"));
		// It registers for notices only when not on the web and not yet rated, so once rated it
		// stops listening on later starts.
		if (!PlatformUtils.isWeb() && !isRated()) {
			registerClasses(HogController.class, ScreenManager.class);
		}
	}

	@Override
	public final void setConfig(Notice e) {
		if (e.matchesId(HogController.eventHogFinished)) {
			// The interval is 86,400,000 ms; with no stored time the default 0 makes this true.
			boolean periodicallyShown = System.currentTimeMillis() - storage.getLong("popup_shown_time", 0L) > 24 * 60 * 60 * 1000;
			if (!isRated() &&
					GameApp.getService(AppSupport.class).isAvailable()
					// show only after 3 hogs
					&& GameApp.getService(SessionTracker.class).store.getInt(SessionTracker.TrackerKey.hogCount, 0) >= 3
					// show every 24 hours
					&& periodicallyShown) {
				pendingPrompt = true;
			}
		} else if (e.matchesId("ScreenApi:EVENT_SCREEN_SHOWN")) {
			Class next = (Class) e.arg(0);
			// The rated state is checked again, because the app may have been rated after the flag
			// was set.
			if (pendingPrompt && next == GameScreen.class && !isRated()) {
				pendingPrompt = false;
				boolean ios = Gdx.app.e() == com.badlogic.gdx.a_2.a_3.iOS;
				if (ios) {
					markRated();
					GameApp.getService(AppSupport.class).onPause();
				} else {
					GameApp.getService(GameScreenManager.class).showPopup(GameScreen.class, RatePopup.class);
				}
			}
		}
	}

	public final void markRated() {
		storage.put("rated", Boolean.valueOf(true));
	}

	private boolean isRated() {
		return storage.getBoolean("rated", false);
	}
}
