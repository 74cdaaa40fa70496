/*
 * link loads the FluorescentLamp under the node's name, resets the FingerprintMinigame view and
 * passes it the lamp, then gives the node's FINGERPRINTS context to the shared FingerprintGame,
 * starts it with the lamp and the view's scope, and calls onNotify. progressListener turns the
 * game's notices into weight and progress on the view.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.lockpick.FingerprintMinigame;
import com.telrilin.projectx.lockpick.FluorescentLamp;
import com.telrilin.projectx.activity.FingerprintsContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.minigame.FingerprintGame;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.notice.NoticeSubscriber;

/**
 * Shows the progress of the fingerprint game by following its notices.
 */
public final class ProgressScreen extends HopaItemActor {

	private FluorescentLamp progressModel;
	private FingerprintMinigame progressView;

	public ProgressScreen() {
		progressModel = new FluorescentLamp();
		progressView = (FingerprintMinigame) ActorBuilder.add(this, new FingerprintMinigame()).layout().build();
	}

	/**
	 * The checks are independent, so a notice matching several ids runs each branch in turn. Focus
	 * lost zeroes the weight, progress uses float argument 1 as the weight, focus passes int
	 * argument 1 to start, and found calls h() on actor argument 0, then sets weight 1 and
	 * progress from argument 1.
	 */
	private NoticeSubscriber progressListener = new NoticeSubscriber(FingerprintGame.class) {
		@Override
		public final void setConfig(Notice c) {
			super.setConfig(c);
			if (c.matchesId(FingerprintGame.fingerprintFocusLostEvent)) {
				progressView.setWeight(0.0F);
			}
			if (c.matchesId(FingerprintGame.fingerprintProgressEvent)) {
				progressView.setWeight(c.argFloat(1));
			}
			if (c.matchesId(FingerprintGame.fingerprintFocusEvent)) {
				progressView.start(c.argInt(1));
			}
			if (c.matchesId(FingerprintGame.fingerprintFoundEvent)) {
				b_2 source = (b_2) c.rawArg(0);
				source.h();
				progressView.setWeight(1.0F);
				progressView.setProgress(c.argFloat(1));
			}
		}
	};

	@Override
	public final void link(Object newItem) {
		NodeData nodeData = (NodeData) (newItem);
		super.link(nodeData);
		progressModel.loadLamp(nodeData.name);
		progressView.reset();
		progressView.a(progressModel);

        FingerprintsContext fc = (FingerprintsContext) GameApp.getService(ChapterApi.class).findAnyContext(nodeData.resId, GateType.FINGERPRINTS);
		FingerprintGame fpg = GameApp.getService(FingerprintGame.class);
        fpg.accept(fc);
		fpg.start(progressModel, progressView.scope.scope);
        fpg.onNotify();
	}
}
