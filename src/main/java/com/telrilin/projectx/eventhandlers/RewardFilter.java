/*
 * Turns a finished mission's case-progress rewards into a redirect. setConfig collects the
 * mission's CASE_PROGRESS rewards and sharing links, and rewardPending links that step to enter.
 * The next transition to GameScreen is sent to CaseProgressScreen instead, with "reward" and
 * "links" params.
 */
package com.telrilin.projectx.eventhandlers;

import app.notice.Notice;
import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.activity.RestoreStage;
import com.telrilin.projectx.screen.CaseProgressScreen;
import com.telrilin.projectx.screen.GameScreen;

import java.util.ArrayList;

public final class RewardFilter extends BaseScreen2 {
	/**
	 * Reused across missions and cleared on each finish notice.
	 */
	private ArrayList<MissionReward> rewardActions = new ArrayList(2);
	private boolean rewardPending;
	private ArrayList<String> linkIds;

	public RewardFilter() {
		setRequiredTypes(ChapterApi.class);
	}

	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
		// Clearing rewardPending makes the redirect happen once per finish notice that had
		// rewards.
		if ((this.rewardPending) && ((paramScreenContext.nextScreenType == GameScreen.class))) {
			paramScreenContext.nextScreenType = CaseProgressScreen.class;
			paramScreenContext.putParam("reward", this.rewardActions);
			paramScreenContext.putParam("links", this.linkIds);
			this.rewardPending = false;
		}
	}

	@Override
	public final void setConfig(Notice paramNotice) {
		super.setConfig(paramNotice);
		if (paramNotice.matchesId(ChapterApi.FINISH_MISSION_EVENT)) {
			Mission localay = (Mission) paramNotice.rawArg(0);
			// Clearing first keeps an earlier mission's rewards from carrying over.
			this.rewardActions.clear();
			this.linkIds = localay.sharingLinks;
			ArrayList<MissionReward> localArrayList = localay.rewards;
			// NO_PROGRESS_REWARD missions add nothing, so rewardPending ends false. Example:
			// rewards [CASE_PROGRESS, another type] add one entry and set pending to true.
			if (localay.kind != GateType.NO_PROGRESS_REWARD) {
				for (MissionReward localaz : localArrayList) {
					if (localaz.type == RestoreStage.CASE_PROGRESS) {
						this.rewardActions.add(localaz);
					}
				}
			}
			this.rewardPending = (!this.rewardActions.isEmpty());
		}
	}
}
