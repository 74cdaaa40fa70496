/*
 * Passes each frame's delta to a SpineActor target's advanceTime while the action runs.
 */
package com.telrilin.projectx.hud;

import com.badlogic.gdx.scenes.scene2d.a.aj;
import com.telrilin.projectx.particles.SpineActor;

public final class FastTime2xAction extends aj {

	@Override
	protected final void f() {
		new StringBuilder("FastTime2xAction.end() ").append(b_3);
		super.f();
	}

	@Override
	public final void b(com.badlogic.gdx.scenes.scene2d.b_2 target) {
		super.b(target);
		new StringBuilder("FastTime2xAction.setTarget() ").append(target);
	}

	public FastTime2xAction(float duration) {
		super(duration);
	}

	public FastTime2xAction() {		
	}
	
	private float lastDelta;

	@Override
	public final boolean a(float delta) {
		// Saved because b(percent) receives only the percent, not the frame delta.
		lastDelta = delta;
		return super.a(delta);
	}

	@Override
	protected final void b(float percent) {
		((SpineActor)d()).advanceTime(lastDelta);
	}
}
