/*
 * Runs a radio interception minigame in which the player shifts sine2 with four buttons, in steps
 * of stepX or stepY, until it lines up with sine1. buildLayout loads the scene, sets each wave's
 * initial progress, attaches three listeners to sine2, wires the buttons to one-step moves and
 * then pushes sine2 a random number of steps away through moveSine. On a k event dragListener
 * records sine2's position; on a b event it finishes ReportStage if the position is unchanged,
 * then clamps sine2 to a range built from offsetA, offsetB and the step sizes. ReportStage is also
 * the presenter and gates sineDragListener through isFinished.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.minigame.ReportStage;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.ui.widget.SineWidget;
import app.common.TextUtils2;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.functional.Consumer;
import app.util.MathUtil;

/**
 * The Radio Interception Minigame involves adjusting the connection for a target signal.
 * The user can find how to align the signals using directional buttons.
 */
public class RadioInterceptionMinigame extends MinigameScene {
	/**
	 * ReportStage service: finished by dragListener, polled by sineDragListener, and given
	 * timeScale 3 in buildLayout.
	 */
	ReportStage minigame;
	private b_2 minigameGroup;

	public RadioInterceptionMinigame() {
		this.minigame = GameApp.getService(ReportStage.class);
		setNoticeProducers(ReportStage.class);
	}

	/**
	 * Per-press displacements, also multiplied by random step counts in moveSine and by the offset
	 * bounds when snapping.
	 */
	final float stepX = r.a(50f);
	final float stepY = r.b(50f);
	/**
	 * Both vectors store a min/max step range in x/y: offsetA spans -33 to 60 and offsetB spans -8
	 * to 10, used for the random start and the snap bounds.
	 */
	Vector2 offsetA = new Vector2(-33, 33 + 27);
	Vector2 offsetB = new Vector2(-8, 8 + 2);

	@Override
	protected final void buildLayout() {
		tutorialActive = true;

		ActorBuilder.Builder<NamedActorGroup> builder = loadScene(TextUtils2.format(getResourceId(), "base.minigame.radio_interception"));
		r.e(minigameGroup);
		minigameGroup = builder.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

		SineWidget sine1 = (SineWidget) getLazyActor("sine1").build();
		SineWidget sine2 = (SineWidget) getLazyActor("sine2").build();
		// sine1 starts at 0.35 and sine2 at 0.16; on a win sine2 is set to 0.35 to match.
		sine1.setProgress(0.35f);
		sine2.setProgress(0.16f);
		setTextOf("sine1", getLabelText("point-blue-5"));
		setTextOf("sine2", getLabelText("point-green-5"));

		addAction(sine2, com.badlogic.gdx.scenes.scene2d.ActorPropertyChange.alignBetween(sine2, sine1, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER));
		addAction(sine2, dragListener);
		addAction(sine2, sineListener);
		addAction(sine2, sineDragListener);

		// button@1 and button2@1 move sine2 by plus or minus stepX on the second coordinate, and
		// button@2 and button2@2 by minus or plus stepY on the first, matching the moveSine
		// mapping.
		animateActorTo("button@1", com.badlogic.gdx.scenes.scene2d.b.e.a(com.badlogic.gdx.scenes.scene2d.b.e.a(0f, stepX, sine2)));
		animateActorTo("button2@1", com.badlogic.gdx.scenes.scene2d.b.e.a(com.badlogic.gdx.scenes.scene2d.b.e.a(0f, -stepX, sine2)));
		animateActorTo("button@2", com.badlogic.gdx.scenes.scene2d.b.e.a(com.badlogic.gdx.scenes.scene2d.b.e.a(-stepY, 0f, sine2)));
		animateActorTo("button2@2", com.badlogic.gdx.scenes.scene2d.b.e.a(com.badlogic.gdx.scenes.scene2d.b.e.a(stepY, 0f, sine2)));
		linkActors("button@1", "button2@1");
		linkActorsLoose("button@2", "button2@2");

		// The float is truncated toward zero, its sign picks the button and its size is raised to
		// at least 3 steps: -1.7 becomes -1, so button2@1 with 3 steps, while 25.4 gives button@1
		// with 25 steps.
		int i = (int) MathUtil.randomFloat(offsetA.x, offsetA.y);
		moveSine(i < 0 ? "button2@1" : "button@1", Math.max(3, Math.abs(i)));

		int i2 = (int) MathUtil.randomFloat(offsetB.x, offsetB.y);
		moveSine(i2 < 0 ? "button2@2" : "button@2", Math.max(3, Math.abs(i2)));

		minigame.timeScale = 3f;
	}

