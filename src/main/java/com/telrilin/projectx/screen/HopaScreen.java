/*
 * Hosts a hidden-object adventure scene: a 2560×1536 HopaScene centred on the screen, which accept
 * hands to the HopaController before showing the node chain's start node. Notices from the
 * controller, hint and dialog managers and the minigame classes go first to the base setConfig,
 * then update the hint button, advance the chain after dialogs and minigames, or leave the screen.
 * registerNotices starts a hint reminder, which unregisterNotices cancels along with any pending
 * hint.
 */
package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import app.events.Scalable;
import app.notice.Notice;
import app.core2.GameApp;
import app.functional.Consumer;

import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.minigame.FindingCluesGame;
import com.telrilin.projectx.minigame.FingerprintGame;
import com.telrilin.projectx.minigame.PuzzleGame;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.minigame.TimedStage;
import com.telrilin.projectx.graph.GraphNode;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.HopaController$3;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.HopaContext;
import com.telrilin.projectx.ui.widget.BaseComponent;
import com.telrilin.projectx.ui.widget.HintButton;
import com.telrilin.projectx.r.hopa.ActorProvider;
import com.telrilin.projectx.r.hopa.HopaHud;
import com.telrilin.projectx.r.hopa.HopaScene;

public class HopaScreen extends ModelScreen {
	private HopaScene hopaBoard = ActorBuilder.attach(this, new HopaScene())
		.size(2560, 1536)
		.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER)
		.build();
	private HintManager timer = GameApp.getService(HintManager.class);

	@Override public final void accept (Object ctx) {
		// The context must be a HopaContext or the cast throws. The scene is assigned before
		// showNode so the start node appears on this screen's board.
		super.accept((HopaContext)ctx);
		HopaController hopaController = GameApp.getService(HopaController.class);
		hopaController.scene = hopaBoard;
		hopaController.showNode(hopaController.nodeChain.getStartNode());
	}
	
	{
		// The minigame classes are listed so their lock-try and completion events reach setConfig.
		setNoticeProducers(
			HopaController.class, HintManager.class, DialogManager.class,
			// game internal events
			FindingCluesGame.class, ChallengeStage.class, PuzzleStage.class, FingerprintGame.class,
			PuzzleGame.class
		);
	}

	@Override protected final Consumer getPresenter () {
		return GameApp.getService(HopaController.class);
	}

	@Override public final void registerNotices () {
		super.registerNotices();
		// Uses a 30000 reminder delay; the hog screen uses 10000.
		timer.scheduleReminder(30000);
	}

	@Override public final void unregisterNotices () {
		super.unregisterNotices();

		timer.cancelReminder();
		GameApp.getService(HopaController.class).cancelHint();
	}
	
	@Override public final void setConfig (Notice notice) {
		super.setConfig(notice);
		// Clears the hinted node, then highlights the current item only when its view implements
		// ActorProvider. refreshHint runs in every case.
		if (notice.matchesId(HintManager.hintUsedEvent)) {
			hopaBoard.hopaModel.hintedNode = null;
			final NodeData hintNode = hopaBoard.hopaModel.getCurrentItem();
			if (hintNode != null) {
				final HopaItemActor nodeView = (HopaItemActor)hopaBoard.scene.findActor(hintNode.resId);
				if (nodeView instanceof ActorProvider) {
					final com.badlogic.gdx.scenes.scene2d.ui.i hintActor = ((ActorProvider)nodeView).getActor();
					final HopaHud hud = hopaBoard.hud;
					((HintButton)hud.hudScene.findActor("hopa_hint")).highlightTarget(hintActor, hud.progress.getHintCount(), false);
				}
			}
			hopaBoard.refreshHint();
		} else if (notice.matchesId(HintManager.hintRefreshedEvent)) {
			hopaBoard.refreshHint();
		} else if (notice.matchesId(HintManager.remindHintEvent)) {
			((HintButton)hopaBoard.hud.hudScene.findActor("hopa_hint")).showAttention();
		} else if (notice.matchesId(HintManager.cancelReminderEvent)) {
			((HintButton)hopaBoard.hud.hudScene.findActor("hopa_hint")).hideAttention();
		} else if (notice.matchesId("finish_dialog")) {
			final HopaController hopaController = GameApp.getService(HopaController.class);
			// After a dialog, a missing start node clears the minigame; otherwise the chain
			// advances from that node with no action.
			final GraphNode currentNode = hopaController.nodeChain.getStartNode();
			if (currentNode == null) {
				hopaController.scene.setMinigame((DialogNode)null);
			} else {
				hopaController.advanceChain(currentNode.nodeData, HopaController.HopaAction.NONE);
			}
		} else if (notice.matchesId("EVENT_EXIT_HOPA")) {
			// Leaving clears the cache and the manager's whole screen stack.
			clearCache();
			manager.clearStack();
		} else if (notice.matchesId("EVENT_LOCK_OPEN_TRY")) {
			final HopaController hopaController = GameApp.getService(HopaController.class);
			// Argument 0 is unboxed to float, so a null argument throws. The weight applies only
			// on a final node whose component is Scalable.
			final float progress = notice.<Float>rawArg(0);
			final NodeData nodeData = hopaController.nodeChain.getStartNode().nodeData;
			if (nodeData.isFinal()) {
				final BaseComponent baseComponent = (BaseComponent)hopaController.scene.scene.findActor(nodeData.resId);
				if (baseComponent instanceof Scalable) {
					((Scalable)baseComponent).setWeight(progress);
				}
			}
		} else if (notice.matchesId(TimedStage.EVENT_MINI_GAME_COMPLETED)) {
			final HopaController hopaController = GameApp.getService(HopaController.class);
			// On minigame completion, the start node's data is consumed as an inventory use, with
			// a controller callback bound to that same data.
			final NodeData currentNodeData = hopaController.nodeChain.getStartNode().nodeData;
			currentNodeData.isFinal();
			hopaController.useInventoryItem(currentNodeData, new HopaController$3(hopaController, currentNodeData));
		}
	}
}
