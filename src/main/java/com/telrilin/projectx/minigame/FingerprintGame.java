/*
 * Runs the fingerprint search: start takes the fingerprints from the source group along with the
 * hit tester, and each timer tick checks whether one of them is inside the hit tester and counts
 * how long it stays there. Progress, found, focus and focus-lost events are posted as the hold
 * advances, and finish is called once no fingerprints remain. start has to run before the timer
 * ticks, because the hit tester is only set there.
 */
package com.telrilin.projectx.minigame;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import app.collections.ArrayUtils;
import app.util.MathUtil;
import com.telrilin.projectx.activity.FingerprintsContext;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.ui.widget.PolygonGroup;

import java.util.ArrayList;

public class FingerprintGame extends ItemStage<FingerprintsContext> {
	public static final String fingerprintFoundEvent = EVENT_PREFIX + "EVENT_FINGERPRING_FOUND";
	public static final String fingerprintFocusEvent = EVENT_PREFIX + "EVENT_FINGERPRINT_FOCUS";
	public static final String fingerprintProgressEvent = EVENT_PREFIX + "EVENT_FINGERPRINT_PROGRESS";
	public static final String fingerprintSetupEvent = EVENT_PREFIX + "EVENT_FINGERPRINT_SETUP";
	public static final String fingerprintFocusLostEvent = EVENT_PREFIX + "EVENT_FINGERPRINT_FOCUS_LOST";

	private PolygonGroup hitTester;
	private ArrayList<b_2> fingerprints = new ArrayList<b_2>();
	private float initialCount = 0, holdTime = 0;

	public void start(NamedActorGroup source, PolygonGroup hitTester) {
		this.hitTester = hitTester;

		// find all labeled items
		r.a(source, "item", r.S, ArrayUtils.clearList(fingerprints));
		// Kept as a float so the found fraction below divides without integer truncation.
		initialCount = fingerprints.size();
		this.post(fingerprintSetupEvent, fingerprints, (int) initialCount);
	}

	@Override
	protected void updateTimer(float dt) {
		super.updateTimer(dt);
		// search highliter
		for (int i = fingerprints.size() - 1; i >= 0; i--) {
			b_2 finger = fingerprints.get(i);
			// Because of the return below, only the first fingerprint inside the tester, scanning
			// from the end, is handled per tick; holdTime is not tied to one fingerprint, so
			// moving straight onto another keeps the accumulated time.
			if (hitTester.isInside(finger)) {
				if (holdTime == 0) {
					post(fingerprintFocusEvent, finger);
				}
				holdTime += dt;
				// Maps the hold onto 0..1 over three seconds, so 1.5 s held gives 0.5.
				float progress = MathUtil.clamp(MathUtil.mapRange(holdTime, 0, 3, 0, 1), 0, 1);
				post(fingerprintProgressEvent, finger, progress);
				if (holdTime > 3) {
					fingerprints.remove(finger);
					// Fraction found so far: with 4 at start and 3 left, (4 - 3) / 4 = 0.25.
					progress = (initialCount - fingerprints.size()) / initialCount;
					post(fingerprintFoundEvent, finger, progress);
					holdTime = 0;
					post(fingerprintFocusLostEvent);
					if (ArrayUtils.isEmptyList(fingerprints)) {
						this.finish();
					}
				}
				return;
			}
		}
		if (holdTime > 0) {
			post(fingerprintFocusLostEvent);
		}
		holdTime = 0;
	}
}
