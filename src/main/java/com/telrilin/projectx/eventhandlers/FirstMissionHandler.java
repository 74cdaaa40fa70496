/*
 * Shows SceneUnlockedPopup after a mission finishes. It does this when one of the mission's
 * rewards has type RestoreStage.GRIND_HOG, its target equals the id of a HogContext listed by
 * ChapterApi, and the player has completed the FIRST_MISSION tutorial step. setConfig does all the
 * work, and enter does nothing.
 */
package com.telrilin.projectx.eventhandlers;

import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import app.notice.Notice;
import app.core2.GameApp;
import com.telrilin.projectx.chapter.ChallengeRewardHandler;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.activity.RestoreStage;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.popup.SceneUnlockedPopup;

import java.util.List;

public final class FirstMissionHandler extends BaseScreen2 {

	public FirstMissionHandler() {
        setRequiredTypes(ChapterApi.class, ChallengeRewardHandler.class);
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId(ChapterApi.FINISH_MISSION_EVENT)) {
            // Argument 0 of the finish-mission notice is cast to Mission, so any other object
            // there fails the cast.
            Mission mission = (Mission) notice.rawArg(0);

			for (MissionReward reward : mission.rewards) {
				if (reward.type == RestoreStage.GRIND_HOG) {
					ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
					// The reward target is compared with HogContext ids using equals, so the match
					// must be exact, and the first match ends the search.
					String rewardId = reward.target;
					List hogContexts = chapterApi.getHogContexts();
					int size = hogContexts.size();
                    HogContext context = null;
					for (int i = 0; i < size; i++) {
						HogContext candidate = (HogContext) hogContexts.get(i);
						if (candidate.id.equals(rewardId)) {
							context = candidate;
							break;
						}
					}
                    // The popup waits until the FIRST_MISSION step is done. The return allows at
                    // most one popup per notice, so later rewards are not examined.
                    if (context != null && GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.FIRST_MISSION)) {
                        SceneUnlockedPopup.show(context);
                        return;
                    }
				}
			}
		}
	}

	@Override
	public final void enter(ScreenManager screenManager, ScreenManager.ScreenContext screenContext) {
	}
}
