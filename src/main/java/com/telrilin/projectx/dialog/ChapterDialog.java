/*
 * Supplies one interrogation activity's dialog nodes to the dialog manager, limited to a single
 * chapter. accept stores the activity and re-filters its nodes for the current chapterId.
 * loadChapter changes the chapter and re-filters, so the two calls work in either order. The start
 * node is searched only among the filtered nodes, while findNode searches all of the activity's
 * nodes. onNotify makes this provider the manager's state before notifying it.
 */
package com.telrilin.projectx.dialog;

import app.lookup.IndexedPredicate;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.InterrogationActivity;

import java.util.ArrayList;

public final class ChapterDialog implements DialogProvider<InterrogationActivity> {
	
	int chapterId = 0;
	ArrayList<DialogNode> nodes = new ArrayList<>();
	/**
	 * Keeps nodes whose dock equals chapterId; the field is read at test time, so the filter
	 * follows the latest loadChapter.
	 */
	IndexedPredicate<DialogNode> nodeFilter = new IndexedPredicate<DialogNode>() {
		@Override
		public final boolean test(DialogNode item, int index) {
			return item.dock==chapterId;
		}
	};	
	
	private InterrogationActivity dialogData;
	private DialogManager nodeFinder = GameApp.getService(DialogManager.class);
	
	public void loadChapter(int index) {
		chapterId = index;
		nodes.clear();
		// Before accept supplies data, loadChapter only records the chapter and leaves the list
		// empty.
		if (dialogData != null) {
			ArrayUtils.filterInto(dialogData.nodes, nodes, nodeFilter);
		}
	}
		
	@Override
	public String getId() {
		return null;
	}
	
	@Override
	public String getName() {
		// Needs accept to have run, since dialogData starts out null.
		return dialogData.resourceId;
	}
	
	@Override
	public void accept(InterrogationActivity data) {
		dialogData = data;
		loadChapter(chapterId);
	}

	@Override
	public DialogNode getStartNode() {
		return DialogManager.findForcedDialog(nodes);
	}
	
	@Override
	public DialogNode findNode(String nodeId) {
		return DialogManager.findDialogById(nodeId, dialogData.nodes);
	}

	@Override
	public void onNotify() {
		nodeFinder.state = this;
		nodeFinder.onNotify();	
	}
}
