/*
 * A scene whose numbered items the player must touch in the order the activity's first sequence
 * lists. buildLayout loads the scene, shows the sequence as text and gives each item a listener.
 * The listeners share the decoded counter, which indexes the next expected item. They also share
 * the DefaultMinigame controller, which doubles as the presenter and whose finish ends the game.
 */
package com.telrilin.projectx.minigame3;

import app.core2.GameApp;
import app.functional.Consumer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.activity.DecodingActivity;
import com.telrilin.projectx.minigame.DefaultMinigame;
import com.telrilin.projectx.particles.NamedActorGroup;

import java.util.List;

/**
 * Decoding minigame: the minigame hud over the activity's texts, which MinigameScene reads from
 * the DecodingActivity; DefaultMinigame (the stage tied to DecodingContext) runs it. The
 * activity's scene holds the code's items item@1, item@2, ...; its first sequence is the code, the
 * order in which they are touched. A wrong item starts the code over; the last one decodes it.
 */
public class DecodingMinigameScreen extends MinigameScene {
	final DefaultMinigame controller = GameApp.getService(DefaultMinigame.class);
	private NamedActorGroup code;
	private int decoded;

	public DecodingMinigameScreen() {
		setNoticeProducers(new Class[] {DefaultMinigame.class});
	}

	@Override
	protected final Consumer getPresenter() {
		return controller;
	}

	@Override
	protected final void buildLayout() {
		tutorialActive = true;
		r.e(code);
		code = (NamedActorGroup) loadScene(getResourceId()).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).touchable(q.childrenOnly).build();
		final List<Integer> sequence = ((DecodingActivity) getInfo()).sequence1;
		setTextOf("code", sequence.toString());
		decoded = 0;
		// Items must be numbered from 1 without gaps, because the loop stops at the first number
		// with no actor.
		for (int n = 1; code.findActor("item@" + n) != null; n++) {
			final int item = n;
			code.<b_2>findActor("item@" + n).a(new com.badlogic.gdx.scenes.scene2d.b.e() {
				@Override
				public void a(k event) {
					// Touches after the game has finished are ignored.
					if (controller.isFinished()) return;
					// With sequence [2, 1, 3], touching 2 and then 3 first turns 2 green, then
					// resets every item to white and the count to 0.
					if (sequence.get(decoded) != item) {
						// a wrong item: the code starts over
						for (int i = 1; code.findActor("item@" + i) != null; i++) code.<b_2>findActor("item@" + i).a(Color.WHITE);
						decoded = 0;
						return;
					}
					event.f.a(Color.GREEN);
					if (++decoded == sequence.size()) controller.finish();
				}
			});
		}
	}
}
