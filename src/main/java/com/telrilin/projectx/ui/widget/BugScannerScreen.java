/*
 * A minigame actor in which a scanner is moved over the scene to find three targets. setData
 * resets the count, attaches scanListener to the scanner and shows a localized "bugs found" text
 * of 0 of 3. Each time scanListener fires, it measures the scanner tip against the centre of every
 * target, sets the scanner's progress and the shared scanSpeed from the nearest one, and marks
 * that target found inside killRadius. The a(float delta) override reads scanning and scanSpeed to
 * repeat the scanner sound faster as the tip nears a target. When all three are found, a
 * BugScannerFinishTask is queued with a 0.5f value.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.math.Vector2;

import app.audio.AudioController;
import app.core2.GameApp;
import app.events.ActorBuilder;
import com.telrilin.projectx.graph.HintPopup;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.localization.L10n;

public final class BugScannerScreen extends HopaItemActor {
	private MaskedTipActor scanner;
	/**
	 * Each target is counted once, guarded by its own found flag below.
	 */
	private com.badlogic.gdx.scenes.scene2d.e targetOne, targetTwo, targetThree;
	private boolean foundOne, foundTwo, foundThree;
	private AudioController soundService = GameApp.getService(AudioController.class);
	private boolean allFound;
	private boolean started;
	private int foundCount;

	/**
	 * A target counts as found only when the tip centre is nearer than killRadius, while progress
	 * feedback starts inside the larger scanRadius.
	 */
	private static final float killRadius = com.badlogic.gdx.scenes.scene2d.r.c(15f + 10f);
	private static final float scanRadius = com.badlogic.gdx.scenes.scene2d.r.c(300f);

	private boolean scanning;
	/**
	 * Also used by a(delta) as the pulse interval, so the initial 1 gives the slowest beat until a
	 * target is in range.
	 */
	private float scanSpeed = 1f;

	@Override
	public void setData(NodeData socketData) {
		super.setData((NodeData) socketData);
		foundCount = 0;
		scanner = f("scanner");
		scanner.a(scanListener);
		scanner.a("s");

		targetOne = f("obj1");
		targetTwo = f("obj2");
		targetThree = f("obj3");

		f("description").e(Integer.MAX_VALUE);
		applyToNamedActor("description", "text", L10n.format("base", "m.hopa.minigame.senators.office.bugs-found", 0, 3));
	}

	private com.badlogic.gdx.scenes.a.a_2 scanListener = new com.badlogic.gdx.scenes.a.a_2() {
		@Override
		public void a(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y, int pointer) {
			super.a(actor, x, y, pointer);
			scanning = true;
			float tipOneX = scanner.getTipCenterX();
			float tipOneY = scanner.getTipCenterY();
			// Each target's centre is its s_2/t_2 plus half of u_2/v_2, so every distance is
			// measured from a centre to the tip centre.
			float targetOneX = targetOne.s_2 + targetOne.u_2 * 0.5f;
			float targetOneY = targetOne.t_2 + targetOne.v_2 * 0.5f;
			float targetTwoX = targetTwo.s_2 + targetTwo.u_2 * 0.5f;
			float targetTwoY = targetTwo.t_2 + targetTwo.v_2 * 0.5f;
			float targetThreeX = targetThree.s_2 + targetThree.u_2 * 0.5f;
			float targetThreeY = targetThree.t_2 + targetThree.v_2 * 0.5f;

			float distOne = Vector2.dst(targetOneX, targetOneY, tipOneX, tipOneY);
			float distTwo = Vector2.dst(targetTwoX, targetTwoY, tipOneX, tipOneY);
			float distThree = Vector2.dst(targetThreeX, targetThreeY, tipOneX, tipOneY);
			// The comparisons are strict, so when two targets are exactly equally near, no branch
			// runs and the progress and scanSpeed keep their previous values.
			if ((distOne < distTwo) && (distOne < distThree)) {
				if (distOne < scanRadius && !foundOne) {
					// progress based on distance
					float newProgress = distOne / scanRadius;
					// Nearer means a smaller value: a target at half the scan radius gives
					// progress and scanSpeed 0.5, so the sound repeats once pulseTimer passes
					// 0.58.
					scanner.setProgress(newProgress);
					scanSpeed = newProgress;
					// foundCount rises once per target because the found flag blocks this branch
					// on later events.
					if (distOne < killRadius) {
						foundOne = true;
						foundCount++;
						applyToNamedActor("description", "text", L10n.format("base", "m.hopa.minigame.senators.office.bugs-found", foundCount, 3));
						ActorBuilder.of(BugScannerScreen.this, new HintPopup())
								.attachTo(targetOne, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).below(scanner)
								.get().showHint("base-main>hint-attention");
					}
				} else {
					// The nearest target is out of range or already found, so feedback drops to
					// its idle level of 1.
					scanner.setProgress(1);
					scanSpeed = 1;
				}
			} else if ((distTwo < distOne) && (distTwo < distThree)) {
				if (distTwo < scanRadius && !foundTwo) {
					// progress based on distance
					float newProgress = distTwo / scanRadius;
					scanner.setProgress(newProgress);
					scanSpeed = newProgress;
					if (distTwo < killRadius) {
						foundTwo = true;
						foundCount++;
						applyToNamedActor("description", "text", L10n.format("base", "m.hopa.minigame.senators.office.bugs-found", foundCount, 3));
						ActorBuilder.of(BugScannerScreen.this, new HintPopup())
								.attachTo(targetTwo, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).below(scanner)
								.get().showHint("base-main>hint-attention");
					}
				} else {
					scanner.setProgress(1);
					scanSpeed = 1;
				}
			} else if ((distThree < distOne) && (distThree < distTwo)) {
				if (distThree < scanRadius && !foundThree) {
					// progress based on distance
					float newProgress = distThree / scanRadius;
					scanner.setProgress(newProgress);
					scanSpeed = newProgress;
					if (distThree < killRadius) {
						foundThree = true;
						foundCount++;
						applyToNamedActor("description", "text", L10n.format("base", "m.hopa.minigame.senators.office.bugs-found", foundCount, 3));
						ActorBuilder.of(BugScannerScreen.this, new HintPopup())
								.attachTo(targetThree, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).below(scanner)
								.get().showHint("base-main>hint-serach");
					}
				} else {
					scanner.setProgress(1);
					scanSpeed = 1;
				}
			}

			// allFound makes sure the finish task is queued only once, even though later events
			// still reach this check.
			if (foundOne && foundTwo && foundThree && !allFound) {
				allFound = true;
				BugScannerScreen.this.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f),
						com.badlogic.gdx.scenes.scene2d.a.b.b(new BugScannerFinishTask(BugScannerScreen.this))
				));
			}
		}
	};

	float pulseTimer;

	@Override
	public void a(float delta) {
		super.a(delta);

		// Pulses stop as soon as all targets are found; a larger scanSpeed means a longer gap,
		// e.g. 1 gives one sound per 1.08 of accumulated delta.
		if (scanning && !allFound) {
			pulseTimer += delta;
			if (pulseTimer > scanSpeed + 0.08f) {
				pulseTimer = 0;
				soundService.playSound("bugs_scanner");
			}
		}

		if (!started) {
			started = true;
		}
	}

}
