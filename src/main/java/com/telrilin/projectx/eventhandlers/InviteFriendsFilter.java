/*
 * When a transition targets GameScreen, checks a chain of conditions: the app is not on web,
 * Facebook is connected, a chapter past index 0 is unlocked, the time-mission tutorial is
 * finished, and the stored invite-popup time has passed.
 */
package com.telrilin.projectx.eventhandlers;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.screen.GameScreen;

public final class InviteFriendsFilter extends BaseScreen2 {
	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
		// The && chain stops at the first false check, so later services are queried only when
		// earlier checks pass. A missing stored time reads as 0, which is below any current clock
		// value.
		if ((paramScreenContext.nextScreenType == GameScreen.class)
				&& (!PlatformUtils.isWeb())
				&& (SocialNetwork.FACEBOOK.isConnected()) 
				&& (GameApp.getService(ChapterApi.class).getLastUnlockedIndex() > 0) 
				&& (GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.TIME_MISSION_FINISH)) 
				&& (GameApp.getService(SessionTracker.class).store.getLong(SessionTracker.TrackerKey.inviteFriendsPopupTime, 0L) < System.currentTimeMillis())) {
		}
	}
}
