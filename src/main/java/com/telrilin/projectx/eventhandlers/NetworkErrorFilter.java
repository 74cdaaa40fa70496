/*
 * Turns network notices into shared app state and user feedback. An invalid-protocol notice flags
 * a pending dialog on the shared AppSupport. A network_error notice maps the exception's numeric
 * code to an ErrorCode and switches on it: it shows toasts, resets terms acceptance, pauses or
 * suspends networking, and shows popups. Popups are posted through GameApp.postSync instead of
 * being shown inline. enter is empty, so this filter acts only through notices and never alters
 * transitions.
 */
package com.telrilin.projectx.eventhandlers;

import app.core2.GameApp;
import app.notice.Notice;
import app.platform.io.AppSupport;
import app.core.AppInfo;
import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ScreenAssetController;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.net.error.ErrorCode;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.popup.BannedPopup;
import com.telrilin.projectx.popup.SessionLostPopup;

public final class NetworkErrorFilter extends BaseScreen2 {
	/**
	 * Fetched once in the constructor. The hasPendingDialog, paused and suspended flags are set on
	 * it here.
	 */
	private AppSupport networkState;

	public NetworkErrorFilter() {
		this.networkState = GameApp.getService(AppSupport.class);
		setRequiredTypes(NetworkApi.class, PlayerProfile.class);
	}

	@Override
	public final void setConfig(Notice paramNotice) {
		int i;
		// The early return skips the network_error handling for this notice.
		if (paramNotice.matchesId("network_invalid_protocol")) {
			this.networkState.hasPendingDialog = true;
			return;
		}
		if (paramNotice.matchesId("network_error")) {
			// The first argument must be a ProjectXException, or the cast throws
			// ClassCastException.
			ProjectXException localProjectXException = (ProjectXException) paramNotice.arg(0);
			i = localProjectXException.code;
			ErrorCode localae = ErrorCode.UNKNOWN_ERROR;
			// Linear search where the first enum value with an equal code wins. A code not present
			// in ErrorCode stays UNKNOWN_ERROR and falls to default.
			for (ErrorCode localae1 : ErrorCode.values()) {
				if (localae1.code != i) {
					continue;
				}
				localae = localae1;
				break;
			}
			switch (localae) {
				default:
					// The raw exception message is shown only once AppInfo.initialized is set.
					if (!AppInfo.initialized) {
					} else {
						Toast2.show(localProjectXException.getMessage());
					}
					return;

				case CHANGE_USER_REQUIRED:
					Toast2.show(L10n.get("base", "m.fb.error.game-progress-is-already-associated"));
					return;
				case TOS_NOT_ACCEPTED:
					GameApp.getService(TermsManager.class).resetAcceptance();
					return;
				case USER_SESSION_KILLED:
					// Paused is set immediately, while the session-lost popup appears only when
					// the posted runnable runs.
					this.networkState.paused = true;
					GameApp.postSync(new Runnable() {
						@Override
						public final void run() {
							GameApp.getService(GameScreenManager.class).showPopup(SessionLostPopup.class);
						}
					});
					return;
				case USER_BANNED:
					// The banned and suspended state are always recorded, but the popup is posted
					// only when a chapter is loaded.
					GameApp.getService(PlayerProfile.class).setBanned(true);
					this.networkState.suspended = true;
					if (!GameApp.getService(ScreenAssetController.class).chapterLoaded) {
					} else {
						GameApp.postSync(new Runnable() {
							@Override
							public final void run() {
								GameApp.getService(GameScreenManager.class).showPopup(BannedPopup.class);
							}
						});
					}
					return;
				// INVALID_SIGNATURE and the two purchase codes below end without any action.
				case INVALID_SIGNATURE:
					return;

				case BAD_GOOGLE_PRODUCT_DATA:
				case ALREADY_PURCHASED:
			}
		}
	}

	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
	}
}
