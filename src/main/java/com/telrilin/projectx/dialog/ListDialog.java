/*
 * Dialog provider for an open-screen context. accept looks up the decision whose id equals the
 * context's activityId, keeps that decision's nodes, and sets this provider as the DialogManager's
 * state. findNode matches nodes by title, not by id, and the start node is the forced dialog among
 * those nodes. getId and both lookups need accept to have run first.
 */
package com.telrilin.projectx.dialog;

import app.functional.Consumer;
import app.core2.GameApp;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.OpenScreenContext;

import java.util.List;

public final class ListDialog implements Consumer<OpenScreenContext>, DialogProvider<OpenScreenContext> {
	
	OpenScreenContext dialogEntry;
	List<DialogNode> nodes;
	
	@Override
	public void onNotify() {
		GameApp.getService(DialogManager.class).onNotify();
	}
	
	@Override
	public String getName() {
		return null;
	}
	
	@Override
	public String getId() {
		return dialogEntry.id;
	}
	
	@Override
	public void accept(OpenScreenContext entry) {
		dialogEntry = entry;
		ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
		nodes = chapterApi.findDecisionById(dialogEntry.activityId).nodes;
		DialogManager nodeFinder = GameApp.getService(DialogManager.class);

		nodeFinder.state = this;
	}

	@Override
	public DialogNode findNode(String name) {
		return DialogManager.findDialogByTitle(name, nodes);
	}

	@Override
	public DialogNode getStartNode() {
		return DialogManager.findForcedDialog(nodes);
	}
}
