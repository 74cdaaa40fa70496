/*
 * Hosts a ClueBoard filling this actor; link looks up the node's FINDING_CLUES context by resId,
 * passes it to the shared FindingCluesGame, resets the game and builds the board from the node's
 * name.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.lockpick.ClueBoard;
import com.telrilin.projectx.activity.FindingCluesContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.minigame.FindingCluesGame;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import app.core2.GameApp;
import app.events.ActorBuilder;

public final class ItemInfoScreen extends HopaItemActor {
    private ClueBoard model = (ClueBoard) ActorBuilder.add(this, new ClueBoard()).fillParent().layout().build();

    @Override
	public final void link(Object newItem) {
		NodeData nodedata = (NodeData) (newItem);
		super.link(nodedata);

        FindingCluesContext ac = (FindingCluesContext) GameApp.getService(ChapterApi.class).findAnyContext(nodedata.resId, GateType.FINDING_CLUES);
        GameApp.getService(FindingCluesGame.class).accept(ac);
        GameApp.getService(FindingCluesGame.class).reset();
        // The ClueBoard field named model hides the inherited model, so this call goes to the
        // board, not the NodeData.
        model.build(nodedata.name);
    }

}
