/*
 * Hosts the symbol-matching hacking minigame, driven by the PuzzleGame service, which is fetched
 * once in the constructor and returned as the presenter. Its result image and texts come from the
 * HackingActivity that findShootById returns for the HackingContext key's activityId, localized
 * for the current chapter.
 */
package com.telrilin.projectx.minigame3;

import com.telrilin.projectx.minigame.PuzzleGame;
import com.telrilin.projectx.activity.HackingActivity;
import com.telrilin.projectx.activity.HackingContext;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.lockpick.SymbolMatchMinigame;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.functional.Consumer;

public class CraftScene extends MinigameScene {
	PuzzleGame controller;
	private SymbolMatchMinigame view;

	@Override
	protected final Consumer getPresenter() {
		return controller;
	}

	public CraftScene() {
		controller = GameApp.getService(PuzzleGame.class);
		view = (SymbolMatchMinigame) ActorBuilder.add(this, new SymbolMatchMinigame()).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

		setNoticeProducers(new Class[] {PuzzleGame.class});
	}

	@Override
	protected final String getTitle() {
		return dataManager.findShootById(((HackingContext) getKey()).activityId).resultImage;
	}

	@Override
	protected final String getDescription() {
		HackingActivity activity = dataManager.findShootById(((HackingContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.resultText);
	}

	@Override
	protected final String getSubtitle() {
		HackingActivity activity = dataManager.findShootById(((HackingContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.hudText);
	}

	@Override
	protected final void buildLayout() {
		// Turns on the tutorial overlay that MinigameScene.setConfig shows on each Reset
		// state-change notice; nothing else is built here because the view is added in the
		// constructor.
		tutorialActive = true;
	}
}
