package com.telrilin.projectx.minigame3;

import app.core2.GameApp;
import app.functional.Consumer;
import com.telrilin.projectx.minigame.DefaultMinigame;

/**
 * Decoding minigame: the minigame hud over the activity's texts, which MinigameScene reads from
 * the DecodingActivity; DefaultMinigame (the stage tied to DecodingContext) runs it.
 */
public class DecodingMinigameScreen extends MinigameScene {
	final DefaultMinigame controller = GameApp.getService(DefaultMinigame.class);

	public DecodingMinigameScreen() {
		setNoticeProducers(new Class[] {DefaultMinigame.class});
	}

	@Override
	protected final Consumer getPresenter() {
		return controller;
	}

	@Override
	protected final void buildLayout() {
		tutorialActive = true;
	}
}
