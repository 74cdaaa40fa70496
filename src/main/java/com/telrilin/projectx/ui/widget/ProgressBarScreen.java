/*
 * Hosts a LockpickMiniGame filling this actor; on link it finds the node's LOCK_PICKING context by
 * resId, fetches the LockPickingActivity whose id FieldExtractor reads from that context,
 * configures the shared ChallengeStage with both, resets it and loads the lockpick under the
 * node's name.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.lockpick.LockpickMiniGame;
import com.telrilin.projectx.activity.LockPickingActivity;
import com.telrilin.projectx.activity.LockPickingContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.accessors.FieldExtractor;
import app.core2.GameApp;
import app.events.Scalable;
import app.events.ActorBuilder;

public final class ProgressBarScreen extends HopaItemActor implements Scalable {

	private LockpickMiniGame progressModel;

	public ProgressBarScreen() {
		progressModel = (LockpickMiniGame) ActorBuilder.add(this, new LockpickMiniGame()).fillParent().layout().build();
	}

	@Override
	public final void link(Object newItem) {
		NodeData nodeData = (NodeData) (newItem);
		super.link(nodeData);

        LockPickingContext context = (LockPickingContext) GameApp.getService(ChapterApi.class).findAnyContext(nodeData.resId, GateType.LOCK_PICKING);
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        LockPickingActivity activity = (LockPickingActivity) chapterApi.findLockpickById(FieldExtractor.getValueOf(chapterApi.findAnyContext(nodeData.resId, GateType.LOCK_PICKING)));

        // configure precedes reset, so the reset happens with the new context and activity in
        // place.
        GameApp.getService(ChallengeStage.class).configure(context, activity);
        GameApp.getService(ChallengeStage.class).reset();
        progressModel.loadLockpick(nodeData.name);
    }

    @Override
    public final void setWeight(float weight) {
        progressModel.c("progress", weight);
    }
}
