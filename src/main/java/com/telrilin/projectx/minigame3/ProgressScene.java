/*
 * Runs the fingerprint minigame. A FluorescentLamp is made in the constructor without being added
 * through ActorBuilder, while the FingerprintMinigame slider is added centered. buildLayout loads
 * the lamp from the normalized resource id, passes it to slider.a and starts FingerprintGame.
 * setConfig maps that game's notices onto the slider.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.minigame.FingerprintGame;
import com.telrilin.projectx.lockpick.FingerprintMinigame;
import com.telrilin.projectx.lockpick.FluorescentLamp;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.common.TextUtils2;
import app.functional.Consumer;

public class ProgressScene extends MinigameScene {
	private FluorescentLamp gauge;
	private FingerprintMinigame slider;

	@Override
	protected final Consumer getPresenter() {
		return findGame();
	}

	public ProgressScene() {
		gauge = new FluorescentLamp();
		slider = (FingerprintMinigame) ActorBuilder.add(this, new FingerprintMinigame()).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

		setNoticeProducers(new Class[] {FingerprintGame.class});
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);

		// Focus loss sets the weight to 0, and progress sets it from float argument 1. Setup
		// starts the slider with int argument 1. A found print calls h() on the actor in argument
		// 0, sets the weight to 1 and sets progress from argument 1.
		if (notice.matchesId(FingerprintGame.fingerprintFocusLostEvent)) {
			slider.setWeight(0);
		}
		if (notice.matchesId(FingerprintGame.fingerprintProgressEvent)) {
			slider.setWeight(notice.argFloat(1));
		}
		if (notice.matchesId(FingerprintGame.fingerprintSetupEvent)) {
			slider.start(notice.argInt(1));
		}
		if (notice.matchesId(FingerprintGame.fingerprintFoundEvent)) {
			((b_2) notice.rawArg(0)).h();
			slider.setWeight(1);
			slider.setProgress(notice.argFloat(1));
		}
	}

	@Override
	protected final void buildLayout() {
		gauge.loadLamp(TextUtils2.normalize(getResourceId()));
		slider.a(gauge);

		FingerprintGame game = findGame();
		game.start(gauge, slider.scope.scope);
		// onNotify is called right after start, with the lamp and slider.scope.scope already
		// handed over.
		game.onNotify();
	}

	private static FingerprintGame findGame() {
		return GameApp.getService(FingerprintGame.class);
	}
}
