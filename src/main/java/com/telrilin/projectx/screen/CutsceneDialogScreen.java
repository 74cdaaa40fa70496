/*
 * Shows a scenario dialog driven by notices from DialogManager. Each "next_dialog" notice hands
 * its first argument, a DialogNode, to the dialog window. A "finish_dialog" notice clears the
 * window's node and passes false to its b. It then asks GameScreenManager to run finishCallback
 * with the model's collectingItems, and that callback clears the cache and then the screen stack.
 * getPresenter hands back the ScenarioDialog field.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.functional.Consumer;
import app.notice.Notice;
import com.telrilin.projectx.activity.DialogContext;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.dialog.ScenarioDialog;
import com.telrilin.projectx.dialogue.DialogueOverlay;
import com.telrilin.projectx.dialogue.DialogueWindow;

/**
 * Presents a scenario dialog
 */
public class CutsceneDialogScreen extends ModelScreen<DialogContext, Consumer<DialogContext>> {
	ScenarioDialog dialogState = new ScenarioDialog();
	DialogueOverlay dialogPanel = ActorBuilder.of(this, new DialogueOverlay()).build();
	DialogueWindow dialogControls = ActorBuilder.of(this, new DialogueWindow()).build();

	public CutsceneDialogScreen() {
		setNoticeProducers(DialogManager.class);
	}

	@Override
	public final void registerNotices() {
		super.registerNotices();
		dialogControls.b(true);
	}

	@Override
	public final void setConfig(Notice notice) {
		// Notices whose id matches neither "next_dialog" nor "finish_dialog" fall through both
		// branches and change nothing.
		if (notice.matchesId("next_dialog")) {
			DialogNode currentNode = notice.rawArg(0);
			dialogControls.a(currentNode);
		} else if (notice.matchesId("finish_dialog")) {
			// The cast fixes which overload of a receives the null: the DialogNode one, the same
			// one the next_dialog branch feeds.
			dialogControls.a((DialogNode) null);
			dialogControls.b(false);
			GameApp.getService(GameScreenManager.class).runAfterItems(model.collectingItems, finishCallback);
		}
	}

	/**
	 * Set when the field is initialised, so it already exists before any finish_dialog notice can
	 * hand it to runAfterItems; clearCache runs before clearStack.
	 */
	private Runnable finishCallback = new Runnable() {
		@Override
		public final void run() {
			// clear resources
			clearCache();
			manager.clearStack();
		}
	};

	@Override
	protected final Consumer getPresenter() {
		return this.dialogState;
	}
}
