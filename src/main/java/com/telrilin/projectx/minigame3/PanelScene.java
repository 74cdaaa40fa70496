/*
 * Hosts the jigsaw puzzle. The constructor adds a non-touchable "base.bg.jigsaw_puzzle" group and
 * then a centered PuzzleBoard, and each accept loads the puzzle named by the activity's resource
 * label.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.lockpick.PuzzleBoard;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.functional.Consumer;

public class PanelScene extends MinigameScene {
	protected NamedActorGroup button;
	PuzzleStage controller;
	PuzzleBoard view;

	@Override
	protected final Consumer getPresenter() {
		return controller;
	}

	public PanelScene() {
		button = (NamedActorGroup) ActorBuilder.add(this, Scenes.createSceneActor("base.bg.jigsaw_puzzle")).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).touchable(q.disabled).build();
		controller = GameApp.getService(PuzzleStage.class);
		view = (PuzzleBoard) ActorBuilder.add(this, new PuzzleBoard()).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

		setNoticeProducers(new Class[] {PuzzleStage.class});
	}

	@Override
	protected final void buildLayout() {
		// Title and texts are not overridden here, so they come from MinigameScene's activity-type
		// lookups through PuzzleStage's id.
		view.loadPuzzle(getResourceId());
	}
}
