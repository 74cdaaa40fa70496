/*
 * Inserts an intro or outro screen around minigames when a mission starts or finishes. setConfig
 * reads the mission from the start or finish notice and passes its intro or outro to prepareIntro.
 * prepareIntro stores the resource id and localized text and sets one of two flags. enter later
 * uses that flag to reroute the matching transition through IntroScreen and then clears the stored
 * state.
 */
package com.telrilin.projectx.eventhandlers;

import app.common.TextUtils2;
import app.core2.GameApp;
import app.notice.Notice;
import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import com.telrilin.projectx.activity.IntroOutro;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.screen.IntroScreen;
import com.telrilin.projectx.screen.ScreenRegistry;

public final class IntroScreenFilter extends BaseScreen2 {
	/**
	 * Set for a finish outro and used when the transition leaves a minigame screen.
	 */
	private boolean isPendingIntro;
	private String introResId;
	private String introText;
	/**
	 * Set for a start intro and used when the transition enters a minigame screen.
	 */
	private boolean isStartIntro;

	public IntroScreenFilter() {
		setRequiredTypes(ChapterApi.class);
	}

	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
		// Example: after a start notice, isStartIntro is true, and the next transition into a
		// minigame is rerouted. After a finish notice, the reroute happens on the transition out
		// of the minigame instead.
		if (((this.isStartIntro) && (ScreenRegistry.isMinigameScreen(paramScreenContext.nextScreenType))) || ((this.isPendingIntro) && (ScreenRegistry.isMinigameScreen(paramScreenContext.currentScreenType)))) {
			this.isPendingIntro = false;
			this.isStartIntro = false;
			// The original target and its params are wrapped as name/value pairs so that
			// IntroScreen can continue to them afterwards.
			paramScreenContext.openParams = new Object[]{"next_screen", paramScreenContext.nextScreenType, "intro_res_id", this.introResId, "intro_text", this.introText, "next_screen_params", paramScreenContext.openParams};
			paramScreenContext.nextScreenType = IntroScreen.class;
			this.introResId = null;
			this.introText = null;
		}
	}

	@Override
	public final void setConfig(Notice paramNotice) {
		super.setConfig(paramNotice);
		if (paramNotice.matchesId(ChapterApi.START_MISSION_EVENT)) {
			Mission localay = (Mission) paramNotice.rawArg(0);
			IntroOutro localIntroOutro = localay.intro;
			// A mission with no intro leaves any earlier prepared state as it is.
			if (localIntroOutro == null) {
			} else {
				prepareIntro(localIntroOutro.text, localIntroOutro.resourceId, true);
			}
		} else if (paramNotice.matchesId(ChapterApi.FINISH_MISSION_EVENT)) {
			Mission localay = (Mission) paramNotice.rawArg(0);
			IntroOutro localIntroOutro = localay.outro;
			if (localIntroOutro == null) {
			} else {
				prepareIntro(localIntroOutro.text, localIntroOutro.resourceId, false);
			}
		}
	}

	private void prepareIntro(String paramString1, String paramString2, boolean paramBoolean) {
		// The resource id is stored before the emptiness check, so a notice with both values empty
		// still overwrites it while the flags stay as they were.
		this.introResId = paramString2;
		if ((TextUtils2.isEmpty(paramString1))
				&& (TextUtils2.isEmpty(this.introResId)))
			return;
		StringBuilder localStringBuilder = new StringBuilder().append("IntroScreenFilter.prepreare ").append(TextUtils2.toDisplayString(paramString1)).append(" res ").append(TextUtils2.toDisplayString(paramString2));
		// Exactly one flag ends up true, so a later notice replaces the kind set by an earlier
		// one.
		this.isStartIntro = paramBoolean;
		this.isPendingIntro = (!paramBoolean);
		// Empty text becomes "". Otherwise the text is used as a key for ChapterApi's localized
		// lookup.
		this.introText = ((TextUtils2.isEmpty(paramString1)) ? "" : GameApp.getService(ChapterApi.class).getLocalizedText(null, paramString1));
	}
}
