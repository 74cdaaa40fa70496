/*
 * Hosts the lock-picking minigame, with a LockpickMiniGame view added in the constructor and the
 * ChallengeStage service as presenter. setConfig turns that presenter's lock notices into
 * "progress" values for the view. The result image and texts come from the LockPickingActivity
 * found by the LockPickingContext key's activityId.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.activity.LockPickingActivity;
import com.telrilin.projectx.activity.LockPickingContext;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.lockpick.LockpickMiniGame;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.functional.Consumer;

public class LockScene extends MinigameScene {
	private LockpickMiniGame progressView;
	private ChallengeStage controller;

	@Override
	protected final Consumer getPresenter() {
		return controller;
	}

	public LockScene() {
		progressView = (LockpickMiniGame) ActorBuilder.add(this, new LockpickMiniGame()).build();
		controller = GameApp.getService(ChallengeStage.class);
		setNoticeProducers(new Class[] {ChallengeStage.class});
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		// A broken lock passes 1.0 under "progress", and each open attempt passes the notice's
		// float argument 0 instead. Both checks run for every notice.
		if (notice.matchesId("EVENT_LOCK_BROKEN")) {
			progressView.c("progress", 1.0F);
		}
		if (notice.matchesId("EVENT_LOCK_OPEN_TRY")) {
			progressView.c("progress", notice.argFloat(0));
		}
	}

	@Override
	protected final void buildLayout() {
		// Only hands currentScene to r.e; the view itself is made in the constructor.
		r.e(new b_2[] {currentScene});
	}

	@Override
	protected final String getTitle() {
		return dataManager.findLockpickById(((LockPickingContext) getKey()).activityId).resultImage;
	}

	@Override
	protected final String getDescription() {
		LockPickingActivity activity = dataManager.findLockpickById(((LockPickingContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.resultText);
	}

	@Override
	protected final String getSubtitle() {
		LockPickingActivity activity = dataManager.findLockpickById(((LockPickingContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.hudText);
	}
}
