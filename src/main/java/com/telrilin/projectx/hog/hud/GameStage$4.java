/*
 * Runnable that calls the stage's a with the actor's p_3 followed by "_s", and true.
 */
package com.telrilin.projectx.hog.hud;

import com.badlogic.gdx.scenes.scene2d.b_2;

public final class GameStage$4 implements Runnable {

	final GameStage val$b;
	final b_2 val$a;

	public GameStage$4( final GameStage stage, final b_2 actor ) {
		val$b = stage;
		val$a = actor;
	}

	@Override
	public void run() {
		val$b.a(val$a.p_3 + "_s", true);
	}
}
