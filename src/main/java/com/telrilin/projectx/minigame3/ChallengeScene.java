/*
 * Hosts the clue-finding minigame. The constructor adds a centered ClueBoard and subscribes to
 * FindingCluesGame notices, and setConfig locks the board on a TimedStage pause and unlocks it on
 * unpause. The result image and texts come from the FindingCluesActivity named by the key's
 * activityId, localized for the current chapter.
 */
package com.telrilin.projectx.minigame3;

import com.telrilin.projectx.minigame.FindingCluesGame;
import com.telrilin.projectx.minigame.TimedStage;
import com.telrilin.projectx.activity.FindingCluesActivity;
import com.telrilin.projectx.activity.FindingCluesContext;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.lockpick.ClueBoard;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.functional.Consumer;

public class ChallengeScene extends MinigameScene {
	private ClueBoard view;

	@Override
	protected final Consumer getPresenter() {
		return GameApp.getService(FindingCluesGame.class);
	}

	public ChallengeScene() {
		view = (ClueBoard) ActorBuilder.add(this, new ClueBoard()).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
		setNoticeProducers(new Class[] {FindingCluesGame.class});
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);

		if (notice.matchesId(TimedStage.EVENT_PAUSE)) {
			view.setLocked(true);
		}
		if (notice.matchesId(TimedStage.EVENT_UNPAUSE)) {
			view.setLocked(false);
		}
	}

	/**
	 * Empty because the ClueBoard is added once in the constructor, while accept still calls this
	 * on every accepted object.
	 */
	@Override
	protected final void buildLayout() {
	}

	@Override
	protected final String getTitle() {
		// The key must be a FindingCluesContext or the cast fails; the activity is looked up again
		// on each call.
		return dataManager.findSearchById(((FindingCluesContext) getKey()).activityId).resultImage;
	}

	@Override
	protected final String getDescription() {
		FindingCluesActivity activity = dataManager.findSearchById(((FindingCluesContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.resultText);
	}

	@Override
	protected final String getSubtitle() {
		FindingCluesActivity activity = dataManager.findSearchById(((FindingCluesContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.hudText);
	}
}
