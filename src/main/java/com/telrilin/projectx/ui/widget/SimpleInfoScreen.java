/*
 * Hosts a PuzzleBoard filling this actor; link loads the puzzle under the node's name and then
 * calls onNotify on the shared PuzzleStage service, with no gate context looked up.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.lockpick.PuzzleBoard;
import app.core2.GameApp;
import app.events.ActorBuilder;

public final class SimpleInfoScreen extends HopaItemActor {

	private PuzzleBoard infoModel = (PuzzleBoard) ActorBuilder.add(this, new PuzzleBoard()).fillParent().layout().build();

	@Override
	public final void link(Object newItem) {
		NodeData nodeData = (NodeData) (newItem);
		super.link(nodeData);
		infoModel.loadPuzzle(nodeData.name);
		GameApp.getService(PuzzleStage.class).onNotify();
	}

}
