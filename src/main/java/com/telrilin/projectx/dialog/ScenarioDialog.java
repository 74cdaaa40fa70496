/*
 * Dialog provider for a DialogContext. accept resolves the context's activityId to a
 * DialogActivity through ChapterApi and sets this provider as the DialogManager's state. The name,
 * node lookups by id and the start node all come from that activity, while getId returns the
 * context's own contextId. Every method except accept and onNotify needs accept to have run first.
 */
package com.telrilin.projectx.dialog;

import app.functional.Consumer;
import app.core2.GameApp;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.DialogActivity;
import com.telrilin.projectx.activity.DialogContext;
import com.telrilin.projectx.activity.DialogNode;

public final class ScenarioDialog implements Consumer<DialogContext>, DialogProvider<DialogContext> {
	
	public DialogActivity chapter;
	public DialogContext dialogData;
	
	@Override
	public void accept(DialogContext data) {
		dialogData = data;
		ChapterApi chapterApi = GameApp.getService(ChapterApi.class); 
		chapter = chapterApi.findTaskById(data.activityId);
		DialogManager dm = GameApp.getService(DialogManager.class);
		dm.state = this;
	}

	@Override
	public DialogNode findNode(String nodeId) {
		return DialogManager.findDialogById(nodeId, chapter.nodes);
	}

	@Override
	public String getName() {
		return chapter.resourceId;
	}
	
	@Override
	public String getId() {
		return dialogData.contextId;
	}

	@Override
	public DialogNode getStartNode() {
		// the start node count is only described, not enforced
		DialogManager.indexOfForced(chapter.nodes);
		new StringBuilder("invalid start node count in dialog, must be 1, but was: ")
			.append(DialogManager.indexOfForced(chapter.nodes));
		
		// Whatever the number of forced nodes, the result is whatever findForcedDialog picks from
		// all of the activity's nodes.
		return DialogManager.findForcedDialog(chapter.nodes);
	}
	
	@Override
	public void onNotify() {
		GameApp.getService(DialogManager.class).onNotify();
	}	
}
