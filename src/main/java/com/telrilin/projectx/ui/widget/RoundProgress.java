/*
 * Progress panel steered by cutscene commands carried on change events. A command string may hold
 * several codes split by ';'; each code addressed to this actor sets or adds progress, the fill
 * direction, a per-second rate, or action ids. setWeight sends those actions to the cutscene
 * service when progress crosses up to 1 or down to 0, and a adds the rate every frame.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.common.Utils;
import app.common.TextUtils2;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.ae;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.ui.commands.CutsceneCommand;

public class RoundProgress extends HudPanel {
	/**
	 * Progress per second; its sign also picks whether the complete action fires on reaching full
	 * or on reaching empty.
	 */
	private float increaseRate = 0;
	private String zeroActionId;
	private String fullActionId;
	String completeActionId = null;
	CutsceneApi dispatcher = GameApp.getService(CutsceneApi.class);

	public RoundProgress() {
		// The action ids are still null here, so this starting value dispatches nothing.
		setWeight(0);
	}

	@Override
	public final boolean a(h event, boolean capture) {
		// Only non-capture change events are read; every event still goes on to the base handler.
		if (!capture && event instanceof c) {
			c changes = (c) event;
			if (changes.b_3 == c.a_2.b) {
				com.c.a.h localEvent = (com.c.a.h) changes.a(c.b.a);
				// A null result from CutsceneCommand.isEmpty leaves codes null, which applyCode
				// passes straight to CutsceneCommand.parse.
				String codes = CutsceneCommand.isEmpty(localEvent) ? null : localEvent.a.name;
				new StringBuilder("RoundProgress.notify() ").append(CutsceneCommand.describe()).append(" progress ").append(progress)
						.append(" getName() ").append(p_3).append(" ").append(changes);
				applyCodes(codes);
			}
			if (changes.b_3 == c.a_2.a) {
				CutsceneCommand.isEmpty((com.c.a.h) changes.a(c.b.a));
				new StringBuilder("RoundProgress.notify(CL ) ").append(CutsceneCommand.describe()).append(" progress ").append(progress)
						.append(" getName() ").append(p_3).append(" ").append(changes);
			}
		}
		return super.a(event, capture);
	}

	private void applyCodes(String codes) {
		// Example: "a;b" applies a and then b; a string without ';', or null, is applied whole.
		if (codes != null && codes.contains(";")) {
			String[] split = codes.split(";");
			for (String code : split) {
				RoundProgress.this.applyCode(code);
			}
		} else {
			applyCode(codes);
		}
	}

	private void applyCode(String newCode) {
		// The parsed result is read back through CutsceneCommand's static getters, so codes are
		// handled one at a time.
		CutsceneCommand.parse(newCode);
		if (CutsceneCommand.getCommand() == CutsceneCommand.NONE) return;
		if (CutsceneCommand.matchesActor(this)) {
			switch (CutsceneCommand.getCommand()) {
				case setProgress:
					// The time value is a percentage: 50 sets progress to 0.5.
					setWeight((CutsceneCommand.getTime()) / 100f);
					break;
				case fillMode:
					direction = Utils.enumByName(ae.a_2.values(),
									TextUtils2.normalize((CharSequence) CutsceneCommand.getValue()), ae.a_2.CW);
					break;
				case addProgress:
					// Example: progress 0.3 with a value of 20 gives 0.5.
					setWeight(progress + CutsceneCommand.getTime() / 100f);
					break;
				case setTimeIncrease:
					increaseRate = CutsceneCommand.getTime() / 100f;
					break;
				case onComplete:
					completeActionId = CutsceneCommand.getValue();
					break;
				case onComplete100:
					fullActionId = CutsceneCommand.getValue();
					break;
				case onComplete0:
					zeroActionId = CutsceneCommand.getValue();
					break;
			}
		}
	}

	/**
	 * Actions fire only on a crossing, from below 1 to 1 or more, or from above 0 to 0 or less, so
	 * holding at full fires nothing again.
	 */
	public final void setWeight(float weight) {
		float lastWeight = this.progress;
		b(weight);
		if (lastWeight < 1 && weight >= 1) {
			if (fullActionId != null) dispatcher.uiEvent(this, fullActionId, CutsceneCommand.onComplete100);

			if (increaseRate >= 0 && completeActionId != null) {
				dispatcher.uiEvent(this, completeActionId, CutsceneCommand.onComplete);
			}
		}

		if (lastWeight > 0 && weight <= 0) {
			if (zeroActionId != null) {
				dispatcher.uiEvent(this, zeroActionId, CutsceneCommand.onComplete0);
			}

			if (increaseRate < 0 && completeActionId != null) {
				dispatcher.uiEvent(this, completeActionId, CutsceneCommand.onComplete);
			}
		}
	}


	@Override
	public final void a(float delta) {
		super.a(delta);
		if (increaseRate != 0) {
			float weightPercent = progress;
			setWeight(weightPercent + increaseRate * delta);
		}
	}
}