	/**
	 * Applies count button presses as one displacement; an id matching none of the four does
	 * nothing.
	 */
	private void moveSine(String id, int count) {
		if (id.equals("button@1")) r.b(0f, stepX * count, findActorById("sine2"));
		if (id.equals("button2@1")) r.b(0f, -stepX * count, findActorById("sine2"));
		if (id.equals("button@2")) r.b(-stepY * count, 0f, findActorById("sine2"));
		if (id.equals("button2@2")) r.b(stepY * count, 0f, findActorById("sine2"));
	}

	com.badlogic.gdx.scenes.scene2d.d.a_2<b_2> sineListener = new com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>() {
		@Override public void a(b_2 actor, int what, Object context) {
			if (what == com.badlogic.gdx.scenes.scene2d.d.b.b) {
				SineWidget sine1 = (SineWidget) findActorById("sine1");
				SineWidget sine2 = (SineWidget) findActorById("sine2");
				// Copies lastValue only when both widgets' u_2 fields are exactly equal.
				if (sine1.u_2 == sine2.u_2) {
					sine2.lastValue = sine1.lastValue;
				}
			}
		}
	};

	com.badlogic.gdx.scenes.scene2d.d.a_2<SineWidget> sineDragListener = new com.badlogic.gdx.scenes.scene2d.d.a_2() {
		// Zero doubles as "not yet recorded", so a real zero reading also skips the easing below.
		private float lastSliderValue = 0;
		
		@Override public void a(b_2 actor, int what, Object context) {
			SineWidget sine1 = (SineWidget) actor;
			if (what == com.badlogic.gdx.scenes.scene2d.d.b.b) {
				if (!minigame.isFinished()) {
					if (lastSliderValue != 0) {
						// While the stage is unfinished, progress becomes easeCurve of the current
						// source value and the value recorded at the last k event.
						sine1.setProgress(MathUtil.easeCurve(sine1.source.b(), lastSliderValue));
					}
				}
			} else if (what == com.badlogic.gdx.scenes.scene2d.d.b.k) {
				lastSliderValue = sine1.source.b();
			}
		}
	};

	final com.badlogic.gdx.scenes.scene2d.d.a_2<b_2> dragListener = new com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>() {
		// Position captured at the k event, per listener instance.
		Vector2 dragStart = new Vector2();
		
		@Override public void a(b_2 actor, int what, Object context) {
			if (what == com.badlogic.gdx.scenes.scene2d.d.b.k) {
				dragStart.set(actor.u_2, actor.v_2);
			} else if (what == com.badlogic.gdx.scenes.scene2d.d.b.b) {
				// A win requires exact float equality between the current u_2 and v_2 and the
				// recorded start.
				if (dragStart.x == actor.u_2 && dragStart.y == actor.v_2) {
					r.g(minigameGroup);
					minigame.finish();

					setTextOf("sine2", getLabelText("point-yellow-5"));
					setActorVisible("sine1", false);
					((SineWidget) findActorById("sine2")).setProgress(0.35f);
					// blink the "found" marker three times
					com.badlogic.gdx.scenes.scene2d.a_2[] blink = new com.badlogic.gdx.scenes.scene2d.a_2[12];
					// The step advances by 4, so all twelve slots, indices 0 to 11, are filled and
					// none stays null.
					for (int step = 0; step < 12; step += 4) {
						blink[step] = com.badlogic.gdx.scenes.scene2d.a.b.a(true);
						blink[step + 1] = com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.2f);
						blink[step + 2] = com.badlogic.gdx.scenes.scene2d.a.b.a(false);
						blink[step + 3] = com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.2f);
					}
					addActorAction("found", com.badlogic.gdx.scenes.scene2d.a.a_2.a(blink));
				}
				// x: snapping to specified range
				actor.e(MathUtil.snapToRange(actor.u_2, dragStart.x + offsetA.x * stepX, dragStart.x + offsetA.y * stepX));
				// y: snapping to specified range
				actor.f(MathUtil.snapToRange(actor.v_2, dragStart.y + offsetB.x * stepY, dragStart.y + offsetB.y * stepY));
			}
		}
	};
	/**
	 * The presenter is the same ReportStage instance this scene finishes.
	 */
	@Override protected final Consumer getPresenter() {return minigame;}
}
